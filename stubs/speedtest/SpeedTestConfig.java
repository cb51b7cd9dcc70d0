// Stand-in for the speed-test engine the app calls as speedtest.SpeedTestConfig (not served): it measures with the
// served JSpeedTest SpeedTestSocket against the server named by the system property "speedtest.server" when set,
// else against the caller's URL; ping() times small requests to the same server.
package speedtest;

import fr.bmartel.speedtest.SpeedTestSocket;
import fr.bmartel.speedtest.inter.ISpeedTestListener;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class SpeedTestConfig {
    public static final String SERVER_SETTING = "speedtest.server";
    public static final int DOWNLOAD_BYTES = 1000000;
    public static final int UPLOAD_BYTES = 500000;
    public final List<ISpeedTestListener> listeners = new ArrayList<>();
    public final Connection connection = new Connection();
    private final SpeedTestSocket socket = new SpeedTestSocket();
    private String url = "https://testmy.net/";

    public class Connection {
        public void close() {
            socket.forceStopTask();
            socket.closeSocket();
        }
    }

    public int getTimeout() {
        return socket.getSocketTimeout();
    }

    public void setTimeout(int timeout) {
        socket.setSocketTimeout(timeout);
    }

    public String getServer() {
        return System.getProperty(SERVER_SETTING, url);
    }

    /** Download test. */
    public void start() {
        startFor(url, "download");
    }

    /** Upload test. */
    public void start(int timeout, String baseUrl) {
        setTimeout(timeout);
        startFor(baseUrl, "upload");
    }

    public void startFor(String target, String label) {
        url = target;
        socket.clearListeners();
        for (ISpeedTestListener listener : listeners) socket.addSpeedTestListener(listener);
        if (label.equals("upload")) socket.startUpload(getServer() + "upload", UPLOAD_BYTES);
        else socket.startDownload(getServer() + "download?size=" + DOWNLOAD_BYTES);
    }

    /** Times count requests to the server: {mean ms, mean change between replies ms, lost %}. */
    public float[] ping(int count) {
        List<Float> times = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            long t0 = System.nanoTime();
            try {
                HttpURLConnection c = (HttpURLConnection) new URL(getServer()).openConnection();
                c.setConnectTimeout(getTimeout());
                c.setReadTimeout(getTimeout());
                c.getResponseCode();
                c.disconnect();
                times.add((System.nanoTime() - t0) / 1e6f);
            } catch (Exception ignored) {
            }
        }
        float sum = 0, jitter = 0;
        for (int i = 0; i < times.size(); i++) {
            sum += times.get(i);
            if (i > 0) jitter += Math.abs(times.get(i) - times.get(i - 1));
        }
        int n = times.size();
        return new float[]{n == 0 ? 0 : sum / n, n < 2 ? 0 : jitter / (n - 1), 100f * (count - n) / count};
    }
}
