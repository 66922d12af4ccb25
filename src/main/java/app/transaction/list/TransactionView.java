/*
 * Method-less marker type for the transaction list's view side.
 */
package app.transaction.list;

public interface TransactionView {}
