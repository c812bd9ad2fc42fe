package com.jalnono.main.fragment;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.jalnono.eccore.StaticResources;
import com.jalnono.eccore.base.BaseFragment;
import com.jalnono.eccore.base.Styles;
import com.jalnono.eccore.connector.BackendUrl;
import com.jalnono.eccore.database.ORMConfig;
import com.jalnono.eccore.database.ORMInfo;
import com.jalnono.eccore.database.ORMUser;
import com.jalnono.eccore.interfaces.IMenuIconActionBar;
import com.jalnono.eccore.manager.FirebaseManager;
import com.jalnono.eccore.repositories.defaultrep.DefaultTermRepository;
import com.jalnono.eccore.repositories.defaultrep.DefaultUserRepository;
import com.jalnono.ecstaticresources.AppConfig;
import com.jalnono.ecstaticresources.BrandingResources;
import com.jalnono.entrance.DoRouting;
import com.jalnono.entrance.EntranceManagementUseCase;
import com.jalnono.main.MainApplication;
import com.jalnono.main.R;
import com.jalnono.main.databinding.FragmentLoginBinding;
import com.jalnono.main.login.LoginPresenter;
import com.jalnono.main.login.LoginView;
import com.jalnono.main.login.UserLoginData;

/**
 * Email and password login, shown by LoadContentActivity for fragmenttype 1. The form is bound to
 * a UserLoginData and its button calls LoginPresenter.login; once the user is stored the entrance
 * flow runs again (Firebase sign-in, then terms, LinkedIn, registration, banner or menu).
 */
public class LoginFragment extends BaseFragment implements LoginView, IMenuIconActionBar {

    public static final String TAG = LoginFragment.class.getSimpleName();

    /**
     * newInstance writes these keys and onCreate reads them; the two must stay identical.
     */
    private static final String ARG_EVENT = "e";
    private static final String ARG_EVENT_CATEGORY = "eventCategory";

    /** The event the user was trying to enter when asked to log in ("e"), if any. */
    private String mRequestedEventId;
    /** The event the screen is styled for: the requested one, otherwise the current one. */
    private String mEventId;
    private String mEventCategory;

    private FragmentLoginBinding binding;
    private UserLoginData userLoginData;

    public LoginFragment() {
    }

    public static LoginFragment newInstance(String eventId, String eventCategory) {
        LoginFragment fragment = new LoginFragment();
        Bundle args = new Bundle();
        args.putString(ARG_EVENT, eventId);
        args.putString(ARG_EVENT_CATEGORY, eventCategory);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mRequestedEventId = getArguments().getString(ARG_EVENT);
            mEventCategory = getArguments().getString(ARG_EVENT_CATEGORY);
        }
        // An empty requested event counts as none, so the stored current event is used instead.
        if (mRequestedEventId != null && !mRequestedEventId.equals("")) {
            mEventId = mRequestedEventId;
        } else {
            mEventId = ORMInfo.getInstance(getContext()).getEventActual();
        }
        // From here on mEventId is never null. It is "" when no event was requested and none is
        // current, and styling, analytics and the presenter all receive that "".
        if (mEventId == null) {
            mEventId = "";
        }

