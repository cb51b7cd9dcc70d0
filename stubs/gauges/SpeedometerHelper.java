// Stand-in for speedviewlib's static default-argument form of Gauge.speedTo (R8-renamed).
package gauges;

import com.github.anastr.speedviewlib.PointerSpeedometer;

public final class SpeedometerHelper {
    public static void setSpeed(PointerSpeedometer gauge, float speed) {
        gauge.speedTo(speed);
    }
}
