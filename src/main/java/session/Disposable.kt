package session

import io.reactivex.rxjava3.disposables.CompositeDisposable

interface Disposable {

    // Presenters override either compositeDisposable or compositeDisposable(); each reads the other.
    val compositeDisposable: CompositeDisposable get() = compositeDisposable()
    fun compositeDisposable(): CompositeDisposable = compositeDisposable

    // Presenters override the start hook under one of these names: start() calls onStart(), which
    // calls onStart2().
    fun onStart2() {}
    fun onStart() = onStart2()
    fun start() = onStart()

    // Disposes the held disposables by default; the holder stays usable for the next start.
    fun onStop() {
        // An override of onStop replaces this call rather than chaining to it.
        compositeDisposable().clear()
    }
}
