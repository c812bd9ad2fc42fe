/*
 * Concrete binding for the registration web layout, with no variables or expressions. The
 * constructor maps the root and the WebView into slots, tags the root and marks everything dirty.
 * The rebind it schedules only clears the dirty flag. mDirtyFlags, guarded by synchronizing on
 * this, is the only state and drives hasPendingBindings.
 */
package com.jalnono.main.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalnono.main.R;

public class ActivityRegistrationWebBindingImpl extends ActivityRegistrationWebBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 1 holds the view with registration_webview. Slot 0 is the root, which the
        // constructor reads as contentTabs.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.registration_webview, 1);
    }

    /**
     * Starts at -1 with all bits set, so hasPendingBindings reports true even before invalidateAll
     * runs.
     */
    private long mDirtyFlags = -1L;
    public ActivityRegistrationWebBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root and the one id listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ActivityRegistrationWebBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[0]
            , (WebView) bindings[1]
            );
        // The tag that marked the root during mapping is cleared once the view is captured.
        // setRootTag then stores this binding on root.
        this.contentTabs.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // Nothing is stored, and every id and value is reported as set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
