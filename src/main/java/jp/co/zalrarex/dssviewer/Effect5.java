package jp.co.zalrarex.dssviewer;

/**
 * Passes true to Effect and overrides nothing, so all drawing is inherited.
 */
class Effect5 extends Effect {		// Random dissolve (4px unit)
	Effect5() {
		super(true);
	}
}
