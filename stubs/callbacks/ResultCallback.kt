// Stand-in for result/value callback contracts of a merged library class (markers only).
package callbacks

interface ResultCallback

interface ValueHandler
