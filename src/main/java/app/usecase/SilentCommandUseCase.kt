package app.usecase

import usecase.UseCase

/**
 * A {@link UseCase} that doesn't emit.
 */
interface SilentCommandUseCase : UseCase.NoArgUseCase<Unit>
