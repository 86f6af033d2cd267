/*
 * Adds no drawing of its own; it only passes true to Effect's constructor.
 */
package jp.co.zalrarex.dssviewer;

class Effect132 extends Effect
{
	Effect132()
	{
		super( true );
	}
}
