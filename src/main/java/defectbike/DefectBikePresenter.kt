package defectbike

/**
 * Takes the text the user typed on the defective-bike screen.
 */
interface DefectBikePresenter {

    fun submitDescription(description: String)
}
