/*
 * Hands out single-thread executors, each wrapped in a small proxy that exposes only execute.
 */
package com.zaldefen.lan.manager;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * 线程管理
 */
public class ThreadManager {

    /**
     * 获取单一线程的线程池, 任务按提交顺序在名为name的线程上逐个执行
     *
     * @param name 线程名
     */
    public static ThreadPoolProxy getSinglePool(String name) {
        // Each call builds a new executor and a new thread, so two calls with the same name give
        // two independent queues whose threads merely share that name.
        return new ThreadPoolProxy(name);
    }

    /**
     * 线程池代理
     */
    public static class ThreadPoolProxy {
        private final ExecutorService executor;

        ThreadPoolProxy(final String name) {
            executor = Executors.newSingleThreadExecutor(new ThreadFactory() {
                @Override
                public Thread newThread(Runnable r) {
                    Thread thread = new Thread(r, name);
                    // Daemon threads do not keep the JVM alive, so tasks still queued when the
                    // other threads end may never run.
                    thread.setDaemon(true);
                    return thread;
                }
            });
        }

        /**
         * 执行任务
         */
        public void execute(Runnable task) {
            executor.execute(task);
        }
    }
}
