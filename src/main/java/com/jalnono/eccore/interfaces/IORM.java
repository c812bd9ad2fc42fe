package com.jalnono.eccore.interfaces;

import android.database.Cursor;

/**
 * Interface que sirve para obtener un objeto de la BD con el resultado que nos da el cursor.
 *
 */

public interface IORM {

    /**
     * Builds one object from the cursor's current row.
     */
    public Object getEntity(Cursor c);

}
