package app.platform.mvvm.base.repository;

import androidx.lifecycle.MutableLiveData;

import app.platform.core.data.response.ApiResponse;
import app.shared.base.data.model.Resource;
import app.shared.base.net.ApiClient;

import com.calvera.baselibrary.engine.net.exception.DataException;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

/**
 * The base of every repository: the API's services, and requests whose results reach a LiveData
 * as a Resource (loading, then the data, or the server's message when it refuses).
 */
public abstract class BaseRepository {

    public final ApiClient apiClient;

    public BaseRepository(ApiClient apiClient) {
        this.apiClient = apiClient;
    }

    /** Called once the repository is made. */
    public abstract void init();

    /** Called when a view model that uses the repository is cleared. */
    public abstract void clear();

    public <S> S createApi(Class<S> service) {
        return apiClient.getServiceFactory().create(service);
    }

    public <T> void request(MutableLiveData<Resource<T>> data, Observable<ApiResponse<T>> call) {
        data.setValue(Resource.<T>loading(null));
        call.subscribeOn(Schedulers.io()).subscribe(response -> {
            if (response.isSuccessful()) {
                data.postValue(Resource.success(response.getData()));
            } else {
                data.postValue(Resource.<T>error(new DataException(response.getMessage())));
            }
        }, error -> data.postValue(Resource.<T>error(error)));
    }
}
