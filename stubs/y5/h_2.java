// Stand-in for a Remote Config internal (R8-renamed) that only an unreached callable kind calls.
package y5;

public final class h_2 {
    public Object c() {
        throw new UnsupportedOperationException();
    }
}
