// Stand-in name for the merged WifiUtils callback / legacy insets controller (factory.AdRequestBuilderFactory).
package legacy

typealias AdRequestBuilderFactory = factory.AdRequestBuilderFactory
