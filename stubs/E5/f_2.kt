// Stand-in for Koin's DefinitionOverrideException under its obfuscated name.
package E5

class f_2(message: String) : Exception(message)
