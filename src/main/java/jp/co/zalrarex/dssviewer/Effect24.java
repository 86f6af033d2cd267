/*
 * Passes true to the Effect constructor and defines nothing else.
 */
package jp.co.zalrarex.dssviewer;

class Effect24 extends Effect
{
	Effect24()
	{
		super( true );
	}
}
