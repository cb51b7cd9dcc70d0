// Stand-in for Play services' ApiException as the AppSet retry reads it (status code).
package failures

class ApiFailure(val status: Status) : Exception() {
    class Status(val code: Int)
}
