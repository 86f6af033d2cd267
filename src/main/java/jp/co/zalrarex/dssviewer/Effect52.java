package jp.co.zalrarex.dssviewer;

/**
 * Passes false to StripeSlide2V, where Effect51 passes true.
 */
class Effect52 extends StripeSlide2V {	// Slide In from top ( 16strip )
	Effect52() {
		super(false);
	}
}
