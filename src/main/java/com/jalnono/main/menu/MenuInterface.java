/*
 * Defines the contract between the menu screen and its presenter. IMenuView, which MenuActivity
 * implements, lists one callback per menu destination plus hooks for setup, language buttons,
 * alerts, Firebase and exit. IMenuctivityPresenter exposes the event id and user that the view may
 * ask for.
 */
package com.jalnono.main.menu;

import com.jalnono.eccore.customviews.MenuRowLayout;
import com.jalnono.eccore.interfaces.IBaseView;
import com.jalnono.eccore.model.User;

public interface MenuInterface {

    /**
     * Read side of the presenter that the view can query; MenuActivity calls getUser when
     * subscribing to topics.
     */
    interface IMenuctivityPresenter {
        String getEventId();
        User getUser();
    }

    interface IMenuView extends IBaseView {

        void clickOn121(String user);
        void clickOnAgenda();
        void clickOnAttendees();
        void clickOnChat();
        void clickOnEmbedWeb(String UTFEncodedUrl, String title);
        void clickOnEvents();
        void clickOnExhibitorGame();
        void clickOnExhibitors();
        void clickOnExternalWeb(String UTFEncodedUrl);
        void clickOnFeed();
        void clickOnGame();
        void clickOnLeaderBoard();
        void clickOnLeads();
        void clickOnLogin(User user);
        void clickOnMaps();
        void clickOnMeet(String roomId);
        void clickOnMyFavs();
        void clickOnMyProfile();
        void clickOnMySchedule();
        void clickOnPostSurvey();
        void clickOnQA(String qa);
        void clickOnQR();
        void clickOnSpeakers();
        void clickOnSponsors();
        void clickOnTabs(String tabId);
        void clickOnTwitter(String twitterId);
        void clickOnWeb(String web);
        void doBinding();
        void exit();
        void exitToEvents();
        void setVisibilityIfLanguageButtons(boolean b);
        void showAlert(String alert);
        void singToFirebase();
        void subscribeToTopics();

        /**
         * Receives a fully built row layout, which MenuActivity puts in place of everything the
         * menu currently shows.
         */
        void addItemsToMenuLayout(MenuRowLayout menuRowLayout);
    }
}
