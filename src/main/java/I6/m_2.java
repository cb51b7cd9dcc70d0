/*
 * Closeable type whose e method takes a destination okio Buffer and a long count.
 */
package I6;

import java.io.Closeable;

public interface m_2 extends Closeable {
    long e(okio.Buffer destination, long count);
}
