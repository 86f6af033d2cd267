/*
 * An empty Component subclass; instances carry only Component's default behaviour.
 */
package jp.co.zalrarex.dssviewer;

import java.awt.Component;

class DummyComp extends Component 
{
}
