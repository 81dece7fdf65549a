/*
 * Builds a user-agent string from name/version pairs. Products passed in when the provider is
 * built are formatted once into a fixed prefix. Products held by ProductRegistry are formatted
 * again on every getUserAgent call and appended after a space. component() passes create into a
 * c_2 chain, and create reads the ProductInfo set from the d_2 and pairs it with
 * ProductRegistry.getInstance().
 */
package app.useragent;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.Dependency;

import java.util.Iterator;
import java.util.Set;

public class DefaultUserAgentProvider implements UserAgentProvider {
  private final String baseUserAgent;
  private final ProductRegistry productRegistry;

  DefaultUserAgentProvider(Set<ProductInfo> baseProducts, ProductRegistry productRegistry) {
    baseUserAgent = formatProducts(baseProducts);
    this.productRegistry = productRegistry;
  }

  public static Component component() {
    return Component.e(UserAgentProvider.class)
        .b(Dependency.o(ProductInfo.class))
        .f(DefaultUserAgentProvider::create)
        .d();
  }

  private static UserAgentProvider create(ComponentContainer container) {
    return new DefaultUserAgentProvider(
        container.e(ProductInfo.class), ProductRegistry.getInstance());
  }

  /**
   * Joins each product as name/version with single spaces, in the set's iteration order; for
   * example {a 1, b 2} gives "a/1 b/2", and an empty set gives an empty string.
   */
  private static String formatProducts(Set<ProductInfo> products) {
    StringBuilder productsBuilder = new StringBuilder();

    Iterator<ProductInfo> iterator = products.iterator();
    while (iterator.hasNext()) {
      ProductInfo product = iterator.next();
      productsBuilder.append(product.getName());
      productsBuilder.append('/');
      productsBuilder.append(product.getVersion());

      if (iterator.hasNext()) {
        productsBuilder.append(' ');
      }
    }
    return productsBuilder.toString();
  }

  @Override
  public String getUserAgent() {
    // With an empty registry the cached prefix is returned as is, so no trailing space is added.
    if (productRegistry.getProducts().isEmpty()) {
      return baseUserAgent;
    }

    return baseUserAgent + " " + formatProducts(productRegistry.getProducts());
  }
}
