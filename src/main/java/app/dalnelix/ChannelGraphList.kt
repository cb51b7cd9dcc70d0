/*
 * Creates a chart for every channel pair of every band and passes each scan to all of them. Graphs
 * are built once at construction, band by band in enum order, and each graph filters the shared
 * result list itself.
 */
package app.dalnelix

import android.net.wifi.ScanResult
import chart.GraphView
import scanner.ScanResultsListener
import wifi.WifiBand
import app.wifi.WifiStrengthChannel

class ChannelGraphList(
    channelGraphNavigation: ChannelGraphNavigation,
) : ScanResultsListener {

    val graphs: List<ChannelGraph> = buildList {
        WifiBand.values().forEach { band: WifiBand ->
            band
                .pairSource
                .pairs()
                .map { channelPair: Pair<WifiStrengthChannel, WifiStrengthChannel> ->
                    ChannelGraph(
                        band = band,
                        wiFiChannelPair = channelPair,
                    )
                }
                .let { addAll(it) }
        }
    }

    /**
     * A new ArrayList is built on every read, in the same order as graphs; graphViews returns that
     * fresh list.
     */
    val views: ArrayList<GraphView>
        get() = graphs.map { graph: ChannelGraph ->
            graph.controller.graphView
        }.let(::ArrayList)

    fun graphViews() = views

    override fun onScanResults(scanResults: List<ScanResult>) = graphs.forEach { it.onScanResults(scanResults) }

}
