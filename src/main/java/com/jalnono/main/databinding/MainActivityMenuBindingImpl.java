/*
 * Connects the views of main_activity_menu to the fields of MainActivityMenuBinding. The static
 * table gives each of 16 view ids a slot from 1 to 16, mapBindings fills a 17-slot array from the
 * inflated tree, and the private constructor casts every slot to its view type for the parent. The
 * layout declares no variables, so invalidateAll and executeBindings only set and clear a single
 * dirty bit, and every view keeps what inflation or outside code put in it.
 */
package com.jalnono.main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalnono.main.R;

/**
 * Concrete binding for main_activity_menu with no variables or expressions; slot 0 is
 * the root and the 16 views with an id take slots 1 to 16 in document order.
 */
public class MainActivityMenuBindingImpl extends MainActivityMenuBinding {

    /**
     * Null because main_activity_menu includes no other binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps id to slot; no id takes index 0, which holds the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots are numbered in the order the views appear in the layout, from imageback as 1 to
        // tx_offline as 16.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageback, 1);
        sViewsWithIds.put(R.id.mainscroll, 2);
        sViewsWithIds.put(R.id.menuheader, 3);
        sViewsWithIds.put(R.id.main, 4);
        sViewsWithIds.put(R.id.viewmore, 5);
        sViewsWithIds.put(R.id.switch_language, 6);
        sViewsWithIds.put(R.id.btn_english, 7);
        sViewsWithIds.put(R.id.btn_arab, 8);
        sViewsWithIds.put(R.id.change_language, 9);
        sViewsWithIds.put(R.id.bottom_container, 10);
        sViewsWithIds.put(R.id.layout_banner, 11);
        sViewsWithIds.put(R.id.content_banner, 12);
        sViewsWithIds.put(R.id.content_banner_txt1, 13);
        sViewsWithIds.put(R.id.content_banner_txt2, 14);
        sViewsWithIds.put(R.id.view_offline, 15);
        sViewsWithIds.put(R.id.tx_offline, 16);
    }

    public MainActivityMenuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 17 is the array size, slot 0 plus the 16 mapped ids; adding an id to the table means
        // raising it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private MainActivityMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent's parameter order, not slot order: bindings[10], the
        // bottom_container LinearLayout, comes first and the root bindings[0] is eleventh. If a
        // view's type changes in the layout, its cast here must change too, or construction throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ProgressBar) bindings[9]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[11]
            , (com.jalnono.eccore.customviews.MenuRowLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ScrollView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[16]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.ImageView) bindings[5]
            );
        // Clears the layout marker tag on this view; setRootTag then stores this binding on the
        // root.
        this.mainmenuview.setTag(null);
        setRootTag(root);
        // Leaves one pending rebind, so hasPendingBindings is true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value; bit 0 is the only flag in use.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings for later instead of running it on this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag means a rebind is still queued.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts every id and ignores the value, since the layout has no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field exists, so no change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // A rebind only resets the flag and writes to no view.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
