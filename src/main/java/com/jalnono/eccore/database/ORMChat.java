package com.jalnono.eccore.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import com.jalnono.eccore.StaticResources;
import com.jalnono.eccore.Utils;
import com.jalnono.eccore.interfaces.IORM;
import com.jalnono.eccore.model.ChatMessage;
import com.jalnono.eccore.model.ChatRoom;
import com.jalnono.eccore.model.MessageToSend;
import com.jalnono.eccore.model.User;

import java.util.ArrayList;

public class ORMChat extends ORMbase implements DatabaseOperation, IORM {

    private static Context context;
    private static SQLiteDatabase chatDatabase;
    private static DatabaseHandler.DatabaseHelper dbHelper;
    private static ORMChat ourInstance = new ORMChat();

    /**
     * Each call replaces the shared context and helper. The most recent caller's context is then
     * used by every method, including the lookups in ORMUser and ORMAttendee.
     */
    public static ORMChat getInstance(Context context) {
        ORMChat.context = context;
        dbHelper = (new DatabaseHandler(context)).getDbHelper();
        return ourInstance;
    }

    private ORMChat() {

    }


    @Override
    public Object getById(String id) {
        return null;
    }

    @Override
    public Object getBySearchword(String word) {
        return null;
    }

    @Override
    public Object getEntity(Cursor cursor) {
        return null;
    }

    @Override
    public ContentValues getContentValues(Object entity) {
        return null;
    }

    @Override
    public Object[] getValuesAsArray(Object entity) {
        return null;
    }

    @Override
    public boolean insert(Object newEntity) {
        return false;
    }

    @Override
    public boolean insertList(Object entityList) {
        return false;
    }

    @Override
    public boolean delete(Object entity) {
        return false;
    }

    @Override
    public boolean update(Object updatedEntity) {
        return false;
    }

    @Override
    public ArrayList<Object> getListExecSQL(String sql) {
        return null;
    }

    @Override
    public void printErrorLog(String errorMsg) {

    }

    @Override
    public boolean deleteById(Object value, long id) {
        return false;
    }

    @Override
    public Integer countByEventByField(String eventId, String field) {
        return null;
    }

    @Override
    public Integer countByField() {
        return null;
    }

    @Override
    public void create(SQLiteDatabase database) {

        // Cursor reads in this class index columns by their position in this statement, so column
        // order here is part of the contract. No column is a key, so duplicate chat ids can be
        // stored.
        database.execSQL("create table chatTable (ch_chatid VARCHAR,ch_sender VARCHAR,ch_receiver VARCHAR," +
                "ch_lmmessage VARCHAR,ch_lmread VARCHAR,ch_lmtimestamp VARCHAR,ch_lmuser VARCHAR,"+ StaticResources.B_CHAT_EVENTID+" VARCHAR,ch_topic VARCHAR,ch_topicId VARCHAR,ch_type VARCHAR)");

        database.execSQL("create table chatToSendTable (ts_topic VARCHAR,ts_body VARCHAR,"+StaticResources.B_TOSEND_CHAT_EVENTID+" VARCHAR)");



    }


