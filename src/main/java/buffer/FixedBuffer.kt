/*
 * Generic type that only records the capacity given at construction.
 */
package buffer

class FixedBuffer<T>(val capacity: Int)
