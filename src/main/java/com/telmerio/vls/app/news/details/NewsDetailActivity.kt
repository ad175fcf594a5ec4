/*
 * Hosts the news detail layout and makes its toolbar the action bar, with a drawable background
 * and an up arrow. isReady reports useBackButton, which starts false and is not changed here, and
 * presenter restore does nothing.
 */
package com.telmerio.vls.app.news.details

import android.graphics.drawable.Drawable
import android.os.Bundle
import androidx.core.content.ContextCompat
import com.telmerio.vls.app.base.BaseActivity
import com.telmerio.vls.databinding.ActionBarLayoutBinding
import com.telmerio.vls.databinding.ActivityNewsDetailBinding
import com.telmerio.vls.ljubljana.R

class NewsDetailActivity : BaseActivity() {

    private lateinit var binding: ActivityNewsDetailBinding
    private var useBackButton: Boolean = false
    private fun setupActionBar() {
        // bind looks up the toolbar inside the already inflated root rather than inflating a new
        // one.
        val barBinding = ActionBarLayoutBinding.bind(binding.root)
        setSupportActionBar(barBinding.toolbar)
        val background: Drawable? = ContextCompat.getDrawable(this, R.drawable.toolbar_background)

        supportActionBar?.setBackgroundDrawable(background)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }
    override fun isReady(): Boolean {
        return useBackButton
    }

    override fun onPresenterRestore(bundle: Bundle?) {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNewsDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Must run after binding is assigned, since setupActionBar reads the lateinit binding's
        // root.
        setupActionBar()

    }
}
