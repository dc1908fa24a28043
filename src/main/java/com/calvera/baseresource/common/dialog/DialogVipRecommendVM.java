/*
 * Holds the recommender's name and the recommendation page's url as LiveData for the VIP
 * recommendation dialog. setRecommend fills both fields from one VipRecommend.
 */
package com.calvera.baseresource.common.dialog;

import androidx.lifecycle.MutableLiveData;

import com.calvera.baseresource.common.viprecommend.entry.VipRecommend;

/**
 * What the VIP recommendation dialog shows.
 */
public class DialogVipRecommendVM {

    public interface OnIntroClickListener {
        void onIntroClick(DialogVipRecommendVM viewModel);
    }

    public final MutableLiveData<String> recommenderName = new MutableLiveData<>();
    public final MutableLiveData<String> recommendUrl = new MutableLiveData<>();

    /**
     * The recommend argument must not be null. Because LiveData.setValue is used, this must run on
     * the main thread.
     */
    public void setRecommend(VipRecommend recommend) {
        recommenderName.setValue(recommend.recommenderName);
        recommendUrl.setValue(recommend.recommendUrl);
    }
}
