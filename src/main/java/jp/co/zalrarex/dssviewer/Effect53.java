package jp.co.zalrarex.dssviewer;

/**
 * The pair (-1, 0) given to ScrollSlide is this class's only setting.
 */
class Effect53 extends ScrollSlide {	// Slide out to left
	Effect53() {
		super(REVERSE, NEUTRAL);
	}
}
