/*
 * Gives app.values.DecimalValue the name DecimalValue in the measure package.
 */
package measure

typealias DecimalValue = app.values.DecimalValue
