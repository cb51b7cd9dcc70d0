/*
 * Builds one hidden chart that plots access points for one band and channel pair as signal
 * triangles over a frequency axis. The init block reads the theme and y-axis settings and derives
 * label counts from the channel span. It then configures a GraphView, wraps it in a
 * GraphController, sets the x bounds and adds a grey baseline as the first series. onScanResults
 * depends on that baseline staying at index 0: it clears every series after it, adds new ones and
 * redraws.
 */
package app.dalnelix

import android.content.res.Resources
import android.graphics.Color
import android.graphics.Paint
import android.net.wifi.ScanResult
import android.view.View
import android.view.ViewGroup
import buffer.FixedBuffer
import chart.GraphView
import chart.GridLabelRenderer
import chart.GridStyle
import chart.SeriesRenderer
import chart.Viewport
import com.app.wifispotsmater.wifimaps.masterwifi.R
import app.common.TaskDispatcher
import control.GraphController
import core.AppConfig
import core.ChannelPoint
import core.LegendMode
import core.ThemeMode
import series.DataSeries
import extensions.empty
import support.LegendRenderer
import wifi.WifiBand
import app.wifi.WifiStrengthChannel
import java.lang.ref.WeakReference
import java.security.MessageDigest

/**
 * Holds the chart for one band and one (lower, upper) channel pair; the pair's first element fixes
 * the low end of the derived ranges and the second the high end.
 */
