/*
 * Effect subclass whose constructor only passes true to Effect's constructor.
 */
package jp.co.zalrarex.dssviewer;

class Effect95 extends Effect {

	Effect95() {
		super(true);
	}
}
