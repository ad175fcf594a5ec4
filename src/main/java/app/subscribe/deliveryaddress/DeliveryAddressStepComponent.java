package app.subscribe.deliveryaddress;

import com.telmerio.vls.app.subscribe.step.deliveryAddress.DeliveryAddressStepFragment;

/**
 * DeliveryAddressStepBaseFragment casts its generatedComponent() result to this type, so that result must implement it.
 */
public interface DeliveryAddressStepComponent {
    void injectDeliveryAddressStepFragment(DeliveryAddressStepFragment deliveryAddressStepFragment);
}
