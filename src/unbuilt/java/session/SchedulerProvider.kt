package session

import fo.r_2
import java.util.concurrent.Executor

interface SchedulerProvider {
    val mainScheduler: r_2

    /**
     * executor is a plain Executor, not an r_2 like the others.
     */
    val executor: Executor

    val ioScheduler: r_2

    val computationScheduler: r_2

    val singleScheduler: r_2
}
