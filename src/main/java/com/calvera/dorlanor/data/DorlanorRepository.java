/*
 * Wraps the dorlanor HTTP endpoints in Retrofit calls and sends each one through subscribe, which
 * runs the request on an I/O thread, unwraps the response and delivers the data on the Android
 * main thread. The filters, status, date and personal-info requests send an empty BaseQO. join
 * sends the item id in a BaseQO, fetchPage and fetchUrl send a DorlanorQO, and savePersonalInfo
 * sends a PersonalInfo. fetchDate converts the server's number into a Date before the common
 * unwrapping.
 */
package com.calvera.dorlanor.data;

import app.platform.core.data.response.ApiResponse;
import app.platform.mvvm.base.repository.BaseRepository;
import app.shared.base.net.ApiClient;

import com.calvera.baselibrary.engine.net.BaseDataObserver;
import com.calvera.baselibrary.engine.net.exception.DataException;
import com.calvera.baselibrary.model.common.BaseQO;
import com.calvera.baselibrary.model.common.Pagination;

import dorlanor.model.DorlanorItem;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import retrofit2.http.Body;
import retrofit2.http.POST;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * The dorlanor requests. Each hands its data, or the server's refusal as a DataException, to the
 * caller's observer on the main thread.
 */
public class DorlanorRepository extends BaseRepository {

    /**
     * Retrofit interface; each method POSTs its argument as the request body to the given relative
     * path and emits the wrapped response.
     */
    public interface DorlanorApi {
        @POST("dorlanor/query_page")
        Observable<ApiResponse<Pagination<DorlanorInfo>>> queryPage(@Body DorlanorQO qo);

        @POST("dorlanor/filter/query")
        Observable<ApiResponse<Map<String, List<DorlanorItem>>>> queryFilters(@Body BaseQO<String> qo);

        @POST("dorlanor/join")
        Observable<ApiResponse<Boolean>> join(@Body BaseQO<String> qo);

        @POST("dorlanor/status")
        Observable<ApiResponse<Boolean>> queryStatus(@Body BaseQO<String> qo);

        @POST("dorlanor/date/query")
        Observable<ApiResponse<Long>> queryDate(@Body BaseQO<String> qo);

        @POST("dorlanor/link/query")
        Observable<ApiResponse<String>> queryUrl(@Body DorlanorQO qo);

        @POST("dorlanor/personal_info/query")
        Observable<ApiResponse<PersonalInfo>> queryPersonalInfo(@Body BaseQO<String> qo);

        @POST("dorlanor/personal_info/save")
        Observable<ApiResponse<Boolean>> savePersonalInfo(@Body PersonalInfo info);
    }

    public DorlanorRepository(ApiClient apiClient) {
        super(apiClient);
    }

    @Override
    public void init() {
    }

    @Override
    public void clear() {
    }

    public void fetchPage(BaseDataObserver<Pagination<DorlanorInfo>> observer, DorlanorQO qo) {
        subscribe(createApi(DorlanorApi.class).queryPage(qo), observer);
    }

    /** The keyed filters: "TYPE_DATE" holds the dates, every other key a filter's choices. */
    public void fetchFilters(BaseDataObserver<Map<String, List<DorlanorItem>>> observer) {
        subscribe(createApi(DorlanorApi.class).queryFilters(new BaseQO<String>()), observer);
    }

    public void join(BaseDataObserver<Boolean> observer, String id) {
        // The item id goes in the query object's id; nothing else is set on it.
        BaseQO<String> qo = new BaseQO<>();
        qo.setId(id);
        subscribe(createApi(DorlanorApi.class).join(qo), observer);
    }

    /** Whether the user has joined an item. */
    public void fetchStatus(BaseDataObserver<Boolean> observer) {
        subscribe(createApi(DorlanorApi.class).queryStatus(new BaseQO<String>()), observer);
    }

    /** The server's date. */
    public void fetchDate(BaseDataObserver<Date> observer) {
        // The Long is read as milliseconds since the epoch, as java.util.Date(long) takes it.
        // Success and message are copied over, so subscribe's check sees the same outcome, and a
        // null number stays null and therefore ends as a DataException.
        subscribe(createApi(DorlanorApi.class).queryDate(new BaseQO<String>())
                .map(new Function<ApiResponse<Long>, ApiResponse<Date>>() {
                    @Override
                    public ApiResponse<Date> apply(ApiResponse<Long> response) {
                        ApiResponse<Date> date = new ApiResponse<>();
                        date.success = response.success;
                        date.message = response.message;
                        date.data = response.data == null ? null : new Date(response.data);
                        return date;
                    }
                }), observer);
    }

    /** The link of a date. */
    public void fetchUrl(BaseDataObserver<String> observer, String date) {
        // Only the date is set; page, size and keyword stay null and the filters map stays empty.
        DorlanorQO qo = new DorlanorQO();
        qo.date = date;
        subscribe(createApi(DorlanorApi.class).queryUrl(qo), observer);
    }

    public void fetchPersonalInfo(BaseDataObserver<PersonalInfo> observer) {
        subscribe(createApi(DorlanorApi.class).queryPersonalInfo(new BaseQO<String>()), observer);
    }

    public void savePersonalInfo(BaseDataObserver<Boolean> observer, String name, String phone) {
        PersonalInfo info = new PersonalInfo();
        info.name = name;
        info.phone = phone;
        subscribe(createApi(DorlanorApi.class).savePersonalInfo(info), observer);
    }

    /**
     * Shared by every request. subscribeOn puts the network work on Schedulers.io(). The map turns
     * an unsuccessful response, or a successful one with null data, into a DataException carrying
     * the server's message, so observers get onNext only with non-null data. observeOn moves both
     * outcomes to the main thread, so observers may touch views.
     */
    private <T> void subscribe(Observable<ApiResponse<T>> call, BaseDataObserver<T> observer) {
        call.subscribeOn(Schedulers.io())
                .map(new Function<ApiResponse<T>, T>() {
                    @Override
                    public T apply(ApiResponse<T> response) throws Exception {
                        // A success with no data counts as a failure too: for example, a save
                        // answered with success but null data reaches the observer as an error,
                        // not as onNext.
                        if (!response.isSuccessful() || response.getData() == null) {
                            throw new DataException(response.getMessage());
                        }
                        return response.getData();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
