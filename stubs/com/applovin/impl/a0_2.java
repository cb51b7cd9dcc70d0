// Stand-in for an AppLovin SDK internal (a0_2); nothing in the app's jobs reaches it.
package com.applovin.impl;

public class a0_2 {
}
