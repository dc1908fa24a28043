/*
 * Wraps each ExamApplyService call so that its result lands in the caller's MutableLiveData as a
 * Resource: loading at once, then either success with the data and the server message, or an
 * error. init must run before any request, because service is only created there. clear disposes
 * every request still pending, so their results are no longer posted.
 */
package com.calvera.examapply.xuzhou.data.repository;

import androidx.lifecycle.MutableLiveData;

import app.platform.core.data.response.ApiResponse;
import app.platform.mvvm.base.repository.BaseRepository;
import app.shared.base.data.model.Resource;
import app.shared.base.net.ApiClient;

import com.calvera.baselibrary.engine.net.exception.DataException;
import com.calvera.examapply.xuzhou.data.model.command.ExamApplyCommand;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * The exam application's requests. Their results reach the screen as Resource<Object>, with the
 * server's message on success too (the screen shows it).
 */
public class ExamApplyRepository extends BaseRepository {

    public ExamApplyService service;

    private final CompositeDisposable disposables = new CompositeDisposable();

    public ExamApplyRepository(ApiClient apiClient) {
        super(apiClient);
    }

    @Override
    public void init() {
        // Requests need init first; until it runs, service is null.
        service = createApi(ExamApplyService.class);
    }

    @Override
    public void clear() {
        disposables.clear();
    }

    public void detail(MutableLiveData<Resource<Object>> data) {
        // detail, roles and examinations send a fresh command, so every field keeps its default:
        // null, 0 for examId.
        load(data, service.detail(new ExamApplyCommand()));
    }

    public void roles(MutableLiveData<Resource<Object>> data) {
        load(data, service.roles(new ExamApplyCommand()));
    }

    public void submit(MutableLiveData<Resource<Object>> data, ExamApplyCommand command) {
        load(data, service.submit(command));
    }

    public void confirm(MutableLiveData<Resource<Object>> data, ExamApplyCommand command) {
        load(data, service.confirm(command));
    }

    public void cancel(MutableLiveData<Resource<Object>> data, ExamApplyCommand command) {
        load(data, service.cancel(command));
    }

    public void order(MutableLiveData<Resource<Object>> data, ExamApplyCommand command) {
        load(data, service.order(command));
    }

    public void examinations(MutableLiveData<Resource<Object>> data) {
        load(data, service.examinations(new ExamApplyCommand()));
    }

    private <T> void load(MutableLiveData<Resource<Object>> data, Observable<ApiResponse<T>> call) {
        // setValue runs on the calling thread, which must be the main thread; the later results
        // use postValue because they arrive on an io thread.
        data.setValue(Resource.loading(null));
        // subscribeOn moves the request onto the io scheduler; there is no observeOn, so both
        // callbacks also run there.
        disposables.add(call.subscribeOn(Schedulers.io()).subscribe(response -> {
            if (response.isSuccessful()) {
                // The server's message travels with the data, and the last argument (the error) is
                // null.
                data.postValue(new Resource<Object>(Resource.Status.SUCCEED, response.getData(), response.getMessage(), null));
            } else {
                // A reply the server marks as failed becomes a DataException carrying its message,
                // so the observer sees it the same way as a transport error.
                data.postValue(Resource.error(new DataException(response.getMessage())));
            }
        }, error -> data.postValue(Resource.error(error))));
    }
}
