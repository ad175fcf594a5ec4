/*
 * Builds the self-care help screen: a vertical list of questions and, when the rider has ongoing
 * trips and location is on and granted, a pager of those trips plus a horizontal row of trip
 * questions. Each activity instance shows either the top-level list, filled once the presenter
 * answers through showData, or the sub-questions of the parent question named in the launching
 * intent. Picking a question either starts another instance of the same activity one level deeper
 * or navigates inside the self-care graph, carrying the selected trip, user location and pending
 * transaction. Results from started activities and from the permission dialog either finish the
 * chain with RESULT_OK or set resumeRefresh so onResume reloads cached data.
 */
package com.telmerio.vls.app.selfcare.list

import app.selfcare.adapters.HorizontalQuestionAdapter
import app.selfcare.adapters.QuestionAdapter
import app.selfcare.adapters.TripAdapter
import app.ui.AnalyticsTracker
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.CancellationToken
import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.OnTokenCanceledListener
import com.telmerio.cyclocity.vls.core.app.VLSDialog
import com.telmerio.cyclocity.vls.core.app.adapter.recyclerview.SelectionMode
import com.telmerio.cyclocity.vls.core.domain.model.Error
import com.telmerio.cyclocity.vls.core.domain.model.account.Account
import com.telmerio.cyclocity.vls.core.domain.model.map.Location
import com.telmerio.cyclocity.vls.core.domain.model.trip.Trip
import com.telmerio.cyclocity.vls.core.domain.model.trip.TripItem
import com.telmerio.cyclocity.vls.domain.accounts.AccountsException
import com.telmerio.cyclocity.vls.domain.model.invoices.Nature
import com.telmerio.cyclocity.vls.domain.model.invoices.Status
import com.telmerio.cyclocity.vls.domain.model.invoices.Transaction
import com.telmerio.vls.app.map.model.MapItem
import com.telmerio.vls.app.navigation.NavigationActivity
import com.telmerio.vls.app.permissions.ActivateGPSActivity
import com.telmerio.vls.app.permissions.PermissionChecker
import com.telmerio.vls.app.selfcare.utils.SelfCareQuestion
import com.telmerio.vls.app.selfcare.utils.SelfCareQuestion.ACCOUNT
import com.telmerio.vls.app.selfcare.utils.SelfCareQuestion.ALREADY_RETURNED
import com.telmerio.vls.app.selfcare.utils.SelfCareQuestion.BIKE_STOLEN
import com.telmerio.vls.app.selfcare.utils.SelfCareQuestion.CARD_TYPE
import com.telmerio.vls.app.selfcare.utils.SelfCareQuestion.CONTACT_US
import com.telmerio.vls.app.selfcare.utils.SelfCareQuestion.NO_PLACE
import com.telmerio.vls.app.selfcare.utils.SelfCareQuestion.OTHER
import com.telmerio.vls.app.selfcare.utils.SelfCareQuestion.PAST_TRIP
import com.telmerio.vls.app.selfcare.utils.SelfCareQuestion.PAYMENT_METHODS
import com.telmerio.vls.app.selfcare.utils.SelfCareQuestion.PROFILE
import com.telmerio.vls.app.selfcare.utils.SelfCareQuestion.REGULARIZE_PAYMENT
import com.telmerio.vls.app.selfcare.utils.SelfCareQuestion.SUBSCRIPTIONS
import com.telmerio.vls.app.selfcare.utils.SelfCareQuestion.SUBSCRIPTION_CHANGE
import com.telmerio.vls.databinding.FragmentSelfCareListBinding
import com.telmerio.vls.ljubljana.R
import app.config.AppSettings
import app.selfcare.base.BaseBindingFragment
import app.selfcare.base.HorizontalSpacingDecoration
import dialogs.LocationPermissionDialog
import app.bundle.mapEvent
import app.bundle.mapOriginItem
import app.bundle.getTransaction
import app.bundle.getTrip
import app.bundle.getUserLocation
import app.bundle.Navigator.isLocationEnabled
import app.bundle.navigateIfDestinationExists
import app.bundle.putAccount
import app.bundle.putComeFromSelfcare
import app.bundle.putEmail
import app.bundle.putGpsStringId
import app.bundle.putLocation
import app.bundle.putMapEvent
import app.bundle.putMapOriginItem
import app.bundle.putTransaction
import app.bundle.putTrip
import app.bundle.putUserLocation
import javax.inject.Inject
import app.places.PlaceMapper
import timber.log.Timber
import app.ui.binding.setVisibility as setVisible

