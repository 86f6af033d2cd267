/*
 * Passes true to the Effect constructor and defines nothing else.
 */
package jp.co.zalrarex.dssviewer;

class Effect14 extends Effect
{
	Effect14()
	{
		super( true );
	}
}
