/*
 * Turns plain arguments into ConferenceApi query objects and starts each call through the
 * inherited request(data, observable), together with the MutableLiveData the caller observes for
 * the Resource result. Each public method builds its own query object and calls createApi, and the
 * class keeps no per-request fields, so the methods do not depend on one another's calls. The one
 * shared state is the server clock offset in TimeUtil.serverTimeOffset, which the constructor
 * starts measuring at once through syncServerTime. Paged queries fix the page size at 10 and pass
 * the caller's page number through unchanged.
 */
package app.platform.conference.data.repository;

import androidx.lifecycle.MutableLiveData;

import app.platform.core.data.response.ApiResponse;
import app.platform.core.util.TimeUtil;
import app.platform.mvvm.base.repository.BaseRepository;
import app.shared.base.data.model.Resource;
import app.shared.base.net.ApiClient;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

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
import com.calvera.conferencework.model.entity.WorkConfVoteProjectSubjectsDTO;
import com.calvera.conferencework.model.entity.WorkConfVoteResultDetail;
import com.calvera.conferencework.model.qo.CreateVoteQO;
import com.calvera.conferencework.model.qo.DisposeVoteQO;
import com.calvera.conferencework.model.qo.SubmitVotesQO;
import com.calvera.conferencework.model.qo.SubmitVotesQOItem;
import com.calvera.conferencework.model.qo.WorkConfCreateSignTimeQO;
import com.calvera.conferencework.model.qo.WorkConfIdQO;
import com.calvera.conferencework.model.qo.WorkConfManageQO;
import com.calvera.conferencework.model.qo.WorkConfParticQO;
import com.calvera.conferencework.model.qo.WorkConfPhotoSignInQO;

import java.util.Date;
import java.util.List;

public class ConferenceRepository extends BaseRepository {


    public ConferenceRepository(ApiClient client) {
        super(client);
        // The time sync is fired without waiting, so the offset is updated only when its reply
        // arrives, possibly after other requests have already started; it runs once per repository
        // instance.
        syncServerTime();
    }

    /**
     * Sends the conference id as WorkConfManageQO.id; the reply data is untyped.
     */
    public void auth(String id, MutableLiveData<Resource<Object>> data) {
        WorkConfManageQO manageQO = new WorkConfManageQO();
        manageQO.setId(id);
        request(data, createApi(ConferenceApi.class).auth(manageQO));
    }

    /**
     * Takes the id of a sign-in time slot, not of a conference.
     */
    public void deleteSignTime(String signingTimeId, MutableLiveData<Resource<Object>> data) {
        BaseQO<String> baseQO = new BaseQO<>();
        baseQO.setId(signingTimeId);
        request(data, createApi(ConferenceApi.class).deleteSignTime(baseQO));

    }

    /**
     * Only the vote id is sent.
     */
    public void deleteVote(String voteId, MutableLiveData<Resource<Object>> data) {
        DisposeVoteQO disposeVoteQO = new DisposeVoteQO();
        disposeVoteQO.setVoteId(voteId);
        request(data, createApi(ConferenceApi.class).deleteVote(disposeVoteQO));
    }

    public void getSignQRCode(String conferenceId, MutableLiveData<Resource<WorkConfSignQRCode>> data) {
        WorkConfIdQO workConfManageQO = new WorkConfIdQO();
        workConfManageQO.setWorkConferenceId(conferenceId);
        request(data, createApi(ConferenceApi.class).getSignQRCode(workConfManageQO));
    }

    /**
     * Looks a vote up by conference id alone, unlike getVoteDetail, which also passes a vote id
     * and RESULT_TYPE_UNIQUE.
     */
    public void getVote(String conferenceId, MutableLiveData<Resource<WorkConfVoteDetail>> data) {
        WorkConfIdQO workConfIdQO = new WorkConfIdQO();
        workConfIdQO.setWorkConferenceId(conferenceId);
        request(data, createApi(ConferenceApi.class).getVote(workConfIdQO));
    }

