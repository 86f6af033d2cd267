/*
 * Adds no drawing of its own; it only passes true to Effect's constructor.
 */
package jp.co.zalrarex.dssviewer;

class Effect130 extends Effect
{
	Effect130()
	{
		super( true );
	}
}
