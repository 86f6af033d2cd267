/*
 * Effect subclass whose constructor only passes true to Effect's constructor.
 */
package jp.co.zalrarex.dssviewer;

class Effect92 extends Effect {

	Effect92() {
		super(true);
	}
}
