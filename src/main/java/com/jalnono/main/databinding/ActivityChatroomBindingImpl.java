/*
 * Concrete binding for activity_chatroom. The public constructor gathers the layout's views into a
 * seven-slot array through mapBindings and passes each slot to the matching typed field of the
 * parent. The layout declares no variables and no observed fields, so binding reduces to a
 * dirty-flag cycle: invalidateAll sets the flag and requests a rebind, executeBindings clears it,
 * and hasPendingBindings reports whether it is set. Every read and write of the flag is
 * synchronized on the instance.
 */
package com.jalnono.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalnono.main.R;

public class ActivityChatroomBindingImpl extends ActivityChatroomBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is the root LinearLayout,
        // which has no entry here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.messageRecyclerView, 1);
        sViewsWithIds.put(R.id.messageList, 2);
        sViewsWithIds.put(R.id.buttonEmoji, 3);
        sViewsWithIds.put(R.id.editTextMessage, 4);
        sViewsWithIds.put(R.id.buttonMessage, 5);
        sViewsWithIds.put(R.id.a_chat_v_keyboard, 6);
    }

    public ActivityChatroomBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the array length: slot 0 plus the six ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityChatroomBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order differs from the parameter order. For example, the keyboard view at slot
        // 6 comes first and the RecyclerView at slot 1 comes last.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.EditText) bindings[4]
            , (android.widget.ListView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        // The root's tag is cleared once it has been mapped, and setRootTag then attaches this
        // binding to it, so the root view can later be resolved back to this instance.
        this.contentRoot.setTag(null);
        setRootTag(root);
        // Starting with the flag set means a new binding reports pending bindings until
        // executeBindings first runs.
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There is nothing observed to react to, since the parent was given a local field count of
        // 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound, so clearing the flag is the whole job; afterwards hasPendingBindings
        // returns false until the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): root
    flag mapping end*/
}
