/*
 * Builds c_2 values around LibraryVersion. product() wraps a fixed name and version. contextComponent
 * defers the version until the container runs createProduct, which reads a Context from the
 * container and asks the factory for the version string.
 */
package app.useragent;

import android.content.Context;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.Dependency;
import com.google.firebase.platforminfo.LibraryVersion;

public abstract class UserAgentModule {
  public static Component product(String product, String version) {
    return Component.intoSet(
        LibraryVersion.create(product, version),
        LibraryVersion.class);
  }

  public static Component contextComponent(String product, ContextAgentFactory activityFactory) {
    return Component.intoSetBuilder(LibraryVersion.class)
        .add(Dependency.required(Context.class))
        .factory(container -> createProduct(product, activityFactory, container))
        .build();
  }

  private static LibraryVersion createProduct(
      String product, ContextAgentFactory activityFactory, ComponentContainer container) {
    Context context = (Context) container.get(Context.class);
    // The factory's string becomes the version half of the LibraryVersion, paired with the fixed
    // product name.
    return LibraryVersion.create(product, activityFactory.createAgent(context));
  }

  public interface ContextAgentFactory {
    String createAgent(Object context);
  }
}
