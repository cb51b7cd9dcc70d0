/*
 * Holds eight nullable View slots for one screen; each stays null until a caller assigns it.
 */
package I3

import android.view.View

class EstimatedTimeBinding {
    var root: View? = null
    var datausageBtn: View? = null
    var header: View? = null
    var estimatedtime: View? = null
    var filesize: View? = null
    var headerTitle: View? = null
    var image: View? = null
    var testagainBtn: View? = null
}
