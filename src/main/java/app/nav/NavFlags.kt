/*
 * Two flags, where active can be read anywhere but set only inside this class.
 */
package app.nav

class NavFlags {
    var active: Boolean = false
        private set
    var pending: Boolean = false
}
