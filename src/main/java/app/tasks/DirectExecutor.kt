package app.tasks

import java.util.concurrent.Executor

// Runs each task right away on the calling thread
internal object DirectExecutor : Executor {
    override fun execute(command: Runnable) {
        // Callbacks run on whatever thread completes the task, with no thread switch.
        command.run()
    }
}
