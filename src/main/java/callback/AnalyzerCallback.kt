/*
 * Empty marker interface; implementers take on no methods at all.
 */
package callback

interface AnalyzerCallback
