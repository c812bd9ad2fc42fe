/*
 * Marker interface for the chat room list adapter's view, adding nothing to IBaseView.
 */
package com.jalnono.chat.roomlist;

import com.jalnono.eccore.interfaces.IBaseView;

public interface IMainListRoomAdapterView extends IBaseView {

}
