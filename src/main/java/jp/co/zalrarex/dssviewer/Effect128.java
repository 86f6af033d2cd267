/*
 * Passes true to the Effect constructor and defines nothing else.
 */
package jp.co.zalrarex.dssviewer;

class Effect128 extends Effect
{
	Effect128()
	{
		super( true );
	}
}
