/*
 * A provider that, on each get(), pulls five dependencies from other Provider objects in argument
 * order: model, classifier provider, dispatcher, time source and analytics. It casts each one to
 * its expected type and hands them to newInstance, which builds a fresh InferenceViewModel.
 * Nothing is cached, so two get() calls produce two view models. The static create does the same
 * as the constructor, and newInstance serves callers that already hold resolved dependencies.
 */
package app.inference;

import classifier.ImageManipulator;
import classifier.ClassifierProvider;

import com.zentato.android.remote.Analytics;

import com.google.firebase.installations.time.Clock;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ElronoRunnerFactory implements Provider {
  private final Provider modelProvider;

  private final Provider classifierProvider;

  private final Provider dispatcherProvider;

  private final Provider timeSourceProvider;

  private final Provider analyticsProvider;

  public ElronoRunnerFactory(Provider modelProvider, Provider classifierProvider,
      Provider dispatcherProvider, Provider timeSourceProvider, Provider analyticsProvider) {
    this.modelProvider = modelProvider;
    this.classifierProvider = classifierProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.timeSourceProvider = timeSourceProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static ElronoRunnerFactory create(Provider modelProvider, Provider classifierProvider,
      Provider dispatcherProvider, Provider timeSourceProvider, Provider analyticsProvider) {
    return new ElronoRunnerFactory(modelProvider, classifierProvider, dispatcherProvider,
        timeSourceProvider, analyticsProvider);
  }

  public static InferenceViewModel newInstance(ImageManipulator model,
      ClassifierProvider classifierProvider, CoroutineDispatcher dispatcher,
      Clock timeSource, Analytics analytics) {
    return new InferenceViewModel(model, classifierProvider, dispatcher, timeSource, analytics);
  }

  @Override
  public InferenceViewModel get() {
    // A provider that returns the wrong type shows up here as a ClassCastException, not when the
    // factory is constructed.
    return newInstance((ImageManipulator) modelProvider.get(),
        (ClassifierProvider) classifierProvider.get(), (CoroutineDispatcher) dispatcherProvider.get(),
        (Clock) timeSourceProvider.get(), (Analytics) analyticsProvider.get());
  }
}
