/*
 * Runs submitted commands one at a time, in order, on one worker thread that is created on demand
 * and released once the queue empties.
 */
package app.serial;

import java.util.LinkedList;

/**
 * Serial executor implementation.
 *
 */
public final class SerialExecutor {
	
	private static SerialExecutor instance = new SerialExecutor();
	
	public static SerialExecutor getInstance() {
		return instance;
	}
	
	Thread thread = null;
	
	LinkedList<Runnable> queue = new LinkedList<Runnable>();
	
	public synchronized final void execute(Runnable command) {
		queue.add(command);
		// Null means no worker is draining; QueueDrainer clears it under this same lock, so no
		// command is left without a worker.
		if (thread == null) {
			thread = new Thread(new QueueDrainer(this));
			thread.start();
		}
	}
}
