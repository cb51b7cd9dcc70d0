// Stand-in names for Play services' IObjectWrapper and ObjectWrapper.
package dynamic

typealias WrappedObject = com.google.android.gms.dynamic.IObjectWrapper
typealias Wrappers = com.google.android.gms.dynamic.ObjectWrapper<*>
