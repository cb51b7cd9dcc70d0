/*
 * Gives app.wifi.tasks.WifiSecurityViewModel the name SharedViewModel; both refer to one class.
 */
package viewmodel

typealias SharedViewModel = app.wifi.tasks.WifiSecurityViewModel
