/*
 * Writes a PurchaseRequestBuilder straight into a DebugBillingFlowFragment's billingClientBuilder
 * field, with no checks.
 */
package app.subscription;

public abstract class PurchaseBuilderInjector {
  public static void injectBuilder(DebugBillingFlowFragment obj,
      PurchaseRequestBuilder billingClientBuilder) {
    obj.billingClientBuilder = billingClientBuilder;
  }
}
