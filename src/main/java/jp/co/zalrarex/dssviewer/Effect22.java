/*
 * Passes true to the Effect constructor and defines nothing else.
 */
package jp.co.zalrarex.dssviewer;

class Effect22 extends Effect
{
	Effect22()
	{
		super( true );
	}
}