/**
 * Serves as the view for SelfCarePresenter, which answers through showData, showProfile,
 * showLoading and showError.
 */
class SelfCareListFragment : BaseBindingFragment<FragmentSelfCareListBinding>(), SelfCareListView {

    @Inject
    override lateinit var presenter: SelfCarePresenter
    @Inject
    lateinit var behavior: AppSettings
    @Inject
    lateinit var permissionChecker: PermissionChecker

    /**
     * Created only by initAdapter, which runs only when no LOAD_ACTION redirect took over the
     * screen.
     */
    private lateinit var listAdapter: QuestionAdapter
    private lateinit var ongoingTripsAdapter: TripAdapter
    private lateinit var horizontalAdapter: HorizontalQuestionAdapter
    /**
     * Trip, location and transaction are forwarded into every intent or bundle that opens a
     * question, so later screens know what they are about.
     */
    private var selectedTrip: Trip? = null
    private var location: Location? = null
    private var transaction: Transaction? = null
    /**
     * Set when the rider leaves for settings or a child screen that asked for a refresh; onResume
     * consumes it once.
     */
    private var resumeRefresh = false

    /**
     * Null on the top-level list; otherwise the question whose sub-questions this instance shows.
     */
    private var parentQuestion: SelfCareQuestion? = null

    /**
     * Lazy, so requireContext is only called after attach; OK defers a refresh to onResume, any
     * other choice ends the flow.
     */
    private val permissionDialog: LocationPermissionDialog by lazy {
        LocationPermissionDialog(requireContext()).apply {
            setResultListener { action, _ ->
                when (action) {
                    VLSDialog.Action.OK -> resumeRefresh = true
                    else -> launchEndFlow()
                }
            }
        }
    }

    /**
     * Both entry lists are mutable because showDefaultQuestions and showOngoingTrips insert
     * CARD_TYPE into them in place.
     */
    private val firstEntriesListNoOngoingTrip: MutableList<SelfCareQuestion> by lazy {
        mutableListOf(
            PAST_TRIP,
            SUBSCRIPTIONS,
            PAYMENT_METHODS,
            ACCOUNT,
            OTHER
        )
    }

    private val firstEntriesListWithOngoingTrip: MutableList<SelfCareQuestion> by lazy {
        mutableListOf(
            PAST_TRIP,
            SUBSCRIPTIONS,
            PAYMENT_METHODS,
            ACCOUNT,
            OTHER
        )
    }

    /**
     * Questions shown in the horizontal row only when ongoing trips are displayed.
     */
    private val ongoingTripList: List<SelfCareQuestion> by lazy {
        listOf(
            NO_PLACE,
            ALREADY_RETURNED,
            BIKE_STOLEN
        )
    }

