/*
 * Static setters that assign the campaign API, the subscribe presenter and the OfferSelection of
 * user choices directly to a SubscribeActivity's fields, with each dependency set by its own call.
 */
package com.telmerio.vls.app.subscribe;

import app.api.CampaignApi;
import app.offers2.OfferSelection;

public final class SubscribeActivityMembersInjector {
  public static void injectFirstDependency(SubscribeActivity instance,
      CampaignApi campaignRepository) {
    instance.campaignRepository = campaignRepository;
  }

  public static void injectSecondDependency(SubscribeActivity instance, SubscribePresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectThirdDependency(SubscribeActivity instance, OfferSelection userChoices) {
    instance.userChoices = userChoices;
  }
}
