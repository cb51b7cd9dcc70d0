// Stand-in for a CharSequence predicate contract (marker only).
package filters

interface CharSequenceFilter
