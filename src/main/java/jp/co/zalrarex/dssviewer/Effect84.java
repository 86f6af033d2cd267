package jp.co.zalrarex.dssviewer;

/**
 * Passes true to Effect and overrides nothing, so all drawing is inherited.
 */
class Effect84 extends Effect {		// Strip Merge from bottom ( 16dot )
	Effect84() {
		super(true);
	}
}
