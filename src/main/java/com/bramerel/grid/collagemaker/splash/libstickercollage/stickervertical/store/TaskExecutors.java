/*
 * Supplies two executors: a lazily built fixed-size background pool shared by the whole process,
 * and a singleton that posts work to the Android main thread.
 */
package com.bramerel.grid.collagemaker.splash.libstickercollage.stickervertical.store;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TaskExecutors {

    private static ExecutorService pool;

    /**
     * 获取线程池
     */
    public static Executor getExecutor() {
        // Double-checked lock, so only the first callers contend for the lock. The pool gets one
        // thread per reported processor, or 2 when the count is 0 or less.
        if (null == pool) {
            synchronized (TaskExecutors.class) {
                if (null == pool)
                    pool = Executors.newFixedThreadPool(
                            Runtime.getRuntime().availableProcessors() > 0 ? Runtime.getRuntime().availableProcessors() : 2);
            }
        }
        return pool;
    }

    /**
     * Extra tasks wait in the fixed pool's queue until a thread frees up.
     */
    public static void execute2(Runnable command) {
        getExecutor().execute(command);
    }

    public static class MainThreadExecutor implements Executor {

        private static MainThreadExecutor instance;
        /**
         * Bound to the main looper, so posted runnables run in order on the main thread whatever
         * thread posts them.
         */
        private final Handler mainHandler = new Handler(Looper.getMainLooper());

        private MainThreadExecutor() {

        }

        public static MainThreadExecutor getInstance() {
            if (null == instance) {
                synchronized (MainThreadExecutor.class) {
                    if (null == instance)
                        instance = new MainThreadExecutor();
                }
            }
            return instance;
        }

        @Override
        public void execute(Runnable command) {
            // Returns at once; the runnable runs later, even when called from the main thread.
            mainHandler.post(command);
        }
    }
}
