package jp.co.zalrarex.dssviewer;

/**
 * Same pair (1, -1) as Effect63, but without its black m_bg.
 */
class Effect59 extends ScrollSlide {	// Slide out to top-right
	Effect59() {
		super(NORMAL, REVERSE);
	}
}
