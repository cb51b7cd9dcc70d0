// Stand-in for an AppLovin SDK internal (z_2); nothing in the app's jobs reaches it.
package com.applovin.impl;

public class z_2 {
}
