/*
 * Developer screen that lists recorded GPS locations. onCreate inflates the layout and builds the
 * list with its adapter, and onPresenterRestore starts the presenter, which sends location lists
 * back through showGpsLocations into that adapter. The adapter is lateinit and showGpsLocations
 * uses it directly, so setupRecyclerView must have run before the presenter delivers any data.
 */
package com.telmerio.vls.app.location.developer

import android.os.Bundle
import decoration.DividerItemDecoration
import com.telmerio.vls.databinding.ActivityDeveloperGpsLocationBinding
import location.GPSLocation as GpsLocation
import javax.inject.Inject

class GPSLocationDeveloperActivity : BaseGPSLocationDeveloperActivity(), GpsLocationView {

    @Inject // injected by GpsLocationModule
    override lateinit var presenter: GpsLocationPresenter

    private lateinit var binding: ActivityDeveloperGpsLocationBinding
    private lateinit var adapter: GpsLocationAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityDeveloperGpsLocationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupRecyclerView()
    }

    private fun setupRecyclerView() {
        adapter = GpsLocationAdapter()
        binding.recyclerView.adapter = adapter
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.addItemDecoration(DividerItemDecoration(this))
    }

    override fun onPresenterRestore(savedInstanceState: Bundle?) {
        presenter.onStart()
    }

    override fun showGpsLocations(gpsLocations: List<GpsLocation>) {
        adapter.addItems(gpsLocations)
    }
}
