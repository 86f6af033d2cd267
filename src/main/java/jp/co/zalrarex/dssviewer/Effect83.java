package jp.co.zalrarex.dssviewer;

/**
 * Passes true to Effect and adds no setup or step of its own.
 */
class Effect83 extends Effect {		// Strip Split from top ( 16dot )
	Effect83() {
		super(true);
	}
}
