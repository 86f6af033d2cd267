package jp.co.zalrarex.dssviewer;

/**
 * Passes true to Effect and adds no setup or step of its own.
 */
class Effect85 extends Effect {		// Strip Split from bottom ( 16dot )
	Effect85() {
		super(true);
	}
}
