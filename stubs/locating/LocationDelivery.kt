// Stand-in for the Play services location callback record (callback binder and cancel hook).
package locating

import com.google.android.gms.tasks.OnTokenCanceledListener

class LocationDelivery(val callback: Any?, val completion: OnTokenCanceledListener)
