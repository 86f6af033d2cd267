package jp.co.zalrarex.dssviewer;

/**
 * Only the pair (1, 0) passed to ScrollSlide sets this class apart.
 */
class Effect54 extends ScrollSlide {	// Slide out to right
	Effect54() {
		super(NORMAL, NEUTRAL);
	}
}
