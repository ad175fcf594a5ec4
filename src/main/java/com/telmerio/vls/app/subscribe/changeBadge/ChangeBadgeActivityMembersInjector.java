/*
 * Static setters for a ChangeBadgeActivity that place the campaign API, the SubscribePresenter and
 * the OfferSelection of user choices into its fields. They mirror the subscribe activity's
 * setters, one dependency per method.
 */
package com.telmerio.vls.app.subscribe.changeBadge;

import app.api.CampaignApi;
import app.offers2.OfferSelection;

import com.telmerio.vls.app.subscribe.SubscribePresenter;

public final class ChangeBadgeActivityMembersInjector {
  public static void injectFirstDependency(ChangeBadgeActivity instance,
      CampaignApi campaignRepository) {
    instance.campaignRepository = campaignRepository;
  }

  public static void injectSecondDependency(ChangeBadgeActivity instance,
      SubscribePresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectThirdDependency(ChangeBadgeActivity instance, OfferSelection userChoices) {
    instance.userChoices = userChoices;
  }
}
