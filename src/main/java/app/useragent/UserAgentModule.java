/*
 * Builds c_2 values around ProductInfo. product() wraps a fixed name and version. contextComponent
 * defers the version until the container runs createProduct, which reads a Context from the
 * container and asks the factory for the version string.
 */
package app.useragent;

import android.content.Context;

import d7.c_2;
import d7.d_2;
import d7.q_2;

public abstract class UserAgentModule {
  public static c_2 product(String product, String version) {
    return c_2.l(
        ProductInfo.of(product, version),
        ProductInfo.class);
  }

  public static c_2 contextComponent(String product, ContextAgentFactory activityFactory) {
    return c_2.m(ProductInfo.class)
        .b(q_2.l(Context.class))
        .f(container -> createProduct(product, activityFactory, container))
        .d();
  }

  private static ProductInfo createProduct(
      String product, ContextAgentFactory activityFactory, d_2 container) {
    Context context = (Context) container.a(Context.class);
    // The factory's string becomes the version half of the ProductInfo, paired with the fixed
    // product name.
    return ProductInfo.of(product, activityFactory.createAgent(context));
  }

  public interface ContextAgentFactory {
    String createAgent(Object context);
  }
}
