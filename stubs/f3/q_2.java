// Stand-in for the Google Mobile Ads mediation interstitial listener under its SDK name.
package f3;

public class q_2 {
}
