/*
 * Connects the filter-categories layout to a CategoriesFilterPresenter and routes its two buttons'
 * clicks to that presenter. The constructor maps six views into slots, creates two click listeners
 * tagged 1 and 2, and calls invalidateAll, which sets the all-bindings bit and requests a rebind.
 * setPresenter stores the presenter and sets the presenter bit. executeBindings later reads and
 * clears the dirty bits under the object's lock, and it attaches the listeners only when the
 * all-bindings bit is set. Each click lands in _internalCallbackOnClick, which reads mPresenter at
 * click time, so a presenter set after binding still receives clicks.
 */
package com.jalnono.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalnono.main.BR;
import com.jalnono.main.R;

public class ActivityFilterCategoriesBindingImpl extends ActivityFilterCategoriesBinding implements com.jalnono.main.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array: slots 3 to 5 are found by id. Slots 0 to 2
        // hold the root and the two button views whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_buttons, 3);
        sViewsWithIds.put(R.id.categorylist, 4);
        sViewsWithIds.put(R.id.main_layout, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // click callbacks
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    public ActivityFilterCategoriesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 is the size of the bindings array and covers slots 0 through 5; adding a mapped
        // view means raising it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityFilterCategoriesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.jalnono.eccore.customviews.CustomButtom) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.jalnono.eccore.customviews.CustomButtom) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            );
        this.applyFilter.setTag(null);
        this.clearFilter.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.jalnono.main.generated.callback.OnClickListener(this, 1);
        mCallback4 = new com.jalnono.main.generated.callback.OnClickListener(this, 2);
        // Marks everything dirty so that the first executeBindings pass attaches both click
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending presenter bit (0x1) is dropped.
                // executeBindings acts only on 0x2, so nothing is lost.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work while any bit is set. For example, after setPresenter the value
        // stays 0x1 until executeBindings clears it.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.presenter is accepted, and any other id returns false with no change. A value of
        // the wrong type for this id throws ClassCastException at the cast.
        if (BR.presenter == variableId) {
            setPresenter((com.jalnono.sponsors.fragments.CategoriesFilterPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.jalnono.sponsors.fragments.CategoriesFilterPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // The presenter bit causes no view update in executeBindings, because clicks read
            // mPresenter directly.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so a field change never marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives during this pass
            // sets fresh bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Right after construction mDirtyFlags is 0x2, so the listeners are attached. After only
        // setPresenter it is 0x1, and nothing here runs.
        if ((dirtyFlags & 0x2L) != 0) {
            this.applyFilter.setOnClickListener(mCallback4);
            this.clearFilter.setOnClickListener(mCallback3);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // presenter
        com.jalnono.sponsors.fragments.CategoriesFilterPresenter presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        // With a null presenter, either click does nothing. The sourceId values match the ids
        // given to the listeners in the constructor.
        if (sourceId == 1) {
            // presenter
            presenter = mPresenter;
            // presenter != null
            presenterJavaLangObjectNull = (presenter) != (null);
            if (presenterJavaLangObjectNull) {


                presenter.OnButtonCancelClicked(callbackArg_0);
            }
        }
        else if (sourceId == 2) {
            // presenter
            presenter = mPresenter;
            // presenter != null
            presenterJavaLangObjectNull = (presenter) != (null);
            if (presenterJavaLangObjectNull) {


                presenter.OnButtonOkClicked(callbackArg_0);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): all bindings
    flag mapping end*/
}
