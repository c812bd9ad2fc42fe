/*
 * Implements the fragment_ecattendees binding. It maps the eight views that have ids into slots 1
 * to 8 and casts each slot into the parent's fields. Slot 1 is the included no-results view, which
 * is wrapped in its own NoResultsViewBinding. The layout has no variables or observed fields, so
 * the dirty flags only record whether a pass is pending, and a pass only clears them.
 */
package com.jalnono.main.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalnono.main.R;

public class FragmentEcattendeesBindingImpl extends FragmentEcattendeesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is kept for the root, so eight ids fill slots 1 to 8 and the array needs 9
        // entries, the count passed to mapBindings.
        sViewsWithIds.put(R.id.no_res_view, 1);
        sViewsWithIds.put(R.id.attendee_search, 2);
        sViewsWithIds.put(R.id.attendee_filter, 3);
        sViewsWithIds.put(R.id.attendee_filter_all, 4);
        sViewsWithIds.put(R.id.attendee_filter_name, 5);
        sViewsWithIds.put(R.id.attendee_filter_company, 6);
        sViewsWithIds.put(R.id.attendee_filter_role, 7);
        sViewsWithIds.put(R.id.attendee_list, 8);
    }
    @NonNull
    private final RelativeLayout mboundView0;

    public FragmentEcattendeesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentEcattendeesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast pairs a parameter with its slot from the table above. For example,
        // attendeeFilterCompany is the third view parameter and reads slot 6, because
        // attendee_filter_company maps to 6. Slot 5 goes to attendeeFilterName.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[7]
            , (android.widget.ListView) bindings[8]
            , (android.widget.LinearLayout) bindings[2]
            , bindings[1] != null ? NoResultsViewBinding.bind((View) bindings[1]) : null
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag after mapping, and setRootTag then records this binding on the
        // root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with bit 0 alone and then asks for a
                // rebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Uses the same lock as the writers in invalidateAll and executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
            // Nothing is bound, so the pass only resets the flags to zero.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
