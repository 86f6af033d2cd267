package jp.co.zalrarex.dssviewer;

/**
 * Passes true to Effect and overrides nothing, so all drawing is inherited.
 */
class Effect82 extends Effect {		// Strip Merge from top ( 16dot )
	Effect82() {
		super(true);
	}
}
