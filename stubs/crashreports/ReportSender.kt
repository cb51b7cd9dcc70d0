// Stand-in for Crashlytics' cached-report sender (holds its controller).
package crashreports

class ReportSender(val controllerHolder: Any?)
