/*
 * Holds an integer kind fixed at construction, and nothing else.
 */
package bindings

class BindingHolder(val kind: Int)
