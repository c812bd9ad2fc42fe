/*
 * Concrete login binding. It keeps the email and password fields in two-way sync with
 * UserLoginData's usermail and password, and sends login-button clicks to presenter.login. Pending
 * work is tracked as bits in mDirtyFlags: 0x1 means userLoginData was replaced or changed as a
 * whole, 0x2 presenter, 0x4 usermail, 0x8 password, and 0x10 a full rebind. Setters and
 * observed-property callbacks set bits and request a rebind. executeBindings later takes and
 * clears the bits and updates only the affected views. Text typed by the user flows back through
 * the two inverse listeners into the data object.
 */
package com.jalnono.main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalnono.main.BR;
import com.jalnono.main.R;

public class FragmentLoginBindingImpl extends FragmentLoginBinding implements com.jalnono.main.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view IDs to slots in the bindings array for slots 4 to 9. The constructor's casts
        // show that slots 0 to 3 hold the root, btnLogin, inputEmail and inputPassword.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.main_scroll, 4);
        sViewsWithIds.put(R.id.login_img_login, 5);
        sViewsWithIds.put(R.id.toggle_pass, 6);
        sViewsWithIds.put(R.id.powered, 7);
        sViewsWithIds.put(R.id.login_forgot_password, 8);
        sViewsWithIds.put(R.id.version_label, 9);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // click callback
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // listeners
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener inputEmailandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of userLoginData.usermail
            //         is userLoginData.setUsermail((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputEmail);
            // userLoginData
            com.jalnono.main.login.UserLoginData userLoginData = mUserLoginData;
            // userLoginData != null
            boolean userLoginDataJavaLangObjectNull = false;



            userLoginDataJavaLangObjectNull = (userLoginData) != (null);
            if (userLoginDataJavaLangObjectNull) {




                userLoginData.setUsermail(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same as the email listener, but for the password field and setPassword.
     */
    private androidx.databinding.InverseBindingListener inputPasswordandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of userLoginData.password
            //         is userLoginData.setPassword((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputPassword);
            // userLoginData
            com.jalnono.main.login.UserLoginData userLoginData = mUserLoginData;
            // userLoginData != null
            boolean userLoginDataJavaLangObjectNull = false;



            userLoginDataJavaLangObjectNull = (userLoginData) != (null);
            if (userLoginDataJavaLangObjectNull) {




                userLoginData.setPassword(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    // Bits of pending changes
    private long mDirtyFlags = -1L;

    public FragmentLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the size of the bindings array, covering slots 0 through 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the single observable slot, used for userLoginData.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (com.jalnono.eccore.customviews.CustomImageView) bindings[5]
            , (android.widget.ScrollView) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ToggleButton) bindings[6]
            , (android.widget.TextView) bindings[9]
            );
        this.btnLogin.setTag(null);
        this.inputEmail.setTag(null);
        this.inputPassword.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the root view with this binding once the tags of the bound views have been
        // cleared.
        setRootTag(root);
        // listeners
        mCallback1 = new com.jalnono.main.generated.callback.OnClickListener(this, 1);
        // Sets 0x10, so the first executeBindings attaches the click listener and text watchers
        // and reads both text values, because 0x10 is part of masks 0x15 and 0x19.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR. Any earlier bits are dropped, but 0x10 alone already
                // passes every mask checked in executeBindings.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending; this binding has no child bindings to consult.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (BR.presenter == variableId) {
                setPresenter((com.jalnono.main.login.LoginPresenter) variable);
            }
            else if (BR.userLoginData == variableId) {
                setUserLoginData((com.jalnono.main.login.UserLoginData) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.jalnono.main.login.LoginPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // No check in executeBindings tests bit 0x2. The presenter is read only when the
            // button is clicked, so a new presenter takes effect without touching any view.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }
    @Override
    public void setUserLoginData(@Nullable com.jalnono.main.login.UserLoginData UserLoginData) {
        // Swaps the object observed in slot 0. Property changes from the new UserLoginData then
        // arrive at onFieldChange with localFieldId 0. Passing null simply stops observing.
        updateRegistration(0, UserLoginData);
        this.mUserLoginData = UserLoginData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.userLoginData);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered, so any other slot is ignored and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeUserLoginData((com.jalnono.main.login.UserLoginData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUserLoginData(com.jalnono.main.login.UserLoginData UserLoginData, int fieldId) {
        // BR._all means the whole object changed. Bit 0x1 lies inside both the 0x15 and 0x19
        // masks, so both fields are re-read.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.usermail) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.password) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // Other property IDs do not affect this layout, and returning false avoids a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives during binding sets
            // fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userLoginDataUsermail = null;
        java.lang.String userLoginDataPassword = null;
        com.jalnono.main.login.UserLoginData userLoginData = mUserLoginData;

        // 0x1d is 0x10 | 0x8 | 0x4 | 0x1, covering every change that can alter the text. The
        // presenter bit 0x2 is left out.
        if ((dirtyFlags & 0x1dL) != 0) {



                // 0x19 is 0x10 | 0x8 | 0x1. If only usermail changed (0x4), 0x4 & 0x19 is 0, so
                // the password field is neither re-read nor reset. With a null userLoginData the
                // value stays null and the field is given null text.
                if ((dirtyFlags & 0x19L) != 0 && userLoginData != null) {
                    // read userLoginData.password
                    userLoginDataPassword = userLoginData.getPassword();
                }
                if ((dirtyFlags & 0x15L) != 0 && userLoginData != null) {
                    // read userLoginData.usermail
                    userLoginDataUsermail = userLoginData.getUsermail();
                }
        }
        // Listeners are attached only on a full rebind. They read the fields and variables when an
        // event fires, so data changes never require re-attaching them.
        if ((dirtyFlags & 0x10L) != 0) {

            this.btnLogin.setOnClickListener(mCallback1);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputEmail, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputEmailandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputPasswordandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputEmail, userLoginDataUsermail);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputPassword, userLoginDataPassword);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // presenter
        com.jalnono.main.login.LoginPresenter presenter = mPresenter;
        // userLoginData
        com.jalnono.main.login.UserLoginData userLoginData = mUserLoginData;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {




            // Passes the current userLoginData, which may be null. When no presenter is set, the
            // click does nothing.
            presenter.login(userLoginData);
        }
    }
}
