// Stand-in for the Koin scope holder that the decompiled ViewModel factory lambda receives.
package app.qualifiers

import org.koin.core.scope.Scope

class ViewModelQualifier(val scope: Scope)
