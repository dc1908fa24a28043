package com.calvera.examapply.xuzhou.data.model.vo;

import java.io.Serializable;

/**
 * The server's answer to a submitted or confirmed application: its id and state.
 */
public class ExamInformationSubmissionVO implements Serializable {
    private String id;
    private String status;

    public String getId() {
        return id;
    }

    public String getStatus() {
        return status;
    }
}
