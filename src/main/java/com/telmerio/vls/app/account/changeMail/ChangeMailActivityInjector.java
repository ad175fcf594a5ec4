/*
 * Contract ChangeMailBaseActivity casts its generated component to for ChangeMailActivity
 * injection.
 */
package com.telmerio.vls.app.account.changeMail;

public interface ChangeMailActivityInjector {
    void injectChangeMailActivity(ChangeMailActivity changeMailActivity);
}
