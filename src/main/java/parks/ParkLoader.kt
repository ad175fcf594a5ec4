package parks

import com.telmerio.cyclocity.vls.domain.model.park.Park
import io.reactivex.rxjava3.core.Single
import gateway.ParkGateway
import javax.inject.Inject
import usecase.UseCase

interface ParkLoader : UseCase<Int, Single<Park>> {

    /**
     * Get the loaded value from the last execution
     * @return the last loaded [Park] instance
     */
    val park: Park

    /**
     * Implementation of [ParkLoader] use case
     * @property parksRepository the [ParkGateway] implementation
     * @property park the last loaded instance of [Park]
     */
    class ParkLoaderImpl @Inject constructor(
            private val parksRepository: ParkGateway
    ) : ParkLoader {

        /**
         * The last [Park] instance retrieved by this use case
         */
        override lateinit var park: Park

        /**
         * Execute the use case to load the specified park from [parksRepository]
         * and keep it as [park] once loaded
         * @param input id of the [Park] to load
         * @return [Single] of [Park] instance
         */
        override fun execute(input: Int): Single<Park> {
            // park is assigned only inside the doOnSuccess callback. Because it is lateinit, reading it
            // before that callback runs throws UninitializedPropertyAccessException.
            return parksRepository.getPark(input, true)
                    .doOnSuccess { this.park = it }
        }

    }
}
