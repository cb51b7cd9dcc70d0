// Stand-in for Volley's BaseHttpStack contract (marker only).
package network

interface RequestExecutor
