package app.serial;

import android.os.Process;

/**
 * Used in SerialExecutor.
 *
 */
final class QueueDrainer implements Runnable {
	
	final SerialExecutor owner;
	
	QueueDrainer(SerialExecutor owner) {
		this.owner = owner;
	}
	
	@Override
	public final void run() {
		try {
			Process.setThreadPriority(Process.THREAD_PRIORITY_DEFAULT);
			
			while (true) {
				Runnable r;
				// The emptiness check and the release of the worker must be atomic with execute()
				synchronized (owner) {
					if (owner.queue.isEmpty()) {
						owner.thread = null;
						return;
					}
					r = owner.queue.get(0);
					owner.queue.remove(0);
				}
				// Null commands are skipped.
				if (r != null)
					try {
						r.run();
					} catch (Exception ex) {
						// A failing command must not stop the queue.
					}
			}
			
		} catch (Exception ex) {
			//ignore
			
		} finally {
			synchronized (owner) {
				// Clear the field only if it still names this thread, since a newer worker may
				// already own it.
				if (owner.thread == Thread.currentThread())
					owner.thread = null;
			}
		}
	}
}
