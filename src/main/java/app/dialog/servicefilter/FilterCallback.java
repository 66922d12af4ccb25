/*
 * Empty marker type for filter listeners; the dialog's button listeners cast it to
 * ServiceFragment.
 */
package app.dialog.servicefilter;

public interface FilterCallback {
}
