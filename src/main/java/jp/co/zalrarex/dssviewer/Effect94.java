/*
 * Effect subclass whose constructor only passes true to Effect's constructor.
 */
package jp.co.zalrarex.dssviewer;

class Effect94 extends Effect {

	Effect94() {
		super(true);
	}
}
