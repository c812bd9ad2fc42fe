package com.jalnono.meet.chat;

import com.jalnono.main.R;

/**
 * Row types for the chat list; each constant's value indexes both all and resources.
 */
public enum MessageViewType {



    ME(0),
    ME_REPEAT(1),
    OTHER(2),
    OTHER_REPEAT(3),
    NEW_MESSAGES(4);

    private final int value;

    private static final MessageViewType[] all = {ME, ME_REPEAT, OTHER, OTHER_REPEAT, NEW_MESSAGES};

    public static MessageViewType fromInt(int val) {
        // There is no bounds check; a value outside 0 to 4 throws ArrayIndexOutOfBoundsException.
        return all[val];
    }

    public int getValue() {
        return value;
    }

    MessageViewType(int value) {
        this.value = value;
    }

    private final int resources[] = new int[] {
            R.layout.item_meet_me,
            R.layout.item_meet_me_repeat,
            R.layout.item_meet_chat,
            R.layout.item_meet_chat_repeat,
            R.layout.item_meet_chat
    };

    public int getResource() {
        return resources[this.getValue()];
    }

    public boolean isUpdateBackgroundNeeded() {
        // True only for ME and ME_REPEAT, which is values 0 and 1.
        return this.value <= 1;
    }
}
