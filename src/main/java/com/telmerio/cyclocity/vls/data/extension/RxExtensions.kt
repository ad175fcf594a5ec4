package com.telmerio.cyclocity.vls.data.extension

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import timber.log.Timber

/**
 * Easily observe an rx observable. Every event is logged, each emitted item being converted to text
 * with [print].
 *
 * @param tag [String] associated with the log
 * @param suffix [String] appended to the tag
 * @param print converts an emitted item to the logged text
 * @return the same observable, without any difference
 */
fun <T : Any> Observable<T>.debug(
    tag: String = getCallerName(),
    suffix: String = "",
    print: (T) -> String = { it.toString() }
): Observable<T> {
    // Each hook only logs under "$tag$suffix" and hands items on unchanged. The default tag is
    // computed where debug() is called, so logs carry the caller's name.
    return doOnNext { Timber.tag("$tag$suffix").d("onNext(${print(it)})") }
        .doOnError { Timber.tag("$tag$suffix").d("onError($it)") }
        .doOnSubscribe { Timber.tag("$tag$suffix").d("onSubscribe") }
        .doOnDispose { logObservableDispose(tag, suffix) }
        .doOnComplete { logObservableComplete(tag, suffix) }
        .doOnTerminate { logObservableTerminate(tag, suffix) }
}

/**
 * Easily observe an rx single. Every event is logged, the emitted item being converted to text
 * with [print].
 *
 * @param tag [String] associated with the log
 * @param suffix [String] appended to the tag
 * @param print converts the emitted item to the logged text
 * @return the same single, without any difference
 */
fun <T : Any> Single<T>.debug(
    tag: String = getCallerName(),
    suffix: String = "",
    print: (T) -> String = { it.toString() }
): Single<T> {
    // Success is logged as "onNext", so single and observable logs read alike.
    return doOnSuccess { Timber.tag("$tag$suffix").d("onNext(${print(it)})") }
        .doOnError { Timber.tag("$tag$suffix").d("onError($it)") }
        .doOnSubscribe { Timber.tag("$tag$suffix").d("onSubscribe") }
        .doOnDispose { logSingleDispose(tag, suffix) }
        .doOnTerminate { logSingleTerminate(tag, suffix) }
}

// ------------ //
// Subscription //
// ------------ //
private fun logObservableDispose(tag: String, suffix: String) = Timber.tag("$tag$suffix").d("onDispose")

/**
 * An observable that completes logs "onComplete" and also "onTerminate", so expect both lines.
 */
private fun logObservableComplete(tag: String, suffix: String) = Timber.tag("$tag$suffix").d("onComplete")

private fun logObservableTerminate(tag: String, suffix: String) = Timber.tag("$tag$suffix").d("onTerminate")

private fun logSingleDispose(tag: String, suffix: String) = Timber.tag("$tag$suffix").d("onDispose")

private fun logSingleTerminate(tag: String, suffix: String) = Timber.tag("$tag$suffix").d("onTerminate")

// ------ //
// Others //
// ------ //
// "SimpleClassName.method" of the first stack frame outside this file, used as the default log tag.
fun getCallerName(): String = Thread.currentThread().stackTrace
    .first {
        // Frames of Thread, debugger-generated classes and this file are skipped so the tag names
        // the real caller. If no frame is left, first() throws NoSuchElementException.
        !it.isNativeMethod &&
            it.className != Thread::class.qualifiedName &&
            it.className != "Generated_for_debugger_class" &&
            it.fileName != "RxExtensions.kt"
    }
    .run {
        "${Class.forName(className).simpleName}.$methodName"
    }

/**
 * [debug] for an observable, with [label] appended to the tag and [message] converting each item.
 */
fun <T : Any> Observable<T>.debugObservable(label: String = "", message: (T) -> String = { it.toString() }): Observable<T> =
    debug(suffix = label, print = message)

/**
 * [debug] for a single, with [label] appended to the tag and [message] converting the item.
 */
fun <T : Any> Single<T>.debugSingle(label: String = "", message: (T) -> String = { it.toString() }): Single<T> =
    debug(suffix = label, print = message)
