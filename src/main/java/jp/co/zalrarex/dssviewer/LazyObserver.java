/*
 * Keeps one lazily created DummyComp in a static field and returns that same instance to every
 * caller, either as a Component or as an ImageObserver.
 */
package jp.co.zalrarex.dssviewer;

import java.awt.Component;
import java.awt.image.ImageObserver;

public class LazyObserver
{
    private static Component s_observer = null;

    /**
     * DummyCompのインスタンスを返す。
     * 特定のコンポーネントに依存しないイメージロードに利用できる。
     */
    public static ImageObserver getImageObserver()
    {
        return getObserverComponent();
    }

    /**
     * DummyCompのインスタンスを返す。
     * 特定のコンポーネントに依存しないイメージロードに利用できる。
     */
    public static Component getObserverComponent()
    {
        if(null == s_observer)
        {
            s_observer = new DummyComp();
        }
        return s_observer;
    }
}
