/*
 * Dagger component over ApiModule in singleton scope, declaring no accessors.
 */
package app.network;

import javax.inject.Singleton;

import dagger.Component;

@Component(modules = ApiModule.class)
@Singleton
public interface ServiceComponent {

}
