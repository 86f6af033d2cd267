package jp.co.zalrarex.dssviewer;

/**
 * Same pair (-1, -1) as Effect64, but without its black m_bg.
 */
class Effect60 extends ScrollSlide {	// Slide out to top-left
	Effect60() {
		super(REVERSE, REVERSE);
	}
}
