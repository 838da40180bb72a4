// Stand-in for a list UI library's list scope.
package scopes

class ListScope
