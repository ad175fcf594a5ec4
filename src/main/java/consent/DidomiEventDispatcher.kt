/*
 * Checks that an incoming consent SDK event is one of a fixed set of known types, then posts its
 * delivery to the Android main thread, where each registered listener gets the callback that
 * matches the event's type. Listeners live in a CopyOnWriteArraySet. addListener, removeListener
 * and dispatch all reach that set through getListeners, so a subclass that overrides getListeners
 * redirects all three. Dispatch iterates a snapshot of the set. Listeners that implement
 * InitializationEventListener are removed once they have received a ReadyEvent or ErrorEvent,
 * which makes them one-shot for initialization.
 */
package consent

import android.os.Handler
import android.os.Looper

import io.didomi.sdk.Log
import io.didomi.sdk.events.ConsentChangedEvent
import io.didomi.sdk.events.ErrorEvent
import io.didomi.sdk.events.Event
import io.didomi.sdk.events.HideNoticeEvent
import io.didomi.sdk.events.HidePreferencesEvent
import io.didomi.sdk.events.InitializationEventListener
import io.didomi.sdk.events.NoticeClickAgreeEvent
import io.didomi.sdk.events.NoticeClickDisagreeEvent
import io.didomi.sdk.events.NoticeClickMoreInfoEvent
import io.didomi.sdk.events.NoticeClickPrivacyPolicyEvent
import io.didomi.sdk.events.NoticeClickViewVendorsEvent
import io.didomi.sdk.events.PreferencesClickAgreeToAllEvent
import io.didomi.sdk.events.PreferencesClickAgreeToAllPurposesEvent
import io.didomi.sdk.events.PreferencesClickAgreeToAllVendorsEvent
import io.didomi.sdk.events.PreferencesClickCategoryAgreeEvent
import io.didomi.sdk.events.PreferencesClickCategoryDisagreeEvent
import io.didomi.sdk.events.PreferencesClickDisagreeToAllEvent
import io.didomi.sdk.events.PreferencesClickDisagreeToAllPurposesEvent
import io.didomi.sdk.events.PreferencesClickDisagreeToAllVendorsEvent
import io.didomi.sdk.events.PreferencesClickPurposeAgreeEvent
import io.didomi.sdk.events.PreferencesClickPurposeDisagreeEvent
import io.didomi.sdk.events.PreferencesClickResetAllPurposesEvent
import io.didomi.sdk.events.PreferencesClickSaveChoicesEvent
import io.didomi.sdk.events.PreferencesClickVendorAgreeEvent
import io.didomi.sdk.events.PreferencesClickVendorDisagreeEvent
import io.didomi.sdk.events.PreferencesClickVendorSaveChoicesEvent
import io.didomi.sdk.events.PreferencesClickViewPurposesEvent
import io.didomi.sdk.events.PreferencesClickViewVendorsEvent
import io.didomi.sdk.events.ReadyEvent
import io.didomi.sdk.events.ShowNoticeEvent
import io.didomi.sdk.events.ShowPreferencesEvent
import io.didomi.sdk.events.SyncDoneEvent
import io.didomi.sdk.events.SyncErrorEvent
import io.didomi.sdk.functionalinterfaces.DidomiEventListener

import java.util.concurrent.CopyOnWriteArraySet

open class DidomiEventDispatcher {
    /**
     * The set ignores duplicate listeners and lets addListener or removeListener run on any thread
     * while dispatchEvent iterates on the main thread.
     */
    private val listeners: MutableSet<DidomiEventListener> = CopyOnWriteArraySet()

    /**
     * This is open so a subclass can supply another set. Every other method reads listeners
     * through this call rather than through the field.
     */
    open fun getListeners(): MutableSet<DidomiEventListener> {
        return listeners
    }

    /**
     * Decides which events end an InitializationEventListener's registration, which dispatchEvent
     * removes after delivery. A subclass may override it to change that set of events.
     */
    protected open fun isInitializationEvent(event: Event): Boolean {
        return event is ReadyEvent || event is ErrorEvent
    }

    /**
     * Returns false when the listener is already registered, because adding to a set rejects
     * duplicates.
     */
    open fun addListener(listener: DidomiEventListener): Boolean {
        return getListeners().add(listener)
    }

    /**
     * Returns false when the listener was not registered.
     */
    open fun removeListener(listener: DidomiEventListener): Boolean {
        return getListeners().remove(listener)
    }

    /**
     * Returns at once, even when called on the main thread. Delivery always happens later as a
     * queued message, so listener callbacks never run inside trigger.
     */
    open fun trigger(event: Event) {
        // Unrecognised types are logged and dropped here and are never posted.
        if (isUnknownEvent(event)) {
            Log.e("Unable to trigger event of unknown type " + event.javaClass.getName())
            return
        }
        // A new Handler is bound to the main looper on each call. The lambda captures the event
        // and delivers it when the looper reaches the message.
        Handler(Looper.getMainLooper()).post(Runnable { this@DidomiEventDispatcher.dispatchEvent(event) })
    }

