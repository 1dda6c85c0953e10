/*
 * Tests that the request broker runs submitted tasks one at a time on a single named worker
 * thread, in submission order, and logs its queue size at DEBUG. It also checks that an exception
 * thrown by a task reaches the caller through the task's Future. A second test checks that the
 * thread factory builds names from a base name, the non-empty identifiers and a running counter.
 */
package skm.nms.threads;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.apache.log4j.SimpleLayout;
import org.apache.log4j.WriterAppender;
import org.junit.jupiter.api.Test;

import skm.nms.constants.NmsErrorCode;
import skm.nms.event.ResponseObject;
import skm.nms.exceptions.ServiceException;
import skm.nms.util.NameDescriptor;

class SystemRequestBrokerTest {

    @Test
    void runsRequestsInOrderOnWorkerThreadAndLogsQueue() throws Exception {
        StringWriter log = new StringWriter();
        // Sets the broker's log4j logger to DEBUG and attaches a writer appender, so the
        // queue-size message can be read back as text.
        Logger logger = Logger.getLogger(SystemRequestBroker.class);
        logger.setLevel(Level.DEBUG);
        logger.addAppender(new WriterAppender(new SimpleLayout(), log));

        SystemRequestBroker broker = new SystemRequestBroker();
        // Synchronized because the tasks append from the worker thread while the test thread
        // reads.
        List<Integer> ran = Collections.synchronizedList(new ArrayList<Integer>());
        List<Future<ResponseObject>> futures = new ArrayList<Future<ResponseObject>>();
        for (int i = 0; i < 3; i++) {
            final int n = i;
            futures.add(broker.submitTask(() -> {
                ran.add(n);
                // The source carries the running thread's name, so the test can tell which thread
                // ran each task.
                return new ResponseObject(Thread.currentThread().getName(), null, Arrays.asList(n));
            }));
        }
        for (int i = 0; i < 3; i++) {
            // A bounded wait makes a stuck broker fail the test instead of hanging it.
            ResponseObject response = futures.get(i).get(5, TimeUnit.SECONDS);
            assertEquals(Arrays.asList(i), response.getResult());
            // All three tasks report the same thread, with counter 1, so a single worker ran them.
            assertEquals("DM Response Broker-1", response.getSource());
        }
        // The order 0, 1, 2 shows that tasks run in the order they were submitted.
        assertEquals(Arrays.asList(0, 1, 2), ran);
        assertTrue(log.toString().contains("The number of request in the DeviceManager queue is:"), log.toString());

        // A task that throws: its exception is passed on to the caller.
        Future<ResponseObject> failed = broker.submitTask(() -> {
            throw new ServiceException("no answer", NmsErrorCode.TIMEOUT);
        });
        // Future.get wraps the exception in ExecutionException, and the original ServiceException,
        // error code included, is the cause.
        ExecutionException e = assertThrows(ExecutionException.class, () -> failed.get(5, TimeUnit.SECONDS));
        assertEquals(NmsErrorCode.TIMEOUT, ((ServiceException) e.getCause()).getErrorCode());
    }

    @Test
    void namesThreadsFromBaseNameAndIdentifiers() {
        // Of the identifiers "a", "", null and "b", the empty and null entries are left out of the
        // name.
        NamedDefaultThreadFactory factory = new NamedDefaultThreadFactory("Pool",
                new NameDescriptor(Arrays.asList("a", "", null, "b")));
        // A name is the base, then the kept identifiers, then a counter that starts at 1 and rises
        // with each thread from the same factory.
        assertEquals("Pool-a-b-1", factory.newThread(() -> { }).getName());
        assertEquals("Pool-a-b-2", factory.newThread(() -> { }).getName());
        // With no descriptor only the base and the counter remain, and a new factory starts its
        // own count at 1.
        assertEquals("Pool-1", new NamedDefaultThreadFactory("Pool").newThread(() -> { }).getName());
    }
}
