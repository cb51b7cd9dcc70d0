// Stand-in for Room's InvalidationTracker observer holder (obfuscated name; type only).
package androidx.room

class w_2
