/*
 * Use case that takes an offer Item and emits ReportDocument values through an Observable.
 */
package app.offer.supplement

import app.offer.model.Item
import io.reactivex.rxjava3.core.Observable
import app.report.ReportDocument
import usecase.UseCase

interface OfferSupplementsQuery: UseCase<Item, Observable<ReportDocument>>
