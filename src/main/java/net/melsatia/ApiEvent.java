/*
 * Empty marker interface in the networking package; it declares no methods.
 */
package net.melsatia;

public interface ApiEvent{
}
