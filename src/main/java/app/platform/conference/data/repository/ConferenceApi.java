/*
 * Declares the conference module's HTTP endpoints for Retrofit. Each method posts its argument as
 * the request body to a relative path and returns an RxJava Observable of an ApiResponse that
 * wraps the typed data. ConferenceRepository builds the query objects and passes these Observables
 * on. Some paths are declared twice with different return types, and the repository pairs each
 * with a matching result type on the query. The result type sent must therefore agree with the
 * Java type the reply is parsed into.
 */
package app.platform.conference.data.repository;

import app.platform.core.data.response.ApiResponse;

import io.reactivex.Observable;

import com.calvera.baselibrary.model.common.BaseCommand;
import com.calvera.baselibrary.model.common.BaseQO;
import com.calvera.baselibrary.model.common.Pagination;
import com.calvera.conference.model.entity.ConferenceRoom;
import com.calvera.conference.ui.bean.ConferenceScenePayDTO;
import com.calvera.conference.ui.bean.ScenePayQO;
import com.calvera.conferencework.model.entity.WorkConfDetail;
import com.calvera.conferencework.model.entity.WorkConfDetailSignInTimeDTO;
import com.calvera.conferencework.model.entity.WorkConfManageInfoDTO;
import com.calvera.conferencework.model.entity.WorkConfParticipant;
import com.calvera.conferencework.model.entity.WorkConfSignInRecord;
import com.calvera.conferencework.model.entity.WorkConfSignQRCode;
import com.calvera.conferencework.model.entity.WorkConfVoteDetail;
import com.calvera.conferencework.model.entity.WorkConfVoteResultDetail;
import com.calvera.conferencework.model.qo.CreateVoteQO;
import com.calvera.conferencework.model.qo.DisposeVoteQO;
import com.calvera.conferencework.model.qo.SubmitVotesQO;
import com.calvera.conferencework.model.qo.WorkConfCreateSignTimeQO;
import com.calvera.conferencework.model.qo.WorkConfIdQO;
import com.calvera.conferencework.model.qo.WorkConfManageQO;
import com.calvera.conferencework.model.qo.WorkConfParticQO;
import com.calvera.conferencework.model.qo.WorkConfPhotoSignInQO;
import com.calvera.conferencework.model.qo.WorkConfQRScanSignInQO;

import retrofit2.http.Body;
import retrofit2.http.POST;

import java.util.Date;
import java.util.List;

public interface ConferenceApi {
    /**
     * Used by ConferenceRepository.syncServerTime to measure the offset between the local and
     * server clocks.
     */
    @POST("common/getSystemTime")
    Observable<ApiResponse<Date>> getSystemTime(@Body BaseCommand baseCommand);

    /**
     * The BaseQO id is the id of a sign-in time slot, not of a conference.
     */
    @POST("workConference/signTime/delete")
    Observable<ApiResponse<Object>> deleteSignTime(@Body BaseQO<String> baseCommand);

    /**
     * Carries the vote name, subjects and voting time in seconds; the reply data is typed only as
     * Object.
     */
    @POST("workConferenceVote/createVote")
    Observable<ApiResponse<Object>> createVote(@Body CreateVoteQO createVoteQO);

    @POST("workConferenceVote/deleteVote")
    Observable<ApiResponse<Object>> deleteVote(@Body DisposeVoteQO disposeVoteQO);

    /**
     * The subject id and the chosen items travel together in one SubmitVotesQO.
     */
    @POST("workConferenceVote/submitVote")
    Observable<ApiResponse<Object>> submitVote(@Body SubmitVotesQO submitVotesQO);

    @POST("workConference/signTime/create")
    Observable<ApiResponse<Object>> createSignTime(@Body WorkConfCreateSignTimeQO upsertSignInTimeQO);

    /**
     * The repository asks for RESULT_TYPE_LIST here, matching the List return type.
     */
    @POST("workConference/signTime/query")
    Observable<ApiResponse<List<WorkConfDetailSignInTimeDTO>>> getSignInTimes(@Body WorkConfIdQO workConfQry);

