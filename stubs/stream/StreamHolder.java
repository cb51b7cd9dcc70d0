// Stand-in for a GMA session client holding its socket.
package stream;

import java.net.Socket;

public class StreamHolder {
    public Socket socket;
}