    /**
     * Writes one room row without ch_topicId, so that column stays null for rooms stored here. The
     * read row's values come from chat.getLastMessage(), which must be non-null. A failed insert
     * is only logged and never reaches the caller.
     */
    public void insertChat(ChatRoom chat,String eventId) {
        chatDatabase = dbHelper.getWritableDatabase();
        try {

            chatDatabase.beginTransaction();

            ContentValues row = new ContentValues();

            row.put("ch_chatid", chat.getId());
            row.put("ch_sender", chat.getSender());
            row.put("ch_receiver", chat.getReceiver());
            row.put("ch_lmmessage", chat.getLastMessage().getMessage());
            row.put("ch_lmread", chat.getLastMessage().isRead());
            row.put("ch_lmtimestamp", chat.getLastMessage().getTimeStamp());

            row.put("ch_lmuser", chat.getLastMessage().getUser());
            row.put(StaticResources.B_CHAT_EVENTID, eventId);

            row.put("ch_type", chat.getType());
            row.put("ch_topic", chat.getLastMessage().getTopic());

            long id = chatDatabase.insertOrThrow("chatTable", null, row);

        } catch (Exception e) {

            Utils.printMessage(e.getMessage());
            System.out.println(e);

        } finally {

            chatDatabase.setTransactionSuccessful();
            chatDatabase.endTransaction();

            if (chatDatabase != null) {
                chatDatabase.close();
            }
        }

    }
    /**
     * Replaces every stored room of the event with chatList. The old rows are deleted only when
     * the list has at least one element, so an empty or null list leaves the event's rooms as they
     * were. The delete runs before the transaction begins, so it is not rolled back with the
     * inserts.
     */
    public void insertChatList(ArrayList<ChatRoom> chatList,String EventId,String userId) {
        chatDatabase = dbHelper.getWritableDatabase();
        if(chatList!=null &&chatList.size()>0) {
            chatDatabase.delete("chatTable", StaticResources.B_CHAT_EVENTID+" = ?",
                    new String[]{EventId});
        }
        try {



            chatDatabase.beginTransaction();
            ContentValues chatTab = new ContentValues();
            // One ContentValues is reused for every room. Each pass puts every column again, so no
            // value carries over from the room before.
            for (ChatRoom chat : chatList) {

                    chatTab.put("ch_chatid", chat.getId());
                    chatTab.put("ch_sender", chat.getSender());
                    chatTab.put("ch_receiver", chat.getReceiver());
                    chatTab.put("ch_lmmessage", chat.getLastMessage().getMessage());
                    chatTab.put("ch_lmread", chat.getLastMessage().isRead());
                    String chatUser= chat.getLastMessage().getUser();

                    // A room whose last message was written by userId is stored as read, whatever
                    // the server flag says. For example, if userId is "42" and the last message's
                    // user is "42", ch_lmread is 1. chatUser must be non-null here.
                    if(chatUser.equals(userId)){
                        chatTab.put("ch_lmread", true);
                    }

                    chatTab.put("ch_lmtimestamp", chat.getLastMessage().getTimeStamp());
                    chatTab.put("ch_topic", chat.getLastMessage().getTopic());
                    chatTab.put("ch_topicId", chat.getLastMessage().getTopicId());
                    chatTab.put("ch_lmuser", chat.getLastMessage().getUser());
                    chatTab.put(StaticResources.B_CHAT_EVENTID, EventId);
                    chatTab.put("ch_type", chat.getType());
                    long id = chatDatabase.insertOrThrow("chatTable", null, chatTab);

                }

        } catch (Exception e) {

            Utils.printMessage(e.getMessage());
            System.out.println(e);
        } finally {
            chatDatabase.setTransactionSuccessful();
            chatDatabase.endTransaction();
            if (chatDatabase != null) {
                chatDatabase.close();
            }
        }

    }

