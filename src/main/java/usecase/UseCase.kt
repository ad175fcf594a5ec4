package usecase

interface UseCase<in I, O>
{
	fun execute(input: I):O
	/**
	 * Defaults to calling execute directly on the caller's thread; override to change that.
	 */
	fun executeAsync(input: I): O = execute(input)

	interface NoArgUseCase<O> : UseCase<Unit, O> {
		override fun execute(input: Unit): O = build()
		fun get(): O = build()
		fun build(): O
	}
}
