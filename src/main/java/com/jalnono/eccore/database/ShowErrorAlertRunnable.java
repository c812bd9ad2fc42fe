/*
 * Shows an alert for the error field, using the context shared through ORMbase, when run.
 */
package com.jalnono.eccore.database;

import com.jalnono.eccore.Utils;
import com.jalnono.eccore.model.ECError;

class ShowErrorAlertRunnable implements Runnable {
    ECError error;

    @Override
    public void run() {
        Utils.showAlert(error, ORMbase.context);
    }

}
