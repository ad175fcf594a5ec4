package com.telmerio.vls.widget.stepper

/**
 * Where one step stands, and which work it may run next. A step is created, then initialized the
 * first time it is shown, then paused (shown) and validated; a work that may not run yet runs its
 * prerequisite first.
 */
class StepLifecycle {

    enum class State { DESTROYED, CREATED, INITIALIZED, PAUSED, VALIDATED }

    /** What the stepper tells the @OnStepEvent functions once a work is done. */
    enum class Event { ON_CREATE, ON_INITIALIZE, ON_PAUSE, ON_VALIDATE, ON_PREVIOUS }

    /** What the stepper asks the @OnStepWork functions to do. */
    enum class Work {
        CREATE, INITIALIZE, PAUSE, VALIDATE, PREVIOUS;

        fun targetState(): State = when (this) {
            CREATE -> State.CREATED
            INITIALIZE -> State.INITIALIZED
            PAUSE, PREVIOUS -> State.PAUSED
            VALIDATE -> State.VALIDATED
        }

        fun extra(): Event = when (this) {
            CREATE -> Event.ON_CREATE
            INITIALIZE -> Event.ON_INITIALIZE
            PAUSE -> Event.ON_PAUSE
            VALIDATE -> Event.ON_VALIDATE
            PREVIOUS -> Event.ON_PREVIOUS
        }

        fun prerequisite(): Work? = when (this) {
            CREATE -> null
            INITIALIZE -> CREATE
            PAUSE, VALIDATE, PREVIOUS -> INITIALIZE
        }

        // The state this work needs: nothing for CREATE, a created step to initialize, and an
        // initialized one for the rest.
        internal fun requiredState(): State = when (this) {
            CREATE -> State.DESTROYED
            INITIALIZE -> State.CREATED
            PAUSE, VALIDATE, PREVIOUS -> State.INITIALIZED
        }
    }

    var state: State = State.DESTROYED
        private set

    /** True while a work of this step runs. */
    var isStarted: Boolean = false
        private set

    fun setState(state: State) {
        this.state = state
        isStarted = false
    }

    fun canRun(work: Work): Boolean = state >= work.requiredState()

    fun start() {
        isStarted = true
    }

    fun stop() {
        isStarted = false
    }
}
