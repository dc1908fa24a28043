package app.common.bind.view.base.listener;

/**
 * Marks the object that hears a bound screen's list rows.
 */
public interface OnItemListener {
}
