/*
 * Extends m_2 and ReadableByteChannel, adding methods over okio Buffer, ByteString and Options.
 */
package I6;

import java.nio.channels.ReadableByteChannel;

public interface b_2 extends m_2, ReadableByteChannel {
    okio.Buffer C();

    long H(okio.ByteString value);

    boolean I(long count);

    int K(okio.Options choices);
}
