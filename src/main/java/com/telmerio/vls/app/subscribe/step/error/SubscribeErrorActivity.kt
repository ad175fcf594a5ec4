/*
 * Picks one of three error layouts from the error carried by the launching intent: payment
 * exceptions first, invalidated payment modes second, anything else third; the order decides when
 * both flags hold.
 */
package com.telmerio.vls.app.subscribe.step.error

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.telmerio.vls.ljubljana.R
import app.bundle.error

class SubscribeErrorActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val intent = intent
        val error = intent.error

        setContentView(
            when {
                error.isPaymentException -> R.layout.activity_subscribe_error_1
                error.isPaymentModeInvalidated -> R.layout.activity_subscribe_error_2
                else -> R.layout.activity_subscribe_error_3
            }
        )
    }
}
