/*
 * Keeps the one Retrofit instance that ServiceClient builds lazily and reuses.
 */
package app.network;

import retrofit2.Retrofit;

public class RetrofitHolder {
  public static Retrofit retrofit;


}
