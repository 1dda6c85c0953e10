/*
 * Callback run after a pooled task finishes, given that task and the executor's throwable, which
 * may be null.
 */
package skm.nms.threads;

import java.util.concurrent.FutureTask;

public interface AfterExecutionHookInterface {

    void afterExecution(FutureTask<?> runnable, Throwable t);

}
