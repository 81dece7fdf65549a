/*
 * Registers a rollouts subscriber, built from the given UserMetadata, with the RolloutsInterop
 * dependency once the deferred value becomes available.
 */
package rollouts;

import deferred.DeferredValue;
import deferred.ValueProvider;

import interop.RolloutsInterop;

import metadata.UserMetadata;

public class RolloutsRegistrar {
   private final DeferredValue registrar;

   public RolloutsRegistrar(DeferredValue registrar) {
      this.registrar = registrar;
   }

   private static void registerSubscriber(RolloutsSubscriber subscriber, ValueProvider provider) {
      ((RolloutsInterop) provider.get()).registerSubscriber("firebase", subscriber);
      Logger.getLogger().debug("Registering RemoteConfig Rollouts subscriber");
   }

   public void registerRolloutsListener(UserMetadata userMetadata) {
      // With null metadata the method only logs a warning and registers nothing.
      if (userMetadata == null) {
         Logger.getLogger().warn("Didn't successfully register with UserMetadata for rollouts listener");
      } else {
         final RolloutsSubscriber subscriber = new RolloutsSubscriber(userMetadata);
         // The callback may run later, once the dependency is ready, so the subscriber is created
         // now and captured by the lambda.
         this.registrar.whenAvailable(provider -> registerSubscriber(subscriber, provider));
      }

   }
}