    public ArrayList<ChatRoom> getAllChatRooms(String eventId) {
        ArrayList<ChatRoom> chatList = new ArrayList<>();
        // A null current user counts as no attendee, so only '0000' rooms are returned.
        User currentUser = ORMUser.getInstance(context).getUser();
        boolean  isAttendee= false;

        if(currentUser!=null){
           isAttendee= ORMAttendee.getInstance(context).hasAttendeeRightForChat(currentUser.getId(),eventId);
        }
        Cursor cursor = null;
        try {
            chatDatabase = dbHelper.getReadableDatabase();
            String query="";
            String[] args;
            String eventArg = String.valueOf(eventId);

            if(isAttendee){
                 // SQLite evaluates compound selects from left to right. Here that is ((event rows
                 // INTERSECT rows whose receiver is in attendeesTable) UNION event rows received
                 // by '0000') UNION event rows sent by '0000'. UNION drops duplicate rows, so a
                 // room matching two branches appears once. The ORDER BY applies to the whole
                 // result. Each ? is bound to the same event id, in order.
                 query = " SELECT  *  FROM chatTable WHERE (" + StaticResources.B_CHAT_EVENTID + " = ? ) " +
                        "INTERSECT  SELECT * FROM chatTable WHERE ( chatTable.ch_receiver IN (SELECT attendeesTable.at_user_id from  attendeesTable ))  UNION  SELECT  * FROM chatTable   where (" + StaticResources.B_CHAT_EVENTID + " = ? AND chatTable.ch_receiver = '0000')  UNION  SELECT  * FROM chatTable   where (" + StaticResources.B_CHAT_EVENTID + " = ? AND chatTable.ch_sender = '0000')  ORDER BY ch_lmtimestamp DESC";
                 args = new String[]{eventArg, eventArg, eventArg};

            }else{
                 // A user without attendee rights sees only the event's rooms that '0000' sends or
                 // receives.
                 query = " SELECT  * FROM chatTable   where (" + StaticResources.B_CHAT_EVENTID + " = ? AND chatTable.ch_receiver = '0000') " +
                        " UNION  SELECT  * FROM chatTable   where (" + StaticResources.B_CHAT_EVENTID + " = ? AND chatTable.ch_sender = '0000')  ORDER BY ch_lmtimestamp DESC";
                 args = new String[]{eventArg, eventArg};


            }

            cursor = chatDatabase.rawQuery(query, args);
            ChatRoom roomMe = new ChatRoom();
            if (cursor != null && cursor.moveToFirst() && cursor.getCount() > 0) {
                do {
                    // Column positions follow the create statement: 0 chatid, 1 sender, 2
                    // receiver, 3 lmmessage, 4 lmread, 5 lmtimestamp, 6 lmuser, 7 event id, 8
                    // topic, 9 topicId, 10 type. Changing the table layout moves these indexes.
                    // ch_lmread holds a boolean stored as 1 or 0, so "1" means read. The timestamp
                    // string must parse as a long.
                    ChatRoom chat = new ChatRoom(cursor.getString(0), cursor.getString(1), cursor.getString(2),
                            new ChatMessage(cursor.getString(6), cursor.getString(3),
                                    Long.valueOf(cursor.getString(5)), cursor.getString(4).equals("1") ? true : false
                                    , cursor.getString(8), cursor.getString(9)), cursor.getString(10));

                    // Only the last organizer room in the cursor is kept in roomMe. Any earlier
                    // one is replaced.
                    if (chat.isOrganizerRoom()) {
                        roomMe = chat;
                    } else {
                        chatList.add(chat);
                    }
                } while (cursor.moveToNext());

                // The organizer room always comes first
                chatList.add(0, roomMe);

            } else {
                System.out.println(" Cursor is null or empty");
                chatList = new ArrayList<>();
            }

        } catch (SQLiteException sqle) {
            Utils.printMessage("Could not open events in database");
            chatList = new ArrayList<>();
        } catch (SQLException e) {
            Utils.printMessage("Could not getCategoryName data");
            Utils.printMessage("Exception:" + e.getMessage());
            chatList = new ArrayList<>();
        } finally {
            if (chatDatabase != null) {
                chatDatabase.close();
            }
            if (cursor != null) {
                cursor.close();
            }
        }
        return chatList;
    }

