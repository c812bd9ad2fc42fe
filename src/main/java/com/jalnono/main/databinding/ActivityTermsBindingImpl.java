/*
 * Concrete binding for the terms layout that maps the inflated tree into an eight-slot array and
 * passes its views to the parent by index. Slot 0 is the root RelativeLayout, and slots 1 to 7
 * come from a static id table. No variables or observable fields exist, so a rebind only resets
 * the dirty flag. That flag is a long guarded by this object's lock: it starts with every bit set,
 * becomes 0x1 on invalidateAll and returns to 0 in executeBindings.
 */
package com.jalnono.main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalnono.main.R;

public class ActivityTermsBindingImpl extends ActivityTermsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Example: R.id.terms_next_button maps to slot 1, so bindings[1] is cast to CustomButtom
        // and becomes termsNextButton.
        sViewsWithIds.put(R.id.terms_next_button, 1);
        sViewsWithIds.put(R.id.terms_layout, 2);
        sViewsWithIds.put(R.id.terms_label, 3);
        sViewsWithIds.put(R.id.terms_client_label, 4);
        sViewsWithIds.put(R.id.terms_client_list, 5);
        sViewsWithIds.put(R.id.terms_event_label, 6);
        sViewsWithIds.put(R.id.terms_event_list, 7);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityTermsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: seven id'd views plus the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityTermsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indices are reordered to match the parent's alphabetical parameters, so termsClientLabel
        // comes from slot 4 and termsNextButton from slot 1.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.ListView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ListView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (com.jalnono.eccore.customviews.CustomButtom) bindings[1]
            );
        // The root RelativeLayout in slot 0 is kept privately, since no public field exposes it.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root after clearing its tag, so the binding can be looked up
        // from the view.
        setRootTag(root);
        // Schedules the first rebind right after construction.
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
        // No variables are declared, so any id is accepted without storing anything.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound, so pending work is only marked done.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
