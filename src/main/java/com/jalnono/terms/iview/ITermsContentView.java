package com.jalnono.terms.iview;

/**
 * The terms list screen as TermsContentPresenter drives it: a general label, one list of client
 * terms and one of event terms, each with its label, and the accept button.
 */
public interface ITermsContentView {

    /**
     * Set by the presenter.
     */
    void setUpGeneralLabel(String label);

    void setUpActionBar();

    void initListView();

    /**
     * Enabled once no mandatory term is pending.
     */
    void setUpAcceptButton(boolean isEnabled);

    /** An empty label means the client list is empty. */
    void setUpClientLabel(String label);

    /** An empty label means the event list is empty. */
    void setUpeventLabel(String label);

    /**
     * Reloads both lists from the store, for example after a term was accepted.
     */
    void refreshListViews();
}
