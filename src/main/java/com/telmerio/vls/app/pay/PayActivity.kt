/*
 * Hosts the payment flow. It reads the order and an edit flag from its launching intent and titles
 * itself from the order. On the first onResume it hands both to the PayFragment in its container.
 * That fragment's listener turns the flow's outcome into this activity's result and finishes it,
 * so the caller tells OK, cancel and failure apart by result code.
 */
package com.telmerio.vls.app.pay

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.core.os.LocaleListCompat
import app.bundle.comeFromSelfcare
import app.bundle.order
import app.bundle.putComeFromSelfcare
import app.bundle.putError
import app.bundle.putOrder
import app.util2.LocaleUtils
import com.telmerio.cyclocity.vls.core.domain.model.Error
import com.telmerio.cyclocity.vls.core.utils.AndroidUtils
import com.telmerio.cyclocity.vls.domain.model.Order
import com.telmerio.vls.app.base.BaseActivity
import com.telmerio.vls.databinding.ActionBarLayoutBinding
import com.telmerio.vls.databinding.ActivityPayBinding
import com.telmerio.vls.ljubljana.R

class PayActivity : BaseActivity() {
    /**
     * Never changed in the shown code, so isReady always returns true.
     */
    private var backEnabled = true

    companion object

    /**
     * Guards onResume, which runs on every return to the foreground, so the fragment is configured
     * and started once per activity instance; it is not saved, so a recreated activity starts at
     * false again.
     */
    private var orderShown = false

    private lateinit var binding: ActivityPayBinding

    private lateinit var actionBarBinding: ActionBarLayoutBinding

    private fun setupActionBar() {
        val mainBinding = actionBarBinding
        setSupportActionBar(mainBinding.toolbar)
        // The up arrow's android.R.id.home click is handled in onOptionsItemSelected.
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        val drawable = ContextCompat.getDrawable(this, R.drawable.toolbar_background)
        supportActionBar?.setBackgroundDrawable(drawable)
    }

    /**
     * Must run after the fragment's view exists, since selectAuthorizationStep reads its binding
     * to start the stepper at the authorization step.
     */
    private fun showPayFragment(order: Order, isEditMode: Boolean) {
        // Writes into the existing arguments bundle when there is one, else attaches a new one;
        // PayFragment.getOrder and isEditMode read these keys back.
        binding.fragmentContainer.getFragment<PayFragment>().apply {
            val args = arguments ?: Bundle().also { arguments = it }
            args.putOrder(order)
            args.putComeFromSelfcare(isEditMode)
        }.apply {
            setPayListener(object : PayListener {
                override fun onResult(state: PayListener.State, e: Throwable?) {
                    when (state) {
                        PayListener.State.RESULT_PROCESSES_FAILED -> {
                            // Report the failure, with its error if there is one
                            val data = Intent()
                            e?.let { data.putError(Error(it.message)) }
                            // Code 2 differs from both RESULT_OK and RESULT_CANCELED, so the
                            // caller can tell failure apart from cancel.
                            setResult(2, data)
                            finish()
                        }
                        PayListener.State.OK -> {
                            setResult(RESULT_OK)
                            finish()
                            // Called right after finish so the slide animations apply to this
                            // activity's closing.
                            overridePendingTransition(R.anim.slide_in_bottom, R.anim.slide_out_top)
                        }
                        PayListener.State.Cancel -> {
                            setResult(RESULT_CANCELED)
                            finish()
                        }
                    }
                }
            })
        }.selectAuthorizationStep()
    }

    fun setOrderTitle(order: Order) {
        // For example, an order with isEditCB true gets the edit-card title; any other order gets
        // the plain payment title.
        if (order.isEditCB) {
            setTitle(R.string.title_activity_payment_edit_cb)
        } else {
            setTitle(R.string.title_activity_payment)
        }
    }

    private var localeList: LocaleListCompat? = null

    override fun attachBaseContext(newBase: Context) {
        // Captured from the incoming base context before super runs; onCreate later passes it to
        // LocaleUtils.
        localeList = LocaleListCompat.wrap(newBase.resources.configuration.locales)
        super.attachBaseContext(newBase)
    }

    private fun setupSoftInputMode() {
        // ADJUST_PAN pans the window to keep the focused field visible instead of resizing the
        // layout.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
    }

    /**
     * Left empty: nothing is restored here, and the order is read from the intent again.
     */
    override fun onPresenterRestore(savedInstanceState: Bundle?) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Setup data binding
        binding = ActivityPayBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The action bar layout is part of the activity layout
        actionBarBinding = ActionBarLayoutBinding.bind(binding.root)
        // Set the custom ActionBar as the ActionBar
        setupActionBar()
        setupSoftInputMode()
        // The same intent order is handed to the fragment in onResume.
        setOrderTitle(intent.order)

        AndroidUtils.disableStrictMode()
        AndroidUtils.enableWebViewDebugging(this)
        // Applied only if attachBaseContext captured a list.
        localeList?.let { LocaleUtils.applyCompatLocales(this, it) }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            // Returning true marks the up click as consumed.
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        if (!orderShown) {
            val order = intent.order
            val isEditMode = intent.comeFromSelfcare
            // Done here rather than in onCreate: by onResume the contained fragment has run
            // onViewCreated, which wires up its stepper.
            showPayFragment(order, isEditMode)
            orderShown = true
        }
    }

    override fun isReady(): Boolean
        = backEnabled
}
