/*
 * Wraps one conference room for a list row. The title and image URL are copied into LiveData once,
 * at construction, while the room id and web URL are read from the stored room each time they are
 * asked for; OnRoomClickListener receives the clicked row.
 */
package com.calvera.conference.mvvm.ui.room.list;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class ConfRoomItemVM extends ViewModel {

    public com.calvera.conference.model.entity.ConferenceRoom room;

    public MutableLiveData<String> title = new MutableLiveData<>();
    public MutableLiveData<String> imageUrl = new MutableLiveData<>();

    public ConfRoomItemVM(com.calvera.conference.model.entity.ConferenceRoom room) {

        // The field keeps the argument even when it is null, and only the local is replaced, so
        // such a row shows an empty room's title and image while getRoomId and getWebUrl return
        // null.
        this.room = room;
        if (room == null) {
            room = new com.calvera.conference.model.entity.ConferenceRoom();
        }
        title.setValue(room.getTitle());
        imageUrl.setValue(room.getImageUrl());
    }

    public String getRoomId() {

        if (room == null) {
            return null;
        }
        return room.getId();
    }

    public String getWebUrl() {

        if (room == null) {
            return null;
        }
        return room.getWebUrl();
    }

    public interface OnRoomClickListener {

        void onItemClick(ConfRoomItemVM itemVM);
    }
}
