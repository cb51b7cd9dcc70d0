// Stand-in for an AppLovin SDK internal (n9); nothing in the app's jobs reaches it.
package com.applovin.impl;

public class n9 {
}