    public void getVoteResult(String conferenceId, MutableLiveData<Resource<List<WorkConfVoteResultDetail>>> data) {
        WorkConfIdQO workConfIdQO = new WorkConfIdQO();
        workConfIdQO.setWorkConferenceId(conferenceId);
        request(data, createApi(ConferenceApi.class).getVoteResult(workConfIdQO));
    }

    /**
     * Uses WorkConfManageQO.id for the conference id, whereas the vote and sign-in queries put it
     * in WorkConfIdQO.workConferenceId.
     */
    public void getManageInfo(String conferenceId, MutableLiveData<Resource<WorkConfManageInfoDTO>> data) {
        WorkConfManageQO workConfIdQO = new WorkConfManageQO();
        workConfIdQO.setId(conferenceId);
        request(data, createApi(ConferenceApi.class).getManageInfo(workConfIdQO));
    }

    /**
     * Asks for RESULT_TYPE_LIST on the same endpoint that getVoteDetail uses, and also sets a page
     * size of 10.
     */
    public void getVoteList(String conferenceId, MutableLiveData<Resource<List<WorkConfVoteDetail>>> data) {
        WorkConfIdQO workConfIdQO = new WorkConfIdQO();
        workConfIdQO.setWorkConferenceId(conferenceId);
        workConfIdQO.setResultType(BaseQO.RESULT_TYPE_LIST);
        workConfIdQO.setPageSize(10);
        request(data, createApi(ConferenceApi.class).getVoteList(workConfIdQO));
    }

    public void getSignInTimes(String conferenceId, MutableLiveData<Resource<List<WorkConfDetailSignInTimeDTO>>> data) {
        WorkConfIdQO workConfQry = new WorkConfIdQO();
        workConfQry.setResultType(BaseQO.RESULT_TYPE_LIST);
        workConfQry.setWorkConferenceId(conferenceId);
        request(data, createApi(ConferenceApi.class).getSignInTimes(workConfQry));
    }


    /**
     * The UNIQUE result type on the shared workConference/query path matches the single
     * WorkConfDetail reply; getWorkConfPage uses the same path with PAGINATION.
     */
    public void getWorkConf(String conferenceId, MutableLiveData<Resource<WorkConfDetail>> data) {
        WorkConfManageQO workConfQry = new WorkConfManageQO();
        workConfQry.setResultType(BaseQO.RESULT_TYPE_UNIQUE);
        workConfQry.setId(conferenceId);
        request(data, createApi(ConferenceApi.class).getWorkConf(workConfQry));
    }

    /**
     * Uses the same vote-id-only DisposeVoteQO as deleteVote; only the endpoint differs.
     */
    public void startVote(String voteId, MutableLiveData<Resource<Object>> data) {
        DisposeVoteQO disposeVoteQO = new DisposeVoteQO();
        disposeVoteQO.setVoteId(voteId);
        request(data, createApi(ConferenceApi.class).startVote(disposeVoteQO));
    }

    /**
     * Searches conferences by title at 10 per page; pageNo reaches the query as given, with no
     * range check.
     */
    public void getWorkConfPage(int pageNo, String title,
                                MutableLiveData<Resource<Pagination<WorkConfDetail>>> data) {
        WorkConfManageQO workConfQry = new WorkConfManageQO();
        workConfQry.setResultType(BaseQO.RESULT_TYPE_PAGINATION);
        workConfQry.setPageNo(pageNo);
        workConfQry.setPageSize(10);
        workConfQry.setTitle(title);
        request(data, createApi(ConferenceApi.class).getWorkConfPage(workConfQry));
    }

    public void getVoteDetail(String voteId, String conferenceId, MutableLiveData<Resource<WorkConfVoteDetail>> data) {
        WorkConfIdQO qo = new WorkConfIdQO();
        qo.setWorkConferenceId(conferenceId);
        qo.setId(voteId);
        qo.setResultType(BaseQO.RESULT_TYPE_UNIQUE);
        request(data, createApi(ConferenceApi.class).getVoteDetail(qo));
    }

