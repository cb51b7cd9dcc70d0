// Stand-in for a dagger/javax Provider under the name the merged listener implements.
package inject

interface ValueProvider {
    fun get(): Any
}
