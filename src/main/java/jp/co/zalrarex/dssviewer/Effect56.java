package jp.co.zalrarex.dssviewer;

/**
 * Only the pair (0, 1) passed to ScrollSlide sets this class apart.
 */
class Effect56 extends ScrollSlide {	// Slide out to bottom
	Effect56() {
		super(NEUTRAL, NORMAL);
	}
}
