package jp.co.zalrarex.dssviewer;

/**
 * Differs from Effect52 only in passing true to StripeSlide2V.
 */
class Effect51 extends StripeSlide2V {	// Slide In from bottom ( 16strip )
	Effect51() {
		super(true);
	}
}
