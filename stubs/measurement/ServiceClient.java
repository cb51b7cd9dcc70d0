// Stand-in for the measurement SDK's service client.
package measurement;

public interface ServiceClient {
    Object fetch(String key);
}
