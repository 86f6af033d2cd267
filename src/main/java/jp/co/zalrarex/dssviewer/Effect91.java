/*
 * Effect subclass whose constructor only passes true to Effect's constructor.
 */
package jp.co.zalrarex.dssviewer;

class Effect91 extends Effect {

	Effect91() {
		super(true);
	}
}
