// Stand-in for the public speed-test server: on 127.0.0.1, GET /download?size=N serves N bytes, POST /upload
// takes a body and counts it, GET / answers empty; a download or upload is answered one network round trip
// (20 ms) after its request is read; its url() goes into SpeedTestConfig's server setting.
package speedtest;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.locks.LockSupport;

public class SpeedTestServer {
    public final AtomicLong served = new AtomicLong();
    public final AtomicLong received = new AtomicLong();
    private final HttpServer server;

    public SpeedTestServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** Starts a server and points the engine at it. */
    public static SpeedTestServer startForEngine() throws IOException {
        SpeedTestServer s = new SpeedTestServer();
        System.setProperty(SpeedTestConfig.SERVER_SETTING, s.url());
        return s;
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange ex) throws IOException {
        byte[] buf = new byte[8192];
        try (InputStream in = ex.getRequestBody()) {
            for (int n; (n = in.read(buf)) > 0; ) received.addAndGet(n);
        }
        String query = ex.getRequestURI().getQuery();
        long size = ex.getRequestURI().getPath().startsWith("/download") && query != null && query.startsWith("size=")
                ? Long.parseLong(query.substring(5)) : 0;
        // JSpeedTest closes its socket once it has read the reply and reports a write error if its writer thread has
        // not yet come back from the request's last write; a reply sent at once on loopback could beat that thread.
        if (!ex.getRequestURI().getPath().equals("/")) LockSupport.parkNanos(20_000_000L);
        ex.sendResponseHeaders(200, size == 0 ? -1 : size);
        try (OutputStream out = ex.getResponseBody()) {
            for (long left = size; left > 0; left -= buf.length) {
                int n = (int) Math.min(buf.length, left);
                out.write(buf, 0, n);
                served.addAndGet(n);
            }
        }
    }
}
