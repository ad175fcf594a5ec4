// Stand-in for the Didomi consent SDK (not served by the registry): runs the SDK's background work, one task at a time.
package io.didomi.sdk

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class TaskExecutor private constructor() {
    private val executor: ExecutorService = Executors.newSingleThreadExecutor { runnable ->
        Thread(runnable, "didomi-tasks").apply { isDaemon = true }
    }

    fun execute(task: Runnable) {
        executor.execute(task)
    }

    companion object {
        private val instance = TaskExecutor()

        @JvmStatic
        fun getInstance(): TaskExecutor = instance
    }
}
