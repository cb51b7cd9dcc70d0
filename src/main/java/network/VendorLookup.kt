/*
 * Holds two sorted maps, one from vendorPrefixes keys to lists and one from prefixVendors keys to
 * single strings.
 */
package network

import java.util.TreeMap

class VendorLookup(val vendorPrefixes: TreeMap<String, List<String>>, val prefixVendors: TreeMap<String, String>)
