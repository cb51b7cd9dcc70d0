// Stand-in for a marked CharSequence type (type only).
package spans

abstract class MarkedSequence : CharSequence