        // This runs in onCreate, before the view exists, so the action bar is styled before the
        // layout shows.
        setFirebaseAnalitycs(mEventId, "");
        hideActionbar(false);
        setActionBarStyle(mEventId, getContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentLoginBinding.inflate(inflater, container, false);

        // A fresh UserLoginData is made for each view; the forgot-password listener reads this
        // same instance.
        userLoginData = new UserLoginData();
        binding.setUserLoginData(userLoginData);
        // The presenter keeps the event resolved in onCreate; it does not read the arguments
        // again.
        binding.setPresenter(new LoginPresenter(getContext(), new DefaultUserRepository(getContext()), this, mEventId));

        binding.loginImgLogin.setImageDrawable(getResources().getDrawable(R.drawable.ic_login), mEventId);
        binding.btnLogin.setBackgroundColor(Styles.getInstance().getPrimaryColor(mEventId));

        binding.togglePass.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked shows the password as typed; the cursor stays at the end.
                binding.inputPassword.setTransformationMethod(isChecked
                        ? HideReturnsTransformationMethod.getInstance()
                        : PasswordTransformationMethod.getInstance());
                binding.inputPassword.setSelection(binding.inputPassword.getText().length());
            }
        });

        binding.loginForgotPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The forgotten-password format string takes the main path, and the result then
                // goes through BackendUrl.rewrite.
                String url = String.format(BrandingResources.URL_FORGOTTEN_PATH, AppConfig.URL_MAIN_PATH);
                // A null email becomes "", so the next screen always gets a string.
                String email = userLoginData.getUsermail() == null ? "" : userLoginData.getUsermail();
                RoutingManager.getInstance().openPasswordForgottedFragment(
                        requireActivity().getSupportFragmentManager(), email, BackendUrl.rewrite(url));
            }
        });

        // Boolean.TRUE.equals treats a null POWERED_BY as false and hides the label.
        binding.powered.setVisibility(Boolean.TRUE.equals(AppConfig.POWERED_BY) ? View.VISIBLE : View.GONE);
        try {
            // Flag 0 asks for basic package info only. If the lookup fails, the version label
            // keeps its layout text.
            PackageInfo pInfo = getContext().getPackageManager().getPackageInfo(getContext().getPackageName(), 0);
            binding.versionLabel.setText("v" + pInfo.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // The cast assumes an AppCompatActivity host, and getSupportActionBar may return null.
        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        setTitle("login", mEventId, actionBar, 1);
        setMenuIcon(actionBar, this);

        return binding.getRoot();
    }

    @Override
    public void showLoginProgress() {
        showProgress(getString(R.string.please_wait), "");
    }

    @Override
    public void closeLoginProgress() {
        dismissProgress();
    }

    /**
     * A failed request reports from Volley's network thread; showAlert posts to the UI thread,
     * which needs the fragment still attached.
     */
    @Override
    public void showLoginError(String message) {
        if (getActivity() != null) {
            showAlert(message);
        }
    }

    /**
     * The stored user now signs in to Firebase (custom token from the login answer). An event the
     * user was asked to log in for becomes the current one before the entrance flow decides the
     * next screen.
     */
    @Override
    public void onLoginSuccess() {
        // The answer can arrive after the fragment is detached; then nothing else runs.
        if (getActivity() == null) {
            return;
        }
        FirebaseManager.getInstance().SignToFirebase(getActivity(), null);

        // Only a requested event replaces the current one; otherwise the stored current event
        // stays.
        if (mRequestedEventId != null && !mRequestedEventId.equals("")) {
            // Both the stored value and the static copy are set before entrance.execute, so the
            // flow routes for this event.
            ORMInfo.getInstance(getActivity()).inserEventActual(mRequestedEventId);
            StaticResources.setEventChoosed(mRequestedEventId);
        }

        EntranceManagementUseCase entrance = new EntranceManagementUseCase(
                getActivity(),
                ORMUser.getInstance(getActivity()),
                new DefaultTermRepository(getActivity()),
                ORMConfig.getInstance(getActivity())
        );
        entrance.execute();
    }

    /**
     * Leaving without logging in: back to the events of the category when the app has several
     * events, otherwise wherever the app's routing sends a user who is not logged in.
     */
    @Override
    public void onMenuClicked() {
        // Multi-event routing also needs a non-empty category. Without one, the general routing is
        // used.
        if (MainApplication.getCurrent().isMultievent() && mEventCategory != null && !mEventCategory.equals("")) {
            RoutingManager.getInstance().openMainActivityAndEvents(getActivity(), mEventCategory);
        } else {
            new DoRouting(getActivity()).getDestiny();
        }
    }
}
