package contents

import app.contents.GetContents

/**
 * Groups the interactors the contents presenter needs so they are injected together.
 */
interface ContentsUseCases {
    /** Define the interactor to get the contents. */
    fun getContents(): GetContents
}
