package jp.co.zalrarex.dssviewer;

/**
 * Passes true to Effect and overrides nothing, so all drawing is inherited.
 */
class Effect7 extends Effect {		// Random dissolve (16px unit)
	Effect7() {
		super(true);
	}
}
