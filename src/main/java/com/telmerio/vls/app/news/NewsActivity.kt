/*
 * Hosts the news screen by inflating its view binding, setting it as content and setting up the
 * toolbar through the base class. Restoring presenter state does nothing here.
 */
package com.telmerio.vls.app.news

import android.os.Bundle
import com.telmerio.vls.databinding.ActivityNewsBinding

class NewsActivity : NewsActivityBase() {

    private lateinit var binding: ActivityNewsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNewsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar(binding, true)
    }

    public override fun onPresenterRestore(savedInstanceState: Bundle?) {
    }

}
