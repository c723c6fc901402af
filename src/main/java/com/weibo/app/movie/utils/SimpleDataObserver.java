/*
 * Keeps one process-wide registry that maps event names to lists of weakly held listeners, so code
 * can broadcast a named event with a Bundle to listeners that are still alive without stopping
 * them from being garbage-collected. Registration and removal change the map while holding the
 * instance lock. Notification copies the list under that lock and then calls the listeners outside
 * it, so a listener may add or remove others during its callback.
 */
package com.weibo.app.movie.utils;

import android.os.Bundle;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SimpleDataObserver {

    public interface DataObserver {
        public void dataChanged(String event, Bundle bundle);
    }
    
    /**
     * Listeners for each event; the map and its lists are only read or changed while holding this
     * instance's lock.
     */
    Map<String, ArrayList<WeakReference<DataObserver>>> mObservers =
        new HashMap<String, ArrayList<WeakReference<DataObserver>>>();
    
    private static SimpleDataObserver mInstance;
    
    public static SimpleDataObserver getInstance() {
        if (mInstance == null) {
            mInstance = new SimpleDataObserver();
        }
        return mInstance;
    }
    
    /**
     * Replaces any list already held for the event with one holding only this listener, whereas
     * addObserver appends.
     */
    public void initObserver(String event, DataObserver ob) {
        ArrayList<WeakReference<DataObserver>> list = new ArrayList<WeakReference<DataObserver>>();
        list.add(new WeakReference<DataObserver>(ob));
        
        synchronized (this) {
            mObservers.put(event, list);
        }
    }
    
    public void addObserver(String event, DataObserver ob) {
        WeakReference<DataObserver> o = new WeakReference<DataObserver>(ob);
        synchronized (this) {
            ArrayList<WeakReference<DataObserver>> l = mObservers.get(event);
            if (l == null) {
                l = new ArrayList<WeakReference<DataObserver>>();
                mObservers.put(event, l);
            }
            l.add(o);
        }
    }
    
    /**
     * Drops every listener registered for the event at once.
     */
    public synchronized void removeObserver(String event) {
        mObservers.remove(event);
    }
    
    public void notifyChanged(String event, Bundle bundle) {
        List<WeakReference<DataObserver>> list;
        synchronized (this) {
            list = mObservers.get(event);
            if (list == null) {
                return;
            }
            // The snapshot lets callbacks run without the lock and keeps them unaffected by
            // concurrent edits; references that have been cleared are skipped below.
            list = new ArrayList<WeakReference<DataObserver>>(list);
        }
        
        for (WeakReference<DataObserver> observer : list) {
            DataObserver ob = observer.get();
            if (ob != null)
                ob.dataChanged(event, bundle);
        }
    }
}
