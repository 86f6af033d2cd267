/*
 * Adds no drawing of its own; it only passes true to Effect's constructor.
 */
package jp.co.zalrarex.dssviewer;

class Effect15 extends Effect
{
	Effect15()
	{
		super( true );
	}
}
