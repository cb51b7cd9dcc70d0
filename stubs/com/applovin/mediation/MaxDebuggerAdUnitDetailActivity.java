// Stand-in for AppLovin's MaxDebuggerAdUnitDetailActivity.
package com.applovin.mediation;

public class MaxDebuggerAdUnitDetailActivity {
}
