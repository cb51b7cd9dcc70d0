// Stand-in for a Google Mobile Ads internal logged body.
package payload;

public class BodyPayload {
    public BodyPayload(byte[] body) {
    }
}
