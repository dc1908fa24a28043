/*
 * Abstract data binding for the member card screen. The constructor stores final references to the
 * header LinearLayout, the ConstraintLayout container, and the avatar and badge ImageViews once
 * the base binding is built. Public fields hold the current MemberMeVm and ClickHandler, and
 * subclasses implement setVm and setClickHandler to bind them.
 */
package com.calvera.membership.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import lib.core.membership.ui.member.me.ClickHandler;

import com.calvera.membership.ui.member.me.MemberMeVm;

/**
 * Base binding of the member card: its header, the avatar with the badge in their container.
 */
public abstract class MemberFragmentMeBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout layoutHeader;
    @NonNull
    public final ConstraintLayout layoutContainer;
    @NonNull
    public final ImageView ivAvatar;
    @NonNull
    public final ImageView ivBadge;

    /**
     * Both start as null, Java's default, until the subclass setters or other code assign them.
     */
    public MemberMeVm mVm;
    public ClickHandler mClickHandler;

    public MemberFragmentMeBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout layoutHeader, ConstraintLayout layoutContainer, ImageView ivAvatar, ImageView ivBadge) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutHeader = layoutHeader;
        this.layoutContainer = layoutContainer;
        this.ivAvatar = ivAvatar;
        this.ivBadge = ivBadge;
    }

    public abstract void setVm(@Nullable MemberMeVm vm);

    public abstract void setClickHandler(@Nullable ClickHandler clickHandler);
}
