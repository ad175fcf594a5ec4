package app.signup2

import session.Disposable

/**
 * Presenter interface for the email step in the sign-up flow
 */
interface SignUpEmailPresenter : Disposable
