/*
 * Models a checkbox row with a mutable checked state and an optional title and description. It
 * compares and hashes by all three, so two rows with the same text but different check states
 * differ.
 */
package listitem

class CheckboxItem(
    var isChecked: Boolean,
    val title: String?,
    val description: String?) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CheckboxItem) return false

        if (isChecked != other.isChecked) return false
        if (title != other.title) return false
        if (description != other.description) return false

        return true
    }

    override fun hashCode(): Int {
        // A null title or description hashes as 0, matching equals, which treats two nulls as
        // equal.
        var result = if (isChecked) 1 else 0
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "CheckboxItem(isChecked=$isChecked, title=$title, description=$description)"
    }
}
