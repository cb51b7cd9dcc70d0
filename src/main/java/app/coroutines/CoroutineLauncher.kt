/*
 * Makes CoroutineLauncher here another name for coroutines.CoroutineLauncher.
 */
package app.coroutines

typealias CoroutineLauncher = coroutines.CoroutineLauncher
