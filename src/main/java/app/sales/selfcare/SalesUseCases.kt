/*
 * Bundles the two use cases the sales presenter needs: case creation and sales fetching.
 */
package app.sales.selfcare

import app.usecase2.SelfCareCaseCreation
import invoices.query.SalesQuery

interface SalesUseCases {

  val createCaseUseCase: SelfCareCaseCreation

  val fetchSalesUseCase: SalesQuery
}
