/*
 * Declares an effect whose own code only passes true to Effect's constructor.
 */
package jp.co.zalrarex.dssviewer;

class Effect44 extends Effect {		// Circle In
	Effect44() {
		super(true);
	}
}
