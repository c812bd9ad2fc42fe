/*
 * Concrete binding for activity_cv_main_room_chat. The public constructor runs mapBindings to
 * collect twelve views into an array, and the private one hands each slot to the typed field of
 * the parent. With no variables or observed fields, the state is a single dirty flag:
 * invalidateAll sets it and requests a rebind, executeBindings clears it, and hasPendingBindings
 * tests it. Each access to the flag is synchronized on the instance.
 */
package com.jalnono.main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalnono.main.R;

public class ActivityCvMainRoomChatBindingImpl extends ActivityCvMainRoomChatBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids for slots 2 to 11. Slot 0 is the root, and slot 1, bottomContainer, has no id entry,
        // so mapBindings fills those two slots without this table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_offline, 2);
        sViewsWithIds.put(R.id.messageRecyclerView, 3);
        sViewsWithIds.put(R.id.chatlist_noresults, 4);
        sViewsWithIds.put(R.id.buttonEmoji, 5);
        sViewsWithIds.put(R.id.editTextMessage, 6);
        sViewsWithIds.put(R.id.buttonMessage, 7);
        sViewsWithIds.put(R.id.layout_banner, 8);
        sViewsWithIds.put(R.id.content_banner, 9);
        sViewsWithIds.put(R.id.content_banner_txt1, 10);
        sViewsWithIds.put(R.id.content_banner_txt2, 11);
    }

    public ActivityCvMainRoomChatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the array length, covering slots 0 through 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityCvMainRoomChatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast picks the slot for that parameter. For example, contentRoot is slot 0, the
        // root, and viewOffline, the last parameter, is slot 2.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.EditText) bindings[6]
            , (android.widget.RelativeLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.view.View) bindings[2]
            );
        // Both views mapped without an id entry have their tags cleared here. The root is then
        // tagged with this binding by setRootTag.
        this.bottomContainer.setTag(null);
        this.contentRoot.setTag(null);
        setRootTag(root);
        // Sets the flag to 0x1 and requests a rebind, so hasPendingBindings is true right after
        // construction.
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
        // No fields are observed (local field count 0), so no change ever triggers a rebind.
        return false;
    }

    /**
     * Clearing the flag is all that happens, since the layout has no expressions to evaluate.
     */
    @Override
    protected void executeBindings() {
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
