// Stand-in for a WifiUtils source store (type only).
package storage

class SourceStore
