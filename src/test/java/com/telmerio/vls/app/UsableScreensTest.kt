/*
 * Walks the app's screens with native graphics and collects usability faults instead of stopping
 * at the first one. It starts with the launcher and its bottom tabs, then a fixed list of
 * activities, then a self-care question. For each screen, check walks the view tree of the window
 * and of each newly shown dialog. visit and follow recurse through clickable rows and the controls
 * listed in opens, and a depth count decides how far that goes. Every fault is added to faults,
 * and the one assertion at the end reports them all together.
 */
package com.telmerio.vls.app

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.MapView
import com.telmerio.vls.app.account.changeMail.ChangeMailActivity
import com.telmerio.vls.app.account.complete.CompleteAccountActivity
import com.telmerio.vls.app.account.delete.DeleteAccountActivity
import com.telmerio.vls.app.account.reset.ResetPasswordActivity
import com.telmerio.vls.app.account.sponsorship.SponsorshipActivity
import com.telmerio.vls.app.faqs.FaqsActivity
import com.telmerio.vls.app.howto.HowToActivity
import com.telmerio.vls.app.news.NewsActivity
import com.telmerio.vls.app.permissions.ActivateGPSActivity
import com.telmerio.vls.app.reward.invite.InviteFriendActivity
import com.telmerio.vls.app.selfcare.list.SelfCareListActivity
import com.telmerio.vls.app.selfcare.utils.SelfCareQuestion
import com.telmerio.vls.app.settings.SettingsActivity
import com.telmerio.vls.app.signin.SignInActivity
import com.telmerio.vls.app.signup.SignUpActivity
import com.telmerio.vls.app.sponsoring.SponsoringActivity
import com.telmerio.vls.app.stationevents.StationEventsActivity
import com.telmerio.vls.app.trips.details.TripActivity
import com.telmerio.vls.ljubljana.R
import com.telmerio.vls.widget.stepper.StepperView
import java.util.IdentityHashMap
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import start.StartProgram

