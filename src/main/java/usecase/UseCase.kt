package usecase

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

interface UseCase<in I, O>
{
	fun execute(input: I):O
	/**
	 * Runs execute's work on the io scheduler and delivers its result on the main thread, where the
	 * presenters update their views; a result that is no Rx source is returned as it is.
	 */
	@Suppress("UNCHECKED_CAST")
	fun executeAsync(input: I): O = when (val work = execute(input)) {
		is Observable<*> -> work.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
		is Single<*> -> work.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
		is Maybe<*> -> work.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
		is Completable -> work.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
		is Flowable<*> -> work.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
		else -> work
	} as O

	interface NoArgUseCase<O> : UseCase<Unit, O> {
		override fun execute(input: Unit): O = build()
		fun get(): O = build()
		fun build(): O
	}
}
