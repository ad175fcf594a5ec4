package badgenumberstep

/**
 * The badge-number step as its presenter sees it.
 */
interface BadgeNumberView {
    fun hasBadgeNumber(): Boolean

    fun getBadgeNumber(): String

    fun showValidationError()
}
