/*
 * Marker interface for the transaction view; the presenter casts it to TransactionActivity.
 */
package app.transaction.listeners;

public interface TransactionView {}
