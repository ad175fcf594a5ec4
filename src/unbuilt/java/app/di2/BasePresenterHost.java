package app.di2;

import mapscreen.MapScreenFragmentInjector;
import components.ManagedComponent;
import app.account4.AccountFragmentInjector;
import app.account.personalid.PersonalIdFragmentInjector;
import app.finalscreen.FinalScreenFragmentInjector;
import app.paymentform.PaymentFragmentInjector;
import app.contactus.ContactUsFragmentInjector;
import app.dialogs.DialogsFragmentInjector;
import app.itinerary.guidance.GuidanceFragmentInjector;
import app.newsdetail.NewsDetailFragmentInjector;
import app.offers.ui.OffersFragmentInjector;
import app.park.di.ParkFragmentInjector;
import app.pay.flexcheckout.FlexCheckoutFragmentInjector;
import app.email.EmailFragmentInjector;
import app.sales.SelfCareFragmentInjector;
import app.injection.selfcare.DetailFragmentInjector;
import app.selfcare.amountdisagree.AmountDisagreeFragmentInjector;
import app.selfcare2.SelfCare2FragmentInjector;
import app.selfcare.SelfCareRootFragmentInjector;
import app.selfcare.paymentproof.PaymentProofFragmentInjector;
import app.selfcare.returnedBike.ReturnedBikeFragmentInjector;
import app.selfcare.resolution.ResolutionFragmentInjector;
import app.attachments.AttachmentsFragmentInjector;
import app.subscriptions.change.SubscriptionChangeFragmentInjector;
import app.subscriptionchange.SubscriptionChangeScreenInjector;
import app.selfcare.di.SelfCareSubscriptionProofInjector;
import app.subscriptions.renew.RenewFragmentInjector;
import subscription.renewal.RenewalFragmentInjector;
import subscription.terminate.TerminateFragmentInjector;
import app.selfcare.screen.SelfCareScreenFragmentInjector;
import app.selfcare.unsubscribe.UnsubscribeFragmentInjector;
import app.injection.settings.LoggingSettingsInjector;
import app.signup2.SignUp2FragmentInjector;
import signup.password.PasswordFragmentInjector;
import app.subscribe.badge.BadgeFragmentInjector;
import badgenumber.BadgeNumberStepComponent;
import delivery.step.DeliveryStepComponent;
import app.subscribe.deliveryaddress.DeliveryAddressStepComponent;
import donestep.DoneStepComponent;
import app.subscribe.OfferStepComponent;
import app.subscribe.park.ParkStepComponent;
import app.payment.PaymentStepComponent;
import app.proofs.ProofsStepComponent;
import shop.subscribe.step.ShopStepComponent;
import app.subscriptions.supplement.SupplementFragmentInjector;
import trip.defects.DefectsFragmentInjector;
import trip.defects.DefectsStepInjector;
import trip.end.TripEndFragmentInjector;
import injectors.FragmentInjector;
import app.injection.viewmodel.ViewModelFactories;
import com.telmerio.vls.app.account.sponsorship.SponsorshipFragmentInjector;
import com.telmerio.vls.app.base.BaseDialogFragmentInjector;
import com.telmerio.vls.app.base.BaseFragmentInjector;
import com.telmerio.vls.app.faqs.FaqsFragmentComponent;
import com.telmerio.vls.app.navigation.NavigationFragmentInjector;
import com.telmerio.vls.app.news.NewsFragmentInjector;
import com.telmerio.vls.app.payments.PaymentsFragmentInjector;
import com.telmerio.vls.app.reward.invite.InviteFriendFragmentInjector;
import com.telmerio.vls.app.selfcare.list.SelfCareListFragmentInjector;
import com.telmerio.vls.app.sponsoring.SponsoringFragmentInjector;
import com.telmerio.vls.app.stationevents.StationEventsFragmentInjector;
import com.telmerio.vls.app.statistics.StatisticsFragmentInjector;
import com.telmerio.vls.app.subscriptions.SubscriptionsFragmentInjector;
import com.telmerio.vls.app.trips.TripsFragmentInjector;
import app.profile.DialogFragmentInjector;
import accountinfo.AccountInfoFragmentInjector;
import dashboard.DashboardFragmentInjector;
import contents.ContentsFragmentInjector;
import itinerary.ItineraryFragmentInjector;
import parkinfo.ParkInfoFragmentInjector;
import paymentcards.PaymentCardsFragmentInjector;
import selfcarecategory.SelfCareCategoryFragmentInjector;
import selfcarecontact.SelfCareContactFragmentInjector;
import selfcarehistory.SelfCareHistoryFragmentInjector;
import selfcaremessage.SelfCareMessageFragmentInjector;
import selfcarereport.SelfCareReportFragmentInjector;
import signupconfirm.SignUpConfirmFragmentInjector;
import summarystep.SummaryStepComponent;