    /**
     * Estimates how far the server clock is ahead of the local one and stores it in
     * TimeUtil.serverTimeOffset, so that local time plus the offset approximates server time. The
     * call is subscribed on the io scheduler and no observeOn is applied, so onNext runs on a
     * background thread and the static field is written from there.
     */
    public void syncServerTime() {
        // Taken before subscribing, so the measured round trip also includes building and
        // scheduling the call, not only network time.
        final long start = System.currentTimeMillis();
        createApi(ConferenceApi.class).getSystemTime(new BaseCommand()).subscribeOn(Schedulers.io())
                .subscribe(new Observer<ApiResponse<Date>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ApiResponse<Date> dateApiResponse) {
                        final long end = System.currentTimeMillis();
                        // half of the round trip is taken as the transfer delay
                        final long cost = (end - start) / 2;
                        // Worked example: with start 1000 and end 1400 the cost is 200. A server
                        // time of 5000 then gives offset 5000 - 1400 + 200 = 3800, treating the
                        // server's reading as taken at local 1200, the midpoint of the round trip.
                        TimeUtil.serverTimeOffset = dateApiResponse.getData().getTime() - end + cost;
                    }

                    // Failure is ignored, with no retry, and the offset keeps whatever value it
                    // had.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * The photo is passed by its image id, not as data.
     */
    public void signInByPhoto(String conferenceId, String imageId,
                              MutableLiveData<Resource<WorkConfSignInRecord>> data) {
        WorkConfPhotoSignInQO workConfPhotoSignInQO = new WorkConfPhotoSignInQO();
        workConfPhotoSignInQO.setWorkConferenceId(conferenceId);
        workConfPhotoSignInQO.setImageId(imageId);
        request(data, createApi(ConferenceApi.class).signInByPhoto(workConfPhotoSignInQO));
    }

    /**
     * Because signIn is a primitive boolean, the signed-in filter is always sent as true or false
     * and cannot be left unset here. The other filters and the page number go through unchanged,
     * at 10 rows per page.
     */
    public void getParticipants(int pageNo, String conferenceId, boolean signIn, String signInType,
                                String personName, MutableLiveData<Resource<Pagination<WorkConfParticipant>>> data) {
        WorkConfParticQO workConfParticQO = new WorkConfParticQO();
        workConfParticQO.setWorkConferenceId(conferenceId);
        workConfParticQO.setResultType(BaseQO.RESULT_TYPE_PAGINATION);
        workConfParticQO.setPageNo(pageNo);
        workConfParticQO.setPageSize(10);
        workConfParticQO.setSignedIn(signIn);
        workConfParticQO.setSignInType(signInType);
        workConfParticQO.setUserName(personName);
        request(data, createApi(ConferenceApi.class).getParticipants(workConfParticQO));
    }

    /**
     * Start and end are not compared here, so they reach the server in whatever order the caller
     * gives.
     */
    public void createSignTime(String conferenceId, Date startTime, Date endTime, MutableLiveData<Resource<Object>> data) {
        WorkConfCreateSignTimeQO upsertSignInTimeQO = new WorkConfCreateSignTimeQO();
        upsertSignInTimeQO.setWorkConferenceId(conferenceId);
        upsertSignInTimeQO.setBeginDate(startTime);
        upsertSignInTimeQO.setEndDate(endTime);
        request(data, createApi(ConferenceApi.class).createSignTime(upsertSignInTimeQO));
    }

    /**
     * timeLong is stored as votingTimeSecond, the voting duration in seconds; the subject list is
     * set on the query without changes.
     */
    public void createVote(String voteTitle, String conferenceId, long timeLong, List<WorkConfVoteProjectSubjectsDTO> voteDetail, MutableLiveData<Resource<Object>> data) {
        CreateVoteQO createVoteQO = new CreateVoteQO();
        createVoteQO.setWorkConferenceId(conferenceId);
        createVoteQO.setVoteName(voteTitle);
        createVoteQO.setVotingTimeSecond(timeLong);
        createVoteQO.setSubjects(voteDetail);
        request(data, createApi(ConferenceApi.class).createVote(createVoteQO));
    }

    /**
     * Same body as createVote plus the vote id, posted to modifyVote.
     */
    public void modifyVote(String voteId, String voteTitle, String conferenceId, long timeLong,
                           List<WorkConfVoteProjectSubjectsDTO> voteDetail, MutableLiveData<Resource<Object>> data) {
        CreateVoteQO createVoteQO = new CreateVoteQO();
        createVoteQO.setVoteId(voteId);
        createVoteQO.setWorkConferenceId(conferenceId);
        createVoteQO.setVoteName(voteTitle);
        createVoteQO.setVotingTimeSecond(timeLong);
        createVoteQO.setSubjects(voteDetail);
        request(data, createApi(ConferenceApi.class).modifyVote(createVoteQO));
    }

    /**
     * voteProjectId is stored as the query's subjectId, and the chosen items go into submitVotes.
     */
    public void submitVote(String voteId, String voteProjectId, List<SubmitVotesQOItem> submitVotesQOItems, MutableLiveData<Resource<Object>> data) {
        SubmitVotesQO submitVotesQO = new SubmitVotesQO();
        submitVotesQO.setVoteId(voteId);
        submitVotesQO.setSubmitVotes(submitVotesQOItems);
        submitVotesQO.setSubjectId(voteProjectId);
        request(data, createApi(ConferenceApi.class).submitVote(submitVotesQO));
    }

    /**
     * A page of an academic conference's rooms, 10 a page.
     */
    public void loadPage(MutableLiveData<Resource<Pagination<ConferenceRoom>>> data, String conferenceId, int pageNo) {
        // The id field carries the conference id here, while loadRoom puts a room id in the same
        // field for the same endpoint.
        BaseQO<String> qo = new BaseQO<>();
        qo.setResultType(BaseQO.RESULT_TYPE_PAGINATION);
        qo.setId(conferenceId);
        qo.setPageNo(pageNo);
        qo.setPageSize(10);
        request(data, createApi(ConferenceApi.class).getRoomPage(qo));
    }

    public void loadRoom(MutableLiveData<Resource<ConferenceRoom>> data, String roomId) {
        BaseQO<String> qo = new BaseQO<>();
        qo.setResultType(BaseQO.RESULT_TYPE_UNIQUE);
        qo.setId(roomId);
        request(data, createApi(ConferenceApi.class).getRoom(qo));
    }

    /**
     * A page (10) of the on-site payers of an academic conference whose name or phone holds the
     * keyword (all when it is empty).
     */
    public void loadScenePayers(MutableLiveData<Resource<Pagination<ConferenceScenePayDTO>>> data, String conferenceId,
                                String keyword, int pageNo) {
        ScenePayQO qo = new ScenePayQO();
        qo.setResultType(BaseQO.RESULT_TYPE_PAGINATION);
        qo.setConferenceId(conferenceId);
        qo.setKeyword(keyword);
        qo.setPageNo(pageNo);
        qo.setPageSize(10);
        request(data, createApi(ConferenceApi.class).getScenePayers(qo));
    }

    /**
     * No result type or paging is set; only the conference id and the payer ids are sent.
     */
    public void payScene(MutableLiveData<Resource<Object>> data, String conferenceId, String[] ids) {
        ScenePayQO qo = new ScenePayQO();
        qo.setConferenceId(conferenceId);
        qo.setIds(ids);
        request(data, createApi(ConferenceApi.class).payScene(qo));
    }

    /**
     * Both lifecycle hooks are empty; the only setup is the constructor's syncServerTime call.
     */
    @Override
    public void init() {

    }

    @Override
    public void clear() {

    }
}
