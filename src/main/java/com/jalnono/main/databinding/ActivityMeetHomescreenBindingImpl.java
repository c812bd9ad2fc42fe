/*
 * Concrete binding for activity_meet_homescreen. It collects the inflated view tree into an array,
 * hands the entries to the abstract parent's constructor as typed fields, and tracks in a
 * dirty-flag field whether a rebind is pending. The layout has no binding expressions, so
 * executeBindings only clears the flag, and setPresenter stores the presenter without touching any
 * view. Construction ends with invalidateAll, which marks the binding dirty and requests a rebind.
 */
package com.jalnono.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalnono.main.BR;
import com.jalnono.main.R;

public class ActivityMeetHomescreenBindingImpl extends ActivityMeetHomescreenBinding {

    /**
     * Null because the layout includes no other layouts, so mapBindings receives nothing to
     * expand.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array built by mapBindings. No id maps to slot 0, which
     * holds the root RelativeLayout read in the constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // For example, R.id.center maps to 1, so the center view lands in bindings[1], which the
        // private constructor passes as the center argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.center, 1);
        sViewsWithIds.put(R.id.meet_top_buttons, 2);
        sViewsWithIds.put(R.id.meet_rl_top_button_camera, 3);
        sViewsWithIds.put(R.id.meet_top_button_camera, 4);
        sViewsWithIds.put(R.id.meet_top_button_audio, 5);
        sViewsWithIds.put(R.id.meet_top_button_meetname, 6);
        sViewsWithIds.put(R.id.meet_bottom_buttons, 7);
        sViewsWithIds.put(R.id.meet_bottom_button_audio, 8);
        sViewsWithIds.put(R.id.meet_bottom_button_camera, 9);
        sViewsWithIds.put(R.id.meet_bottom_button_chat, 10);
        sViewsWithIds.put(R.id.meet_bottom_button_users, 11);
        sViewsWithIds.put(R.id.meet_info_error_dialog, 12);
        sViewsWithIds.put(R.id.meet_error_view, 13);
        sViewsWithIds.put(R.id.meet_error_icon, 14);
        sViewsWithIds.put(R.id.connection_label, 15);
        sViewsWithIds.put(R.id.meet_info_full_room_dialog, 16);
        sViewsWithIds.put(R.id.meet_fullroom_view, 17);
        sViewsWithIds.put(R.id.meet_fullroom_icon, 18);
        sViewsWithIds.put(R.id.full_room_label, 19);
        sViewsWithIds.put(R.id.meet_container, 20);
        sViewsWithIds.put(R.id.meet_join_meeet, 21);
        sViewsWithIds.put(R.id.meet_join_back_menu, 22);
        sViewsWithIds.put(R.id.meet_view_animation_space, 23);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    /**
     * Allocates 24 slots because the highest index registered above is 23 and slot 0 holds the
     * root; adding an id means raising this count to match.
     */
    public ActivityMeetHomescreenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ActivityMeetHomescreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each array entry is cast to the type of the parameter at its position; a layout view of
        // a different type would throw ClassCastException here.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[19]
            , (com.jalnono.eccore.customviews.CustomImageButton) bindings[8]
            , (com.jalnono.eccore.customviews.CustomImageButton) bindings[9]
            , (com.jalnono.eccore.customviews.CustomImageButton) bindings[10]
            , (com.jalnono.eccore.customviews.CustomImageButton) bindings[11]
            , (android.widget.LinearLayout) bindings[7]
            , (com.jalnono.eccore.customviews.CustomConstraintLayout) bindings[20]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.RelativeLayout) bindings[13]
            , (com.jalnono.eccore.customviews.CustomImageView) bindings[18]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.FrameLayout) bindings[16]
            , (com.jalnono.eccore.customviews.CustomButtom) bindings[22]
            , (com.jalnono.eccore.customviews.CustomButtom) bindings[21]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.view.View) bindings[23]
            );
        // Keeps the root from slot 0 and clears its tag; setRootTag then links the root view to
        // this binding.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so that a first binding pass is scheduled.
        invalidateAll();
    }

    /**
     * Sets a nonzero flag under the lock, so hasPendingBindings reports true, then asks the base
     * class to schedule a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is set; it turns false only after executeBindings clears the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Handles only the BR.presenter id. Any other id returns false and changes nothing, and a
     * value that is not a HomeScreenPresenter fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.presenter == variableId) {
            setPresenter((com.jalnono.meet.homescreen.HomeScreenPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the reference; it sets no dirty flag and requests no rebind, since
     * executeBindings never reads the presenter.
     */
    @Override
    public void setPresenter(@Nullable com.jalnono.meet.homescreen.HomeScreenPresenter Presenter) {
        this.homeScreenPresenter = Presenter;
    }

    /**
     * With zero local observable fields nothing is watched, so every change report is ignored.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clears all dirty flags under the same lock that invalidateAll uses; with no expressions to
     * evaluate, no view is updated.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
