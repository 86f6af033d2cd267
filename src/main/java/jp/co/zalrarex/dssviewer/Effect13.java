/*
 * Passes true to the Effect constructor and defines nothing else.
 */
package jp.co.zalrarex.dssviewer;

class Effect13 extends Effect
{
	Effect13()
	{
		super( true );
	}
}
