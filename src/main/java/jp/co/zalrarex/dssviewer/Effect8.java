package jp.co.zalrarex.dssviewer;

/**
 * Passes true to Effect and adds no setup or step of its own.
 */
class Effect8 extends Effect {		// Random dissolve (32px unit)
	Effect8() {
		super(true);
	}
}