/**
 * Every screen a job reaches, from the launcher's tabs and the screens they open, is usable: each shown control
 * that takes a click has a word (text, hint, description) or art, and the main content (map, list, steps) has room.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class UsableScreensTest : BackendJobsTest() {

    /**
     * Fault messages in the order they were found; an empty list means the test passes.
     */
    private val faults = ArrayList<String>()
    /**
     * Works as an identity set, so a dialog is checked once, even though the shown-dialogs list
     * keeps holding dialogs from earlier screens.
     */
    private val seenDialogs = IdentityHashMap<Dialog, Unit>()

    @Test
    fun everyScreenHasWordsOrArtOnItsControlsAndRoomForItsContent() {
        signIn()
        val launcher = open(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        check("map tab", launcher)
        listOf(R.id.nav_offers, R.id.nav_subscriptions, R.id.nav_trips, R.id.nav_account).forEach { tab ->
            launcher.findViewById<View>(tab)!!.performClick()
            // Lets the tab's content load and lay out before it is checked.
            StartProgram.runLooper(1000)
            // The tab id's resource entry name, such as nav_trips, prefixes the faults found under
            // that tab.
            val name = app.resources.getResourceEntryName(tab)
            check(name, launcher)
            // The account tab's rows on the screen open its screens (those below it follow); the others' first row opens one.
            val signOut = app.getString(R.string.account_item_sign_out)
            // Rows holding the sign-out text are skipped so the walk does not end the session;
            // depth 1 lets each opened screen follow one level further.
            rows(launcher).filter { signOut !in StartProgram.texts(it) }.take(if (tab == R.id.nav_account) 20 else 1).forEach { follow(name, launcher, it, 1) }
        }
        // Screens opened directly, each checked and then followed one level deep.
        listOf(StationEventsActivity::class.java, SelfCareListActivity::class.java, ActivateGPSActivity::class.java, FaqsActivity::class.java,
            TestActivity::class.java, SignInActivity::class.java, SignUpActivity::class.java, ResetPasswordActivity::class.java,
            ChangeMailActivity::class.java, CompleteAccountActivity::class.java, SponsorshipActivity::class.java, HowToActivity::class.java,
            SponsoringActivity::class.java, SettingsActivity::class.java, NewsActivity::class.java, InviteFriendActivity::class.java,
            DeleteAccountActivity::class.java).forEach { visit(it.simpleName, open(Intent(app, it)), 1) }
        // The self-care's question about a stolen bike, as its list replays it: the first step.
        visit("stolen bike", open(Intent(app, SelfCareListActivity::class.java).putExtra("LOAD_ACTION", SelfCareQuestion.BIKE_STOLEN.action)), 0)
        // The message lists every fault, one per line, so a single failure shows them all; the
        // test passes only when nothing was recorded.
        assertEquals(faults.joinToString("\n"), 0, faults.size)
    }

    /** The controls of a screen that open a dialog or a screen of their own, besides its lists' rows. */
    private val opens = mapOf<Class<out Activity>, Int>(TripActivity::class.java to R.id.tripOfferPriceButton, TestActivity::class.java to R.id.showTrackingLocation)

    /** The rows of the screen's shown lists that take a click. */
    private fun rows(screen: Activity) = lists(screen.window.decorView).filter { it.isShown }
        .flatMap { list -> (0 until list.childCount).map { list.getChildAt(it) } }.filter { it.hasOnClickListeners() }

    /**
     * Checks the screen. While depth is above 0, it also follows the first clickable row and, when
     * the screen's class is in opens, that control, each with depth reduced by one; at depth 0
     * only the check runs.
     */
    private fun visit(name: String, screen: Activity, depth: Int) {
        check(name, screen)
        if (depth > 0) (rows(screen).take(1) + listOfNotNull(opens[screen.javaClass]?.let { screen.findViewById<View>(it) })).forEach { follow(name, screen, it, depth - 1) }
    }

    /** Clicks [control] and checks what it shows: a dialog, the screen changed in place, or the screen it starts. */
    private fun follow(name: String, screen: Activity, control: View, depth: Int) {
        // After the click, the same screen is checked again, which catches new dialogs and changes
        // made in place. The path name gains the control's resource name, or "row" when it has
        // none.
        control.performClick()
        StartProgram.runLooper(800)
        check("$name > ${runCatching { app.resources.getResourceEntryName(control.id) }.getOrDefault("row")}", screen)
        // A null intent means the click stayed on this screen. Only activities in the app's own
        // package are opened, so intents aimed at other apps are not followed.
        val started = shadowOf(screen).nextStartedActivity ?: return
        if (started.component?.packageName == app.packageName) visit("$name > ${started.component!!.className.substringAfterLast('.')}", open(started), depth)
    }

    private fun check(name: String, screen: Activity) {
        // Keeps only dialogs still showing that were not seen before. put returns null the first
        // time a dialog is added, which marks it as seen in the same step.
        val dialogs = ShadowDialog.getShownDialogs().filter { it.isShowing && seenDialogs.put(it, Unit) == null }
        (listOf(screen.window.decorView) + dialogs.map { it.window!!.decorView }).forEach { root -> check(name, root, false) }
    }

    /**
     * scrolls is true under a scrolling container, where a view may lie outside the visible area
     * and still be reachable, so there it may be off screen.
     */
    private fun check(name: String, view: View, scrolls: Boolean) {
        // A hidden view is skipped together with its whole subtree.
        if (!view.isShown) return
        val what = "$name: ${runCatching { app.resources.getResourceEntryName(view.id) }.getOrDefault("")} (${view.javaClass.simpleName})"
        // True only when some part of the view is visible on screen with a nonzero height.
        val shown = Rect().let { view.getGlobalVisibleRect(it) && it.height() > 0 }
        // A clickable view is first checked for size and position, and only a placed view is then
        // checked for a label, so each view yields at most one of these two faults.
        if (view.isClickable && !(view.width > 0 && view.height > 0 && (shown || scrolls))) faults += "$what is ${view.width}x${view.height} px, not on screen"
        else if (view.isClickable && !labelled(view)) faults += "$what has no word or art"
        // Main content means any map, any stepper, or a RecyclerView whose adapter has items, so
        // an empty list may collapse without a fault.
        val main = view is MapView || view is StepperView || view is RecyclerView && (view.adapter?.itemCount ?: 0) > 0
        if (main && !(view.height > 0 && (shown || scrolls))) faults += "$what has no room: ${view.height} px"
        if (view is ViewGroup) {
            // Once inside a scrolling container, every descendant is checked with scrolls set.
            val inside = scrolls || view is ScrollView || view is NestedScrollView || view is AbsListView || view is RecyclerView
            (0 until view.childCount).forEach { check(name, view.getChildAt(it), inside) }
        }
    }

    /**
     * A content description labels any view. Otherwise a TextView needs text, a hint or a compound
     * drawable, an ImageView needs a drawable, and a group needs a shown child that is labelled,
     * found recursively. CompoundButton is tested before TextView, which it extends, so only its
     * text counts.
     */
    private fun labelled(view: View): Boolean = !view.contentDescription.isNullOrBlank() || when (view) {
        is CompoundButton -> !view.text.isNullOrBlank()
        is TextView -> !view.text.isNullOrBlank() || !view.hint.isNullOrBlank() || view.compoundDrawables.any { it != null }
        is ImageView -> view.drawable != null
        is ViewGroup -> (0 until view.childCount).map { view.getChildAt(it) }.any { it.isShown && labelled(it) }
        else -> false
    }
}
