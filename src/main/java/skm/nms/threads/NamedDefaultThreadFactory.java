/*
 * Wraps the JDK default thread factory and renames each thread it creates. The name is the base
 * name, then the descriptor's text, then a dash and a running number that starts at 1.
 */
package skm.nms.threads;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

import skm.nms.util.NameDescriptor;

public class NamedDefaultThreadFactory implements ThreadFactory {
	
	private ThreadFactory tf = Executors.defaultThreadFactory();
	private String baseName;
	private NameDescriptor nameDescriptor;
	private int index = 1;
	
	public NamedDefaultThreadFactory(String baseName) {
		this(baseName, new NameDescriptor());
	}

	public NamedDefaultThreadFactory(String baseName, NameDescriptor nameDescriptor) {
		super();
		this.baseName = baseName;
		this.nameDescriptor = nameDescriptor;
	}



	@Override
	public Thread newThread(Runnable r) {
		Thread t = tf.newThread(r);
		// With base "Pool" and a descriptor with no identifiers, the first two threads are named
		// "Pool-1" and "Pool-2"; the counter then moves on for the next call.
		String tName = this.baseName + nameDescriptor.getDescription() + "-" + this.index;
		this.index++;
		t.setName(tName);
		return t;
	}
	

}
