// Stand-in for Play services' DynamiteLoaderV2 class-loader thread.
package app.util

class DynamiteLoaderThread(group: ThreadGroup, name: String) : Thread(group, name)
