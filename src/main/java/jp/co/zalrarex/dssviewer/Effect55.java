package jp.co.zalrarex.dssviewer;

/**
 * The pair (0, -1) given to ScrollSlide is this class's only setting.
 */
class Effect55 extends ScrollSlide {	// Slide out to top
	Effect55() {
		super(NEUTRAL, REVERSE);
	}
}
