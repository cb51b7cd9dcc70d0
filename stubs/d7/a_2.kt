// Stand-in for Koin's Qualifier under its obfuscated name (type only).
package d7

class a_2
