// Stand-in for FirebaseApp as FCM's analytics logging looks up components.
package firebase

class AppRegistry {
    fun getComponent(type: Class<*>): Any? = null

    companion object {
        fun getInstance() = AppRegistry()
    }
}
