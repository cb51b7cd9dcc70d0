// Stand-in for the arch-core SafeIterableMap iterator type (read as a plain iterator).
package arch

typealias ValueIterator = Iterator<Any?>
