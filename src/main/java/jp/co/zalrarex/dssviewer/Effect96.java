/*
 * Effect subclass whose constructor only passes true to Effect's constructor.
 */
package jp.co.zalrarex.dssviewer;

class Effect96 extends Effect {

	Effect96() {
		super(true);
	}
}
