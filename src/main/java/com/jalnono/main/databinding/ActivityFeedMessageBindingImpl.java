/*
 * Implements the feed message binding by mapping the inflated views into an array, wiring the send
 * button's click to the presenter, and tracking pending work in a bit mask. The public constructor
 * has mapBindings fill thirteen slots, and the private one passes them to the base class. It then
 * creates the click callback and calls invalidateAll, which marks the constant bindings dirty and
 * requests a rebind. executeBindings later clears the mask and attaches mCallback2 to buttonSend,
 * and clicks come back through _internalCallbackOnClick, which reads the presenter at click time.
 * mDirtyFlags is shared between the setters and executeBindings and is only changed under the
 * instance lock.
 */
package com.jalnono.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalnono.main.BR;
import com.jalnono.main.R;

public class ActivityFeedMessageBindingImpl extends ActivityFeedMessageBinding implements com.jalnono.main.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. For example, R.id.bottom goes to
        // slot 10, which the constructor casts to RelativeLayout. Slots 0 and 1 are not listed
        // here; they hold the root and buttonSend, whose tags the constructor clears after
        // mapping.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.feed_item_header, 2);
        sViewsWithIds.put(R.id.feed_item_image_user, 3);
        sViewsWithIds.put(R.id.feed_item_user_name, 4);
        sViewsWithIds.put(R.id.divider, 5);
        sViewsWithIds.put(R.id.feed_main_scroll, 6);
        sViewsWithIds.put(R.id.feed_message, 7);
        sViewsWithIds.put(R.id.feed_showimage, 8);
        sViewsWithIds.put(R.id.feed_showimage_rotate, 9);
        sViewsWithIds.put(R.id.bottom, 10);
        sViewsWithIds.put(R.id.separator, 11);
        sViewsWithIds.put(R.id.button_camera, 12);
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public ActivityFeedMessageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the size of the bindings array, one slot per bound view, indexed as in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityFeedMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[10]
            , (com.jalnono.eccore.customviews.CustomImageView) bindings[12]
            , (com.jalnono.eccore.customviews.CustomImageView) bindings[1]
            , (android.view.View) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (com.jalnono.eccore.customviews.CustomImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ScrollView) bindings[6]
            , (com.jalnono.eccore.customviews.CustomEditText) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[0]
            , (android.view.View) bindings[11]
            );
        // Clears the tags that mapBindings used to locate these two views, so later tag reads on
        // them return null.
        this.buttonSend.setTag(null);
        this.fragmentAddFeed.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.jalnono.main.generated.callback.OnClickListener(this, 1);
        // Must come after mCallback2 is assigned, since the first executeBindings attaches that
        // listener to buttonSend.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x2, the constant bindings, which is the bit that makes
                // executeBindings attach the click listener.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, presenter or constant, means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the presenter variable is known here; any other id returns false so the caller can
        // tell it was not applied.
        if (BR.presenter == variableId) {
            setPresenter((com.jalnono.feed.presenter.AddFeedActivityPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.jalnono.feed.presenter.AddFeedActivityPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x1 marks the presenter as changed, but executeBindings has no step keyed to it,
            // because the click handler reads mPresenter at click time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the mask under the lock, so a setter that runs during binding sets
            // fresh bits and is picked up by its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after invalidateAll the mask is 0x2, so the listener is attached; after only
        // setPresenter it is 0x1, and this step is skipped.
        if ((dirtyFlags & 0x2L) != 0) {
            this.buttonSend.setOnClickListener(mCallback2);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.jalnono.feed.presenter.AddFeedActivityPresenter presenter = mPresenter;
        // mPresenter is read once into a local, so a concurrent setPresenter(null) cannot slip
        // between the null check and the call. With no presenter the click is ignored, and
        // sourceId goes unchecked because this layout has a single callback.
        boolean presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {
            presenter.onSendMessageClicked(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): null
    flag mapping end*/
}
