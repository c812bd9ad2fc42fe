package com.jalnono.terms.iview;

/**
 * One term's text as TermsDetailPresenter drives it; the accept button is enabled once the text
 * has been read to the end.
 */
public interface ITermsDetailView {

    void setUpActionBar();

    void initListView();

    /**
     * The button starts disabled.
     */
    void initAcceptButton();

    void setContentView(String content);

    /** Called when the term has been accepted on the server and locally. */
    void refreshView();

    /**
     * Called once the text has been read to the end, or when it does not scroll at all.
     */
    void enableAcceptButton();

    void disableAcceptButton();
}
