/*
 * Effect subclass whose constructor only passes true to Effect's constructor.
 */
package jp.co.zalrarex.dssviewer;

class Effect97 extends Effect {

	Effect97() {
		super(true);
	}
}
