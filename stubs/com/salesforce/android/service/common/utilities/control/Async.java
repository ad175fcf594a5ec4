// Stand-in for the Salesforce chat SDK (not served by the registry): an operation whose result comes later.
package com.salesforce.android.service.common.utilities.control;

public interface Async<T> {
    Async<T> onResult(ResultHandler<? super T> handler);

    interface ResultHandler<T> {
        void handleResult(Async<?> operation, T result);
    }
}
