package app.bundle

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.telmerio.vls.app.signin.SignInActivity
import com.telmerio.vls.app.signup.SignUpActivity
import ui.extensions.putSourceClass

/**
 * Opens the sign-in screen with [email] in its email field; [message] travels as EXTRA_MESSAGE.
 * From a context that is not an activity the screen opens in a new task.
 */
fun Context.openSignIn(email: String? = null, message: String? = null) {
    val intent = Intent(this, SignInActivity::class.java).putEmail(email).putExtra("EXTRA_MESSAGE", message)
    if (this !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    startActivity(intent)
}

/**
 * The sign-in screen's help: the password reset, with [email] already filled in.
 */
fun Activity.openHelpScreen(email: String?) = Navigator.openResetPassword(this, email)

/**
 * Opens the sign-up wizard for [email]. Its result, which carries the email back, comes to this
 * activity under request code 10004.
 */
fun Activity.openSignUp(email: String?) {
    startActivityForResult(Intent(this, SignUpActivity::class.java).putEmail(email).putSourceClass(javaClass), 10004)
}
