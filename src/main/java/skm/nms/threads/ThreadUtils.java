/*
 * Static helpers that describe a thread and sleep for whole seconds. The printout methods build
 * one string from a thread's id, name, state, priority and group, and printCurrentThread logs that
 * string for the calling thread at debug level.
 */
package skm.nms.threads;

import org.apache.log4j.Logger;

public class ThreadUtils {
    private static final Logger logger = Logger.getLogger(ThreadUtils.class);

    public static void printCurrentThread() {
        logger.debug(getCurrentThreadParameters());
    }

    public static String getCurrentThreadParameters() {
        Thread t = Thread.currentThread();

        return getThreadParameters(t);
    }

    /**
     * The pieces are appended with no line breaks, so the result is a single long line starting
     * and ending with the dashed border.
     */
    public static String getThreadParameters(Thread t) {
        StringBuffer buffer = new StringBuffer();

        buffer.append("---------------------");
        buffer.append("| Thread printout:");
        buffer.append("| Id          =  " + t.getId());
        buffer.append("| Name        =  " + t.getName());
        buffer.append("| State       =  " + t.getState());
        buffer.append("| Priority    =  " + t.getPriority());
        buffer.append("| ThreadGroup =  " + t.getThreadGroup());
        buffer.append("---------------------");

        return buffer.toString();
    }

    /**
     * A negative count makes Thread.sleep throw IllegalArgumentException, which this method does
     * not catch.
     */
    public static void sleepSeconds(long seconds) {
        try {
            // Overflows for very large second counts. An interrupt ends the sleep early, and the
            // interrupt flag is set again for the caller.
            Thread.sleep(seconds * 1000);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

}
