package I6;

import java.nio.channels.ReadableByteChannel;

/**
 * A readable byte channel that also carries the method inherited from m_2.
 */
public interface b_2 extends m_2, ReadableByteChannel {
    a_2 C();

    long H(c_2 value);

    boolean I(long count);

    int K(f_2 choices);
}
