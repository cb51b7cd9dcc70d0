// Stand-in for Firebase components' Provider (get()) under the decompiled name.
package providers;

public interface ResultEvent {
    Object get();
}
