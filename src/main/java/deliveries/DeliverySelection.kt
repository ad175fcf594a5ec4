package deliveries

import app.offers2.OfferSelection
import app.subscribe2.SubscribeUseCase
import com.telmerio.cyclocity.vls.core.domain.model.offers.supplements.Delivery
import io.reactivex.rxjava3.core.Observable
import usecase.UseCase

/**
 * Définit une sélection des modes de réception disponibles, en fonction des choix précédents de l'abonné.
 */
interface DeliverySelection : UseCase<DeliverySelection.Input, Observable<List<Delivery>>> {

    /**
     * Index des filtres.
     */
    data class Input(val data: SubscribeUseCase.Output, val userChoices: OfferSelection)

    /**
     * Une stratégie de filtrage.
     */
    interface Strategy {

        /**
         * Détermine si la stratégie s'applique à l'abonné.
         * @param input Ensemble des filtres pour une séléction
         */
        fun accepts(input: Input): Boolean

        /**
         * Une sélection est faite, retourne le choix selon cette stratégie
         * @param deliveries Sélection
         */
        fun choose(deliveries: List<Delivery>): Delivery?

        /**
         * Détermine si un mode de livraison est compatible avec l'un des modes de livraisons
         * @param delivery Choix
         * @param options Choix de compatibilités possibles
         */
        fun isCompatible(delivery: Delivery, options: List<List<Delivery>>): Boolean

    }

}
