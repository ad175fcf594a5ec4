package session

import io.reactivex.rxjava3.disposables.CompositeDisposable

interface Disposable {

    fun getDisposables(): CompositeDisposable

    fun onStart2()

    // Disposes the held disposables by default
    fun onStop() {
        // An override of onStop replaces this call rather than chaining to it.
        getDisposables().d()
    }
}
