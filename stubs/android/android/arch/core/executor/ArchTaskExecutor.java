// Stand-in for ArchTaskExecutor of android.arch.core:runtime 1.1.1 (Apache-2.0), which no registry here serves
// and Room 1.1.1 calls at run time: getInstance, executeOnDiskIO (invalidation refreshes, RxRoom queries) and
// isMainThread (the check against queries on the main thread). The main thread is the main Looper's.
package android.arch.core.executor;

import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class ArchTaskExecutor {

    private static volatile ArchTaskExecutor instance;

    private final ExecutorService diskIO = Executors.newFixedThreadPool(2, new ThreadFactory() {
        private final AtomicInteger count = new AtomicInteger();

        @Override
        public Thread newThread(Runnable runnable) {
            Thread thread = new Thread(runnable, "arch_disk_io_" + count.getAndIncrement());
            thread.setDaemon(true);
            return thread;
        }
    });

    private ArchTaskExecutor() {
    }

    public static ArchTaskExecutor getInstance() {
        if (instance == null) {
            synchronized (ArchTaskExecutor.class) {
                if (instance == null) {
                    instance = new ArchTaskExecutor();
                }
            }
        }
        return instance;
    }

    public void executeOnDiskIO(Runnable runnable) {
        diskIO.execute(runnable);
    }

    public boolean isMainThread() {
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }
}
