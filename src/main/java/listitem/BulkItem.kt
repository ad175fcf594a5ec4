/*
 * Models one selectable row with a mutable checked flag and an optional title and subtitle.
 * Equality and hash cover all three fields, and two null values count as equal.
 */
package listitem

class BulkItem(
    var isChecked: Boolean,
    val title: String?,
    val subTitle: String?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BulkItem) return false

        if (isChecked != other.isChecked) return false
        if (title != other.title) return false
        if (subTitle != other.subTitle) return false

        return true
    }

    override fun hashCode(): Int {
        // Toggling isChecked changes this hash, so an item used as a hash key must not be toggled
        // while stored.
        var result = if (isChecked) 1 else 0
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (subTitle?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "BulkItem(isChecked=$isChecked, title=$title, subTitle=$subTitle)"
    }
}
