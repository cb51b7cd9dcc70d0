// Stand-in for Glide's pooled key (Poolable.offer).
package pool

interface CacheKey {
    fun offer()
}
