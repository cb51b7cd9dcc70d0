// Stand-in for a GMA request wrapper (its source adapter).
package requests;

public class RequestHolder {
    public Object source;
}
