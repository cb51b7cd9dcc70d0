/*
 * Value type for loading, filter and category state, whose equality compares all three fields.
 */
package app.wifi.tasks

data class SecurityData(val loading: Boolean, val isfilterApplied: Boolean, val category: String)
