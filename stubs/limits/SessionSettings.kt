// Stand-in for Crashlytics' SessionSettingsData.
package limits

class SessionSettings(val maxCustomExceptionEvents: Int, val maxCompleteSessionsCount: Int)
