package app.network;

import javax.annotation.processing.Generated;
import javax.inject.Provider;

import dagger.internal.DoubleCheck;

@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://dagger.dev"
)
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ServiceComponentImpl implements ServiceComponent {
  private Provider<ServiceClient> serviceProvider;

  private ServiceComponentImpl(ApiModule apiModuleParam) {

    initialize(apiModuleParam);

  }

  public static ServiceComponentBuilder builder() {
    return new ServiceComponentBuilder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final ApiModule apiModuleParam) {
    this.serviceProvider = DoubleCheck.provider(new ServiceFactory(apiModuleParam));
  }

  public ServiceClient getServiceClient() {
    return serviceProvider.get();
  }

  public static final class ServiceComponentBuilder {
    private ApiModule apiModule;

    private ServiceComponentBuilder() {
    }

    public ServiceComponentBuilder apiModule(ApiModule apiModule) {
      this.apiModule = apiModule;
      return this;
    }

    public ServiceComponent build() {
      if (apiModule == null) {
        throw new IllegalStateException(ApiModule.class.getCanonicalName() + " must be set");
      }
      return new ServiceComponentImpl(apiModule);
    }
  }
}
