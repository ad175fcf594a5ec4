package com.telmerio.vls.app.subscriptions.details

import subscriptions.PeriodInvoiceUseCase
import subscriptions.SubscriptionBadgeUseCase
import subscriptions.SubscriptionPeriodUseCase

/**
 * The use cases the subscription details presenter runs; SubscriptionDetailsModule bundles them.
 */
interface SubscriptionUseCases {

    val downloadReceipt: PeriodInvoiceUseCase

    val loadSubscriptionDetails: SubscriptionBadgeUseCase

    val updateAutoRenewal: SubscriptionPeriodUseCase
}
