/*
 * Single or multiple selection, each with a lowercase string code returned by getStatus.
 */
package conference.work.model;

public enum  SelectMode {

    SINGLE_SELECT("single_select"),
    MULTI_SELECT("multi_select");

    public final String status;

    SelectMode(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }
}
