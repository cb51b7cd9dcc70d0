// Stand-in for a Google Mobile Ads internal parsable byte buffer (a data, b position, c limit).
package com.google.android.gms.internal.ads;

public class wv {
    public byte[] a = new byte[0];
    public int b;
    public int c;

    public void f(int limit) {
        if (a.length < limit) a = new byte[limit];
        b = 0;
        c = limit;
    }

    public int n() {
        return c - b;
    }

    public void j(int bytes) {
        b += bytes;
    }

    public void i(int position) {
        b = position;
    }

    public int v() {
        return a[b++] & 0xFF;
    }

    public int z() {
        return (v() << 8) | v();
    }

    public void g(int limit, Object data) {
        a = (byte[]) data;
        b = 0;
        c = limit;
    }
}
