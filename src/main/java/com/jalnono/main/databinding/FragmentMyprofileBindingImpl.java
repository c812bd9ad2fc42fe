/*
 * Keeps a profile-editing layout and a MyProfileViewModel in step in both directions. Nine
 * EditText fields show nine MutableLiveData<String> values, and text typed into a field is written
 * back to its LiveData. The long mDirtyFlags records what changed, under synchronized(this): bits
 * 0 to 8 are set by onFieldChange when one LiveData changes, bit 9 by setViewModel, and bit 10 by
 * invalidateAll. executeBindings takes and clears these bits, re-reads and re-observes each
 * LiveData whose mask matches, and sets its text. On passes with bit 10 set, it also attaches the
 * text watchers that call the inverse listeners.
 */
package com.jalnono.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalnono.main.BR;
import com.jalnono.main.R;

public class FragmentMyprofileBindingImpl extends FragmentMyprofileBinding  {

    /**
     * Null: this layout has no included sub-layouts for mapBindings to bind.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view ID to its slot in the bindings array, slots 10 through 23. Slots 0 to 9 are
     * not listed here; the constructor reads the root scroll view from slot 0 and the nine edit
     * fields from slots 1 to 9.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_circle_user_image, 10);
        sViewsWithIds.put(R.id.user_circle_image_layout, 11);
        sViewsWithIds.put(R.id.profile_image_border, 12);
        sViewsWithIds.put(R.id.user_circle_image, 13);
        sViewsWithIds.put(R.id.my_profile_change_pic_btn, 14);
        sViewsWithIds.put(R.id.my_profile_rotate_pic_btn, 15);
        sViewsWithIds.put(R.id.my_profile_email, 16);
        sViewsWithIds.put(R.id.profile_label, 17);
        sViewsWithIds.put(R.id.my_profile_selecplace, 18);
        sViewsWithIds.put(R.id.social_links_label, 19);
        sViewsWithIds.put(R.id.my_profile_facebook_img, 20);
        sViewsWithIds.put(R.id.my_profile_linkedin_img, 21);
        sViewsWithIds.put(R.id.my_profile_twitter_img, 22);
        sViewsWithIds.put(R.id.version_label_myprofile, 23);
    }
    /**
     * Root scroll view, taken from slot 0 of the bindings array; the constructor only clears its
     * tag.
     */
    @NonNull
    private final com.github.florent37.parallax.ScrollView mboundView0;
    // Inverse binding handlers: push edited text back into the view model
    private androidx.databinding.InverseBindingListener myProfileBioandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the bio field's text changes: it reads the current text and stores it in
        // viewModel.bio.
        @Override
        public void onChange() {
            // Inverse of viewModel.bio.getValue()
            //         is viewModel.bio.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(myProfileBio);
            // localize variables for thread safety
            // viewModel.bio
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelBio = null;
            // viewModel
            com.jalnono.myprofile.MyProfileViewModel viewModel = FragmentMyprofileBindingImpl.this.mViewModel;
            // One flag serves both null checks, first for the view model and then for the LiveData
            // it returns.
            boolean viewModelBioJavaLangObjectNull = false;
            // viewModel != null
            viewModelBioJavaLangObjectNull = (viewModel) != (null);
            // If no view model is set, the typed text is dropped and nothing is stored or queued.
            if (viewModelBioJavaLangObjectNull) {
                // viewModel.bio
                viewModelBio = viewModel.getBio();

                // The same flag now records whether getBio returned a LiveData; a null one also
                // drops the edit.
                viewModelBioJavaLangObjectNull = (viewModelBio) != (null);
                if (viewModelBioJavaLangObjectNull) {
                    // setValue stores the text at once. MutableLiveData requires this call on the
                    // main thread, where text watcher callbacks run.
                    viewModelBio.setValue(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    /**
     * Same steps as the bio listener: text from myProfileCompany goes to viewModel.company, and
     * nothing is stored when the view model or its LiveData is null.
     */
    private androidx.databinding.InverseBindingListener myProfileCompanyandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.company.getValue()
            //         is viewModel.company.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(myProfileCompany);
            // localize variables for thread safety
            // viewModel.company
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCompany = null;
            // viewModel
            com.jalnono.myprofile.MyProfileViewModel viewModel = FragmentMyprofileBindingImpl.this.mViewModel;
            boolean viewModelCompanyJavaLangObjectNull = false;
            // viewModel != null
            viewModelCompanyJavaLangObjectNull = (viewModel) != (null);
            if (viewModelCompanyJavaLangObjectNull) {
                // viewModel.company
                viewModelCompany = viewModel.getCompany();

                viewModelCompanyJavaLangObjectNull = (viewModelCompany) != (null);
                if (viewModelCompanyJavaLangObjectNull) {
                    viewModelCompany.setValue(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    /**
     * Text from myProfileFacebook is stored in viewModel.facebook, under the same two null checks.
     */
    private androidx.databinding.InverseBindingListener myProfileFacebookandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.facebook.getValue()
            //         is viewModel.facebook.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(myProfileFacebook);
            // localize variables for thread safety
            // viewModel.facebook
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelFacebook = null;
            // viewModel
            com.jalnono.myprofile.MyProfileViewModel viewModel = FragmentMyprofileBindingImpl.this.mViewModel;
            boolean viewModelFacebookJavaLangObjectNull = false;
            // viewModel != null
            viewModelFacebookJavaLangObjectNull = (viewModel) != (null);
            if (viewModelFacebookJavaLangObjectNull) {
                // viewModel.facebook
                viewModelFacebook = viewModel.getFacebook();

                viewModelFacebookJavaLangObjectNull = (viewModelFacebook) != (null);
                if (viewModelFacebookJavaLangObjectNull) {
                    viewModelFacebook.setValue(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    /**
     * Text from myProfileFirstName goes to viewModel.firstName. This listener keeps separate flags
     * for the two null checks, but the logic is the same as in the others.
     */
    private androidx.databinding.InverseBindingListener myProfileFirstNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.firstName.getValue()
            //         is viewModel.firstName.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(myProfileFirstName);
            // localize variables for thread safety
            // viewModel
            com.jalnono.myprofile.MyProfileViewModel viewModel = FragmentMyprofileBindingImpl.this.mViewModel;
            // viewModel.firstName
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelFirstName = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.firstName != null
            boolean viewModelFirstNameJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelFirstName = viewModel.getFirstName();

                viewModelFirstNameJavaLangObjectNull = (viewModelFirstName) != (null);
                if (viewModelFirstNameJavaLangObjectNull) {
                    viewModelFirstName.setValue(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    /**
     * Text from myProfileLastName is stored in viewModel.lastName, under the same two null checks.
     */
    private androidx.databinding.InverseBindingListener myProfileLastNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.lastName.getValue()
            //         is viewModel.lastName.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(myProfileLastName);
            // localize variables for thread safety
            // viewModel.lastName
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelLastName = null;
            // viewModel
            com.jalnono.myprofile.MyProfileViewModel viewModel = FragmentMyprofileBindingImpl.this.mViewModel;
            boolean viewModelLastNameJavaLangObjectNull = false;
            // viewModel != null
            viewModelLastNameJavaLangObjectNull = (viewModel) != (null);
            if (viewModelLastNameJavaLangObjectNull) {
                // viewModel.lastName
                viewModelLastName = viewModel.getLastName();

                viewModelLastNameJavaLangObjectNull = (viewModelLastName) != (null);
                if (viewModelLastNameJavaLangObjectNull) {
                    viewModelLastName.setValue(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    /**
     * Text from myProfileLk is stored in viewModel.linkdin, so this field and that LiveData form
     * one pair.
     */
    private androidx.databinding.InverseBindingListener myProfileLkandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.linkdin.getValue()
            //         is viewModel.linkdin.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(myProfileLk);
            // localize variables for thread safety
            // viewModel.linkdin
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelLinkdin = null;
            // viewModel
            com.jalnono.myprofile.MyProfileViewModel viewModel = FragmentMyprofileBindingImpl.this.mViewModel;
            boolean viewModelLinkdinJavaLangObjectNull = false;
            // viewModel != null
            viewModelLinkdinJavaLangObjectNull = (viewModel) != (null);
            if (viewModelLinkdinJavaLangObjectNull) {
                // viewModel.linkdin
                viewModelLinkdin = viewModel.getLinkdin();

                viewModelLinkdinJavaLangObjectNull = (viewModelLinkdin) != (null);
                if (viewModelLinkdinJavaLangObjectNull) {
                    viewModelLinkdin.setValue(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    /**
     * Text from myProfileRole is stored in viewModel.role, under the same two null checks.
     */
    private androidx.databinding.InverseBindingListener myProfileRoleandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.role.getValue()
            //         is viewModel.role.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(myProfileRole);
            // localize variables for thread safety
            // viewModel.role
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelRole = null;
            // viewModel
            com.jalnono.myprofile.MyProfileViewModel viewModel = FragmentMyprofileBindingImpl.this.mViewModel;
            boolean viewModelRoleJavaLangObjectNull = false;
            // viewModel != null
            viewModelRoleJavaLangObjectNull = (viewModel) != (null);
            if (viewModelRoleJavaLangObjectNull) {
                // viewModel.role
                viewModelRole = viewModel.getRole();

                viewModelRoleJavaLangObjectNull = (viewModelRole) != (null);
                if (viewModelRoleJavaLangObjectNull) {
                    viewModelRole.setValue(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    /**
     * Text from myProfileTwitter is stored in viewModel.twitter, under the same two null checks.
     */
    private androidx.databinding.InverseBindingListener myProfileTwitterandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.twitter.getValue()
            //         is viewModel.twitter.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(myProfileTwitter);
            // localize variables for thread safety
            // viewModel.twitter
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTwitter = null;
            // viewModel
            com.jalnono.myprofile.MyProfileViewModel viewModel = FragmentMyprofileBindingImpl.this.mViewModel;
            boolean viewModelTwitterJavaLangObjectNull = false;
            // viewModel != null
            viewModelTwitterJavaLangObjectNull = (viewModel) != (null);
            if (viewModelTwitterJavaLangObjectNull) {
                // viewModel.twitter
                viewModelTwitter = viewModel.getTwitter();

                viewModelTwitterJavaLangObjectNull = (viewModelTwitter) != (null);
                if (viewModelTwitterJavaLangObjectNull) {
                    viewModelTwitter.setValue(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    /**
     * Text from myProfileUrl is stored in viewModel.website, so this field pairs with getWebsite.
     */
    private androidx.databinding.InverseBindingListener myProfileUrlandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.website.getValue()
            //         is viewModel.website.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(myProfileUrl);
            // localize variables for thread safety
            // viewModel.website
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelWebsite = null;
            // viewModel
            com.jalnono.myprofile.MyProfileViewModel viewModel = FragmentMyprofileBindingImpl.this.mViewModel;
            boolean viewModelWebsiteJavaLangObjectNull = false;
            // viewModel != null
            viewModelWebsiteJavaLangObjectNull = (viewModel) != (null);
            if (viewModelWebsiteJavaLangObjectNull) {
                // viewModel.website
                viewModelWebsite = viewModel.getWebsite();

                viewModelWebsiteJavaLangObjectNull = (viewModelWebsite) != (null);
                if (viewModelWebsiteJavaLangObjectNull) {
                    viewModelWebsite.setValue(((java.lang.String) callbackArg_0));
                }
            }
        }
    };

    /**
     * Starts with every bit set, so hasPendingBindings returns true even before the constructor's
     * invalidateAll narrows the flags to 0x400.
     */
    private long mDirtyFlags = -1;
    public FragmentMyprofileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 24-slot array, indices 0 to 23, from the root view and
        // sViewsWithIds. The private constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private FragmentMyprofileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 is the number of observed LiveData slots, matching localFieldId 0 to 8 in
        // onFieldChange. The cast arguments follow the superclass constructor's parameter order,
        // so reordering them would put views into the wrong fields or fail the casts.
        super(bindingComponent, root, 9
            , (android.widget.EditText) bindings[6]
            , (com.jalnono.eccore.customviews.CustomImageView) bindings[14]
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[16]
            , (android.widget.EditText) bindings[7]
            , (com.jalnono.eccore.customviews.CustomImageView) bindings[20]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (com.jalnono.eccore.customviews.CustomImageView) bindings[21]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[4]
            , (com.jalnono.eccore.customviews.CustomImageView) bindings[15]
            , (com.jalnono.eccore.customviews.CustomButtom) bindings[18]
            , (android.widget.EditText) bindings[9]
            , (com.jalnono.eccore.customviews.CustomImageView) bindings[22]
            , (android.widget.EditText) bindings[5]
            , (com.jalnono.eccore.customviews.CustomImageView) bindings[12]
            , (android.widget.TextView) bindings[17]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.TextView) bindings[19]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[13]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.TextView) bindings[23]
            );
        // Clears the tags on the nine edit fields and the root; these tags were read while the
        // bindings array was built.
        this.myProfileBio.setTag(null);
        this.myProfileCompany.setTag(null);
        this.myProfileFacebook.setTag(null);
        this.myProfileFirstName.setTag(null);
        this.myProfileLastName.setTag(null);
        this.myProfileLk.setTag(null);
        this.myProfileRole.setTag(null);
        this.myProfileTwitter.setTag(null);
        this.myProfileUrl.setTag(null);
        this.mboundView0 = (com.github.florent37.parallax.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // Links this binding to the root view.
        setRootTag(root);
        // Schedules the first full pass, which fills the fields from the view model and attaches
        // the text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flags are written under the same lock that executeBindings uses to take and clear
        // them.
        synchronized(this) {
                // This is an assignment, not an OR, so only bit 0x400 is left. That is still
                // enough: every per-field mask in executeBindings includes 0x400. For example,
                // 0x400 & 0x620 = 0x400, so all nine values are re-read and the watchers are
                // attached again.
                mDirtyFlags = 0x400L;
        }
        // Schedules executeBindings rather than running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still owed, including the initial -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.viewModel is accepted; any other ID returns false and changes nothing. A
        // variable of the wrong type makes the cast throw ClassCastException.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.jalnono.myprofile.MyProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.jalnono.myprofile.MyProfileViewModel viewModel) {
        // The field is written outside the lock. Bit 0x200 is part of every per-field mask, so the
        // next pass re-reads all nine LiveData from the new view model, or nulls them if it is
        // null.
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.viewModel);
        // The new view model shows up only after executeBindings runs, not during this call.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings, and
        // slot n sets bit 1 << n. Example: slot 5 (lastName) sets 0x20.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLinkdin((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelBio((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelCompany((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelFacebook((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelRole((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelLastName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelFirstName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelTwitter((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelWebsite((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        // A slot outside 0 to 8 marks nothing dirty.
        return false;
    }
    private boolean onChangeViewModelLinkdin(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelLinkdin, int fieldId) {
        // Only BR._all marks the field dirty, and the true result reports that this binding
        // changed. Any other fieldId returns false and leaves the flags untouched.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBio(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelBio, int fieldId) {
        // Same rule for bio, slot 1, bit 0x2.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCompany(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCompany, int fieldId) {
        // Same rule for company, slot 2, bit 0x4.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFacebook(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelFacebook, int fieldId) {
        // Same rule for facebook, slot 3, bit 0x8.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRole(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelRole, int fieldId) {
        // Same rule for role, slot 4, bit 0x10.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLastName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelLastName, int fieldId) {
        // Same rule for lastName, slot 5, bit 0x20.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFirstName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelFirstName, int fieldId) {
        // Same rule for firstName, slot 6, bit 0x40.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTwitter(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTwitter, int fieldId) {
        // Same rule for twitter, slot 7, bit 0x80.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelWebsite(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelWebsite, int fieldId) {
        // Same rule for website, slot 8, bit 0x100.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. A change that lands while this pass
        // runs therefore sets fresh bits for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so every field in this pass comes from the same view model even if
        // setViewModel runs meanwhile.
        com.jalnono.myprofile.MyProfileViewModel viewModel = mViewModel;
        // Each local stays null when the view model or its LiveData is absent, and setText then
        // receives null for that field.
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelLinkdin = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelBio = null;
        java.lang.String viewModelLinkdinGetValue = null;
        java.lang.String viewModelBioGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCompany = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelFacebook = null;
        java.lang.String viewModelCompanyGetValue = null;
        java.lang.String viewModelFacebookGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelRole = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelLastName = null;
        java.lang.String viewModelRoleGetValue = null;
        java.lang.String viewModelLastNameGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelFirstName = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTwitter = null;
        java.lang.String viewModelFirstNameGetValue = null;
        java.lang.String viewModelTwitterGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelWebsite = null;
        java.lang.String viewModelWebsiteGetValue = null;

        // 0x7ff covers all eleven bits, 0 through 10, so this is true whenever anything is dirty.
        if ((dirtyFlags & 0x7ffL) != 0) {


            // 0x601 is the linkdin bit 0x1 plus 0x200 (view model replaced) and 0x400 (full
            // invalidation). Example: after setViewModel the flags are 0x200, and 0x200 & 0x601 is
            // nonzero, so linkdin is re-read.
            if ((dirtyFlags & 0x601L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.linkdin
                        viewModelLinkdin = viewModel.getLinkdin();
                    }
                    // Registration runs even when the LiveData is null, so replacing or clearing
                    // the view model moves slot 0 off the old LiveData. Later changes to slot 0
                    // come back through onFieldChange case 0.
                    updateLiveDataRegistration(0, viewModelLinkdin);

                    // If there is no LiveData, the value stays null.
                    if (viewModelLinkdin != null) {
                        // read viewModel.linkdin.getValue()
                        viewModelLinkdinGetValue = viewModelLinkdin.getValue();
                    }
            }
            // Bio: bit 0x2 plus 0x600, observed in slot 1.
            if ((dirtyFlags & 0x602L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.bio
                        viewModelBio = viewModel.getBio();
                    }
                    updateLiveDataRegistration(1, viewModelBio);

                    if (viewModelBio != null) {
                        // read viewModel.bio.getValue()
                        viewModelBioGetValue = viewModelBio.getValue();
                    }
            }
            // Company: bit 0x4 plus 0x600, observed in slot 2.
            if ((dirtyFlags & 0x604L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.company
                        viewModelCompany = viewModel.getCompany();
                    }
                    updateLiveDataRegistration(2, viewModelCompany);

                    if (viewModelCompany != null) {
                        // read viewModel.company.getValue()
                        viewModelCompanyGetValue = viewModelCompany.getValue();
                    }
            }
            // Facebook: bit 0x8 plus 0x600, observed in slot 3.
            if ((dirtyFlags & 0x608L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.facebook
                        viewModelFacebook = viewModel.getFacebook();
                    }
                    updateLiveDataRegistration(3, viewModelFacebook);

                    if (viewModelFacebook != null) {
                        // read viewModel.facebook.getValue()
                        viewModelFacebookGetValue = viewModelFacebook.getValue();
                    }
            }
            // Role: bit 0x10 plus 0x600, observed in slot 4.
            if ((dirtyFlags & 0x610L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.role
                        viewModelRole = viewModel.getRole();
                    }
                    updateLiveDataRegistration(4, viewModelRole);

                    if (viewModelRole != null) {
                        // read viewModel.role.getValue()
                        viewModelRoleGetValue = viewModelRole.getValue();
                    }
            }
            // Last name: bit 0x20 plus 0x600, observed in slot 5.
            if ((dirtyFlags & 0x620L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.lastName
                        viewModelLastName = viewModel.getLastName();
                    }
                    updateLiveDataRegistration(5, viewModelLastName);

                    if (viewModelLastName != null) {
                        // read viewModel.lastName.getValue()
                        viewModelLastNameGetValue = viewModelLastName.getValue();
                    }
            }
            // First name: bit 0x40 plus 0x600, observed in slot 6.
            if ((dirtyFlags & 0x640L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.firstName
                        viewModelFirstName = viewModel.getFirstName();
                    }
                    updateLiveDataRegistration(6, viewModelFirstName);

                    if (viewModelFirstName != null) {
                        // read viewModel.firstName.getValue()
                        viewModelFirstNameGetValue = viewModelFirstName.getValue();
                    }
            }
            // Twitter: bit 0x80 plus 0x600, observed in slot 7.
            if ((dirtyFlags & 0x680L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.twitter
                        viewModelTwitter = viewModel.getTwitter();
                    }
                    updateLiveDataRegistration(7, viewModelTwitter);

                    if (viewModelTwitter != null) {
                        // read viewModel.twitter.getValue()
                        viewModelTwitterGetValue = viewModelTwitter.getValue();
                    }
            }
            // Website: 0x700 is 0x100 | 0x600, observed in slot 8.
            if ((dirtyFlags & 0x700L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.website
                        viewModelWebsite = viewModel.getWebsite();
                    }
                    updateLiveDataRegistration(8, viewModelWebsite);

                    if (viewModelWebsite != null) {
                        // read viewModel.website.getValue()
                        viewModelWebsiteGetValue = viewModelWebsite.getValue();
                    }
            }
        }
        // Each setText uses the same mask as its read above, so a field is written only in a pass
        // where its value was just read.
        if ((dirtyFlags & 0x602L) != 0) {

            // The adapter leaves the field alone when its text already matches the value. Text
            // that was just typed and stored through the inverse listener therefore does not start
            // another round of change events.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.myProfileBio, viewModelBioGetValue);
        }
        // Watchers are attached only on passes where bit 0x400 is set, which follow invalidateAll,
        // not on every value change.
        if ((dirtyFlags & 0x400L) != 0) {

            // Only the last argument is non-null, so the watcher's only job is to call the inverse
            // listener's onChange on each text change.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.myProfileBio, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, myProfileBioandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.myProfileCompany, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, myProfileCompanyandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.myProfileFacebook, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, myProfileFacebookandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.myProfileFirstName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, myProfileFirstNameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.myProfileLastName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, myProfileLastNameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.myProfileLk, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, myProfileLkandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.myProfileRole, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, myProfileRoleandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.myProfileTwitter, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, myProfileTwitterandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.myProfileUrl, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, myProfileUrlandroidTextAttrChanged);
        }
        // Company field, written when bit 0x4, 0x200 or 0x400 is set.
        if ((dirtyFlags & 0x604L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.myProfileCompany, viewModelCompanyGetValue);
        }
        if ((dirtyFlags & 0x608L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.myProfileFacebook, viewModelFacebookGetValue);
        }
        if ((dirtyFlags & 0x640L) != 0) {

            // First name uses bit 0x40, although it is written before last name (0x20); each
            // field's write is independent of the others.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.myProfileFirstName, viewModelFirstNameGetValue);
        }
        if ((dirtyFlags & 0x620L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.myProfileLastName, viewModelLastNameGetValue);
        }
        // myProfileLk shows viewModel.linkdin.
        if ((dirtyFlags & 0x601L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.myProfileLk, viewModelLinkdinGetValue);
        }
        if ((dirtyFlags & 0x610L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.myProfileRole, viewModelRoleGetValue);
        }
        if ((dirtyFlags & 0x680L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.myProfileTwitter, viewModelTwitterGetValue);
        }
        // myProfileUrl shows viewModel.website, under mask 0x700.
        if ((dirtyFlags & 0x700L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.myProfileUrl, viewModelWebsiteGetValue);
        }
    }
 /* flag mapping
        flag 0 (0x1L): viewModel.linkdin
        flag 1 (0x2L): viewModel.bio
        flag 2 (0x4L): viewModel.company
        flag 3 (0x8L): viewModel.facebook
        flag 4 (0x10L): viewModel.role
        flag 5 (0x20L): viewModel.lastName
        flag 6 (0x40L): viewModel.firstName
        flag 7 (0x80L): viewModel.twitter
        flag 8 (0x100L): viewModel.website
        flag 9 (0x200L): viewModel
        flag 10 (0x400L): null
    flag mapping end*/
}
