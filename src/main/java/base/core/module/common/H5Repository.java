/*
 * Fetches the address of an H5 page from the server. loadH5Url sends the key as the query's id and
 * hands the call to BaseRepository.request, which posts loading and then the H5Url or the failure
 * to the caller's LiveData.
 */
package base.core.module.common;

import androidx.lifecycle.MutableLiveData;

import app.platform.core.data.response.ApiResponse;
import app.platform.mvvm.base.repository.BaseRepository;
import app.shared.base.data.model.Resource;
import app.shared.base.net.ApiClient;

import com.calvera.baselibrary.model.common.BaseQO;
import com.calvera.baselibrary.model.entry.H5Url;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Looks up the address of an H5 page by its key.
 */
public class H5Repository extends BaseRepository {

    public interface H5Api {
        @POST("common/getH5Url")
        Observable<ApiResponse<H5Url>> getH5Url(@Body BaseQO<String> qo);
    }

    public H5Repository(ApiClient apiClient) {
        super(apiClient);
    }

    @Override
    public void init() {
    }

    @Override
    public void clear() {
    }

    /**
     * Call on the main thread, since request sets the loading state with setValue.
     */
    public void loadH5Url(MutableLiveData<Resource<H5Url>> data, String key) {
        BaseQO<String> qo = new BaseQO<>();
        qo.setId(key);
        request(data, createApi(H5Api.class).getH5Url(qo));
    }
}
