// Stand-in for Koin's InstanceFactory under its obfuscated name (a = its definition).
package Z6

class b_2(val a: Any?)
