/*
 * Effect subclass whose constructor only passes true to Effect's constructor.
 */
package jp.co.zalrarex.dssviewer;

class Effect99 extends Effect {

	Effect99() {
		super(true);
	}
}
