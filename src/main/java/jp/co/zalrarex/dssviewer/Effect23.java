/*
 * Adds no drawing of its own; it only passes true to Effect's constructor.
 */
package jp.co.zalrarex.dssviewer;

class Effect23 extends Effect
{
	Effect23()
	{
		super( true );
	}
}
