/*
 * Screen contract that the session detail presenter drives, covering speaker lists, session and
 * registration updates, button states, alerts and login-dependent setup.
 */
package com.jalnono.schedule;

import com.jalnono.eccore.interfaces.IBaseView;
import com.jalnono.eccore.model.Session;
import com.jalnono.eccore.model.Speaker;

import java.util.ArrayList;

public interface SessionDetailView extends IBaseView {


    void refreshSpeakerList(ArrayList<Speaker> speakerList);

    void openNoteFragment();

    void setUpDetailButtons();

    void showUserAlert(String message);

    void showUserAlertForLogin();


    void initUXWithNoUserLogged();

    void initUXWithUserLogged();

    void refreshBottonAdapter();

    void setButtonFavsAsSelected(boolean b);

    /**
     * Receives the new registration state after a register or unregister succeeds.
     */
    void refreshRegister(boolean registrable);

    void refreshFavs();

    void refreshSession(Session s);
}
