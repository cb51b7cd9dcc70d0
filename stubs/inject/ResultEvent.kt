// Stand-in for Firebase components' Provider under a second decompiled name.
package inject

typealias ResultEvent = providers.ResultEvent
