// Stand-in name for Glide's engine Resource.
package cache

typealias ResourceHandle = com.bumptech.glide.load.engine.Resource<*>
