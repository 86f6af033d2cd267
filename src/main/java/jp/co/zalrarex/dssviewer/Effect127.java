/*
 * Adds no drawing of its own; it only passes true to Effect's constructor.
 */
package jp.co.zalrarex.dssviewer;

class Effect127 extends Effect
{
	Effect127()
	{
		super( true );
	}
}
