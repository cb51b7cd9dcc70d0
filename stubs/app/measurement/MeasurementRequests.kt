// Stand-ins for the privacy-sandbox measurement API pieces (request types and their platform converters, direct executor).
package app.measurement

import java.util.concurrent.Executor

class DeletionRequest

class WebSourceRequest

class WebTriggerRequest

class AdCallback(val kind: Int) : Executor {
    override fun execute(command: Runnable) = command.run()
}

object MeasurementRequests {
    fun buildDeletionRequest(): Any? = null
    fun buildWebSourceRequest(): Any? = null
    fun buildWebTriggerRequest(): Any? = null
}
