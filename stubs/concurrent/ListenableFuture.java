// Stand-in name for Guava's ListenableFuture as the merged classes spell it (untyped).
package concurrent;

public interface ListenableFuture extends futures.ListenableFuture<Object> {
}
