package session

import io.reactivex.rxjava3.core.Scheduler
import java.util.concurrent.Executor

interface SchedulerProvider {
    val mainScheduler: Scheduler

    /**
     * executor is a plain Executor, not an Scheduler like the others.
     */
    val executor: Executor

    val ioScheduler: Scheduler

    val computationScheduler: Scheduler

    val singleScheduler: Scheduler
}
