/*
 * Passes true to the Effect constructor and defines nothing else.
 */
package jp.co.zalrarex.dssviewer;

class Effect16 extends Effect
{
	Effect16()
	{
		super( true );
	}
}
