// Stand-in for androidx.core's font request callback holder (type only).
package settings

class SettingsHolder
