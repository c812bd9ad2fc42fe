/*
 * Holds the static state shared by every ORM class: the Android context, database helper and
 * handle, the current event id, and a process-wide count of token-recovery attempts. Its
 * error-listener factory turns server ECError replies into token refresh or renewal calls, stops
 * the process once the attempt count passes three, and then forwards the message to the caller's
 * listener.
 */
package com.jalnono.eccore.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.android.volley.VolleyError;
import com.jalnono.eccore.StaticResources;
import com.jalnono.eccore.Utils;
import com.jalnono.eccore.interfaces.IErrorListener;
import com.jalnono.eccore.interfaces.VolleyResponseListener;
import com.jalnono.eccore.model.ECError;
import com.jalnono.eccore.services.ECTokenService;
import com.jalnono.eccore.useCases.token.GetNewTokenUseCase;
import com.jalnono.eccore.utilities.Preferences;

public class ORMbase extends StaticResources {
    /**
     * Static, so one value is shared across all subclasses; the last assignment from any of them
     * wins.
     */
    protected static DatabaseHandler.DatabaseHelper dbHelper;
    protected static SQLiteDatabase database;
    protected static Context context;
    protected static String eventId;//esto hay que iniciarlo cada vez que se llame ormuser.getInstance

    public String getEventId() {
        return eventId;
    }

    /**
     * Counts "Invalid token" and client_id-mismatch recoveries across all listeners; it is reset
     * only by restoreAsKForTokenTries.
     */
    static int numTries = 0;

    public void restoreAsKForTokenTries() {
        numTries = 0;
    }

    /**
     * Ends the transaction, so everything since beginTransaction is committed if the caller marked
     * it successful and rolled back otherwise. It then closes the database. The caller must have
     * begun a transaction.
     */
    public void endTransaction(SQLiteDatabase ldatabase) {
        ldatabase.endTransaction();
        if (ldatabase != null)
            ldatabase.close();
    }

    /**
     * VolleyError replies are ignored; only ECError replies are handled.
     */
    public IErrorListener createErrorListener(final VolleyResponseListener listener) {
        return new IErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }

            @Override
            public void onErrorResponse(ECError error) {



                // Errors that are null, have no message, or carry a code in bannedErrors are
                // dropped without calling the listener.
                if (error != null && error.getMsg() != null && !bannedErrors.contains(error.getCode())) {
                    try {
                        // Checked before the counters move, so once four recoveries have been
                        // counted, the next handled error of any kind ends the process.
                        if (numTries > 3) System.exit(1);
                        // The stored count is used only in the log line.
                        int askcount = Preferences.getInt("asktodatus", 0, context);
                        Utils.printMessage( error.getMsg() + " " +askcount);

                        if (error.getMsg().equals("Invalid token")) {
                            numTries++;
                            ECTokenService.handleRequestRefreshToken(context, new VolleyResponseListener() {
                                @Override
                                public void onResponse(Object response, int requestType) {
                                    // A refreshed-token response goes to the listener; with no
                                    // listener the process exits.
                                    if (listener != null) {
                                        listener.onResponse(response, requestType);
                                    } else System.exit(-1);
                                }


                                @Override
                                public void onError(String message) {

                                }
                            });


                        }


                        // This case also counts toward numTries; the refresh-token cases below do
                        // not.
                        if (error.getMsg().contains("Token data 'client_id' does not match required value")) {
                            numTries++;
                            GetNewTokenUseCase getNewTokenUseCase = new GetNewTokenUseCase(error, context, listener);
                            getNewTokenUseCase.execute();
                        }

                        if (error.getMsg().equals("Invalid refresh token")) {
                            GetNewTokenUseCase getNewTokenUseCase = new GetNewTokenUseCase(error, context, listener);
                            getNewTokenUseCase.execute();
                        }

                        // The else-if branch matches four messages but runs no code.
                        if (error.getMsg().equals("Refresh token has expired")) {
                            GetNewTokenUseCase getNewTokenUseCase = new GetNewTokenUseCase(error, context,  listener);
                            getNewTokenUseCase.execute();
                        } else if (error.getMsg().equals("You don't have permissions to access this event attendees")  || error.getMsg().equals("Action not allowed")
                                || error.getMsg().equals("Incorrect details") ||
                                error.getMsg().equals("Attendee not found")) {
                            // no special handling for these errors
                        }


                    } catch (Exception e) {
                        Utils.printMessage( e.getMessage());
                    }
                    // Runs for every handled error, even after a refresh or renewal has started,
                    // so the listener gets onError before any refreshed response.
                    if (listener != null) {
                        listener.onError(error.getMsg());
                    }
                }
            }
        };
    }
}
