// Stand-in for a work queue owner (type with its queue).
package workers

class QueueOwner(val queue: Any?)
