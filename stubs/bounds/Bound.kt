// Stand-in for a Material animation bound (type only).
package bounds

class Bound
