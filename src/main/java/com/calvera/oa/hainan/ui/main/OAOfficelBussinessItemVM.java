/*
 * Item view model for one entrance tile. It copies the icon URL, name and type from an entrance
 * item into LiveData for the item layout. Clicks return the view model through ItemListener, and
 * the main activity reads its type to decide what to open.
 */
package com.calvera.oa.hainan.ui.main;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.calvera.oa.hainan.data.model.OAEntranceItem;

public class OAOfficelBussinessItemVM extends ViewModel {

    /**
     * 图标
     */
    public MutableLiveData<String> iconUrl = new MutableLiveData<>();

    /**
     * 文字
     */
    public MutableLiveData<String> name = new MutableLiveData<>();

    /**
     * 类型
     */
    public MutableLiveData<String> type = new MutableLiveData<>();

    public OAOfficelBussinessItemVM(OAEntranceItem oaEntranceItem) {
        // Each getter is guarded on its own, so if one throws, only that field falls back to its
        // default. A null oaEntranceItem makes all three throw, giving a null icon URL, an empty
        // name and a null type. LiveData.setValue must be called on the main thread, so this
        // constructor must be too.
        String url = null;
        try {
            url = oaEntranceItem.getIconUrl();
        } catch (Exception e) {
        }
        iconUrl.setValue(url);

        String nameStr = "";
        try {
            nameStr = oaEntranceItem.getName();
        } catch (Exception e) {
        }
        name.setValue(nameStr);

        String typeStr = null;
        try {
            typeStr = oaEntranceItem.getType();
        } catch (Exception e) {
        }
        type.setValue(typeStr);
    }


    /**
     * Implemented by the main activity, which receives the clicked tile's view model.
     */
    public interface ItemListener {

        void onItemClick(OAOfficelBussinessItemVM v);
    }
}
