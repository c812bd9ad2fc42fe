package com.jalnono.main.registration.platform;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.android.volley.VolleyError;
import com.jalnono.eccore.Utils;
import com.jalnono.eccore.base.BaseActivity;
import com.jalnono.eccore.database.ORMInfo;
import com.jalnono.eccore.interfaces.DialogueResponseButton;
import com.jalnono.eccore.interfaces.IRegistrationClose;
import com.jalnono.main.R;
import com.jalnono.main.databinding.ActivityRegistrationWebBinding;
import com.jalnono.main.fragment.RoutingManager;

/**
 * The event's registration form, opened by the entrance flow when the event asks for it. The form
 * is RegistrationFragment's web page for the current event; the page's callback (WebAppInterface)
 * finishes this screen when the registration is done, and after repeated failures asks this screen
 * to show the exit.
 */
public class RegistrationActivity extends BaseActivity implements IRegistrationClose {

    private ActivityRegistrationWebBinding binding;
    private RegistrationFragment registrationFragment;
    private String mEventId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_registration_web);

        // RoutingManager.openRegistrationActivity puts no extras: the form is the current event's.
        mEventId = ORMInfo.getInstance(this).getEventActual();

        // The fragment brings its own web view.
        binding.registrationWebview.setVisibility(View.GONE);

        // After a recreation the fragment manager has already restored the tagged fragment.
        // Reusing it keeps the page's state and avoids a second form on top. Both paths set
        // registrationFragment, which onBackPressed needs.
        Fragment existing = getSupportFragmentManager().findFragmentByTag(RegistrationFragment.TAG);
        if (existing instanceof RegistrationFragment) {
            registrationFragment = (RegistrationFragment) existing;
        } else {
            registrationFragment = RegistrationFragment.newInstance(mEventId);
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.content_tabs, registrationFragment, RegistrationFragment.TAG)
                    .commit();
        }
    }

    /**
     * Back moves back within the form's pages.
     */
    @Override
    public void onBackPressed() {
        // super is not called, so back never finishes this activity by itself; what back does is
        // up to the fragment.
        registrationFragment.onBackPressed();
    }

    /**
     * Called from the page's JavaScript thread after the fifth failed registration.
     */
    @Override
    public void onRegistrationClosedShowExit() {
        // Dialogs have to be shown on the UI thread, and this call comes from the page's
        // JavaScript thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Utils.showAlert(getString(R.string.user_registration_required), RegistrationActivity.this, new DialogueResponseButton() {
                    @Override
                    public void onOK() {
                        RoutingManager.getInstance().exit(RegistrationActivity.this);
                    }

                    // Cancelling leaves the user on the registration form.
                    @Override
                    public void onCancel() {
                    }
                });
            }
        });
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Posted so that the alert is shown on the UI thread whichever thread reports the error.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Utils.showAlert(getString(R.string.servces_generic_error), RegistrationActivity.this);
            }
        });
    }
}
