/*
 * Bundles the three use cases the park presenter uses into one injectable dependency.
 */
package app.park.di

import account.AccountEditor
import parks.ParkLoader
import parks.ParkSubscriptionUseCase

interface ParkUseCases {

    val openParkUseCase: ParkSubscriptionUseCase
    val loadParkUseCase: ParkLoader
    val authenticateUseCase: AccountEditor
}
