/*
 * Marker interface with no methods; NumberReceptionDialog holds one, and ChargeSubmitListener
 * casts it to ChargeActivity.
 */
package app.dialog.charge;

public interface ChargeTarget {
}
