/*
 * Builds a user-agent string from name/version pairs. Products passed in when the provider is
 * built are formatted once into a fixed prefix. Products held by GlobalLibraryVersionRegistrar are formatted
 * again on every getUserAgent call and appended after a space. component() passes create into a
 * c_2 chain, and create reads the LibraryVersion set from the d_2 and pairs it with
 * GlobalLibraryVersionRegistrar.getInstance().
 */
package app.useragent;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.Dependency;
import com.google.firebase.platforminfo.GlobalLibraryVersionRegistrar;
import com.google.firebase.platforminfo.LibraryVersion;
import com.google.firebase.platforminfo.UserAgentPublisher;

import java.util.Iterator;
import java.util.Set;

public class DefaultUserAgentProvider implements UserAgentPublisher {
  private final String baseUserAgent;
  private final GlobalLibraryVersionRegistrar productRegistry;

  DefaultUserAgentProvider(Set<LibraryVersion> baseProducts, GlobalLibraryVersionRegistrar productRegistry) {
    baseUserAgent = formatProducts(baseProducts);
    this.productRegistry = productRegistry;
  }

  public static Component component() {
    return Component.builder(UserAgentPublisher.class)
        .add(Dependency.setOf(LibraryVersion.class))
        .factory(DefaultUserAgentProvider::create)
        .build();
  }

  private static UserAgentPublisher create(ComponentContainer container) {
    return new DefaultUserAgentProvider(
        container.setOf(LibraryVersion.class), GlobalLibraryVersionRegistrar.getInstance());
  }

  /**
   * Joins each product as name/version with single spaces, in the set's iteration order; for
   * example {a 1, b 2} gives "a/1 b/2", and an empty set gives an empty string.
   */
  private static String formatProducts(Set<LibraryVersion> products) {
    StringBuilder productsBuilder = new StringBuilder();

    Iterator<LibraryVersion> iterator = products.iterator();
    while (iterator.hasNext()) {
      LibraryVersion product = iterator.next();
      productsBuilder.append(product.getLibraryName());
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
    if (productRegistry.getRegisteredVersions().isEmpty()) {
      return baseUserAgent;
    }

    return baseUserAgent + " " + formatProducts(productRegistry.getRegisteredVersions());
  }
}
