/*
 * Stores a meeting room's name; the base entity type handles its string id.
 */
package com.calvera.oa.hainan.data.model;

import com.calvera.baselibrary.model.common.StringIdBaseEntity;

public class ConferenceRoom extends StringIdBaseEntity {

    /**
     * 会议室名称
     */
    public String roomName;

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }
}
