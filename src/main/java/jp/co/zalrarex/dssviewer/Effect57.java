package jp.co.zalrarex.dssviewer;

/**
 * Same pair (1, 1) as Effect61, but without its black m_bg.
 */
class Effect57 extends ScrollSlide {	// Slide out to bottom-right
	Effect57() {
		super(NORMAL, NORMAL);
	}
}
