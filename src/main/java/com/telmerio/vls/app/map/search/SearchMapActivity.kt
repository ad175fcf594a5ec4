/*
 * Runs the map search screen, with a search field in the action bar above a list of stations and
 * Google places. Each keystroke, and the keyboard's search action, sends the current text to the
 * presenter's autocomplete, and the presenter answers through the SearchMapView callbacks that
 * fill the adapter. Picking a Google place first asks the presenter for its details. Any other
 * item is returned at once. The chosen item goes back to the caller as an OK result tagged
 * MapEvent.SEARCH, and the activity then finishes. searchInput and adapter are lateinit, so view
 * callbacks that touch them need onPresenterRestore to have run first.
 */
package com.telmerio.vls.app.map.search

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.EditorInfo
import androidx.appcompat.app.ActionBar
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import app.bundle.userLocationExtra
import app.bundle.putMapEvent
import app.bundle.putMapOriginItem
import com.telmerio.cyclocity.vls.core.domain.model.google.places.GooglePlace
import com.telmerio.cyclocity.vls.core.domain.model.google.places.GooglePlaceDetails
import com.telmerio.cyclocity.vls.core.domain.model.opendata.OpenDataStation
import com.telmerio.cyclocity.vls.core.utils.AndroidUtils
import com.telmerio.cyclocity.vls.core.widget.InputText
import com.telmerio.vls.app.map.model.MapEvent
import com.telmerio.vls.databinding.ActivitySearchMapBinding
import com.telmerio.vls.databinding.SearchInputBinding
import com.telmerio.vls.ljubljana.R
import app.config.AppSettings
import decoration.ListDividerDecoration
import timber.log.Timber
import app.search.ui.StationSearchAdapter
import java.io.Serializable
import javax.inject.Inject

class SearchMapActivity : BaseInjectedSearchMapActivity(), SearchMapView, TextWatcher {

    @Inject lateinit var behavior: AppSettings
    @Inject override lateinit var presenter: SearchPresenter
    private var searchOnly: Boolean = false

    private lateinit var adapter: StationSearchAdapter
    private lateinit var searchInput: InputText
    private lateinit var binding: ActivitySearchMapBinding

    /**
     * Builds the search field from its own binding and makes it the action bar's custom view,
     * replacing the title.
     */
    private fun setupSearchBar() {
        val searchInputBinding = SearchInputBinding.inflate(layoutInflater)
        val inputText = searchInputBinding.searchInputText
        searchInput = inputText

        // Every step is skipped if the activity has no support action bar, and searchInput is
        // still assigned.
        supportActionBar?.apply {
            // Width MATCH_PARENT lets the field stretch across the whole bar, next to the up
            // arrow.
            val params = ActionBar.LayoutParams(
                ActionBar.LayoutParams.MATCH_PARENT,
                ActionBar.LayoutParams.WRAP_CONTENT
            )
            setCustomView(searchInputBinding.root, params)
            setDisplayShowTitleEnabled(false)
            setDisplayShowCustomEnabled(true)
            setDisplayHomeAsUpEnabled(true)
            val drawable = ContextCompat.getDrawable(this@SearchMapActivity, R.drawable.toolbar_background)
            setBackgroundDrawable(drawable)
            // Elevation is set to zero on the field's root view only, not on the bar.
            ViewCompat.setElevation(searchInputBinding.root, 0f)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is kept in a field because the adapter setup and the loading-bar callbacks
        // reach the recycler view and loading bar through it.
        val activityBinding = ActivitySearchMapBinding.inflate(layoutInflater)
        binding = activityBinding
        val view = activityBinding.root
        setContentView(view)
        setupToolbar(activityBinding, true)
        initPresenter(presenter, this)
    }

    private fun initAdapter() {
        // Takes the contract settings from AppSettings through the file-private contractSettings
        // extension at the bottom of this file.
        adapter = StationSearchAdapter(behavior.contract.contractSettings(), this).apply {
            setOnItemClickListener { _, searchable, _ ->
                if (searchable is GooglePlace) {
                    // Places need a details lookup before they can be returned, and the result
                    // arrives later in onPlaceDetailsLoaded.
                    presenter.loadPlaceDetails(searchable)
                } else {
                    setResultAndFinish(searchable)
                }
            }
        }

        binding.recyclerView.addItemDecoration(ListDividerDecoration(this))
        // Tells the RecyclerView that adapter changes do not change its own size.
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.adapter = adapter
    }

    /**
     * The search bar and adapter are created here, before the presenter is started, so that
     * presenter callbacks find searchInput and adapter set.
     */
    override fun onPresenterRestore(bundle: Bundle?) {
        setupSearchBar()
        initAdapter()
        presenter.startSession()
        presenter.loadFavorites()
    }

    override fun bindSearchInput() {
        // Removing before adding keeps repeated calls from registering the watcher twice, which
        // would fire two autocomplete requests per keystroke.
        searchInput.editText.removeTextChangedListener(this)
        searchInput.editText.addTextChangedListener(this)
        // Only the IME search action is consumed, as a final autocomplete request; other actions
        // return false so default handling still applies.
        searchInput.editText.setOnEditorActionListener { view, actionId, event ->
            when (actionId) {
                EditorInfo.IME_ACTION_SEARCH -> {
                    presenter.searchAutocomplete(getSearchText(), true)
                    return@setOnEditorActionListener true
                }
                else -> false
            }
        }
        AndroidUtils.showKeyboard(searchInput.editText)
    }

    override fun showFavoriteStations(favoriteStations: List<Long>) {
        adapter.setFavoriteStationIds(favoriteStations)
    }

    override fun showGooglePlaces(isFinal: Boolean, googlePlaceList: List<GooglePlace>) {
        adapter.addItems(googlePlaceList)
    }

    override fun afterTextChanged(s: Editable?) {}

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    /**
     * Ignores the change details and always sends the whole current text as a non-final query.
     */
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        presenter.searchAutocomplete(getSearchText(), false)
    }

    override fun getSearchText(): String = searchInput.text

    override fun showStationResults(query: String, forceRefresh: Boolean, searchResult: List<OpenDataStation>) {
        val location = intent.userLocationExtra
        // Clearing first replaces earlier results with this query's stations; Google places arrive
        // later and are appended by showGooglePlaces.
        adapter.setItems(mutableListOf())
        adapter.addItems(searchResult)

        // Stations are only searched once the query is long enough
        if (query.length >= 4) {
            presenter.searchStations(query, location, forceRefresh)
        }
    }

    override fun isReady(): Boolean = searchOnly

    override fun hideLoading() {
        binding.loadingBar.showProgress()
    }

    override fun showPlacesError(error: Throwable) {
        Timber.e("error google place api", "e message =" + error.message)
    }

    override fun onPlaceDetailsLoaded(detail: GooglePlaceDetails) {
        setResultAndFinish(detail)
    }

    override fun showLoadingError() {
        binding.loadingBar.showError()
    }

    /**
     * The item must be Serializable to travel in the result Intent; both list items and
     * GooglePlaceDetails go through here.
     */
    private fun setResultAndFinish(serializable: Serializable) {
        val intent = Intent()
        intent.putMapEvent(MapEvent.SEARCH)
        intent.putMapOriginItem(serializable)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }
}

/**
 * File-private helper that exposes a Contract's settings as the app config the adapter expects.
 */
private fun contract.Contract.contractSettings(): app.contract2.AppConfig = settings
