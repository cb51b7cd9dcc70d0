/*
 * Lets this package use the name WifiContext for main.MainContext.
 */
package app.context

typealias WifiContext = main.MainContext
