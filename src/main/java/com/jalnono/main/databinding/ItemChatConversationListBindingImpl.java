/*
 * Wires a chat conversation list row to its views. The static table maps each view id to a slot,
 * the public constructor has mapBindings walk the inflated tree into a 10-slot array, and the
 * private constructor casts those slots into the parent's view fields. With no variables and no
 * observed fields, the dirty flag only moves between 0x1 (set by invalidateAll) and 0 (cleared by
 * executeBindings), so a rebind never changes a view.
 */
package com.jalnono.main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalnono.main.R;

/**
 * Concrete binding for item_chat_conversation_list with no variables or expressions; slot 0 is
 * the root and the 9 views with an id take slots 1 to 9 in document order.
 */
public class ItemChatConversationListBindingImpl extends ItemChatConversationListBinding {

    /**
     * Always null because the layout includes no other binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps resource id to slot index for mapBindings; no id takes slot 0, which holds the root
     * view.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivUserChat, 1);
        sViewsWithIds.put(R.id.ivOrganizerChat, 2);
        sViewsWithIds.put(R.id.flag_user_online, 3);
        sViewsWithIds.put(R.id.item_ishere, 4);
        sViewsWithIds.put(R.id.message_layout, 5);
        sViewsWithIds.put(R.id.txtUserName, 6);
        sViewsWithIds.put(R.id.txtMessage, 7);
        sViewsWithIds.put(R.id.txtDate, 8);
        sViewsWithIds.put(R.id.ivbadget, 9);
    }

    public ItemChatConversationListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 10 is the size of the slot array, the root plus the 9 mapped ids; a mapped index of
        // 10 or more would fall outside it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemChatConversationListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable local fields, so onFieldChange is never asked to trigger a
        // rebind. The arguments follow the parent's parameter order, not slot order: bindings[3],
        // the flag_user_online ImageView, comes first.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (com.jalnono.eccore.customviews.CustomImageView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (com.jalnono.eccore.customviews.CustomImageView) bindings[1]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the layout marker tag on the view, then setRootTag attaches this binding to the
        // root so it can be found from the view later.
        this.mainchatLayout.setTag(null);
        setRootTag(root);
        // Leaves exactly one pending rebind, and until it runs hasPendingBindings answers true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value; bit 0 is the only flag this class uses.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings for later instead of running it now.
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
        // Accepts any variable id and drops the value, since the layout declares no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole rebind, and no view is written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
