package jp.co.zalrarex.dssviewer;

/**
 * Passes true to Effect and adds no setup or step of its own.
 */
class Effect87 extends Effect {		// Strip Merge from left ( 16dot )
	Effect87() {
		super(true);
	}
}
