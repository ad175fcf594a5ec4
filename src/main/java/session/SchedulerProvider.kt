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

    // Callers also ask for the schedulers as functions, under these names.
    fun io(): Scheduler = ioScheduler
    fun ioScheduler(): Scheduler = ioScheduler
    fun main(): Scheduler = mainScheduler
    fun ui(): Scheduler = mainScheduler
    fun mainScheduler(): Scheduler = mainScheduler
    fun computationScheduler(): Scheduler = computationScheduler
    fun singleScheduler(): Scheduler = singleScheduler
}
