// Stand-in for the Play in-app update client type handed out by a dagger provider.
package updates

class UpdateClient
