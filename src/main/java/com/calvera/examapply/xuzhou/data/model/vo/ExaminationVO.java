package com.calvera.examapply.xuzhou.data.model.vo;

import java.io.Serializable;

/**
 * One of the user's exam applications in the list: the exam, its time and place, the state.
 */
public class ExaminationVO implements Serializable {
    public String examId;
    public String examName;
    public String examTime;
    public String place;
    public String status;
}
