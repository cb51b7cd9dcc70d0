/*
 * Gives the main.MainContext singleton a second name, AppConfig; both names refer to the same
 * object.
 */
package core

typealias AppConfig = main.MainContext
