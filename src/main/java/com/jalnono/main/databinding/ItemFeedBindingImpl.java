/*
 * Holds direct references to the fifteen child views of a feed item and its root container, all
 * found in one walk of the view tree. The static id table gives each child a slot in an array, and
 * the root takes slot 0. The dirty-flag machinery is in place, but no variable or observable feeds
 * it, so a rebind only clears the flag.
 */
package com.jalnono.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalnono.main.R;

public class ItemFeedBindingImpl extends ItemFeedBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.feed_item_header, 1);
        sViewsWithIds.put(R.id.feed_item_image_user, 2);
        sViewsWithIds.put(R.id.feed_item_user_name, 3);
        sViewsWithIds.put(R.id.feed_item_timestamp, 4);
        sViewsWithIds.put(R.id.feed_header_divider, 5);
        sViewsWithIds.put(R.id.feedcontent, 6);
        sViewsWithIds.put(R.id.item_text_feed_message, 7);
        sViewsWithIds.put(R.id.feed_item_image, 8);
        sViewsWithIds.put(R.id.feed_footer_divider, 9);
        sViewsWithIds.put(R.id.feed_comments_button, 10);
        sViewsWithIds.put(R.id.feed_ic_comments, 11);
        sViewsWithIds.put(R.id.feed_count_comments, 12);
        sViewsWithIds.put(R.id.feed_likes_button, 13);
        sViewsWithIds.put(R.id.feed_ic_likes, 14);
        sViewsWithIds.put(R.id.feed_count_likes, 15);
    }

    public ItemFeedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree once and fills a 16-slot array, with slot 0 for the root and
        // slots 1 to 15 taken from sViewsWithIds; the size must stay one above the highest slot or
        // a lookup goes out of range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ItemFeedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's order, not slot order, so a new view must
        // be placed correctly in both; for example slot 10 goes first while the root, slot 0, goes
        // eighth. The 0 is the count of observed local fields.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[5]
            , (com.jalnono.eccore.customviews.CustomImageView) bindings[11]
            , (com.jalnono.eccore.customviews.CustomImageView) bindings[14]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[8]
            , (com.jalnono.eccore.customviews.CustomImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        // Clears the container's layout tag and then tags the root with this binding;
        // invalidateAll comes last, so the first rebind is only scheduled once every field is set.
        this.feedItemContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with the single bit this binding uses; the
                // lock is needed because rebinds can be requested from other threads.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero flag means a scheduled executeBindings has not run yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no bound variables a rebind has nothing to set, so it only clears the flags.
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x1 before any
     * rebind runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
