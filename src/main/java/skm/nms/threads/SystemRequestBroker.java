/*
 * Queues response-handling Callables onto one process-wide pool with a single worker, so tasks run
 * one at a time in the order they were submitted. The pool is static and is built by the first
 * constructor call; every later instance shares it. After each task, the pool's hook calls back
 * into the broker that built the pool, which logs how many tasks are still waiting.
 */
package skm.nms.threads;

import java.util.EventObject;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.apache.log4j.Logger;

import skm.nms.util.NameDescriptor;

public class SystemRequestBroker {

    private static final Logger logger = Logger.getLogger(SystemRequestBroker.class);

    /**
     * Used as both core and maximum size, so the pool never grows past one thread, and the zero
     * keep-alive time has no threads to apply to.
     */
    private static int NUMBER_OF_WORKER_THREADS = 1;

    private static ExecutorService executorService;

    /**
     * Default constructor.
     */
    public SystemRequestBroker() {
        // Only the first instance builds the pool. Later instances reuse it, so their own hook
        // objects are never installed.
        if (executorService == null) {
            AfterTaskExecutionHook afterTaskExecutionHook = new AfterTaskExecutionHook();
            ThreadFactory tf = new NamedDefaultThreadFactory("DM Response Broker", new NameDescriptor());
            executorService = new ThreadPoolExecuterWithHook(NUMBER_OF_WORKER_THREADS, NUMBER_OF_WORKER_THREADS, 0L,
                    TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>(), tf, afterTaskExecutionHook);
        }
    }

    /**
     * Submits a task to the task queue to handle the response.
     *
     * @param <T> The type of the task. Extends {@linkplain EventObject}
     *
     * @return The event generated after the request is performed by the target
     * device.
     */
    public <T extends EventObject> Future<T> submitTask(Callable<T> handler) {
        // Returns at once. The Future yields the handler's event when it has run, or throws
        // ExecutionException wrapping the handler's failure.
        return executorService.submit(handler);
    }

    /**
     * An inner class, so it logs through the broker instance that created the pool.
     */
    private class AfterTaskExecutionHook implements AfterExecutionHookInterface {

        @Override
        public void afterExecution(FutureTask<?> futureTask, Throwable t) {
            printQueueSize();
        }
    }

    /**
     * Returns -1 before any broker has been constructed. Otherwise it counts queued tasks only,
     * not the one currently running. The cast holds because the constructor stores only a
     * ThreadPoolExecutor subclass.
     */
    public int getPendingRequestsCount() {
        if (executorService == null) {
            return -1;
        } else {
            return ((ThreadPoolExecutor) executorService).getQueue().size();
        }
    }

    private void printQueueSize() {
        logger.debug("---------------------------------------------------------");

        logger.debug("| The number of request in the DeviceManager queue is:" + getPendingRequestsCount());
        logger.debug("---------------------------------------------------------");
    }

    /**
     * Static, so it needs no broker instance; it logs the request's toString under a banner.
     */
    public static void printCancledRequest(Runnable request) {
        logger.debug("----------------------------");
        logger.debug("| Request canceled.        |");
        logger.debug("----------------------------");
        logger.debug(request.toString());
    }

}
