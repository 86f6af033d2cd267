package jp.co.zalrarex.dssviewer;

/**
 * Differs from Effect50 only in passing false to StripeSlide2H.
 */
class Effect49 extends StripeSlide2H {	// Slide In from right ( 16strip )
	Effect49() {
		super(false);
	}
}
