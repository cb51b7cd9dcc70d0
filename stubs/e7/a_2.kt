// Stand-in for Koin's ScopeRegistry under its obfuscated name (b = rootScope).
package e7

class a_2(val b: f7.b_2)
