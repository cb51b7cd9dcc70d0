// Stand-in for Play services AppSet (not served): the client interface and the ID info.
package com.google.android.gms.appset

import com.google.android.gms.tasks.Task

interface AppSetIdClient {
    fun getAppSetIdInfo(): Task<AppSetIdInfo>
}

class AppSetIdInfo
