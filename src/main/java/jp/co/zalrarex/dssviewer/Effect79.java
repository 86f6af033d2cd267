/*
 * Declares an effect whose own code only passes true to Effect's constructor.
 */
package jp.co.zalrarex.dssviewer;

class Effect79 extends Effect {		// Spiral 48 dots
	Effect79() {
		super(true);
	}
}
