/*
 * Declares a class that only stores the Activity it is given.
 */
package app.dalnelix

import android.app.Activity

class ChannelGraphNavigation(val activity: Activity)