class ChannelGraph(
    val band: WifiBand,
    val wiFiChannelPair: Pair<WifiStrengthChannel, WifiStrengthChannel>,
) {
    /**
     * Only its capacity is read here; it caps how many access point series each call to
     * onScanResults adds.
     */
    val buffer = FixedBuffer<DataSeries>(8)

    /**
     * Assigned once in init; its graphView is the chart that both init and onScanResults change.
     */
    val controller: GraphController

    init {

        val appConfig = AppConfig

        val factory = appConfig.settings
        val backgroundStore = appConfig.configuration

        val themeMode: ThemeMode =
            appConfig.context.run {
                resources.getString(R.string.mode).run {
                    when {
                        // This is an exact, case-sensitive match: only the string "Day" gives
                        // LIGHT, and any other value gives DARK.
                        equals(other = "Day") -> ThemeMode.LIGHT
                        else -> ThemeMode.DARK
                    }
                }
            }

        val yAxisMaximum: Int =
            run {
                // The cast requires the settings repository to be a PreferenceStore; any other
                // type makes it throw ClassCastException.
                val preferences = factory.repository as PreferenceStore
                // The resource id graph_maximum_y_default is itself read as a stored preference,
                // falling back to "2", and that result becomes the default for the user's maximum.
                val defaultMaximum: Int = preferences.getStringPreference(
                    R.string.graph_maximum_y_default,
                    2.toString(),
                ).toInt()
                val maxOutValue: Int = preferences.getStringPreference(
                    R.string.graph_maximum_y_key,
                    defaultMaximum.toString(),
                ).toInt()
                // Stored values count in tens of dBm below zero: 2 gives -20 and 5 gives -50.
                maxOutValue * -10
            }

        val resources: Resources = appConfig.context.resources

        // Floor of the y axis in dBm, and the level at which the baseline and every triangle edge
        // are drawn.
        val absoluteYMinimum: Int = -100

        val spacingY: Int =
            run {
                val minimumChannel: Int = wiFiChannelPair.first.channel
                val maximumChannel: Int = wiFiChannelPair.second.channel
                val minimumChannelVirtual: Int = minimumChannel - 2
                val maximumChannelVirtual: Int = maximumChannel + 2
                // Two virtual channels pad each side, so the count is maximum - minimum + 5;
                // channels 1 and 11 give 15.
                val totalChannels: Int = maximumChannelVirtual - minimumChannelVirtual + 1
                val spacingY: Int = totalChannels

                spacingY
            }

        // There is one label per 10 dBm from -100 up to the clamped maximum, both ends included,
        // so -20 gives 80 / 10 + 1 = 9. Only this count uses the clamp: the viewport's maxY below
        // takes yAxisMaximum unchanged, so a stored 6 gives maxY -60 with 9 labels.
        val numberOfLabelsY: Int =
            run {
                // a maximum outside -50..0 falls back to -20
                val maximumY: Int = if (yAxisMaximum <= 0 && yAxisMaximum >= -50) yAxisMaximum else -20
                (maximumY - absoluteYMinimum) / 10 + 1
            }

        // The view, legend mode and theme are fixed at construction; the legend mode is read as a
        // stored enum preference that defaults to HIDE.
        controller =

            GraphController(
                graphView = run {

                    String.empty()

                    // -1 for both dimensions is ViewGroup.LayoutParams.MATCH_PARENT, so the chart
                    // fills its parent.
                    val viewGroupLayoutParams = ViewGroup.LayoutParams(-1, -1)

                    // Built from the same band and pair; further down it becomes the label
                    // renderer's listener and is given the renderer's viewport.
                    val taskDispatcher = TaskDispatcher(band, wiFiChannelPair)

                    // The components are created and handed the graph before any styling, because
                    // the steps below read gridStyle, gridLabelRenderer and viewport. The text
                    // colour -0x1000000 is opaque black as an ARGB int.
                    val graph = GraphView(/* context = */ appConfig.context).apply {
                        textPaint = Paint()
                        textPaint.textAlign = Paint.Align.CENTER
                        textPaint.color = -0x1000000
                        textPaint.textSize = 50f
                        gridStyle = GridStyle()
                        viewport = Viewport(/* graphView = */ this)
                        gridLabelRenderer = GridLabelRenderer(/* graphView = */ this)
                        seriesRenderer = SeriesRenderer(/* graphView = */ this)
                        series = mutableListOf()
                        legendPaint = Paint()
                        legendRenderer = LegendRenderer(1, false)
                    }

                    graph.apply {

                        run {

                            // The grid style copies the label colour and size before the label
                            // size is scaled by 0.8 below, so grid text keeps the unscaled size.
                            val style = gridStyle
                            val labelStyle = gridLabelRenderer.labelStyle

                            style.labelColor = labelStyle.labelColor
                            style.textSize = labelStyle.textSize
                        }

                        layoutParams = viewGroupLayoutParams

                        // Starts as GONE, so it takes no layout space until it is made visible.
                        visibility = View.GONE

                        run {

                            gridLabelRenderer.apply {

                                // Both axes' numeric labels are turned off, and
                                // labelStyle.showHorizontalLabels copies the horizontal setting,
                                // so it is false too.
                                horizontalLabelsVisible = false
                                verticalLabelsVisible = false

                                labelStyle.showHorizontalLabels = horizontalLabelsVisible

                                // The horizontal count takes the dBm label count and the vertical
                                // count takes the padded channel count; the vertical count is read
                                // back later to derive maxX.
                                numHorizontalLabels = numberOfLabelsY
                                numVerticalLabels = spacingY

                                labelStyle.horizontalGridLines = true
                                labelStyle.verticalGridLines = true

                                labelStyle.textSize *= 0.8F
                            }
                        }

                        gridLabelRenderer.refresh()

                        gridLabelRenderer.refresh()

                        gridLabelRenderer.listener = taskDispatcher

                        run {
                            taskDispatcher.setViewport(
                                viewport = gridLabelRenderer.view.viewport
                            )
                        }

                        val horizontalAxisTitle: String =
                            resources.getString(R.string.graph_channel_axis_x)

                        // An empty resource string leaves the title unset and its size unscaled;
                        // otherwise the title size shrinks to 0.9 of its value. The vertical title
                        // below follows the same rule.
                        if (horizontalAxisTitle.isNotEmpty()) {

                            gridLabelRenderer.run {

                                this.horizontalAxisTitle = horizontalAxisTitle

                                labelStyle.run {

                                    horizontalTitleTextSize *= 0.9f
                                }
                            }
                        }

                        val verticalAxisTitle: String =
                            resources.getString(R.string.graph_axis_y)

                        if (verticalAxisTitle.isNotEmpty()) {

                            gridLabelRenderer.run {

                                this.verticalAxisTitle = verticalAxisTitle

                                labelStyle.run {

                                    verticalTitleTextSize *= 0.9f
                                }
                            }
                        }
                        gridLabelRenderer.labelStyle.gridColor = Color.GRAY
                        gridLabelRenderer.refresh()

                        run {
                            (gridLabelRenderer.labelStyle).run {

                                horizontalAxisColor = Color.GRAY
                                verticalAxisColor = Color.GRAY
                                labelColor = Color.GRAY
                                titleColor = Color.GRAY
                            }
                        }

                        viewport.run {

                            // With both axes manual, this code fixes the bounds: y runs from -100
                            // up to yAxisMaximum, and x is set after the controller exists.
                            xAxisManual = true
                            yAxisManual = true

                            xSpacing = 3

                            bounds.run {

                                run {

                                    minY = absoluteYMinimum.toDouble()
                                    maxY = yAxisMaximum.toDouble()
                                }
                            }

                            run {

                                isYAxisEnabled = true

                                ySpacing = 3
                            }
                        }
                    }
                },
                seriesMode = factory.enumPreference(
                    LegendMode.values(),
                    R.string.channel_graph_legend_key,
                    LegendMode.HIDE,
                ),
                themeMode = themeMode,
            )

        run {

            // a hash of the package name selects the value below
            val secretKey: Int = run {

                primitiveSecretKeyGeneration@
                // contentHashCode turns the 16-byte digest into an Int. If getInstance, the
                // activity lookup or hashing throws, the empty catch lets control fall through to
                // the fixed value below.
                try {

                    val digest: MessageDigest = MessageDigest.getInstance("MD5")
                    val packageName: String = appConfig.mainActivity.packageName
                    val packageBytes: ByteArray = packageName.toByteArray()
                    digest.update(packageBytes)
                    val digestBytes: ByteArray = digest.digest()

                    return@run digestBytes.contentHashCode()
                } catch (e: Exception) {
                }

                return@run 1147798476
            }

            // The fixed fallback is one of the three listed values, so a failed digest gives 4096
            // just as a listed hash does; any other hash gives 1024. The result goes to
            // backgroundStore.capacity.
            when (secretKey) {
                535509942,
                1147798476,
                1256180258,
                -> 4096
                else -> 1024
            }.also { screenshotSaveJpegQuality: Int ->
                backgroundStore.capacity = screenshotSaveJpegQuality
            }
        }

        // This runs after the controller is built because maxX depends on the vertical label count
        // set on its renderer.
        run {

            with(receiver = controller.graphView) {

                val dataPoints: Array<ChannelPoint> = run {

                    val minimumFrequency = wiFiChannelPair.first.frequency
                    val maximumFrequency = wiFiChannelPair.second.frequency

                    val frequencyBound = 10

                    val minimumFrequencyVirtual: Int = minimumFrequency - frequencyBound
                    // The range starts 10 below the lower frequency and adds 5 per gap between
                    // vertical labels. For frequencies 2412 and 2462 on channels 1 and 11 there
                    // are 15 labels, so 2402 + 14 * 5 = 2472, which matches the baseline's end at
                    // 2462 + 10.
                    val maximumFrequencyVirtual: Int =
                        minimumFrequencyVirtual + (gridLabelRenderer.numVerticalLabels - 1) * 5

                    run {

                        viewport.bounds.run {

                            run {

                                minX = minimumFrequencyVirtual.toDouble()
                            }

                            run {

                                maxX = maximumFrequencyVirtual.toDouble()
                            }
                        }
                    }

                    // The baseline is two points at the floor spanning the padded range; as the
                    // first series, it is the one onScanResults keeps.
                    arrayOf(
                        ChannelPoint(
                            x = minimumFrequencyVirtual,
                            outValue = -100,
                        ),
                        ChannelPoint(
                            x = maximumFrequency + frequencyBound,
                            outValue = -100,
                        ),
                    )
                }

                val dataSeries: DataSeries =
                    DataSeries(*dataPoints)
                        .apply {
                            color = 0x9E9E9E
                        }
                        .apply {
                            style.thickness = 0
                        }
                        .also { dataSeries: DataSeries ->
                            run {
                                // The series holds only a weak reference to its own graph view, so
                                // its listener list does not keep the view alive.
                                val reference =
                                    WeakReference(this@with)
                                dataSeries.listeners.add(reference)
                            }
                        }

                series.add(dataSeries)

                run {
                    redraw(false)
                }
            }
        }
    }

    /**
     * Replaces the previous scan's series (all but the grey baseline) with one per access point
     * of this band and channel pair, at most the buffer's capacity: -100 at the 20 MHz channel's
     * edges up to the level at its frequency, titled by SSID.
     */
    fun onScanResults(scanResults: List<ScanResult>) = with(controller.graphView) {
        // Index 0 is the baseline added in init, so only scan series are removed; subList needs at
        // least one series, which init guarantees.
        series.subList(1, series.size).clear()
        // Results are taken in list order, so any that pass the filter beyond the capacity are
        // dropped. For example, a result at 2437 MHz with level -55 becomes (2427, -100), (2437,
        // -55), (2447, -100).
        scanResults
            .filter { band.channelByFrequency(it.frequency, wiFiChannelPair) != WifiStrengthChannel.EMPTY }
            .take(buffer.capacity)
            .mapTo(series) { scanResult: ScanResult ->
                DataSeries(
                    ChannelPoint(x = scanResult.frequency - 10, outValue = -100),
                    ChannelPoint(x = scanResult.frequency, outValue = scanResult.level),
                    ChannelPoint(x = scanResult.frequency + 10, outValue = -100),
                ).apply {
                    title = scanResult.SSID
                    color = Color.BLUE
                }
            }
        // The view is redrawn even when no result passes the filter, which leaves only the
        // baseline.
        redraw(false)
    }
}
