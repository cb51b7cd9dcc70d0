// Stand-in for an AppLovin SDK internal helper (h joins a message and a number; t releases a value).
package com.applovin.impl;

public class K1 {
    public static String h(int value, String message) {
        return message + value;
    }

    public static void t(Object value) {
    }
}
