/*
 * Builds c_2 values around ProductInfo. product() wraps a fixed name and version. contextComponent
 * defers the version until the container runs createProduct, which reads a Context from the
 * container and asks the factory for the version string.
 */
package app.useragent;

import android.content.Context;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.Dependency;

public abstract class UserAgentModule {
  public static Component product(String product, String version) {
    return Component.l(
        ProductInfo.of(product, version),
        ProductInfo.class);
  }

  public static Component contextComponent(String product, ContextAgentFactory activityFactory) {
    return Component.m(ProductInfo.class)
        .b(Dependency.l(Context.class))
        .f(container -> createProduct(product, activityFactory, container))
        .d();
  }

  private static ProductInfo createProduct(
      String product, ContextAgentFactory activityFactory, ComponentContainer container) {
    Context context = (Context) container.a(Context.class);
    // The factory's string becomes the version half of the ProductInfo, paired with the fixed
    // product name.
    return ProductInfo.of(product, activityFactory.createAgent(context));
  }

  public interface ContextAgentFactory {
    String createAgent(Object context);
  }
}
