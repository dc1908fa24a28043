/*
 * Holds one room's load result and derives the screen's content and title from it. loadRoom hands
 * roomResult to the repository, and contentResult maps each room resource to one carrying only the
 * content text, posting the room's title along the way.
 */
package com.calvera.conference.mvvm.ui.room.detail;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import app.shared.base.net.ApiClient;
import app.shared.base.data.model.Resource;
import app.platform.conference.data.repository.ConferenceRepository;

import com.calvera.bind.base.mvvm.BaseVM;
import com.calvera.conference.model.entity.ConferenceRoom;

public class ConfRoomDetailVM extends BaseVM<ConferenceRepository> {
    public String roomId;
    public MutableLiveData<String> title = new MutableLiveData<>();
    public MutableLiveData<Resource<ConferenceRoom>> roomResult = new MutableLiveData<>();
    /**
     * Transformations.map runs this function only while contentResult has an active observer, so
     * title is updated only through it; a resource without data is converted with null content.
     */
    public LiveData<Resource<String>> contentResult = Transformations.map(roomResult, (Function<Resource<ConferenceRoom>, Resource<String>>) resource -> {
        if (resource == null) {
            return null;
        }
        if (resource.getData() == null) {
            return Resource.convert(resource, null);
        }
        ConferenceRoom room = resource.getData();
        String content = room.getContent();
        // postValue delivers later on the main thread, so observers get the title after this
        // content resource has been dispatched.
        title.postValue(room.getTitle());
        return Resource.convert(resource, content);
    });

    public ConfRoomDetailVM(ApiClient apiClient, ConferenceRepository repository) {
        super(apiClient, repository);
    }

    public void loadRoom(String roomId) {

        this.roomId = roomId;
        repository.loadRoom(roomResult, this.roomId);
    }
}
