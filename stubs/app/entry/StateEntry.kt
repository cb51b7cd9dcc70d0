// Stand-in for an unidentified library state entry built from a fragment state and a key.
package app.entry

import app.screen.FragmentState
import app.state.LifecycleKey

class StateEntry(val kind: Int, val state: FragmentState, val key: LifecycleKey)
