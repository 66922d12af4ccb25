package app.network;

import javax.annotation.processing.Generated;
import javax.inject.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://dagger.dev"
)
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ServiceFactory implements Provider<ServiceClient> {
  private final ApiModule module;

  public ServiceFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public ServiceClient get() {
    return module.API();
  }

}