    /**
     * Shares its path with getWorkConfPage; the repository sends RESULT_TYPE_UNIQUE here and
     * RESULT_TYPE_PAGINATION there.
     */
    @POST("workConference/query")
    Observable<ApiResponse<WorkConfDetail>> getWorkConf(@Body WorkConfManageQO workConfQry);

    /**
     * The repository fixes the page size at 10 and filters by signed-in flag, sign-in type and
     * user name.
     */
    @POST("workConference/participant/query")
    Observable<ApiResponse<Pagination<WorkConfParticipant>>> getParticipants(@Body WorkConfParticQO workConfParticQO);

    /**
     * Photo and QR-code sign-in both reply with a WorkConfSignInRecord; the photo variant sends an
     * image id rather than image data.
     */
    @POST("workConference/photo/signIn")
    Observable<ApiResponse<WorkConfSignInRecord>> signInByPhoto(@Body WorkConfPhotoSignInQO baseCommand);

    @POST("workConference/qrcode/signIn")
    Observable<ApiResponse<WorkConfSignInRecord>> signInByQrCode(@Body WorkConfQRScanSignInQO workConfQRScanSignInQO);

    /**
     * Same query type as createVote; the repository adds the vote id for a modification.
     */
    @POST("workConferenceVote/modifyVote")
    Observable<ApiResponse<Object>> modifyVote(@Body CreateVoteQO createVoteQO);

    @POST("workConferenceVote/startVote")
    Observable<ApiResponse<Object>> startVote(@Body DisposeVoteQO createVoteQO);

    @POST("workConference/signIn/qrcode")
    Observable<ApiResponse<WorkConfSignQRCode>> getSignQRCode(@Body WorkConfIdQO workConfIdQO);

    @POST("workConference/query")
    Observable<ApiResponse<Pagination<WorkConfDetail>>> getWorkConfPage(@Body WorkConfManageQO workConfQry);

    /**
     * Shares its path with getVoteList; the repository sends a vote id with RESULT_TYPE_UNIQUE
     * here and RESULT_TYPE_LIST for the list.
     */
    @POST("workConferenceVote/query")
    Observable<ApiResponse<WorkConfVoteDetail>> getVoteDetail(@Body WorkConfIdQO qo);

    @POST("workConference/management/info")
    Observable<ApiResponse<WorkConfManageInfoDTO>> getManageInfo(@Body WorkConfManageQO workConfIdQO);

    @POST("workConferenceVote/getVote")
    Observable<ApiResponse<WorkConfVoteDetail>> getVote(@Body WorkConfIdQO workConfIdQO);

    /**
     * The conference id goes in WorkConfManageQO.id.
     */
    @POST("workConference/auth")
    Observable<ApiResponse<Object>> auth(@Body WorkConfManageQO workConfManageQO);

    @POST("workConferenceVote/voteResult")
    Observable<ApiResponse<List<WorkConfVoteResultDetail>>> getVoteResult(@Body WorkConfIdQO workConfIdQO);

    @POST("workConferenceVote/query")
    Observable<ApiResponse<List<WorkConfVoteDetail>>> getVoteList(@Body WorkConfIdQO workConfIdQO);


    /** The rooms of an academic conference, a page at a time (PAGINATION). */
    @POST("conference/room/query")
    Observable<ApiResponse<Pagination<ConferenceRoom>>> getRoomPage(@Body BaseQO<String> qo);

    /** One room by its id (UNIQUE). */
    @POST("conference/room/query")
    Observable<ApiResponse<ConferenceRoom>> getRoom(@Body BaseQO<String> qo);

    /** The payers of an academic conference's on-site pay whose name or phone holds the keyword. */
    @POST("conference/scene_pay/query")
    Observable<ApiResponse<Pagination<ConferenceScenePayDTO>>> getScenePayers(@Body ScenePayQO qo);

    /** Marks the payers (ids) as paid on site. */
    @POST("conference/scene_pay/pay")
    Observable<ApiResponse<Object>> payScene(@Body ScenePayQO qo);
}
