/*
 * Adds no drawing of its own; it only passes true to Effect's constructor.
 */
package jp.co.zalrarex.dssviewer;

class Effect21 extends Effect
{
	Effect21()
	{
		super( true );
	}
}
