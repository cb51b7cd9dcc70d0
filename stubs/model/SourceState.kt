// Stand-in for the WifiUtils state built from a source configuration and store.
package model

import config.SourceConfig
import storage.SourceStore

class SourceState(val config: SourceConfig, val store: SourceStore)
