/*
 * Effect subclass whose constructor only passes true to Effect's constructor.
 */
package jp.co.zalrarex.dssviewer;

class Effect93 extends Effect {

	Effect93() {
		super(true);
	}
}
