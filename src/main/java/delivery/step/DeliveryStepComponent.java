package delivery.step;

import com.telmerio.vls.app.subscribe.step.delivery.DeliveryStepFragment;

/**
 * DeliveryStepBaseFragment casts its generatedComponent() result to this type, so that result must implement it.
 */
public interface DeliveryStepComponent {
    void injectDeliveryStepFragment(DeliveryStepFragment deliveryStepFragment);
}
