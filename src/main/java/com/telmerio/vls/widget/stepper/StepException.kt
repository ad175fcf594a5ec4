/*
 * A closed set of step failures, each with a fixed message, so callers can branch exhaustively on
 * initialization, creation or validation.
 */
package com.telmerio.vls.widget.stepper

sealed class StepException(override val message: String) : Exception() {
    class Initialization : StepException("Can't initialize step")
    class Creation : StepException("Can't create step")
    class Validation : StepException("Can't validate step")
}
