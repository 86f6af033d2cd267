/*
 * Declares an effect whose own code only passes true to Effect's constructor.
 */
package jp.co.zalrarex.dssviewer;

class Effect80 extends Effect {		// Spiral 192 dots
	Effect80() {
		super(true);
	}
}
