/*
 * Effect subclass whose constructor only passes true to Effect's constructor.
 */
package jp.co.zalrarex.dssviewer;

class Effect98 extends Effect {

	Effect98() {
		super(true);
	}
}
