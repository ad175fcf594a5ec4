/*
 * Base activity that injects TransactionDetailActivity's members once. The constructor registers
 * an OnContextAvailableListener, so inject() runs when the activity's context becomes available
 * during creation. The casts in inject() require this object to be a TransactionDetailActivity
 * whose hierarchy implements GeneratedComponentManagerHolder; otherwise a ClassCastException is
 * thrown.
 */
package com.telmerio.vls.app.payments.transaction;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.telmerio.vls.app.base.BaseActivity;

public abstract class InjectableTransactionDetailActivity extends BaseActivity {

    /**
     * Set before the component call, so any later inject() call returns at once.
     */
    private boolean injected = false;

    InjectableTransactionDetailActivity() {
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    @Override
    protected void inject() {
        if (!injected) {
            injected = true;
            // Members are injected once, through the generated component
            ((TransactionDetailActivityInjector) ((dagger.hilt.internal.GeneratedComponentManagerHolder) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)).generatedComponent())
                    .inject((TransactionDetailActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }
}
