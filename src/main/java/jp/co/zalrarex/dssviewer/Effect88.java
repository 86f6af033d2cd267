package jp.co.zalrarex.dssviewer;

/**
 * Passes true to Effect and overrides nothing, so all drawing is inherited.
 */
class Effect88 extends Effect {		// Strip Split from Left ( 16dot )
	Effect88() {
		super(true);
	}
}
