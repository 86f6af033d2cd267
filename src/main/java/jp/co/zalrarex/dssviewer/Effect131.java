/*
 * Passes true to the Effect constructor and defines nothing else.
 */
package jp.co.zalrarex.dssviewer;

class Effect131 extends Effect
{
	Effect131()
	{
		super( true );
	}
}
