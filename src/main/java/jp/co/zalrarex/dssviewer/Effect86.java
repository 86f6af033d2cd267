package jp.co.zalrarex.dssviewer;

/**
 * Passes true to Effect and overrides nothing, so all drawing is inherited.
 */
class Effect86 extends Effect {		// Strip Merge from right ( 16dot )
	Effect86() {
		super(true);
	}
}
