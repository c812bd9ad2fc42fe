package com.jalnono.eccore.interfaces;

/**
 * Callbacks for the two buttons of a confirmation dialogue.
 */
public interface DialogueResponseButton {

    /**
     * Function that needs to be called when the OK button
     * is clicked in the dialogue.
     *
     * Do the things required.
     */
    void onOK();

    /**
     * Function that needs to be called when the Cancel button
     * is clicked in the dialogue.
     *
     * Do the things required.
     */
    void onCancel();

}
