/*
 * Singleton holding one mutable count, shared by the whole process and starting at zero.
 */
package counters

object ResumeCounter {
    var count = 0
}
