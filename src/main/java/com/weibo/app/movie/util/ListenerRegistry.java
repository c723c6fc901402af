/*
 * Keeps a process-wide map from event name to weakly held BundleEventListeners. A registration
 * therefore does not keep its listener alive. addListener avoids adding the same listener object
 * twice. dispatchEvent calls each live listener for the event in registration order. Both methods
 * drop references whose listener has been collected as they walk the list.
 */
package com.weibo.app.movie.util;

import android.os.Bundle;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ListenerRegistry
{
    private static ListenerRegistry instance;
    Map<String, ArrayList<WeakReference<BundleEventListener>>> listeners = new HashMap<String, ArrayList<WeakReference<BundleEventListener>>>();

    /**
     * Creates the single instance lazily on first call; the check has no synchronization.
     */
    public static ListenerRegistry getInstance()
    {
        if (instance == null)
        {
            instance = new ListenerRegistry();
        }

        return instance;
    }

    /**
     * Identity, not equals, decides duplicates. Scanning the whole list also prunes cleared
     * references, so the list shrinks even when the listener is already present.
     */
    public void addListener(String event, BundleEventListener listener)
    {
        WeakReference<BundleEventListener> ref = new WeakReference<BundleEventListener>(listener);
        ArrayList<WeakReference<BundleEventListener>> array = listeners.get(event);
        if (array == null)
        {
            array = new ArrayList<WeakReference<BundleEventListener>>();
            listeners.put(event, array);

            array.add(ref);
        }
        else
        {
            boolean isAdded = false;
            Iterator<WeakReference<BundleEventListener>> iter = array.iterator();
            while (iter.hasNext())
            {
                BundleEventListener l = iter.next().get();
                if (l == null)
                {
                    iter.remove();
                    continue;
                }

                if (l == listener)
                {
                    isAdded = true;
                }
            }

            if (!isAdded)
            {
                array.add(ref);
            }
        }
    }

    /**
     * Removes only the first reference whose listener is this exact object. Unknown events and
     * unregistered listeners are ignored.
     */
    public void removeListener(String event, BundleEventListener listener)
    {
        List<WeakReference<BundleEventListener>> array = listeners.get(event);
        if (array == null)
        {
            return;
        }

        for (WeakReference<BundleEventListener> ref : array)
        {
            if (ref.get() == listener)
            {
                // The break right after removal stops the for-each loop before it advances over
                // the modified list.
                array.remove(ref);
                break;
            }
        }
    }

    /**
     * Listeners run synchronously on the caller's thread. An onEvent2 that adds or removes
     * listeners for the same event would change the list this iterator is walking.
     */
    public void dispatchEvent(String event, Bundle data)
    {
        List<WeakReference<BundleEventListener>> array = listeners.get(event);
        if (array == null)
        {
            return;
        }

        Iterator<WeakReference<BundleEventListener>> iter = array.iterator();
        while (iter.hasNext())
        {
            BundleEventListener l = iter.next().get();
            if (l == null)
            {
                iter.remove();
                continue;
            }

            l.onEvent2(event, data);
        }
    }
}
