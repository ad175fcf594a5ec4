/*
 * Mutable mock settings: an enabled flag, a body, and a private status code starting at 200.
 */
package mock

class MockMode {
    var enabled: Boolean = false
    private var statusCode: Int = 200
    var body: String? = null
}
