package app.payment

/**
 * A listener the payment step keeps (PaymentStepFragment.setListener); it calls nothing on it yet.
 */
interface PaymentStepListener