    /**
     * Registered as a field initializer, as the result API requires registration before the
     * fragment is started. Each numeric result code picks a different way to continue after a
     * child screen returns.
     */
    private val activityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        when (result.resultCode) {
            // A child that ended its flow makes this level end too, so a stack of nested self-care
            // screens closes one after another; the child's extras are not forwarded here.
            Activity.RESULT_OK -> launchEndFlow()
            2 -> resumeRefresh = true
            // Forwards the map event and map origin item from the child's result, if present, to
            // the end of this flow.
            3 -> {
                val bundle = Bundle()
                result.data?.let { data ->
                    data.mapEvent?.let { bundle.putMapEvent(it) }
                    data.mapOriginItem?.let { bundle.putMapOriginItem(it) }
                }
                launchEndFlow(bundle)
            }
            // Like the case above, but only the map event is forwarded.
            4 -> {
                val bundle = Bundle()
                result.data?.mapEvent?.let { bundle.putMapEvent(it) }
                launchEndFlow(bundle)
            }
            5 -> {
                // Reloading the account leads to showProfile once the presenter has it.
                presenter.loadAccount()
            }
        }
    }

    override val bindingInflate: (LayoutInflater, ViewGroup?, Boolean) -> FragmentSelfCareListBinding get() =
        FragmentSelfCareListBinding::inflate

    // Injects through this screen's own injector, which also fills the BaseFragment members.
    override fun injectMembers() = (generatedComponent() as SelfCareListFragmentInjector).inject(this)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Attached here, before onViewCreated can reach presenter.loadTransactions through
        // showQuestions.
        attachPresenter(presenter, this)
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Sets the title when hosted by SelfCareListActivity; configureActionBar covers
        // NavigationActivity.
        val toolbar = (requireActivity() as? SelfCareListActivity)?.supportActionBar
        toolbar?.setTitle(getString(R.string.nav_item_self_care))

        // Must run before handleLoadAction and updateTitle, which depend on parentQuestion and
        // transaction.
        readParentQuestion()

        // A LOAD_ACTION redirect replaces the graph and navigates away, so the list is neither
        // built nor loaded.
        if (!handleLoadAction()) {
            updateTitle()
            initAdapter()
            showQuestions()
        }

        configureActionBar()
    }

    private fun configureActionBar() {
        val actionBar = baseActivity.supportActionBar
        if (actionBar != null && activity is NavigationActivity) {
            actionBar.setDisplayShowTitleEnabled(true)
            actionBar.setDisplayHomeAsUpEnabled(false)
            actionBar.setDisplayShowCustomEnabled(false)
            actionBar.setTitle(R.string.nav_item_self_care)
            actionBar.setBackgroundDrawable(ColorDrawable(Color.WHITE))
        }
    }

    private fun initAdapter() {
        listAdapter = QuestionAdapter().apply {
            setSelectionMode(SelectionMode.SINGLE)
            setOnItemClickListener { _, item, _ ->
                openQuestion(item)
            }
        }

        binding.selfCareList.adapter = listAdapter
    }

    /**
     * valueOf throws IllegalArgumentException if the extra does not match a SelfCareQuestion entry
     * name; a blank or missing extra leaves this instance at top level.
     */
    private fun readParentQuestion() {
        requireActivity().intent?.extras?.run {
            if (containsKey("PARENT_QUESTION")) {
                val parentQuestionName = getString("PARENT_QUESTION")
                if (!parentQuestionName.isNullOrBlank()) {
                    parentQuestion = SelfCareQuestion.valueOf(parentQuestionName)
                    // The transaction is only read for child lists; the top level finds its own in
                    // handleTransactions.
                    readTransaction()
                }
            }
        }
    }

    private fun updateTitle() {
        if (parentQuestion != null) {
            binding.selfCareIllustration.visibility = View.GONE
            // parentQuestion is only set in readParentQuestion, so the non-null assertion holds
            // inside this branch.
            binding.selfCareListTitle.text = getString(parentQuestion!!.title)
        } else {
            binding.selfCareIllustration.visibility = View.VISIBLE
            binding.selfCareListTitle.text = getString(R.string.selfcare_all_questions)
        }
    }

    private fun readTransaction() {
        requireActivity().intent?.extras?.run {
            if (containsKey("EXTRA_TRANSACTION")) {
                transaction = getTransaction()
            }
        }
    }

    /**
     * Returns true only when a positive LOAD_ACTION was found and handled; zero or negative values
     * fall through to the normal list.
     */
    private fun handleLoadAction(): Boolean {
        requireActivity().intent?.extras?.run {
            if (containsKey("LOAD_ACTION")) {
                val loadAction = getInt("LOAD_ACTION")
                if (loadAction > 0) {
                    // Restart the self-care graph at the destination targeted by the requested action
                    findNavController().currentDestination?.getAction(loadAction)?.let { action ->
                        findNavController()
                            .navInflater
                            .inflate(R.navigation.nav_selfcare)
                            .let { graph ->
                                graph.setStartDestination(action.destinationId)
                                // Replacing the graph makes the action's destination the new
                                // start, so backing out of it leaves the activity instead of
                                // showing this list.
                                findNavController().graph = graph
                            }
                    }
                    location = getUserLocation()
                    selectedTrip = getTrip()
                    // Removed so a recreated activity does not redirect a second time.
                    requireActivity().intent?.removeExtra("LOAD_ACTION")
                    findNavController().navigateIfDestinationExists(loadAction)
                    return true
                }
            }
        }

        return false
    }

    /**
     * Branches in order: an item with sub-questions opens a deeper level; at top level, or under a
     * parent without sub-questions, an item with an action opens a new activity that redirects
     * through LOAD_ACTION; inside a child list PROFILE loads the account first, and other actions
     * navigate within this graph.
     */
    private fun openQuestion(item: SelfCareQuestion) {
        item.analyticsLabel?.let {
            AnalyticsTracker.trackEvent(getTracker(), "Selfcare", "Start", it)
        }

        val intent = Intent(context, SelfCareListActivity::class.java)
        val action = item.action
        when {
            item.subQuestions != null -> {
                // The name is passed, not the object, and the next instance rebuilds it with
                // valueOf.
                intent.putExtra("PARENT_QUESTION", item.name)
                intent.putExtra("EXTRA_TRANSACTION", transaction)
                activityLauncher.launch(intent)
            }
            // Trip-row questions from the horizontal list also land here on the top level,
            // carrying the located position and selected trip.
            parentQuestion?.subQuestions == null && action != null -> {
                intent.putExtra("LOAD_ACTION", action)
                location?.let { intent.putLocation(it) }
                selectedTrip?.let { intent.putTrip(it) }

                activityLauncher.launch(intent)
            }
            // The profile opens once the account it shows is loaded (showProfile).
            item == PROFILE -> presenter.loadAccount()
            action != null -> {
                val bundle = Bundle()
                location?.let { bundle.putUserLocation(it) }
                selectedTrip?.let { bundle.putTrip(it) }
                transaction?.let { bundle.putTransaction(it) }
                // accountManager is inherited from the base fragment; the email is only added when
                // known.
                accountManager.email?.let { bundle.putEmail(it) }
                bundle.putComeFromSelfcare(true)
                findNavController().navigateIfDestinationExists(action, bundle)
            }
            else -> Timber.tag("SelfCareListFragment").e("No action set for this item")
        }
    }

    /**
     * Trips are handled before transactions, because handleTransactions rebuilds the list from the
     * items already in the adapter.
     */
    override fun showData(
        transactions: List<Transaction>,
        trips: List<TripItem>,
        tripException: Throwable?
    ) {
        hideLoadingBar()
        handleTripsResult(trips, tripException)
        handleTransactions(transactions)
    }

    /**
     * Takes the newest regularization still to invoice and keeps the transaction whose
     * regulationId points to it. Example: regularizations with ids 7 and 9, 9 being newer, and a
     * transaction with regulationId 9 leave that transaction in the field for later screens.
     */
    private fun handleTransactions(transactions: List<Transaction>) {
        val negativeTransaction = transactions
            .filter {
                it.nature == Nature.REGULARIZATION && it.status == Status.TO_INVOICE
            }
            .maxByOrNull { it.createdAt }
        if (negativeTransaction != null) {
            transaction = transactions.first { it.regulationId == negativeTransaction.id }
            val currentList = listAdapter.getVisibleItems().toMutableList()
            val indexOfPaymentMethods = currentList.indexOf(PAYMENT_METHODS)
            if (indexOfPaymentMethods != -1) {
                currentList[indexOfPaymentMethods].run {
                    val regulationChildList = subQuestions
                    // subQuestions belongs to the PAYMENT_METHODS entry itself, so the added item
                    // stays for the rest of the process; the contains check stops duplicates on
                    // refresh.
                    if (regulationChildList != null && !regulationChildList.contains(REGULARIZE_PAYMENT)) {
                        regulationChildList.add(REGULARIZE_PAYMENT)
                    }
                }
            }
            // Clearing and re-adding the same items makes the adapter show the changed
            // sub-question list.
            listAdapter.clearItems()
            listAdapter.addItems(currentList)
        }
    }

    fun hideLoadingBar() {
        binding.loadingBarSelfcare.hide()
    }

    /**
     * The top level needs trips and transactions from the presenter first; a child list already
     * has everything in its parent question.
     */
    private fun showQuestions() {
        if (parentQuestion?.subQuestions == null) {
            presenter.loadTransactions()
        } else {
            // Both assertions hold: the first branch caught a null parent or null sub-questions.
            listAdapter.addItems(parentQuestion!!.subQuestions!!)
        }
    }

    private fun handleTripsResult(trips: List<TripItem>, tripException: Throwable?) {
        when {
            // An unauthenticated user is not an error here and falls through to the ongoing trips
            // or default questions.
            tripException != null && tripException !is AccountsException.Unauthenticated -> showError(tripException)
            trips.isNotEmpty() -> showOngoingTrips(trips)
            else -> showDefaultQuestions()
        }
    }

    private fun showDefaultQuestions() {
        val centerInfo = behavior.contract.features

        // Each feature flag edits the sub-questions of a top-level entry before the list is shown.
        // With card type on, [PAST_TRIP, SUBSCRIPTIONS, PAYMENT_METHODS, ACCOUNT, OTHER] becomes
        // [PAST_TRIP, SUBSCRIPTIONS, CARD_TYPE, PAYMENT_METHODS, ACCOUNT, OTHER]; without
        // SUBSCRIPTIONS it would go first.
        if (!centerInfo.isContactUsEnabled) {
            removeQuestionsBetween(
                firstEntriesListNoOngoingTrip,
                OTHER,
                CONTACT_US
            )
        }
        if (!centerInfo.isSubscriptionChangeEnabled) {
            removeQuestionsBetween(
                firstEntriesListNoOngoingTrip,
                SUBSCRIPTIONS,
                SUBSCRIPTION_CHANGE
            )
        }
        // The list outlives a refresh, so CARD_TYPE is added only once.
        if ((centerInfo.isCardTypeEnabled || centerInfo.isCardTypeSelectable) && !firstEntriesListNoOngoingTrip.contains(CARD_TYPE)) {
            val subscriptionsIndex = firstEntriesListNoOngoingTrip.indexOf(SUBSCRIPTIONS)
            val indexToInsert = if (subscriptionsIndex != -1) subscriptionsIndex + 1 else 0
            firstEntriesListNoOngoingTrip.add(indexToInsert, CARD_TYPE)
        }

        listAdapter.addItems(firstEntriesListNoOngoingTrip)
    }

    private fun showOngoingTrips(trips: List<TripItem>) {
        // With location off nothing is listed; the GPS screen's result comes back through
        // activityLauncher.
        if (!isLocationEnabled(baseActivity)) {
            openGpsActivity()
            return
        }

        // The dialog callback shows the rationale dialog; the last lambda receives the final
        // grant.
        permissionChecker.grantLocation(
            baseActivity,
            null,
            this::showLocationPermissionDialog
        ) { isGranted ->
            if (isGranted) {
                // Same feature edits as showDefaultQuestions, applied to the list used when trips
                // are ongoing.
                val centerInfo = behavior.contract.features

                if (!centerInfo.isContactUsEnabled) {
                    removeQuestionsBetween(
                        firstEntriesListWithOngoingTrip,
                        OTHER,
                        CONTACT_US
                    )
                }
                if ((centerInfo.isCardTypeEnabled || centerInfo.isCardTypeSelectable) && !firstEntriesListWithOngoingTrip.contains(CARD_TYPE)) {
                    val subscriptionsIndex = firstEntriesListWithOngoingTrip.indexOf(SUBSCRIPTIONS)
                    val indexToInsert = if (subscriptionsIndex != -1) subscriptionsIndex + 1 else 0
                    firstEntriesListWithOngoingTrip.add(indexToInsert, CARD_TYPE)
                }
                if (!centerInfo.isSubscriptionChangeEnabled) {
                    removeQuestionsBetween(
                        firstEntriesListWithOngoingTrip,
                        SUBSCRIPTIONS,
                        SUBSCRIPTION_CHANGE
                    )
                }

                listAdapter.addItems(firstEntriesListWithOngoingTrip)

                // Only reached with permission granted, which is what lets getUserLocation run
                // inside initOngoingTripsAdapter.
                initOngoingTripsAdapter(trips)
                initSelfCareHorizontalListAdapter()
                binding.selfCareHorizontalListHorizontalView.setVisible(true)
                binding.selfCareHorizontalListTitle.setVisible(true)

                hideLoadingBar()
            } else {
                // A denial clears the list and asks the presenter to show its cached data again.
                refreshAfterReturn()
            }
        }
    }

    /**
     * Several trips get a swipeable pager whose click selects a trip and whose indicator follows
     * the page; a single trip is shown alone with no header or indicator.
     */
    private fun initOngoingTripsAdapter(trips: List<TripItem>) {
        ongoingTripsAdapter = TripAdapter()
        binding.selfCareOngoingTripsViewPager.adapter = ongoingTripsAdapter

        if (trips.size > 1) {
            // MANDATORY selection keeps one trip selected at all times, matching selectedTrip.
            ongoingTripsAdapter.setSelectionMode(SelectionMode.MANDATORY)
            ongoingTripsAdapter.setOnItemClickListener { _, item, _ ->
                selectedTrip = item.trip
            }

            binding.selfCareOngoingTripsHorizontalView.setVisible(true)
            binding.selfCareOngoingTripsTitle.setVisible(true)

            binding.selfcareStepIndicator.setVisible(true)
            binding.selfCareOngoingTripsViewPager.apply {
                // Keeping one neighbour laid out lets the page transformer show part of the next
                // trip.
                offscreenPageLimit = 1
                setupPageTransformer(this)
                addItemDecoration(
                    HorizontalSpacingDecoration(
                        requireContext(),
                        R.dimen.viewpager_current_item_horizontal_margin
                    )
                )
                registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                        super.onPageSelected(position)
                        // Posted so the indicator updates after the current layout pass.
                        binding.selfcareStepIndicator.post {
                            binding.selfcareStepIndicator.updateIndicators(position, trips.size)
                        }
                    }
                })
            }
        } else {
            ongoingTripsAdapter.setSelectionMode(SelectionMode.NONE)
            binding.selfCareOngoingTripsHorizontalView.setVisible(false)
            binding.selfCareOngoingTripsTitle.setVisible(false)
            binding.selfcareStepIndicator.setVisible(false)
        }

        binding.selfCareOngoingTripsViewPager.setVisible(true)
        // Populate
        ongoingTripsAdapter.addItems(trips)
        // The first trip is preselected so a trip is set even without a click; an empty list
        // leaves selectedTrip null.
        ongoingTripsAdapter.select(0)
        selectedTrip = trips.firstOrNull()?.trip

        // location getter
        getUserLocation()
    }

    @SuppressLint("MissingPermission")
    private fun getUserLocation() {
        LocationServices
            .getFusedLocationProviderClient(baseActivity)
            .getCurrentLocation(100, LocationTokenSource())
            .addOnSuccessListener { location ->
                if (location != null) {
                    this.location = PlaceMapper.androidLocationToLocation(location)
                    // The freshly set field feeds the trip cards and later question intents.
                    ongoingTripsAdapter.setMapItem(MapItem.MyLocation(this.location!!))
                } else {
                    ongoingTripsAdapter.notifyError(Error("accounts.exception.generic"))
                }
            }
            .addOnFailureListener {
                ongoingTripsAdapter.notifyError(it)
            }
    }

    private fun initSelfCareHorizontalListAdapter() {
        horizontalAdapter = HorizontalQuestionAdapter().apply {
            setSelectionMode(SelectionMode.SINGLE)
            setOnItemClickListener { _, item, _ ->
                openQuestion(item)
            }
        }

        binding.selfCareHorizontalListRecyclerView.apply {
            adapter = horizontalAdapter
            setVisible(true)
        }
        horizontalAdapter.addItems(ongoingTripList)
    }

    /**
     * The check keeps repeated permission prompts from stacking the same dialog.
     */
    private fun showLocationPermissionDialog() {
        if (!permissionDialog.isShowing()) {
            permissionDialog.show()
        }
    }

    override fun showProfile(account: Account) {
        // Answer to presenter.loadAccount from the PROFILE branch or result code 5.
        findNavController().navigateIfDestinationExists(R.id.action_selfcare_to_profil, Bundle().apply { putAccount(account) })
    }

    override fun showLoading() {
        binding.loadingBarSelfcare.showProgress()
    }

    override fun showError(error: Throwable) {
        binding.loadingBarSelfcare.showException(error)
    }

    override fun onResume() {
        super.onResume()
        if (resumeRefresh) {
            refreshAfterReturn()
            resumeRefresh = false
        }
    }

    /**
     * Clearing first stops the re-delivered data from being appended to the old items.
     */
    private fun refreshAfterReturn() {
        listAdapter.clearItems()
        presenter.showCachedData()
    }

    private fun openGpsActivity() {
        val intent = Intent(context, ActivateGPSActivity::class.java)
        // The cancel label is given for the GPS screen's button.
        intent.putGpsStringId(R.string.cancel)
        activityLauncher.launch(intent)
    }

    private fun launchEndFlow(bundle: Bundle = Bundle()) {
        // A flow that ended on its own final screen leaves nothing to show here: the end is passed on.
        if (!bundle.containsKey("TEXT_DISPLAY")) {
            requireActivity().setResult(Activity.RESULT_OK, Intent().putExtras(bundle))
            return requireActivity().finish()
        }
        findNavController().navigateIfDestinationExists(R.id.action_selfcare_end, bundle)
    }

    /**
     * Despite its parameter names, removes only endRange from the sub-questions of the entry equal
     * to startRange; nothing happens if that entry is absent or has no sub-questions. The change
     * is made on the shared sub-question list.
     */
    private fun removeQuestionsBetween(
        listToRemoveFrom: MutableList<SelfCareQuestion>,
        startRange: SelfCareQuestion,
        endRange: SelfCareQuestion
    ) {
        val list = listToRemoveFrom.firstOrNull { it == startRange }?.subQuestions

        list?.remove(endRange)
    }

    /**
     * Shifts each page left by its position times the peek width plus margin. Example: with a 40
     * px offset, the next page at position 1 moves to -40 px so its edge shows beside the current
     * one.
     */
    private fun setupPageTransformer(pager: ViewPager2) {
        val offset = pager.resources.getDimension(R.dimen.viewpager_next_item_visible) +
            pager.resources.getDimension(R.dimen.viewpager_current_item_horizontal_margin)
        pager.setPageTransformer { page, position ->
            page.translationX = -offset * position
        }
    }

    /**
     * Never reports cancellation and keeps no listener, so the location request is not cancelled
     * from this side.
     */
    private class LocationTokenSource : CancellationToken() {
        override fun onCanceledRequested(listener: OnTokenCanceledListener): CancellationToken =
            CancellationTokenSource().token

        override fun isCancellationRequested(): Boolean = false
    }

    companion object
}
