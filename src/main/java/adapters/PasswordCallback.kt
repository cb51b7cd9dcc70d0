/*
 * Declares an empty class with no members or constructor arguments.
 */
package adapters

class PasswordCallback