    /**
     * Runs on the main thread. For each listener it calls the single callback that matches the
     * event, then removes the listener if it is one-shot.
     */
    private fun dispatchEvent(event: Event) {
        // toList copies the set, so removeListener calls inside the loop change the live set but
        // not this iteration. Example: A is an InitializationEventListener and B is not. A
        // ReadyEvent calls A.ready, removes A, then calls B.ready. The next ReadyEvent reaches
        // only B.
        for (listener in getListeners().toList()) {
            // The first matching branch wins. An event that matches no branch is skipped silently,
            // although trigger already filters such events out.
            when (event) {
                is ConsentChangedEvent -> listener.consentChanged(event)
                is HideNoticeEvent -> listener.hideNotice(event)
                is ReadyEvent -> listener.ready(event)
                is ShowNoticeEvent -> listener.showNotice(event)
                is HidePreferencesEvent -> listener.hidePreferences(event)
                is ShowPreferencesEvent -> listener.showPreferences(event)
                is NoticeClickAgreeEvent -> listener.noticeClickAgree(event)
                is NoticeClickDisagreeEvent -> listener.noticeClickDisagree(event)
                is NoticeClickViewVendorsEvent -> listener.noticeClickViewVendors(event)
                is NoticeClickMoreInfoEvent -> listener.noticeClickMoreInfo(event)
                is NoticeClickPrivacyPolicyEvent -> listener.noticeClickPrivacyPolicy(event)
                is PreferencesClickAgreeToAllEvent -> listener.preferencesClickAgreeToAll(event)
                is PreferencesClickDisagreeToAllEvent -> listener.preferencesClickDisagreeToAll(event)
                is PreferencesClickPurposeAgreeEvent -> listener.preferencesClickPurposeAgree(event)
                is PreferencesClickPurposeDisagreeEvent -> listener.preferencesClickPurposeDisagree(event)
                is PreferencesClickCategoryAgreeEvent -> listener.preferencesClickCategoryAgree(event)
                is PreferencesClickCategoryDisagreeEvent -> listener.preferencesClickCategoryDisagree(event)
                is PreferencesClickViewVendorsEvent -> listener.preferencesClickViewVendors(event)
                is PreferencesClickViewPurposesEvent -> listener.preferencesClickViewPurposes(event)
                is PreferencesClickSaveChoicesEvent -> listener.preferencesClickSaveChoices(event)
                is PreferencesClickVendorAgreeEvent -> listener.preferencesClickVendorAgree(event)
                is PreferencesClickVendorDisagreeEvent -> listener.preferencesClickVendorDisagree(event)
                is PreferencesClickVendorSaveChoicesEvent -> listener.preferencesClickVendorSaveChoices(event)
                is PreferencesClickAgreeToAllPurposesEvent -> listener.preferencesClickAgreeToAllPurposes(event)
                is PreferencesClickDisagreeToAllPurposesEvent -> listener.preferencesClickDisagreeToAllPurposes(event)
                is PreferencesClickResetAllPurposesEvent -> listener.preferencesClickResetAllPurposes(event)
                is PreferencesClickAgreeToAllVendorsEvent -> listener.preferencesClickAgreeToAllVendors(event)
                is PreferencesClickDisagreeToAllVendorsEvent -> listener.preferencesClickDisagreeToAllVendors(event)
                is ErrorEvent -> listener.error(event)
                is SyncDoneEvent -> listener.syncDone(event)
                is SyncErrorEvent -> listener.syncError(event)
            }
            // The check runs after the callback, so the listener receives the initialization event
            // once before it is removed. It goes through the open removeListener, so a subclass
            // override of removeListener applies here.
            if (isInitializationEvent(event) && listener is InitializationEventListener) {
                removeListener(listener)
            }
        }
    }

    /**
     * This list must stay in step with the when in dispatchEvent. A type handled there but missing
     * here is rejected by trigger. A type listed here but not handled there is posted but reaches
     * no callback.
     */
    private fun isUnknownEvent(event: Event): Boolean {
        return !((event is ConsentChangedEvent) || (event is HideNoticeEvent) || (event is ReadyEvent) || (event is ShowNoticeEvent) || (event is ShowPreferencesEvent) ||
                (event is HidePreferencesEvent) || (event is NoticeClickAgreeEvent) || (event is NoticeClickDisagreeEvent) || (event is NoticeClickMoreInfoEvent) ||
                (event is NoticeClickViewVendorsEvent) || (event is NoticeClickPrivacyPolicyEvent) || (event is PreferencesClickAgreeToAllEvent) ||
                (event is PreferencesClickDisagreeToAllEvent) ||
                (event is PreferencesClickPurposeAgreeEvent) || (event is PreferencesClickPurposeDisagreeEvent) || (event is PreferencesClickViewVendorsEvent) ||
                (event is PreferencesClickSaveChoicesEvent) ||
                (event is PreferencesClickVendorAgreeEvent) || (event is PreferencesClickVendorDisagreeEvent) || (event is PreferencesClickVendorSaveChoicesEvent) ||
                (event is PreferencesClickViewPurposesEvent) ||
                (event is PreferencesClickAgreeToAllPurposesEvent) || (event is PreferencesClickDisagreeToAllPurposesEvent) || (event is PreferencesClickResetAllPurposesEvent) ||
                (event is PreferencesClickAgreeToAllVendorsEvent) || (event is PreferencesClickDisagreeToAllVendorsEvent) || (event is PreferencesClickCategoryDisagreeEvent) ||
                (event is PreferencesClickCategoryAgreeEvent) || (event is ErrorEvent) ||
                (event is SyncDoneEvent) || (event is SyncErrorEvent))
    }
}
