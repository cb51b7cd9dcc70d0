// Stand-in name for WifiUtils' ScanResultsListener (listener.ScanResultListener).
package scan

typealias ScanResultsListener = listener.ScanResultListener
