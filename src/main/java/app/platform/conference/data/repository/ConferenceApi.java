package app.platform.conference.data.repository;

import app.platform.core.data.response.ApiResponse;

import io.reactivex.Observable;

import com.calvera.baselibrary.model.common.BaseCommand;
import com.calvera.baselibrary.model.common.BaseQO;
import com.calvera.baselibrary.model.common.Pagination;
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

import j.t.m;

import java.util.Date;
import java.util.List;

/**
 * Each method maps a path, relative to the client's base address, to an Observable of the wrapped
 * response. The single argument is the query object sent with the call.
 */
public interface ConferenceApi {
    /**
     * The returned Date feeds the clock-offset estimate in ConferenceRepository.syncServerTime.
     */
    @m("common/getSystemTime")
    Observable<ApiResponse<Date>> getSystemTime(@j.t.a_2 BaseCommand baseCommand);

    @m("workConference/signTime/delete")
    Observable<ApiResponse<Object>> deleteSignTime(@j.t.a_2 BaseQO<String> baseCommand);

    @m("workConferenceVote/createVote")
    Observable<ApiResponse<Object>> createVote(@j.t.a_2 CreateVoteQO createVoteQO);

    @m("workConferenceVote/deleteVote")
    Observable<ApiResponse<Object>> deleteVote(@j.t.a_2 DisposeVoteQO disposeVoteQO);

    @m("workConferenceVote/submitVote")
    Observable<ApiResponse<Object>> submitVote(@j.t.a_2 SubmitVotesQO submitVotesQO);

    @m("workConference/signTime/create")
    Observable<ApiResponse<Object>> createSignTime(@j.t.a_2 WorkConfCreateSignTimeQO upsertSignInTimeQO);

    @m("workConference/signTime/query")
    Observable<ApiResponse<List<WorkConfDetailSignInTimeDTO>>> getSignInTimes(@j.t.a_2 WorkConfIdQO workConfQry);

    /**
     * Shares this path with getWorkConfPage. The query's result type (UNIQUE here) must match the
     * declared return shape, or the response will not map.
     */
    @m("workConference/query")
    Observable<ApiResponse<WorkConfDetail>> getWorkConf(@j.t.a_2 WorkConfManageQO workConfQry);

    @m("workConference/participant/query")
    Observable<ApiResponse<Pagination<WorkConfParticipant>>> getParticipants(@j.t.a_2 WorkConfParticQO workConfParticQO);

    @m("workConference/photo/signIn")
    Observable<ApiResponse<WorkConfSignInRecord>> signInByPhoto(@j.t.a_2 WorkConfPhotoSignInQO baseCommand);

    /**
     * Note the path order: qrcode/signIn signs a person in with a scanned code, while
     * signIn/qrcode below fetches the code itself.
     */
    @m("workConference/qrcode/signIn")
    Observable<ApiResponse<WorkConfSignInRecord>> signInByQrCode(@j.t.a_2 WorkConfQRScanSignInQO workConfQRScanSignInQO);

    @m("workConferenceVote/modifyVote")
    Observable<ApiResponse<Object>> modifyVote(@j.t.a_2 CreateVoteQO createVoteQO);

    @m("workConferenceVote/startVote")
    Observable<ApiResponse<Object>> startVote(@j.t.a_2 DisposeVoteQO createVoteQO);

    @m("workConference/signIn/qrcode")
    Observable<ApiResponse<WorkConfSignQRCode>> getSignQRCode(@j.t.a_2 WorkConfIdQO workConfIdQO);

    /**
     * Same path as getWorkConf, but it needs a PAGINATION result type to match the Pagination
     * return.
     */
    @m("workConference/query")
    Observable<ApiResponse<Pagination<WorkConfDetail>>> getWorkConfPage(@j.t.a_2 WorkConfManageQO workConfQry);

    /**
     * Shares this path with getVoteList. UNIQUE maps to a single detail here, while LIST maps to
     * the list return there.
     */
    @m("workConferenceVote/query")
    Observable<ApiResponse<WorkConfVoteDetail>> getVoteDetail(@j.t.a_2 WorkConfIdQO qo);

    @m("workConference/management/info")
    Observable<ApiResponse<WorkConfManageInfoDTO>> getManageInfo(@j.t.a_2 WorkConfManageQO workConfIdQO);

    @m("workConferenceVote/getVote")
    Observable<ApiResponse<WorkConfVoteDetail>> getVote(@j.t.a_2 WorkConfIdQO workConfIdQO);

    @m("workConference/auth")
    Observable<ApiResponse<Object>> auth(@j.t.a_2 WorkConfManageQO workConfManageQO);

    @m("workConferenceVote/voteResult")
    Observable<ApiResponse<List<WorkConfVoteResultDetail>>> getVoteResult(@j.t.a_2 WorkConfIdQO workConfIdQO);

    @m("workConferenceVote/query")
    Observable<ApiResponse<List<WorkConfVoteDetail>>> getVoteList(@j.t.a_2 WorkConfIdQO workConfIdQO);

}
