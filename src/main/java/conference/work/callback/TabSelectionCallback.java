/*
 * Declares no methods, so implementing it adds no contract.
 */
package conference.work.callback;

public interface TabSelectionCallback {
}
