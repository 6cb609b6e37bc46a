/*
 * Checks that the shared SerialExecutor runs queued commands in order, skips nulls and keeps going
 * after a throwing command, by joining its worker thread.
 */
package app.serial;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SerialExecutorTest {
	
	/** Queues the commands and returns the worker that will run them. */
	private static Thread execute(Runnable... commands) {
		SerialExecutor e = SerialExecutor.getInstance();
		// Queuing and reading the worker both happen under one lock on the executor.
		synchronized (e) {
			for (Runnable c : commands)
				e.execute(c);
			return e.thread;
		}
	}
	
	@Test
	public void runsCommandsInOrderSkippingNull() throws Exception {
		StringBuffer ran = new StringBuffer();
		// Joining waits for the worker, so every append is visible to the assertion.
		execute(() -> ran.append(1), null, () -> ran.append(2), () -> ran.append(3)).join();
		assertEquals("123", ran.toString());
	}
	
	@Test
	public void queueRunsOnAfterCommandThrows() throws Exception {
		StringBuffer ran = new StringBuffer();
		execute(() -> { throw new RuntimeException(); }, () -> ran.append(1)).join();
		assertEquals("1", ran.toString());
	}
}
