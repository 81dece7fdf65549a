/*
 * Supplies a new FactoryHolderFragment on every get by pulling a UserInfoRepository, a Context and
 * a TaskDispatcher from three providers and passing them to its constructor.
 */
package app.quickstart.nav;

import android.content.Context;

import app.core.InstanceProvider;

import async.TaskDispatcher;

import app.repository.UserInfoRepository;

public final class ServiceFactory implements InstanceProvider {
    private final InstanceProvider serviceProvider;

    private final InstanceProvider contextProvider;

    private final InstanceProvider dispatcherProvider;

    public ServiceFactory(InstanceProvider serviceProvider, InstanceProvider contextProvider, InstanceProvider dispatcherProvider) {
        this.serviceProvider = serviceProvider;
        this.contextProvider = contextProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    @Override
    public FactoryHolderFragment get() {
        // Each provider result is cast to the expected type, so a provider supplying anything else
        // fails here with ClassCastException, and the providers are queried on every call.
        return createHandler((UserInfoRepository) serviceProvider.get(), (Context) contextProvider.get(), (TaskDispatcher) dispatcherProvider.get());
    }

    public static ServiceFactory create(InstanceProvider serviceProvider, InstanceProvider contextProvider, InstanceProvider dispatcherProvider) {
        return new ServiceFactory(serviceProvider, contextProvider, dispatcherProvider);
    }

    /**
     * Builds the holder directly from ready instances, for callers that do not go through the
     * providers.
     */
    public static FactoryHolderFragment createHandler(UserInfoRepository service, Context context, TaskDispatcher dispatcher) {
        return new FactoryHolderFragment(service, context, dispatcher);
    }
}
