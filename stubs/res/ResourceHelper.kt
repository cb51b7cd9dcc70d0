// Stand-in name for Material's MaterialResources.
package res

typealias ResourceHelper = com.google.android.material.resources.MaterialResources
