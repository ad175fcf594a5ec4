/*
 * User update fields, all nullable; team just returns context unchanged.
 */
package auth

data class UpdateUser(
    val email: String?,
    val password: String?,
    val context: String?
) {
    val team: String?
        get() = context
}
