/*
 * Empty marker interfaces that ChargeCallbackHub implements for formula and deposit results.
 */
package charge.handler;

public class ChargeCallbacks {
    public interface FormulaListener<T> {
    }

    public interface DepositListener<T> {
    }
}
