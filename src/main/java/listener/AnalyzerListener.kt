/*
 * Marker interface that declares no methods.
 */
package listener

interface AnalyzerListener
