/*
 * Shows an error layout with the action bar hidden, and its single go-back button leaves the
 * screen through the normal back navigation.
 */
package com.jalnono.meet.errorscreen;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingUtil;

import com.jalnono.eccore.base.BaseActivity;
import com.jalnono.main.R;
import com.jalnono.main.databinding.ActivityMeetErrorBinding;

public class MeetErrorActivity extends BaseActivity {
    private ActivityMeetErrorBinding binding;
    private Button goBack;


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        hideActionbar(true);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_meet_error);
        goBack = binding.goBackButton;
        goBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Calls the activity's own onBackPressed, so tapping the button and pressing the
                // system back key behave the same.
                onBackPressed();
            }
        });
    }
}
