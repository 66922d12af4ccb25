/*
 * Empty marker type for the charge screen; ChargeCallbackHub and the callbacks cast it to
 * ChargeActivity.
 */
package charge.handler;

public interface ChargeView {
}
