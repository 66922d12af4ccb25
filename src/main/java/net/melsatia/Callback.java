/*
 * Two-way result contract: onSuccess receives the parsed result, onError receives a failure
 * message.
 */
package net.melsatia;

public interface Callback<T>{
    void onSuccess(T result);
    void onError(String message);
}
