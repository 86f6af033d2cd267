/*
 * Declares an effect whose own code only passes true to Effect's constructor.
 */
package jp.co.zalrarex.dssviewer;

class Effect43 extends Effect {		// Box Out
	Effect43() {
		super(true);
	}
}
