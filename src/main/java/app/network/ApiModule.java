/*
 * Dagger module that supplies one singleton-scoped ServiceClient; Lombok generates a builder with
 * set-prefixed setters for its field.
 */
package app.network;

import android.content.Context;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import lombok.Builder;

@Module
@lombok.Builder(builderClassName = "Builder", setterPrefix = "set")
public class ApiModule {
  private Context context;

  @Provides
  @Singleton
  ServiceClient API() {
    return new ServiceClient();
  }

}
