/*
 * Supplies BodyLocationViewModelImpl instances through Provider: get returns a new instance on every
 * call, while getInstance returns one shared provider that the holder class creates lazily on
 * first use.
 */
package app.body;

import javax.inject.Provider;

public final class ModelProvider implements Provider {
  public static ModelProvider getInstance() {
    return InstanceHolder.getInstance();
  }

  public static BodyLocationViewModelImpl createBodyModel() {
    return new BodyLocationViewModelImpl();
  }

  @Override
  public BodyLocationViewModelImpl get() {
    return ModelProvider.createBodyModel();
  }

  private static abstract class InstanceHolder {
    private static final ModelProvider INSTANCE = new ModelProvider();
    static ModelProvider getInstance() {
      return INSTANCE;
    }
  }
}
