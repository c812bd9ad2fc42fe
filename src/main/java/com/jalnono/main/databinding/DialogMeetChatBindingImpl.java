/*
 * Implements the dialog_meet_chat binding by mapping each view that has an id into a slot array,
 * then casting those slots into the parent's fields. It also keeps a word of dirty flags so it can
 * take part in the library's rebind cycle. The layout declares no variables and no observed
 * fields, so a binding pass only clears the flags and never changes a view. Construction runs in a
 * fixed order: the views are mapped first, then the root is tagged, and finally invalidateAll
 * schedules the first, empty pass.
 */
package com.jalnono.main.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalnono.main.R;

public class DialogMeetChatBindingImpl extends DialogMeetChatBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // A null value means the layout contains no included layouts to bind.
        sIncludes = null;
        // Each id gets a fixed slot index, with slot 0 kept for the root. The indices therefore
        // run from 1 to 14, and the array needs 15 entries, which is the count passed to
        // mapBindings below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.meet_chat_layout, 1);
        sViewsWithIds.put(R.id.meet_no_chats_view, 2);
        sViewsWithIds.put(R.id.no_messages_icon, 3);
        sViewsWithIds.put(R.id.no_chats_label, 4);
        sViewsWithIds.put(R.id.meet_top_chat, 5);
        sViewsWithIds.put(R.id.meet_chat_label, 6);
        sViewsWithIds.put(R.id.meet_chat_separator, 7);
        sViewsWithIds.put(R.id.meet_chat_closer, 8);
        sViewsWithIds.put(R.id.meet_chat_bottom, 9);
        sViewsWithIds.put(R.id.meet_bottom_separator, 10);
        sViewsWithIds.put(R.id.meet_chat_write, 11);
        sViewsWithIds.put(R.id.meet_top_shadow, 12);
        sViewsWithIds.put(R.id.meet_chat_messages, 13);
        sViewsWithIds.put(R.id.meet_chat_send, 14);
    }
    @NonNull
    private final RelativeLayout mboundView0;

    public DialogMeetChatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and places each view at its slot. For example, the view
        // with id meet_chat_send lands at index 14, because sViewsWithIds maps that id to 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private DialogMeetChatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast has to match both the slot assigned above and the parameter order of the
        // parent constructor. For example, meetBottomSeparator comes first and reads slot 10. The
        // 0 is the number of observed local fields, which is consistent with onFieldChange never
        // reporting a change.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[10]
            , (android.widget.RelativeLayout) bindings[9]
            , (com.jalnono.eccore.customviews.CustomImageView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (com.jalnono.eccore.customviews.CustomImageView) bindings[14]
            , (android.view.View) bindings[7]
            , (android.widget.EditText) bindings[11]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.view.View) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (com.jalnono.eccore.customviews.CustomImageView) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag once mapping is done, after which setRootTag records this binding
        // on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind so that the first pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used here. It replaces the all-ones starting value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flags under the same lock that invalidateAll and executeBindings hold when
            // they write them.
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
            // Since nothing is bound, a pass only resets the flags, so hasPendingBindings returns
            // false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
