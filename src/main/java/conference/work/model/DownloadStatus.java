/*
 * Four download states, each carrying a lowercase string code that getStatus returns.
 */
package conference.work.model;

public enum DownloadStatus {

    UN_DOWN_LOAD("un_down_load"),
    DOWN_LOADING("down_loading"),
    PAUSE_DOWN_LOAD("pause_down_load"),
    COMPLETED_DOWN_LOAD("completed_down_load");

    public final String status;

    DownloadStatus(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }
}
