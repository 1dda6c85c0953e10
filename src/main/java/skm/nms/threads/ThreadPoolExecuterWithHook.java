/*
 * Extends ThreadPoolExecutor so that a supplied hook is called with each finished task. Tasks
 * passed to submit are wrapped in FutureTask by AbstractExecutorService, so they reach the hook.
 * Plain Runnables passed to execute only print a banner to standard error.
 */
package skm.nms.threads;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.FutureTask;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * A modified version of the ThreadPoolExecutor that allows the addition of a
 * post-execution hook.
 *
 *
 */
public class ThreadPoolExecuterWithHook extends ThreadPoolExecutor {

    private AfterExecutionHookInterface hookInterface;

    public ThreadPoolExecuterWithHook(int corePoolSize, int maximumPoolSize, long keepAliveTime, TimeUnit unit,
            BlockingQueue<Runnable> workQueue, ThreadFactory threadFactory,
            AfterExecutionHookInterface hookInterface) {
        super(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue, threadFactory);
        this.hookInterface = hookInterface;
    }

    @Override
    protected void afterExecute(Runnable r, Throwable t) {
        // The parent's afterExecute runs first, and only then is the hook called.
        super.afterExecute(r, t);

        // For a FutureTask, t is normally null even when the task failed, because FutureTask keeps
        // the exception for get. A hook that needs the outcome must inspect the task itself.
        if (r instanceof FutureTask<?>) {
            FutureTask<?> futureTask = (FutureTask<?>) r;
            hookInterface.afterExecution(futureTask, t);
        } else {
            System.err.println("---------------------------------------------------------");
            System.err.println("| The completed task was not an instance of FutureTask. |");
            System.err.println("| This should not happen.                               |");
            System.err.println("---------------------------------------------------------");
        }
    }

}
