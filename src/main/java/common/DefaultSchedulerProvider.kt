package common

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.Executor
import session.SchedulerProvider

/**
 * The application's schedulers: RxJava's io and computation pools and Android's main thread.
 */
class DefaultSchedulerProvider : SchedulerProvider {

    override val mainScheduler: Scheduler = AndroidSchedulers.mainThread()

    // Runs the listeners of Play services tasks on the io pool.
    override val executor: Executor = Executor { ioScheduler.scheduleDirect(it) }

    override val ioScheduler: Scheduler = Schedulers.io()

    override val computationScheduler: Scheduler = Schedulers.computation()

    // Presenters observe results on this scheduler and then update their views, so it is the
    // main thread's.
    override val singleScheduler: Scheduler = AndroidSchedulers.mainThread()
}
