package app.offer.supplement

import app.offer.model.Item
import fo.m_2
import report.ReportDocument
import usecase.UseCase

/**
 * Takes one offer Item; the result carries a ReportDocument.
 */
interface OfferSupplementsQuery: UseCase<Item, m_2<ReportDocument>>
