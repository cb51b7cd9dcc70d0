// Stand-in for the measurement SDK's app-instance-id request.
package measurement;

public class InstanceIdRequest {
    public String appId;
    public Object consentPolicy;
}
