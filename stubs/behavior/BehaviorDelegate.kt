// Stand-in for the Material side-sheet behaviour delegate contract (marker only).
package behavior

interface BehaviorDelegate
