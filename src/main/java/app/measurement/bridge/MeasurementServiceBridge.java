/*
 * Implements MeasurementApi by forwarding each call to a single g0_2. Calls that change state or
 * log an event wrap their arguments in a task object, hand it to b() and return nothing. The
 * property, limit and timestamp queries return the result of f, g, c or d directly. Each of the
 * four string getters builds a new E_2 and queues an X_2 that carries it through b(). It then
 * returns result.E(...) passed through E_2.Q with String.class.
 */
package app.measurement.bridge;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.E_2;
import com.google.android.gms.internal.measurement.S_2;
import com.google.android.gms.internal.measurement.T_2;
import com.google.android.gms.internal.measurement.V_2;
import com.google.android.gms.internal.measurement.X_2;
import com.google.android.gms.internal.measurement.a0_2;
import com.google.android.gms.internal.measurement.g0_2;

import java.util.List;
import java.util.Map;

import measurement.MeasurementApi;

public final class MeasurementServiceBridge implements MeasurementApi {
    public final g0_2 service;

    public MeasurementServiceBridge(g0_2 s2) {
        this.service = s2;
    }

    @Override
    public final void beginAdUnitExposure(final String s) {
        // The last V_2 argument separates begin (1) from end (0), which otherwise share the same
        // task type.
        this.service.b(new V_2(this.service, s, 1));
    }

    @Override
    public final void clearConditionalUserProperty(final String s, final String s2, final Bundle bundle) {
        this.service.b(new T_2(this.service, s, s2, bundle, 0));
    }

    @Override
    public final void endAdUnitExposure(final String s) {
        this.service.b(new V_2(this.service, s, 0));
    }

    @Override
    public final List getConditionalUserProperties(String s, String s2) {
        return this.service.f(s, s2);
    }

    @Override
    public final Map getUserProperties(final String s, final String s2, final boolean b) {
        return this.service.g(s, s2, b);
    }

    @Override
    public final void setConditionalUserProperty(final Bundle bundle) {
        this.service.b(new S_2(this.service, bundle, 0));
    }

    @Override
    public final void logEvent(final String s, final String s2, final Bundle bundle) {
        // Every logged event passes true as the final a0_2 argument.
        this.service.b(new a0_2(this.service, s, s2, bundle, true));
    }

    @Override
    public final int getMaxUserProperties(String s) {
        return this.service.c(s);
    }

    @Override
    public final long getLastEventTimestamp() {
        return this.service.d();
    }

    @Override
    public final String getAppInstanceId() {
        E_2 result = new E_2();
        // The integer code given to X_2 is the only difference between the four getters: 1 here, 4
        // for the screen name, 3 for the screen class and 0 for the GMP app id.
        this.service.b(new X_2(this.service, result, 1));
        // This getter passes 50L to E, while the other three pass 500L.
        return (String) E_2.Q(String.class, result.E(50L));
    }

    @Override
    public final String getCurrentScreenName() {
        E_2 result = new E_2();
        this.service.b(new X_2(this.service, result, 4));
        return (String) E_2.Q(String.class, result.E(500L));
    }

    @Override
    public final String getCurrentScreenClass() {
        E_2 result = new E_2();
        this.service.b(new X_2(this.service, result, 3));
        return (String) E_2.Q(String.class, result.E(500L));
    }

    @Override
    public final String getGmpAppId() {
        E_2 result = new E_2();
        this.service.b(new X_2(this.service, result, 0));
        return (String) E_2.Q(String.class, result.E(500L));
    }
}
