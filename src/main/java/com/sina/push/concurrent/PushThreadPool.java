/*
 * Runs submitted tasks on one shared executor, reached through getInstance and fed by
 * executeRunnable, with stop shutting the executor down.
 */
package com.sina.push.concurrent;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class PushThreadPool {

    ThreadPoolExecutor executor;
    public PushThreadPool() {
        // Keeps 2 core threads and grows to at most 5, with room for 5 queued tasks. When threads
        // and queue are both full, a new submission drops the oldest queued task instead of
        // throwing.
        executor = new ThreadPoolExecutor(2, 5, 0L, TimeUnit.SECONDS,
                new ArrayBlockingQueue<Runnable>(5), new PushThreadFactory(this),
                new ThreadPoolExecutor.DiscardOldestPolicy());
    }
    
    /**
     * The holder class is loaded, and so the pool is built, only on the first getInstance call.
     */
    private static class PushThreadPoolHolder {
        static final PushThreadPool instance = new PushThreadPool();

       private PushThreadPoolHolder(){
        }

     }
    
    public synchronized static PushThreadPool getInstance() {
       return PushThreadPoolHolder.instance;
    }
    
    public void executeRunnable(Runnable runnable) {
        executor.execute(runnable);
    }

    static class PushThreadFactory implements ThreadFactory {
        
        final PushThreadPool pool;

        PushThreadFactory(PushThreadPool pool) {
            this.pool = pool;
        }
        @Override
        public Thread newThread(Runnable r) {
            Thread t = new Thread(r);
            return t;
        }
    }

    public void stop() {
        executor.shutdown();
        executor = null;
    }
}
