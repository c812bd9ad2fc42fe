/*
 * Runs the registration screen's start-up sequence. The fragment calls OnViewCreated once its
 * WebView exists and OnMenuCreated once its menu is inflated, and each call is passed on to
 * RegistrationView in a fixed order.
 */
package com.jalnono.main.registration.platform;

import android.content.Context;

import com.jalnono.eccore.database.IAttendeeRepository;

public class RegistrationPresenter {


    String eventId;
    RegistrationView view;
    IAttendeeRepository attendeeRepository;


    public RegistrationPresenter(String eventId, RegistrationView view, IAttendeeRepository attendeeRepository, Context context) {


        this.view = view;
        this.attendeeRepository = attendeeRepository;
        this.eventId = eventId;


    }

    public void OnMenuCreated(){
        view.setUpMenuButtons();
    }

    public void OnViewCreated(){

        // The web client is configured before loading starts, and the dialog is created and shown
        // before the load, so the page-finished callback can close it.
        view.setUpActionBar();

        view.setUpWebClient();

        view.setUpProgressBar();
        view.showProgressBar();

        // Uses the raw event id; the view rewrites this URL before loading it.
        String url = String.format("https://events.example/api/v2//events/%s/registration_form", eventId);
        view.loadUrlOnWebview(url);
    }

}
