/*
 * Keeps Effect's centre-out setup and step, passing true for m_need2D.
 */
package jp.co.zalrarex.dssviewer;

class Effect105 extends Effect 
{
	Effect105() {
		super(true);
	}
}
