/*
 * Describes one stepper step: its id, its container view id, the enable, child and back-lock flags
 * and an optional tag, plus a lifecycle object owned by each instance. Equality, hash and text
 * cover every field except the lifecycle.
 */
package stepper

import com.telmerio.vls.widget.stepper.StepLifecycle

class StepConfig(
    val id: Int,
    val viewId: Int,
    var isEnabled: Boolean = true,
    val isChild: Boolean = false,
    val isLockBack: Boolean = false,
    val tag: String? = null
) {
    /**
     * Each config creates its own lifecycle, and because equals ignores it, two equal configs
     * still hold distinct lifecycles.
     */
    val lifecycle = StepLifecycle()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StepConfig) return false

        if (id != other.id) return false
        if (viewId != other.viewId) return false
        if (isEnabled != other.isEnabled) return false
        if (isChild != other.isChild) return false
        if (isLockBack != other.isLockBack) return false
        if (tag != other.tag) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + viewId.hashCode()
        // isEnabled is mutable, so toggling it changes the hash of a config stored in a hashed
        // collection.
        result = 31 * result + (if (isEnabled) 1 else 0)
        result = 31 * result + (if (isChild) 1 else 0)
        result = 31 * result + (if (isLockBack) 1 else 0)
        result = 31 * result + (tag?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Step(id=$id, viewId=$viewId, isEnabled=$isEnabled, isChild=$isChild, isLockBack=$isLockBack, tag=$tag)"
    }
}