    /**
     * Clears chatTable for all events.
     */
    public void deleteChat() {
        Cursor cursor = null;
        try {
            chatDatabase = dbHelper.getWritableDatabase();
            String query = "DELETE  FROM chatTable";
            cursor = chatDatabase.rawQuery(query, null);

            if (cursor != null && cursor.moveToFirst()) {
                int count = cursor.getCount();

            }

        } catch (SQLiteException sqle) {
            Utils.printMessage("Could not open chat in database");

        } catch (SQLException e) {
            Utils.printMessage("Could not getCategoryName data");
            Utils.printMessage("Exception:" + e.getMessage());

        } finally {
            if (chatDatabase != null) {
                chatDatabase.close();
            }
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Returns an empty ChatRoom when no row matches. If several rows share the id, the last one
     * read wins.
     */
    public ChatRoom getChatRoomById(String chatId) {
        ChatRoom chat = new ChatRoom();
        Cursor cursor = null;
        try {
            chatDatabase = dbHelper.getReadableDatabase();

            String query = "SELECT  *  FROM chatTable WHERE (ch_chatid = ? )";

            cursor = chatDatabase.rawQuery(query, new String[]{String.valueOf(chatId)});
            chat = new ChatRoom();
            if (cursor != null && cursor.moveToFirst() && cursor.getCount() > 0) {
                do {
                    chat = new ChatRoom(cursor.getString(0), cursor.getString(1), cursor.getString(2),
                            new ChatMessage(cursor.getString(6), cursor.getString(3),
                                    Long.valueOf(cursor.getString(5)), cursor.getString(4).equals("1") ? true : false
                                    , cursor.getString(8), cursor.getString(9)), cursor.getString(10));
                } while (cursor.moveToNext());

            } else {
                System.out.println(" Cursor is null or empty");

            }

        } catch (SQLiteException sqle) {
            Utils.printMessage("Could not open events in database");

        } catch (SQLException e) {
            Utils.printMessage("Could not getCategoryName data");
            Utils.printMessage("Exception:" + e.getMessage());

        } finally {
            if (chatDatabase != null) {
                chatDatabase.close();
            }
            if (cursor != null) {
                cursor.close();
            }
        }
        return chat;
    }

    /**
     * Removes every queued outgoing message of the given event only.
     */
    public void deleteAllMessagesSent(String eventId){
        Cursor cursor = null;
        try {
            chatDatabase = dbHelper.getWritableDatabase();

            String query = "DELETE  FROM chatToSendTable WHERE "+StaticResources.B_TOSEND_CHAT_EVENTID+" = ?";
            cursor = chatDatabase.rawQuery(query, new String[]{String.valueOf(eventId)});

            if (cursor != null && cursor.moveToFirst() && cursor.getCount() > 0) {


            } else {
                System.out.println(" Cursor is null or empty");

            }

        } catch (SQLiteException sqle) {
            Utils.printMessage("Could not open chat in database");

        } catch (SQLException e) {
            Utils.printMessage("Could not getCategoryName data");
            Utils.printMessage("Exception:" + e.getMessage());

        } finally {
            if (chatDatabase != null) {
                chatDatabase.close();
            }
            if (cursor != null) {
                cursor.close();
            }
        }

    }

    /**
     * Queues one outgoing message for the event. The table has no key, so the same topic and body
     * can be queued more than once.
     */
    public void insertChatTOSEND(String topic, String body, String eventId) {
        chatDatabase = dbHelper.getWritableDatabase();
        try {

            chatDatabase.beginTransaction();

            ContentValues row = new ContentValues();

            row.put("ts_topic", topic);
            row.put("ts_body", body);

            row.put(StaticResources.B_TOSEND_CHAT_EVENTID, eventId);


            chatDatabase.insertOrThrow("chatToSendTable", null, row);

        } catch (Exception e) {

            Utils.printMessage(e.getMessage());
            System.out.println(e);

        } finally {

            chatDatabase.setTransactionSuccessful();
            chatDatabase.endTransaction();

            if (chatDatabase != null) {
                chatDatabase.close();
            }
        }

    }

    public ArrayList<MessageToSend> getAllMessagesToSend(String eventId) {
        ArrayList<MessageToSend> messagesToSend = new ArrayList<>();
        Cursor cursor = null;
        try {
            chatDatabase = dbHelper.getReadableDatabase();

            String query = "SELECT  *  FROM chatToSendTable WHERE (" + StaticResources.B_TOSEND_CHAT_EVENTID + " = ? )";

            cursor = chatDatabase.rawQuery(query, new String[]{String.valueOf(eventId)});

            if (cursor != null && cursor.moveToFirst() && cursor.getCount() > 0) {
                do {
                    // Argument order follows the table columns: ts_topic, ts_body, event id.
                    messagesToSend.add(new MessageToSend(cursor.getString(0), cursor.getString(1), cursor.getString(2)));
                } while (cursor.moveToNext());
            } else {
                System.out.println(" Cursor is null or empty");
                messagesToSend = new ArrayList<>();
            }

        } catch (SQLiteException sqle) {
            Utils.printMessage("Could not open events in database");
            messagesToSend = new ArrayList<>();
        } catch (SQLException e) {
            Utils.printMessage("Could not getCategoryName data");
            Utils.printMessage("Exception:" + e.getMessage());
            messagesToSend = new ArrayList<>();
        } finally {
            if (chatDatabase != null) {
                chatDatabase.close();
            }
            if (cursor != null) {
                cursor.close();
            }
        }
        return messagesToSend;
    }

    public int getCountChatNotRead() {
        Cursor cursor=null;
        int cnt=0;
        try{
            chatDatabase = dbHelper.getReadableDatabase();
            // Counts every queued row in chatToSendTable for all events. It does not read the
            // chatTable read flags.
            String query = "SELECT COUNT (*)  FROM chatToSendTable";
            cursor = chatDatabase.rawQuery(query, null);

            if (cursor != null && cursor.moveToFirst() && cursor.getCount() > 0) {
                cnt= cursor.getInt(0);
            }
        }
        catch (SQLiteException sqle) {
            Utils.printMessage("Could not open chat in database");
            cnt=0;
        } catch (SQLException e) {
            Utils.printMessage("Could not getCategoryName data");
            Utils.printMessage("Exception:" + e.getMessage());
            cnt=0;
        }
        finally {
            if (chatDatabase != null) {
                chatDatabase.close();
            }
            if (cursor != null) {
                cursor.close();
            }
        }
        return cnt;
    }

    public boolean isAnyChatNotRead(String eventId) {
        Boolean isAny =false;
        ArrayList<ChatRoom> chatList = new ArrayList<>();
        User currentUser = ORMUser.getInstance(context).getUser();
        boolean  isAttendee= false;
        if(currentUser!=null){
            isAttendee= ORMAttendee.getInstance(context).hasAttendeeRightForChat(currentUser.getId(),eventId);
        }
        Cursor cursor = null;
        try{
            chatDatabase = dbHelper.getReadableDatabase();
            String query="";
            if(isAttendee){
                // Only the first SELECT is bound to the event id. The two '0000' branches match
                // unread rows of any event. Receivers also count if they appear in userTable, not
                // only in attendeesTable.
                query = "SELECT * FROM chatTable WHERE ch_lmread =  0 AND " +
                        StaticResources.B_CHAT_EVENTID + " = ? " +
                        "intersect  SELECT * " +
                        "FROM chatTable WHERE  ( chatTable.ch_receiver " +
                        "IN (SELECT attendeesTable.at_user_id from  attendeesTable UNION SELECT userTable.us_id from userTable )) UNION  SELECT  * " +
                        "FROM chatTable   where (ch_lmread =  0  AND chatTable.ch_receiver = '0000')  " +
                        "UNION  SELECT  * " +
                        "FROM chatTable   where (ch_lmread =  0  AND chatTable.ch_sender = '0000') ";

            }
            else{
                // A user without attendee rights only has unread rooms sent by '0000' for this
                // event counted.
                query = "SELECT * FROM chatTable WHERE (ch_sender = '0000' AND ch_lmread =  0 AND " + StaticResources.B_CHAT_EVENTID + " = ?)";

            }
            cursor = chatDatabase.rawQuery(query, new String[]{String.valueOf(eventId)});

            if (cursor != null && cursor.moveToFirst() && cursor.getCount() > 0) {
                isAny=true;

            } else {
                System.out.println(" Cursor is null or empty");

            }

        }
        catch (SQLiteException sqle) {
            Utils.printMessage("Could not chat chat in database");
            isAny=false;
        } catch (SQLException e) {
            Utils.printMessage("Could not getCategoryName data");
            Utils.printMessage("Exception:" + e.getMessage());
            isAny=false;
        }

        finally {
            if (chatDatabase != null) {
                chatDatabase.close();
            }
            if (cursor != null) {
                cursor.close();
            }
        }

        return isAny;
    }

    public boolean isAnyChatNotSent() {
        Boolean isAny =false;
        Cursor cursor = null;
        try{
            chatDatabase = dbHelper.getReadableDatabase();
             // COUNT(*) always returns one row, including when the count is 0.
             String query = "SELECT COUNT (*) FROM chatTable WHERE ch_lmread =  0 ";
            cursor = chatDatabase.rawQuery(query, null);

            if (cursor != null && cursor.moveToFirst() && cursor.getCount() > 0) {
                isAny=true;
            } else {
                System.out.println(" Cursor is null or empty");
            }

        }
        catch (SQLiteException sqle) {
            Utils.printMessage("Could not open chat in database");
            isAny=false;
        } catch (SQLException e) {
            Utils.printMessage("Could not getCategoryName data");
            Utils.printMessage("Exception:" + e.getMessage());
            isAny=false;
        }

        finally {
            if (chatDatabase != null) {
                chatDatabase.close();
            }
            if (cursor != null) {
                cursor.close();
            }
        }
        return isAny;
    }

    public ArrayList<String> getEventsFormChatsNotRead() {
        ArrayList<String> eventList=new ArrayList<>();
        Cursor cursor = null;
        try{
            chatDatabase = dbHelper.getReadableDatabase();
            // Returns one entry per unread room, so an event id repeats once for each of its
            // unread rooms.
            String query="SELECT chatTable."+StaticResources.B_CHAT_EVENTID+" FROM chatTable WHERE ch_lmread=0";
            cursor = chatDatabase.rawQuery(query, null);

            if (cursor != null && cursor.moveToFirst() && cursor.getCount() > 0) {
                do {
                    eventList.add(cursor.getString(0));

                } while (cursor.moveToNext());

            } else {
                System.out.println(" Cursor is null or empty");
                eventList= new ArrayList<>();
            }

        }
        catch (SQLiteException sqle) {
            Utils.printMessage("Could not open events in database");
            eventList= new ArrayList<>();

        } catch (SQLException e) {
            Utils.printMessage("Could not getCategoryName data");
            Utils.printMessage("Exception:" + e.getMessage());
            eventList= new ArrayList<>();

        }

        finally {
            if (chatDatabase != null) {
                chatDatabase.close();
            }
            if (cursor != null) {
                cursor.close();
            }
        }
        return eventList;
    }

    public boolean isAnyChatPublicNotRead(String eventId) {
        Boolean isAny = false;
        ArrayList<ChatRoom> chatList = new ArrayList<>();
        Cursor cursor = null;
        try {
            chatDatabase = dbHelper.getReadableDatabase();
            // Matches the topic as a substring. For example, a topic "x_public_event_1" counts.
            String query = "SELECT * FROM chatTable WHERE (ch_sender = '0000' AND ch_lmread =  0 AND " + StaticResources.B_CHAT_EVENTID + " = ? AND ch_topic LIKE '%public_event%' )";

            cursor = chatDatabase.rawQuery(query, new String[]{String.valueOf(eventId)});

            if (cursor != null && cursor.moveToFirst() && cursor.getCount() > 0) {
                isAny = true;

            } else {
                System.out.println(" Cursor is null or empty");

            }

        } catch (SQLiteException sqle) {
            Utils.printMessage("Could not chat chat in database");
            isAny = false;
        } catch (SQLException e) {
            Utils.printMessage("Could not getCategoryName data");
            Utils.printMessage("Exception:" + e.getMessage());
            isAny = false;
        } finally {
            if (chatDatabase != null) {
                chatDatabase.close();
            }
            if (cursor != null) {
                cursor.close();
            }
        }

        return isAny;
    }

    public boolean isAnyChatNotReadWithOrWithoutUser(String eventId,User user){
        boolean isUserAttendee = false;
        if(user!=null){
            Boolean isAttendee = ORMAttendee.getInstance(context).isUserAttendee(user.getId(), eventId);
            isUserAttendee=Boolean.TRUE.equals(isAttendee);
        }
        // isAnyChatNotRead runs first. If it is false, or the user is no attendee, the public
        // check decides the result. A null user therefore only sees public rooms.
        if((isAnyChatNotRead(eventId)&&isUserAttendee)
                || ORMChat.getInstance(context).isAnyChatPublicNotRead
                (eventId)){
            return true;
        }
        return false;
    }

    /**
     * Unlike getChatRoomById, this returns null when no row matches.
     */
    public ChatRoom getRoomById(String roomId) {
        ChatRoom aRoom = null;
        Cursor cursor = null;

        try {
            ORMChat.chatDatabase = ORMChat.dbHelper.getReadableDatabase();
            String query = "SELECT  *  FROM chatTable WHERE (ch_chatid = ? ) ";
            cursor = ORMChat.chatDatabase.rawQuery(query, new String[]{String.valueOf(roomId)});
            new ChatRoom();

            if (cursor != null && cursor.moveToFirst() && cursor.getCount() > 0) {
                do {
                    aRoom = new ChatRoom(cursor.getString(0), cursor.getString(1), cursor.getString(2),
                            new ChatMessage(cursor.getString(6), cursor.getString(3),
                                    Long.valueOf(cursor.getString(5)), cursor.getString(4).equals("1") ? true : false
                                    , cursor.getString(8), cursor.getString(9)), cursor.getString(10));
                } while (cursor.moveToNext());

            } else {
                System.out.println(" Cursor is null or empty");
            }

        } catch (SQLiteException sqle) {
            Utils.printMessage("Could not open events in database");
        } catch (SQLException e) {
            Utils.printMessage("Could not getCategoryName data");
            Utils.printMessage("Exception:" + e.getMessage());
        } finally {
            if (ORMChat.chatDatabase != null) {
                ORMChat.chatDatabase.close();
            }
            if (cursor != null) {
                cursor.close();
            }

        }

        return aRoom;
    }



}
