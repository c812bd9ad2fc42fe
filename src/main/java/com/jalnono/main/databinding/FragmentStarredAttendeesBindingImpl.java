/*
 * Concrete binding for the starred-attendees layout that drives one FrameLayout's visibility from
 * the view model's attendee list. setViewModel and LiveData change callbacks set bits in
 * mDirtyFlags under the object's lock and request a rebind. executeBindings later snapshots and
 * clears those bits, re-registers observation on the current attendees LiveData, and shows
 * mboundView1 only when that list exists and is empty. Any bit within 0x7 (attendees changed, view
 * model set, full invalidation) recomputes the whole visibility expression.
 */
package com.jalnono.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalnono.main.BR;
import com.jalnono.main.R;

public class FragmentStarredAttendeesBindingImpl extends FragmentStarredAttendeesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the two named children to binding slots 2 and 3; slots 0 and 1 hold the id-less
        // root and inner FrameLayout, which is why mapBindings is sized 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.no_res_view, 2);
        sViewsWithIds.put(R.id.starred_attendees_list, 3);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView1;

    public FragmentStarredAttendeesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentStarredAttendeesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable local fields; slot 0 is the attendees LiveData
        // registered in executeBindings.
        super(bindingComponent, root, 1
            , (bindings[2] != null) ? com.jalnono.main.databinding.NoResultsViewBinding.bind((android.view.View) bindings[2]) : null
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the view's tag once the reference is held in a field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first executeBindings computes the visibility even before
        // any view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs the flags; 0x4 alone falls inside the 0x7 mask and is
                // enough to recompute every expression.
                mDirtyFlags = 0x4L;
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

    /**
     * Returns false for any variable id other than BR.viewModel, telling the caller this layout
     * declares no such variable.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.jalnono.attendees.starred.StarredAttendeesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.jalnono.attendees.starred.StarredAttendeesViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of this binding's viewModel property first; requestRebind then
        // schedules executeBindings rather than running it here.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the slot filled by updateLiveDataRegistration(0, ...); since it is the
        // only slot, every other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAttendees((androidx.lifecycle.LiveData<java.util.List<com.jalnono.attendees.starred.StarredAttendeeData>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelAttendees(androidx.lifecycle.LiveData<java.util.List<com.jalnono.attendees.starred.StarredAttendeeData>> ViewModelAttendees, int fieldId) {
        // LiveData changes arrive as BR._all; setting bit 0x1 and returning true lets the base
        // class request a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so changes that arrive while views are being
            // updated set fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.util.List<com.jalnono.attendees.starred.StarredAttendeeData>> viewModelAttendees = null;
        int viewModelAttendeesGetValueIsEmptyViewVISIBLEViewGONE = 0;
        java.util.List<com.jalnono.attendees.starred.StarredAttendeeData> viewModelAttendeesGetValue = null;
        boolean viewModelAttendeesGetValueIsEmpty = false;
        com.jalnono.attendees.starred.StarredAttendeesViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.attendees
                    viewModelAttendees = viewModel.getAttendees();
                }
                // Moves observation from any previously watched LiveData to the current one, or
                // drops it when the view model or its LiveData is null, so a replaced view model
                // stops driving this view.
                updateLiveDataRegistration(0, viewModelAttendees);


                if (viewModelAttendees != null) {
                    // read viewModel.attendees.getValue()
                    viewModelAttendeesGetValue = viewModelAttendees.getValue();
                }


                // A null at any step (view model, LiveData or its value) leaves isEmpty false,
                // which maps to GONE below.
                if (viewModelAttendeesGetValue != null) {
                    // read viewModel.attendees.getValue().isEmpty()
                    viewModelAttendeesGetValueIsEmpty = viewModelAttendeesGetValue.isEmpty();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelAttendeesGetValueIsEmpty) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // read viewModel.attendees.getValue().isEmpty() ? View.VISIBLE : View.GONE
                viewModelAttendeesGetValueIsEmptyViewVISIBLEViewGONE = ((viewModelAttendeesGetValueIsEmpty) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.mboundView1.setVisibility(viewModelAttendeesGetValueIsEmptyViewVISIBLEViewGONE);
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then overwrites it with 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.attendees
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): viewModel.attendees.getValue().isEmpty() ? View.VISIBLE : View.GONE
        flag 4 (0x10L): viewModel.attendees.getValue().isEmpty() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
