// Stand-in name for a dagger/javax Provider (inject.Provider) as the merged listener implements it.
package inject

typealias ValueProvider = Provider
