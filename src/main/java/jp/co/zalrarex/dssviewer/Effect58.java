package jp.co.zalrarex.dssviewer;

/**
 * Same pair (-1, 1) as Effect62, but without its black m_bg.
 */
class Effect58 extends ScrollSlide {	// Slide out to bottom-left
	Effect58() {
		super(REVERSE, NORMAL);
	}
}
