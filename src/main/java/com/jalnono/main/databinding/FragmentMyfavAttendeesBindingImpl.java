/*
 * Concrete binding for fragment_myfav_attendees that maps the inflated tree into an array by id
 * and passes each slot, cast, to the parent constructor. The layout binds no variables or
 * observables, so the rebind cycle only sets and clears a dirty bit. invalidateAll marks the bit,
 * requestRebind schedules executeBindings, and executeBindings clears it.
 */
package com.jalnono.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalnono.main.R;

public class FragmentMyfavAttendeesBindingImpl extends FragmentMyfavAttendeesBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each value is a slot in the bindings array. Slot 0 is kept for the root view, which is
        // why mapBindings gets 8 entries for 7 ids. Name is slot 4 and company is slot 5, so the
        // constructor reads them out of declaration order.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.no_res_view, 1);
        sViewsWithIds.put(R.id.attendee_filter, 2);
        sViewsWithIds.put(R.id.attendee_filter_all, 3);
        sViewsWithIds.put(R.id.attendee_filter_name, 4);
        sViewsWithIds.put(R.id.attendee_filter_company, 5);
        sViewsWithIds.put(R.id.attendee_filter_role, 6);
        sViewsWithIds.put(R.id.attendee_list, 7);
    }

    public FragmentMyfavAttendeesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentMyfavAttendeesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because nothing observable is tracked. The included
        // no-results view is wrapped in its own binding when slot 1 was found, and is null
        // otherwise.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[6]
            , (android.widget.ListView) bindings[7]
            , (bindings[1] != null) ? com.jalnono.main.databinding.NoResultsViewBinding.bind((android.view.View) bindings[1]) : null
            , (android.widget.RelativeLayout) bindings[0]
            );
        // Clears the tag that mapBindings read on the root. setRootTag then stores this binding on
        // the root view so it can be looked up later.
        this.rlContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting bit 0 is enough to make hasPendingBindings report true until
                // executeBindings runs; the field starts as all ones, so a rebind is pending from
                // construction.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any variableId without storing anything, because the layout has no
        // variables to assign.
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
