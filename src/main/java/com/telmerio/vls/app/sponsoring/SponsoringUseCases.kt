/*
 * Exposes the loader that the presenter calls with the welcome-image type.
 */
package com.telmerio.vls.app.sponsoring

import sponsoring.SponsoringUseCase

interface SponsoringUseCases {
    val loadSponsoring: SponsoringUseCase
}