public abstract class BasePresenterHost implements
        AccountFragmentInjector,
        EmailFragmentInjector,
        AccountInfoFragmentInjector,
        DialogFragmentInjector,
        SponsorshipFragmentInjector,
        BaseDialogFragmentInjector,
        BaseFragmentInjector,
        PersonalIdFragmentInjector,
        DashboardFragmentInjector,
        FinalScreenFragmentInjector,
        PaymentFragmentInjector,
        ContentsFragmentInjector,
        FaqsFragmentComponent,
        ContactUsFragmentInjector,
        DialogsFragmentInjector,
        MapScreenFragmentInjector,
        NavigationFragmentInjector,
        NewsFragmentInjector,
        GuidanceFragmentInjector,
        NewsDetailFragmentInjector,
        OffersFragmentInjector,
        ParkFragmentInjector,
        ParkInfoFragmentInjector,
        PaymentCardsFragmentInjector,
        PaymentsFragmentInjector,
        FlexCheckoutFragmentInjector,
        InviteFriendFragmentInjector,
        SelfCareFragmentInjector,
        DetailFragmentInjector,
        AmountDisagreeFragmentInjector,
        SelfCareCategoryFragmentInjector,
        SelfCare2FragmentInjector,
        SelfCareContactFragmentInjector,
        SelfCareHistoryFragmentInjector,
        SelfCareListFragmentInjector,
        SelfCareRootFragmentInjector,
        SelfCareMessageFragmentInjector,
        PaymentProofFragmentInjector,
        ReturnedBikeFragmentInjector,
        ResolutionFragmentInjector,
        SelfCareReportFragmentInjector,
        AttachmentsFragmentInjector,
        SubscriptionChangeFragmentInjector,
        SubscriptionChangeScreenInjector,
        SelfCareSubscriptionProofInjector,
        RenewFragmentInjector,
        RenewalFragmentInjector,
        TerminateFragmentInjector,
        SelfCareScreenFragmentInjector,
        UnsubscribeFragmentInjector,
        LoggingSettingsInjector,
        SignUp2FragmentInjector,
        PasswordFragmentInjector,
        SignUpConfirmFragmentInjector,
        ItineraryFragmentInjector,
        SponsoringFragmentInjector,
        StationEventsFragmentInjector,
        StatisticsFragmentInjector,
        BadgeFragmentInjector,
        BadgeNumberStepComponent,
        DeliveryStepComponent,
        DeliveryAddressStepComponent,
        DoneStepComponent,
        OfferStepComponent,
        ParkStepComponent,
        PaymentStepComponent,
        ProofsStepComponent,
        ShopStepComponent,
        SummaryStepComponent,
        SupplementFragmentInjector,
        SubscriptionsFragmentInjector,
        TripsFragmentInjector,
        DefectsFragmentInjector,
        DefectsStepInjector,
        TripEndFragmentInjector,
        FragmentInjector,
        ViewModelFactories.FragmentFactoryEntryPoint,
        ManagedComponent {
}
