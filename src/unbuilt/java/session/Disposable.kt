package session

import go.a_2

interface Disposable {

    fun getDisposables(): a_2

    fun onStart2()

    // Disposes the held disposables by default
    fun onStop() {
        // An override of onStop replaces this call rather than chaining to it.
        getDisposables().d()
    }
}
