// Stand-in for the Google Mobile Ads ping sender contract, its worker thread and configuration.
package requests

class SenderConfig

interface RequestSender {
    fun send(s: String): Boolean
}

class RequestThread(val url: String) : Thread()
