/*
 * Binds the member card to its view model. The constructor casts the mapped views into fields and
 * calls invalidateAll. Each setter or LiveData change then ORs a bit into mDirtyFlags and asks for
 * a rebind, and executeBindings takes and clears those bits under the lock and redoes only the
 * work those bits select. Bits 0-17 stand for the observed LiveData, bit 18 (0x40000) for vm, bit
 * 19 (0x80000) for clickHandler and bit 20 (0x100000) for a full refresh. Texts, images and
 * visibility follow vm and its LiveData, while the renew click listener follows clickHandler.
 */
package com.calvera.membership.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import com.calvera.membership.BR;
import com.calvera.membership.R;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * The member card: views 1-12 the card's name and the member's particulars, 13-15 the
 * watermark, seal and expired images, 16 续费 (shown when renewable; click:
 * clickHandler.onRenewClick); by id the header, the container, the avatar (vm.photoUrl) and the
 * badge (shown for a VIP member). The 18 LiveData of the view model are observed, local field ids
 * 0-17 in the order of fields().
 */
public class MemberFragmentMeBindingImpl extends MemberFragmentMeBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views without a binding expression are found by resource id and placed at slots 17-20 of
        // the bindings array, after slots 0-16, which hold the bound views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.member_me_header, 17);
        sViewsWithIds.put(R.id.member_me_container, 18);
        sViewsWithIds.put(R.id.member_me_avatar, 19);
        sViewsWithIds.put(R.id.member_me_badge, 20);
    }
    @NonNull
    public final android.widget.ScrollView rootLayout;
    /** certificateName, memberNumber, memberName, gender, birthday, unitName, joinDate, political, validity, nation, administrativeOffice, idNumber */
    @NonNull
    public final android.widget.TextView[] texts = new android.widget.TextView[12];
    @NonNull
    public final android.widget.ImageView waterMarkView;
    @NonNull
    public final android.widget.ImageView sealView;
    @NonNull
    public final android.widget.ImageView expiredView;
    @NonNull
    public final android.widget.TextView renewText;

    public MemberFragmentMeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 21 slots: 0 the root ScrollView, 1-12 the texts, 13-15 the watermark,
        // seal and expired images, 16 the renew text and 17-20 the views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private MemberFragmentMeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 18 local fields, one per entry of fields(), so the ids passed to
        // updateLiveDataRegistration and accepted by onFieldChange stay within 0-17.
        super(bindingComponent, root, 18
            , (android.widget.LinearLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[20]
            );
        this.rootLayout = (android.widget.ScrollView) bindings[0];
        this.rootLayout.setTag(null);
        // texts[i] takes slot i + 1, so texts[0] is slot 1 and texts[11] is slot 12.
        for (int i = 0; i < 12; i++) {
            this.texts[i] = (android.widget.TextView) bindings[i + 1];
            this.texts[i].setTag(null);
        }
        this.waterMarkView = (android.widget.ImageView) bindings[13];
        this.waterMarkView.setTag(null);
        this.sealView = (android.widget.ImageView) bindings[14];
        this.sealView.setTag(null);
        this.expiredView = (android.widget.ImageView) bindings[15];
        this.expiredView.setTag(null);
        this.renewText = (android.widget.TextView) bindings[16];
        this.renewText.setTag(null);
        setRootTag(root);
        // This replaces the all-ones start value of mDirtyFlags with the single full-refresh bit,
        // so the first pass binds every view and the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 20 lies inside both masks of executeBindings, so the next pass redoes
                // everything. Assigning instead of ORing drops any bits set before.
                mDirtyFlags = 0x100000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only vm and clickHandler are accepted; any other id changes nothing and returns false.
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.calvera.membership.ui.member.me.MemberMeVm) variable);
        }
        else if (BR.clickHandler == variableId) {
            setClickHandler((lib.core.membership.ui.member.me.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.calvera.membership.ui.member.me.MemberMeVm Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 18 is only in the 0x17ffff mask, so a new view model re-registers the LiveData
            // and rebinds texts, images and visibility but leaves the click listener as it is.
            mDirtyFlags |= 0x40000L;
        }
        requestRebind();
    }

    @Override
    public void setClickHandler(@Nullable lib.core.membership.ui.member.me.ClickHandler ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            // Bit 19 is only in the 0x180000 mask, so a new handler replaces the renew click
            // listener without re-reading any LiveData.
            mDirtyFlags |= 0x80000L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a change reported with field id 0 counts. It sets the bit of its local id, e.g. id
        // 13 (vipMembership) sets 0x2000, and true asks for a rebind.
        if (localFieldId >= 0 && localFieldId < 18 && fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    /** The observed LiveData, in local field id order. */
    public static MutableLiveData<?>[] fields(com.calvera.membership.ui.member.me.MemberMeVm vm) {
        // executeBindings indexes this array by fixed numbers (1 avatar, 14-16 images, 13 and 17
        // visibility), so reordering it moves every binding.
        return new MutableLiveData<?>[]{vm.certificateName, vm.photoUrl, vm.memberNumber, vm.memberName,
                vm.gender, vm.birthday, vm.unitName, vm.joinDate, vm.political, vm.validity, vm.nation,
                vm.administrativeOffice, vm.idNumber, vm.vipMembership, vm.waterMarkImage, vm.sealImage,
                vm.expiredImage, vm.renewable};
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a bit set while views are being updated
            // survives for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final com.calvera.membership.ui.member.me.MemberMeVm vm = mVm;
        final lib.core.membership.ui.member.me.ClickHandler clickHandler = mClickHandler;
        // 0x17ffff is bits 0-18 plus bit 20. Any LiveData change, a new vm or a full refresh
        // redoes all 18 registrations and every view, not just the one that changed.
        if ((dirtyFlags & 0x17ffffL) != 0) {
            // Without a view model, 18 nulls are used: each registration is given null, the texts
            // are cleared, and the non-avatar images are hidden.
            MutableLiveData<?>[] fields = vm != null ? fields(vm) : new MutableLiveData<?>[18];
            for (int i = 0; i < 18; i++) {
                updateLiveDataRegistration(i, fields[i]);
            }
            // Field 1 (photoUrl) is skipped because it feeds the avatar; for example, texts[5]
            // reads fields[6], unitName.
            int[] textFields = {0, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12};
            for (int i = 0; i < textFields.length; i++) {
                Object value = fields[textFields[i]] != null ? fields[textFields[i]].getValue() : null;
                // Any value is shown through toString; a missing LiveData or a null value clears
                // the text.
                texts[i].setText(value != null ? value.toString() : null);
            }
            image(ivAvatar, fields[1]);
            image(waterMarkView, fields[14]);
            image(sealView, fields[15]);
            image(expiredView, fields[16]);
            // safeUnbox turns a null Boolean into false, so the badge and the renew text show only
            // when their LiveData holds true.
            ivBadge.setVisibility(vm != null && safeUnbox(vm.vipMembership.getValue()) ? View.VISIBLE : View.GONE);
            renewText.setVisibility(vm != null && safeUnbox(vm.renewable.getValue()) ? View.VISIBLE : View.GONE);
        }
        // 0x180000 is bits 19 and 20. The listener is rebuilt for a new handler or a full refresh,
        // and a null handler removes it.
        if ((dirtyFlags & 0x180000L) != 0) {
            renewText.setOnClickListener(clickHandler == null ? null : clickHandler::onRenewClick);
        }
    }

    /** An image view shows the address the LiveData holds; none hides it (but the avatar). */
    public void image(android.widget.ImageView view, MutableLiveData<?> field) {
        Object url = field != null ? field.getValue() : null;
        // With no address, the watermark, seal and expired views are hidden, but the avatar keeps
        // whatever visibility and picture it had. A non-null value reaches ImageLoader through
        // toString.
        if (url != null) {
            view.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().displayImage(url.toString(), view);
        } else if (view != ivAvatar) {
            view.setVisibility(View.GONE);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
