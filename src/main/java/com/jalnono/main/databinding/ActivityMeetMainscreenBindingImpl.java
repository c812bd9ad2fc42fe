/*
 * Concrete binding for activity_meet_mainscreen. mapBindings collects the inflated views into a
 * 19-slot array, the private constructor casts each slot into the parent's typed fields, and a
 * dirty-flag field records whether a rebind is pending. The layout has no binding expressions, so
 * executeBindings just resets the flag and setPresenter only stores the presenter. invalidateAll
 * at the end of construction marks the binding dirty and requests the first rebind.
 */
package com.jalnono.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalnono.main.BR;
import com.jalnono.main.R;

public class ActivityMeetMainscreenBindingImpl extends ActivityMeetMainscreenBinding {

    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to array slots 1 to 18; slot 0 is the root RelativeLayout taken in the
     * constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // For example, R.id.meet_top_buttons maps to 1, so bindings[1] is passed as the
        // meetTopButtons argument, the third-to-last one in the super call.
        sViewsWithIds.put(R.id.meet_top_buttons, 1);
        sViewsWithIds.put(R.id.meet_rl_top_button_camera, 2);
        sViewsWithIds.put(R.id.meet_top_button_camera, 3);
        sViewsWithIds.put(R.id.meet_top_button_audio, 4);
        sViewsWithIds.put(R.id.meet_top_button_meetname, 5);
        sViewsWithIds.put(R.id.meet_bottom_buttons, 6);
        sViewsWithIds.put(R.id.meet_bottom_button_audio, 7);
        sViewsWithIds.put(R.id.meet_bottom_button_camera, 8);
        sViewsWithIds.put(R.id.meet_bottom_button_chat, 9);
        sViewsWithIds.put(R.id.meet_bottom_number_chat, 10);
        sViewsWithIds.put(R.id.meet_bottom_button_users, 11);
        sViewsWithIds.put(R.id.meet_bottom_button_hang, 12);
        sViewsWithIds.put(R.id.meet_view_separator, 13);
        sViewsWithIds.put(R.id.meet_scroll_container, 14);
        sViewsWithIds.put(R.id.meet_container, 15);
        sViewsWithIds.put(R.id.meet_view_background, 16);
        sViewsWithIds.put(R.id.meet_screen_container, 17);
        sViewsWithIds.put(R.id.meet_screen_container_full_screen, 18);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityMeetMainscreenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 slots cover the root plus the 18 registered ids; the count must grow with the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityMeetMainscreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot indexes follow the id table, not the parameter order. For example,
        // meetBottomButtonHang, the fourth view parameter, reads bindings[12]. A view whose type
        // differs from its cast throws ClassCastException.
        super(bindingComponent, root, 0
            , (com.jalnono.eccore.customviews.CustomImageButton) bindings[7]
            , (com.jalnono.eccore.customviews.CustomImageButton) bindings[8]
            , (com.jalnono.eccore.customviews.CustomImageButton) bindings[9]
            , (com.jalnono.eccore.customviews.CustomImageButton) bindings[12]
            , (com.jalnono.eccore.customviews.CustomImageButton) bindings[11]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (com.jalnono.eccore.customviews.CustomConstraintLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.HorizontalScrollView) bindings[14]
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[13]
            );
        // Stores the root from slot 0 and clears its tag; setRootTag then ties the root view to
        // this binding.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Writes a nonzero flag under the lock so that hasPendingBindings turns true, then schedules a
     * rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Reports true from invalidateAll until executeBindings resets the flags.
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
     * Handles only BR.presenter and returns false for any other id; a value that is not a
     * MainScreenPresenter throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.presenter == variableId) {
            setPresenter((com.jalnono.meet.mainscreen.MainScreenPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the reference only, with no dirty flag and no rebind request.
     */
    @Override
    public void setPresenter(@Nullable com.jalnono.meet.mainscreen.MainScreenPresenter Presenter) {
        this.mainScreenPresenter = Presenter;
    }

    /**
     * Always false: with zero local fields there is nothing observed to react to.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Resets the dirty flags under the lock; no view is written.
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
