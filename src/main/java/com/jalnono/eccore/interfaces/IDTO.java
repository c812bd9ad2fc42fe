package com.jalnono.eccore.interfaces;

import android.database.Cursor;

/**
 * Interface que sirve para obtener un objeto a partir del resultado que nos da el cursor.
 *
 */

public interface IDTO {

	/**
	 * Builds one object from the cursor's current row.
	 */
	public Object getEntity(Cursor c);

}
