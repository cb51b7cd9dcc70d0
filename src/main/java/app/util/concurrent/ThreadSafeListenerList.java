/*
 * Wraps a CopyOnWriteArrayList so that listeners can be walked with for-each. Each iterator sees
 * the list as it was when iterator() was called, so adding or removing through the public field
 * during a loop neither throws nor changes that loop.
 */
package app.util.concurrent;

import java.io.Serializable;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ThreadSafeListenerList<Listener> implements Serializable, Iterable<Listener> {
	public final CopyOnWriteArrayList<Listener> listeners = new CopyOnWriteArrayList<>();

	@Override
	public final Iterator<Listener> iterator() {
		return listeners.iterator();
	}
}
