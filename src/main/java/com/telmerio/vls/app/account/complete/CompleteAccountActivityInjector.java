/*
 * Contract CompleteAccountBaseActivity casts its generated component to for injection.
 */
package com.telmerio.vls.app.account.complete;

public interface CompleteAccountActivityInjector {
    void injectCompleteAccountActivity(CompleteAccountActivity completeAccountActivity);
}
