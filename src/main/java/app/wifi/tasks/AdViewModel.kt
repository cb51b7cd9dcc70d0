package app.wifi.tasks

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** Activity-scoped ad flags of the select-video screen. */
class AdViewModel : ViewModel() {
    val loading = MutableLiveData<Boolean>()
    val adVisible = MutableLiveData<Boolean>()
}
