/*
 * Wraps one conference room as a selectable list row. The constructor and setRoom copy the room's
 * name into the observable roomName, while selected, clickable and visible are flags that the
 * hosting page and the row layout read and change. ItemCallback is how a row reports a selection
 * tap or a request for that room's usage timeline.
 */
package com.calvera.oa.hainan.ui.reserveconfroom;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.calvera.oa.hainan.data.model.ConferenceRoom;

/**
 * 会议室选择项 视图模型
 */
public class ConfRoomItemVM extends ViewModel {

    public  ConferenceRoom           room;
    public  MutableLiveData<String>  roomName  = new MutableLiveData<>();
    public  MutableLiveData<Boolean> selected  = new MutableLiveData<>();
    public  ObservableBoolean        clickable = new ObservableBoolean();
    public  ObservableBoolean        visible   = new ObservableBoolean();

    public ConfRoomItemVM(ConferenceRoom conferenceRoom) {
        setRoom(conferenceRoom);
    }

    /**
     * 设置数据
     */
    public void setRoom(ConferenceRoom room) {
        this.room = room;
        // A null room is swapped for an empty ConferenceRoom only to read a name from, so roomName
        // is still set while room itself stays null.
        ConferenceRoom current = room == null ? new ConferenceRoom() : room;
        roomName.setValue(current.getRoomName());
    }

    /**
     * Reads from room rather than from the roomName LiveData, so it returns null whenever no room
     * is set.
     */
    public String getRoomName() {
        if (room != null) {
            return room.getRoomName();
        }
        return null;
    }

    public interface ItemCallback {
        void onSelect(ConfRoomItemVM itemVM);

        void onTimeline(ConfRoomItemVM itemVM);
    }
}
