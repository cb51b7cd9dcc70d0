// Stand-in for a WifiUtils source configuration (type only).
package config

class SourceConfig
