package jp.co.zalrarex.dssviewer;

/**
 * Same base as Effect49, but passes true to StripeSlide2H instead of false.
 */
class Effect50 extends StripeSlide2H {	// Slide In from left ( 16strip )
	Effect50() {
		super(true);
	}
}
