/*
 * Adds no drawing of its own; it only passes true to Effect's constructor.
 */
package jp.co.zalrarex.dssviewer;

class Effect129 extends Effect
{
	Effect129()
	{
		super( true );
	}
}
