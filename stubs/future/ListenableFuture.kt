// Stand-in name for Guava's ListenableFuture as the merged dispatcher spells it.
package future

typealias ListenableFuture = concurrent.ListenableFuture
