// Stand-in for an AppLovin SDK internal (yb); nothing in the app's jobs reaches it.
package com.applovin.impl;

public class yb {
}
