/*
 * Concrete binding for the session detail layout: it maps the inflated tree into an array and
 * hands the views to the parent constructor by index. A static table gives each id'd view its slot
 * in that array, with slot 0 kept for the root RelativeLayout. No variables or observable fields
 * are bound, so rebinding only clears a dirty flag. The dirty flag, a long guarded by this
 * object's lock, starts with every bit set; invalidateAll narrows it to the single bit 0x1, and
 * executeBindings clears it to 0, which is the only state where hasPendingBindings reports false.
 */
package com.jalnono.main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalnono.main.R;

public class ActivitySessionDetailBindingImpl extends ActivitySessionDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. For example R.id.bottom_container
        // maps to 14, so bindings[14] is cast to LinearLayout and passed as bottomContainer. Slots
        // 1 through 20 are used, and slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.session_detail_image, 1);
        sViewsWithIds.put(R.id.session_detail_stream_view, 2);
        sViewsWithIds.put(R.id.session_detail_title_text, 3);
        sViewsWithIds.put(R.id.session_detail_stream_text, 4);
        sViewsWithIds.put(R.id.session_detail_schedule, 5);
        sViewsWithIds.put(R.id.session_detail_room, 6);
        sViewsWithIds.put(R.id.ratingBarSession, 7);
        sViewsWithIds.put(R.id.detail_buttons_sesion, 8);
        sViewsWithIds.put(R.id.session_detail_description_laypout, 9);
        sViewsWithIds.put(R.id.exhibitor_detail_description_label, 10);
        sViewsWithIds.put(R.id.session_detail_description, 11);
        sViewsWithIds.put(R.id.session_detail_ponents_label, 12);
        sViewsWithIds.put(R.id.session_detail_ponent_list, 13);
        sViewsWithIds.put(R.id.bottom_container, 14);
        sViewsWithIds.put(R.id.layout_banner, 15);
        sViewsWithIds.put(R.id.content_banner, 16);
        sViewsWithIds.put(R.id.content_banner_txt1, 17);
        sViewsWithIds.put(R.id.content_banner_txt2, 18);
        sViewsWithIds.put(R.id.view_offline, 19);
        sViewsWithIds.put(R.id.tx_offline, 20);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    /**
     * The count 21 sizes the bindings array: 20 id'd views plus the root in slot 0.
     */
    public ActivitySessionDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    /**
     * The array is cast slot by slot into the parent's constructor order, which is alphabetical by
     * field name and so differs from slot order; a wrong index here fails with a
     * ClassCastException or hands over the wrong view.
     */
    private ActivitySessionDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 matches onFieldChange, which watches nothing.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.RelativeLayout) bindings[15]
            , (com.jalnono.eccore.customviews.SimpleRatingBar) bindings[7]
            , (android.webkit.WebView) bindings[11]
            , (android.widget.LinearLayout) bindings[9]
            , (com.jalnono.eccore.customviews.CustomImageView) bindings[1]
            , (android.widget.ListView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[20]
            , (android.widget.RelativeLayout) bindings[19]
            );
        // Slot 0 holds the root RelativeLayout, which has no public field of its own.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag, then setRootTag stores this binding on the root so the binding
        // can later be found from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules a first rebind as soon as the binding exists.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Sets the flag under the lock shared with hasPendingBindings and executeBindings, then
        // asks for a rebind outside it.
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

    /**
     * Accepts any variable id, stores nothing and reports true, since the layout declares no
     * variables.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * No observable fields are registered, so no change ever requests a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only resets the dirty flag to 0; there are no expressions to write into the views.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
