/*
 * Retrofit declarations for the exam application endpoints. Each is a POST that sends an
 * ExamApplyCommand as its body and returns an RxJava Observable of ApiResponse, wrapping that
 * endpoint's result type. ExamApplyRepository subscribes to these calls and unwraps the responses.
 */
package com.calvera.examapply.xuzhou.data.repository;

import app.platform.core.data.response.ApiResponse;

import com.calvera.baseresource.common.pay.model.SingleBusinessOrderDTO;
import com.calvera.examapply.xuzhou.data.model.command.ExamApplyCommand;
import com.calvera.examapply.xuzhou.data.model.vo.CheckDownExamDetailVO;
import com.calvera.examapply.xuzhou.data.model.vo.ExamInformationSubmissionVO;
import com.calvera.examapply.xuzhou.data.model.vo.ExaminationVO;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The exam application paths.
 */
public interface ExamApplyService {

    @POST("examapply/detail")
    Observable<ApiResponse<CheckDownExamDetailVO>> detail(@Body ExamApplyCommand command);

    @POST("examapply/role/list")
    Observable<ApiResponse<List<String>>> roles(@Body ExamApplyCommand command);

    @POST("examapply/submit")
    Observable<ApiResponse<ExamInformationSubmissionVO>> submit(@Body ExamApplyCommand command);

    @POST("examapply/confirm")
    Observable<ApiResponse<ExamInformationSubmissionVO>> confirm(@Body ExamApplyCommand command);

    /**
     * cancel's reply carries no typed data; only the status and message of ApiResponse are used.
     */
    @POST("examapply/cancel")
    Observable<ApiResponse<Object>> cancel(@Body ExamApplyCommand command);

    /**
     * order answers with a SingleBusinessOrderDTO from the shared payment model.
     */
    @POST("examapply/order")
    Observable<ApiResponse<SingleBusinessOrderDTO>> order(@Body ExamApplyCommand command);

    @POST("examapply/examination/list")
    Observable<ApiResponse<List<ExaminationVO>>> examinations(@Body ExamApplyCommand command);
}
