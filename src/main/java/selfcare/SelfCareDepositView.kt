package selfcare

/**
 * The stolen-bike deposit screen, as its presenter drives it.
 */
interface SelfCareDepositView {

    fun showLoading()

    fun showRegistrationComplete(hasCrcLink: Boolean)

    fun showTryAgain()
}
