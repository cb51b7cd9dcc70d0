// Stand-in for androidx.core's AccessibilityNodeProviderCompat implementations (API 26+ and legacy) and its node info.
package accessibility

class ModernNodeProvider(val compat: Any)

class LegacyNodeProvider(val compat: Any)

class NodeInfo
