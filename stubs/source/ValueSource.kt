// Stands in for the provider interface behind PreferenceStore's unused get() facet (library internal): the same
// contract as inject.Provider.
package source

typealias ValueSource = inject.Provider
