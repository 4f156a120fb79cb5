/*
 * Creates threads for executors. Each thread is named from a per-factory prefix plus a per-factory
 * counter starting at 1, and is placed in the security manager's thread group or else the creating
 * thread's group. Each thread is also made non-daemon and given the factory's priority.
 */
package app.media.util;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

import app.text.StringDecoder;

public final class NamedThreadFactory implements ThreadFactory {
	public final ThreadGroup group;
	public int priority;
	public final AtomicInteger threadNumber;
	public final String namePrefix;
	/**
	 * All factories share this counter, so each new factory takes the next pool number for its
	 * prefix.
	 */
	public static final AtomicInteger poolNumber = new AtomicInteger(1);

	public final Thread newThread(Runnable r) {
		Thread t =
			new Thread(this.group, r, this.namePrefix + this.threadNumber.getAndIncrement(), 0L);
		if (t.isDaemon()) t.setDaemon(false);
		t.setPriority(this.priority);
		return t;
	}

	public NamedThreadFactory() {
		this.priority = 5;
		this.threadNumber = new AtomicInteger(1);
		SecurityManager securityManager = System.getSecurityManager();
		this.priority = 1;
		this.group = securityManager != null
			? securityManager.getThreadGroup()
			: Thread.currentThread().getThreadGroup();
		this.namePrefix =
			StringDecoder.decode(new byte[]{}, new byte[]{}) +
				poolNumber.getAndIncrement() +
				StringDecoder.decode(new byte[]{}, new byte[]{});
	}
}
