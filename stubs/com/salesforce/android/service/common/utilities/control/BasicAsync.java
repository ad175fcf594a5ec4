// Stand-in for the Salesforce chat SDK (not served by the registry): an Async that may already hold its result.
package com.salesforce.android.service.common.utilities.control;

import java.util.ArrayList;
import java.util.List;

public class BasicAsync<T> implements Async<T> {
    private final List<ResultHandler<? super T>> handlers = new ArrayList<>();
    private boolean done;
    private T result;

    public static <T> BasicAsync<T> immediate(T result) {
        BasicAsync<T> async = new BasicAsync<>();
        async.setResult(result);
        return async;
    }

    /** Handlers added after the result get it at once. */
    @Override
    public synchronized Async<T> onResult(ResultHandler<? super T> handler) {
        if (done) handler.handleResult(this, result);
        else handlers.add(handler);
        return this;
    }

    public synchronized BasicAsync<T> setResult(T result) {
        this.result = result;
        this.done = true;
        for (ResultHandler<? super T> handler : handlers) handler.handleResult(this, result);
        handlers.clear();
        return this;
    }
}
