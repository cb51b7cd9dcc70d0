// Stand-in for an AppLovin SDK internal (d_2); nothing in the app's jobs reaches it.
package com.applovin.impl.sdk.network;

public class d_2 {
}
