// Stand-in for the measurement SDK's component base that knows its host.
package component

open class HostedComponent(val host: Any?)
