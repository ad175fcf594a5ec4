/*
 * Sign-up presenter contract; adds nothing beyond the Disposable it extends.
 */
package com.telmerio.vls.app.signup

import session.Disposable

interface SignUpPresenter : Disposable
