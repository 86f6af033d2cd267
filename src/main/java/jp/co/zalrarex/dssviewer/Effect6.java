package jp.co.zalrarex.dssviewer;

/**
 * Passes true to Effect and adds no setup or step of its own.
 */
class Effect6 extends Effect {		// Random dissolve (8px unit)
	Effect6() {
		super(true);
	}
}
