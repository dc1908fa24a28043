/*
 * Integer ids for the data-binding variables of this module's layouts, one distinct value per
 * name. The search bindings in this module compare the field id of a change report against these
 * values, and accept only _all.
 */
package com.calvera.oa.hainan;

/**
 * Variable ids of this module's layouts, as its DataBinderMapperImpl names them.
 */
public class BR {
    /**
     * Zero is the field id an observable reports when its whole value changed, as
     * ObservableBoolean and ObservableField do on set; the search bar and history bindings mark
     * themselves dirty only for this id.
     */
    public static final int _all = 0;
    public static final int btnName = 1;
    public static final int titleRightDrawableDirection = 2;
    public static final int listener = 3;
    public static final int titleLeftDrawableDirection = 4;
    public static final int titlecolor = 5;
    public static final int title = 6;
    public static final int message = 7;
    public static final int titleLeftDrawablePadding = 8;
    public static final int popupVariableListener = 9;
    public static final int titleLeft = 10;
    public static final int titleLeftDrawable = 11;
    public static final int leftListener = 12;
    public static final int titleRight = 13;
    public static final int background = 14;
    public static final int popupFixedListener = 15;
    public static final int toolunderlinehide = 16;
    public static final int fixedListener = 17;
    public static final int rightListener = 18;
    public static final int model = 19;
    public static final int titleRightDrawable = 20;
    public static final int qrcodeStr = 21;
    public static final int titleRightDrawablePadding = 22;
    public static final int centerListener = 23;
    public static final int variableListener = 24;
    public static final int showCountersignOpinions = 25;
    public static final int showAuditorHandlerList = 26;
    public static final int showCurrentUsers = 27;
    public static final int hint = 28;
    public static final int name = 29;
    public static final int showLeaderOpinions = 30;
    public static final int showAuditList = 31;
    public static final int showMsg = 32;
    public static final int value = 33;
    public static final int hideArrow = 34;
    public static final int fragment = 41;
    public static final int itemVm = 42;
    public static final int viewModel = 43;
    public static final int subtitle = 44;
    public static final int selected = 45;
    public static final int hintTitle = 46;
}
