// Stand-in for the Google Mobile Ads overlay launch info (zzc) and its launch target.
package overlay

class LaunchTarget

class IntentInfo(val preferActivity: Boolean, val target: LaunchTarget?)
