/*
 * Declares an effect whose own code only passes true to Effect's constructor.
 */
package jp.co.zalrarex.dssviewer;

class Effect81 extends Effect {		// Spiral 768 dots
	Effect81() {
		super(true);
	}
}
