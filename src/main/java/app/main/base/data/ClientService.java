/*
 * A Retrofit interface with two POST calls. Each sends a BaseCommand body and returns an
 * Observable of ApiResponse: one gives the client configuration as a CommonConfig, the other the
 * navigation entries as a list of MainEntry.
 */
package app.main.base.data;

import app.platform.core.data.response.ApiResponse;

import com.calvera.baselibrary.model.base.entity.CommonConfig;
import com.calvera.baselibrary.model.common.BaseCommand;
import com.calvera.baselibrary.model.entry.MainEntry;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.POST;

import java.util.List;

/**
 * What the start loads: the client configuration and the home screen's navigation entries.
 */
public interface ClientService {

    @POST("common/getClientConfig")
    Observable<ApiResponse<CommonConfig>> getClientConfig(@Body BaseCommand command);

    @POST("common/getNavigationEntries")
    Observable<ApiResponse<List<MainEntry>>> getNavigationEntries(@Body BaseCommand command);
}
