/*
 * Lists the user's favorite stations: a swipe deletes one through the presenter, and a tap opens
 * that station on the map. onCreate inflates the layout, installs the toolbar and calls
 * initPresenter; onPresenterRestore then builds the adapter and swipe handler and starts the
 * presenter. The presenter drives the screen through the view callbacks: showStations fills the
 * adapter, removeStationAt drops a row and marks the result OK, and load and delete errors go to
 * the loading bar or showError. After each list change, invalidateOptionsMenu reruns
 * onPrepareOptionsMenu, which writes the adapter's selected count into the menu's count item.
 */
package com.telmerio.vls.app.account.favorite

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.DefaultItemAnimator
import com.telmerio.cyclocity.vls.core.domain.model.opendata.OpenDataStation
import com.telmerio.vls.app.map.model.MapEvent
import com.telmerio.vls.databinding.ActionBarLayoutBinding
import com.telmerio.vls.databinding.ActivityFavoritesStationsBinding
import com.telmerio.vls.databinding.StationFavoriteItemDeleteBinding
import com.telmerio.vls.ljubljana.R
import app.config.AppSettings
import decoration.ListDividerDecoration
import gateway.CreditGateway
import javax.inject.Inject
import app.ui2.SwipeBackgroundCallback
import app.bundle.Navigator
import app.bundle.putMapEvent
import app.bundle.putMapOriginItem

class FavoritesStationsActivity : FavoritesStationsBaseActivity(), FavoritesStationsView {

    private lateinit var binding: ActivityFavoritesStationsBinding
    private lateinit var actionBarBinding: ActionBarLayoutBinding

    @Inject
    override lateinit var presenter: FavoritesStationsPresenter

    @Inject
    lateinit var behavior: AppSettings

    @Inject
    lateinit var tracker: CreditGateway

    private lateinit var adapter: FavoriteStationsAdapter

    /**
     * Only assigned at its declaration in this class, so isReady returns true.
     */
    private var showFavorites: Boolean = true

    private fun setupActionBar() {
        supportActionBar?.apply {
            setBackgroundDrawable(ContextCompat.getDrawable(this@FavoritesStationsActivity, R.drawable.toolbar_background))
            setDisplayHomeAsUpEnabled(true)
        }
    }

    private fun initAdapters() {

        adapter = FavoriteStationsAdapter(
            behavior.contract.settings
        ).apply {
            // Tapping a row opens the map screen with a FAVORITE event and the tapped station as
            // origin, then closes this screen.
            setOnItemClickListener { _, station, _ ->
                Intent().also {
                    it.putMapEvent(MapEvent.FAVORITE)
                    it.putMapOriginItem(station)
                    Navigator.navigateTo(
                        this@FavoritesStationsActivity,
                        R.id.nav_map, true, it
                    )
                    finish()
                }
            }
        }
    }

    private fun initWidgets() {
        binding.recyclerView.addItemDecoration(ListDividerDecoration(this))
        binding.recyclerView.setItemAnimator(DefaultItemAnimator())
        binding.recyclerView.setAdapter(adapter)

        val deleteBinding = StationFavoriteItemDeleteBinding.inflate(layoutInflater)
        SwipeBackgroundCallback(
            deleteBinding.root, 4
        ).apply {
            // A swiped row removes that station from the favorites
            setOnSwipedListener {
                adapter.run {
                    // The cast throws if the item at the swiped position is not an
                    // OpenDataStation; the position goes to the presenter along with the station
                    // id.
                    val station: OpenDataStation = getItem(it) as OpenDataStation
                    presenter.deleteBookmark(station.id, it)
                }
            }
        }.let {
            ItemTouchHelper(it).attachToRecyclerView(binding.recyclerView)
        }
    }

    override fun isReady(): Boolean = showFavorites

    /**
     * The adapter and swipe handling are built here before presenter.start(), because the view
     * callbacks below use the lateinit adapter and would throw if it were still unset.
     */
    override fun onPresenterRestore(bundle: Bundle?) {
        initAdapters()
        initWidgets()

        presenter.start()
    }

    /**
     * RESULT_OK tells the calling screen that the favorites changed, and invalidateOptionsMenu
     * refreshes the count shown in the menu.
     */
    override fun removeStationAt(position: Int) {
        adapter.removeAtPosition(position)
        invalidateOptionsMenu()
        setResult(Activity.RESULT_OK)
    }

    override fun showDeleteError(error: Throwable) {
        showError(error)
    }

    override fun showStations(stations: List<OpenDataStation>) {
        adapter.setItems(stations)
        invalidateOptionsMenu()
        binding.loadingBar.showError()
    }

    override fun showLoadingProgress() {
        binding.loadingBar.showProgress()
    }

    override fun showLoadError(throwable: Throwable) {
        binding.loadingBar.showException(throwable)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityFavoritesStationsBinding.inflate(layoutInflater)
        // The toolbar is bound from the same root view and must be set as the action bar before
        // setupActionBar can style it through supportActionBar.
        actionBarBinding = ActionBarLayoutBinding.bind(binding.root)

        setSupportActionBar(actionBarBinding.toolbar)
        setContentView(binding.root)

        setupActionBar()
        initPresenter(presenter, this)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_favorite_stations, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        // The menu can be prepared before onPresenterRestore creates the adapter, so this guard
        // skips the count until then.
        if (::adapter.isInitialized) {
            (menu.findItem(R.id.action_count).actionView as TextView).text =
                getString(R.string.number_in_parenthesis, adapter.getSelectedCount())
        }

        return super.onPrepareOptionsMenu(menu)
    }
}
