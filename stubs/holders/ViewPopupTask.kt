// Stand-in for Material's back-event/popup animation task (animator, config, anchor, delegate).
package holders

import android.view.View

class ViewPopupTask {
    var animator: Any? = null
    var config: Any? = null
    var anchor: Any? = null
    var view: View? = null
    val delegate = Delegate()

    class Delegate {
        fun stopListening(view: View?) {}
    }
}
