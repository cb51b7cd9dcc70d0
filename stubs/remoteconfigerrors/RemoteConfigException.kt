// Stand-in for Firebase Remote Config's FirebaseRemoteConfigException.
package remoteconfigerrors

class RemoteConfigException(message: String, cause: Throwable) : Exception(message, cause)
