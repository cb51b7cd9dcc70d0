// Stand-in name for Guava's ListenableFuture as the merged classes spell it.
package futures;

public interface ListenableFuture<V> extends com.google.common.util.concurrent.ListenableFuture<V> {
}
