/*
 * Stores chat groups per event and attendee in the chatGrupalTable SQLite table and reads them
 * back as ChatGroup objects or as lists of group ids. getInstance must be called first, since it
 * sets the static dbHelper and context used by the instance methods. insertChatsGroupList replaces
 * an event's rows with a fresh list. The two attendee queries and getChatRoomById read those rows,
 * and checkForValidRoom uses a list of group ids to decide whether a ChatRoom passes. Every
 * database method opens and closes its own handle, and read errors are logged and turned into
 * empty or null results.
 */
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
import com.jalnono.eccore.model.ChatGroup;
import com.jalnono.eccore.model.ChatRoom;

import java.util.ArrayList;
import java.util.List;

public class ORMChatGrupal extends ORMbase implements DatabaseOperation, IORM {

    /**
     * Static, so each getInstance call replaces the helper for every holder of the singleton.
     */
    private static DatabaseHandler.DatabaseHelper dbHelper;

    private static SQLiteDatabase cidatabase;

    private static Context mContext;

    private static ORMChatGrupal ourInstance = new ORMChatGrupal();

    private ORMChatGrupal() {
    }

    /**
     * Returns the one shared instance after building a new DatabaseHandler, so the latest context
     * passed wins.
     */
    public static ORMChatGrupal getInstance(Context context) {
        DatabaseHandler database = new DatabaseHandler(context);
        dbHelper = database.getDbHelper();
        mContext = context;
        return ourInstance;
    }

    @Override
    public boolean insertList(Object list) {
        return false;
    }

    @Override
    public void create(SQLiteDatabase db) {

        // The index-based reads below rely on this column order: 0 chg_id, 1 chg_name, 2
        // chg_imageurl, 3 event id, 4 chg_attendeeId. No key is declared, so the same chg_id may
        // appear in several rows.
        db.execSQL("create table chatGrupalTable ("
                + "chg_id VARCHAR"
                + "," + "chg_name VARCHAR"
                + "," + "chg_imageurl VARCHAR"
                + "," + StaticResources.B_CHATGROUP_EVENT_ID + " VARCHAR"
                + "," + "chg_attendeeId VARCHAR"
                + ")");
    }

    @Override
    public boolean insert(Object entity) {

        return false;
    }

    @Override
    public boolean update(Object entity) {
        return false;
    }

    @Override
    public boolean deleteById(Object entity, long objId) {
        return false;
    }

    @Override
    public Object getById(String id) {
        return null;
    }

    @Override
    public boolean delete(Object entity) {
        return false;
    }

    @Override
    public ArrayList<Object> getListExecSQL(String sqlStatement) {
        return null;
    }

    @Override
    public Object[] getValuesAsArray(Object entity) {
        return null;
    }

    @Override
    public Object getEntity(Cursor cursor) {
        return null;
    }

    @Override
    public void printErrorLog(String line) {

    }

    @Override
    public ContentValues getContentValues(Object entity) {
        return null;
    }

    @Override
    public Object getBySearchword(String searchword) {
        return null;
    }

    @Override
    public Integer countByField() {
        return null;
    }

    @Override
    public Integer countByEventByField(String eventId, String userIdField) {
        return null;
    }

    /**
     * Replaces all rows of the event with one row per ChatGroup, and tags each row with
     * attendeeId.
     */
    public void insertChatsGroupList(List<ChatGroup> chatRooms, String eventId, String attendeeId){
        cidatabase = dbHelper.getWritableDatabase();
        // The delete keys on the event only, so rows stored for other attendees of the same event
        // are removed too. With a null list nothing is deleted, and the NullPointerException from
        // the loop is caught and logged, leaving the table unchanged.
        if(chatRooms !=null) {
            String sql="DELETE FROM chatGrupalTable "+
                    "WHERE "+StaticResources.B_CHATGROUP_EVENT_ID+"=?";
            cidatabase.execSQL(sql, new Object[]{eventId});
        }
        try {
            // All inserts share one transaction. Because the finally block marks it successful,
            // the rows inserted before a failing insert are still committed.
            cidatabase.beginTransaction();
            for (ChatGroup chat:chatRooms) {
                ContentValues values = new ContentValues();
                values.put(StaticResources.B_CHATGROUP_EVENT_ID, eventId);
                values.put("chg_id", chat.getId());
                values.put("chg_imageurl", chat.getImageUrl());
                values.put("chg_name", chat.getName());
                values.put("chg_attendeeId", attendeeId);
                long id = cidatabase.insertOrThrow("chatGrupalTable", null, values);
                boolean success = (id > 0);
            }
        } catch (Exception ex) {
            Utils.printMessage(ex.getMessage());
            System.out.println(ex);
        } finally {
            if(cidatabase != null) {
                cidatabase.setTransactionSuccessful();
                cidatabase.endTransaction();}
            if (cidatabase != null) {
                cidatabase.close();
            }
        }

    }

    /**
     * Returns an empty list, never null, when nothing matches or the query fails.
     */
    public ArrayList<ChatGroup> getChatGroupByAttendeeIdEventId(String attendeeId, String eventId) {
        ArrayList<ChatGroup> chatRooms = new ArrayList<ChatGroup>();
        Cursor cursor = null;
        try {
            cidatabase = dbHelper.getReadableDatabase();
            String sql = "SELECT  " +
                    "*" +
                    "  FROM chatGrupalTable " +
                    "WHERE ("+StaticResources.B_CHATGROUP_EVENT_ID+" = ?"+
                    " AND chg_attendeeId = ?"+
                    ") "
                  ;
            cursor = cidatabase.rawQuery(sql, new String[]{String.valueOf(eventId), String.valueOf(attendeeId)});
            if (cursor != null && cursor.moveToFirst() && cursor.getCount() > 0) {
                do {
                    // Passes columns 0 to 4 by position in table order, so reordering the create
                    // statement would silently swap the fields.
                    ChatGroup chRoom = new ChatGroup(cursor.getString(0)
                            , cursor.getString(1)
                            , cursor.getString(2)
                            , cursor.getString(3)
                            , cursor.getString(4)
                      );
                    chatRooms.add(chRoom);
                } while (cursor.moveToNext());
            } else {
                System.out.println(" Cursor is null or empty");
                chatRooms = new ArrayList<>();
            }
        } catch (SQLiteException ex) {
            Utils.printMessage("Could not open events in database");
            chatRooms = new ArrayList<>();
        } catch (SQLException efficientBase) {
            Utils.printMessage("Could not getCategoryName data");
            Utils.printMessage("Exception:" + efficientBase.getMessage());
            chatRooms = new ArrayList<>();
        } finally {
            if (cidatabase != null) {
                cidatabase.close();
            }
            if (cursor != null) {
                cursor.close();
            }
        }
        return chatRooms;
    }

    /**
     * Returns only the chg_id values for the event and attendee, in the list form that
     * checkForValidRoom takes as its second argument. The list is empty, never null, when no rows
     * match or the query fails.
     */
    public ArrayList<String> getChatIdsGroupByAttendeeIdEventId(String attendeeId, String eventId) {
        ArrayList<String> chatRoomIds = new ArrayList<String>();
        Cursor cursor = null;
        try {
            cidatabase = dbHelper.getReadableDatabase();
            String sql = "SELECT  " +
                    "chg_id" +
                    "  FROM chatGrupalTable " +
                    "WHERE ("+StaticResources.B_CHATGROUP_EVENT_ID+" = ?"+
                    " AND chg_attendeeId = ?"+
                    ") "
                    ;
            cursor = cidatabase.rawQuery(sql, new String[]{String.valueOf(eventId), String.valueOf(attendeeId)});
            if (cursor != null && cursor.moveToFirst() && cursor.getCount() > 0) {
                do {
                    String chImid = cursor.getString(0);
                    chatRoomIds.add(chImid);
                } while (cursor.moveToNext());
            } else {
                System.out.println(" Cursor is null or empty");
                chatRoomIds = new ArrayList<>();
            }
        } catch (SQLiteException ex) {
            Utils.printMessage("Could not open events in database");
            chatRoomIds = new ArrayList<>();
        } catch (SQLException efficientBase) {
            Utils.printMessage("Could not getCategoryName data");
            Utils.printMessage("Exception:" + efficientBase.getMessage());
            chatRoomIds = new ArrayList<>();
        } finally {
            if (cidatabase != null) {
                cidatabase.close();
            }
            if (cursor != null) {
                cursor.close();
            }
        }
        return chatRoomIds;
    }

    /**
     * Rooms of type empty, dialog or organizer pass whatever the list holds. A group room passes
     * only when its id is among the given group ids, and any other type fails. Example: a group
     * room with id g1 passes for [g1, g2] and fails for [g2]. A null room or type throws
     * NullPointerException.
     */
    public static boolean checkForValidRoom(ChatRoom cr, ArrayList<String> groupChatRoomIdsAttendee ){
        if(cr.getType().equals("") || cr.getType().equals("dialog") || cr.getType().equals("organizer") ){
            return true;
        } else if( cr.getType().equals("group") && (groupChatRoomIdsAttendee.contains(cr.getId()))){
            return true;
        } else return false;
    }

    /**
     * Looks up by chg_id alone, across all events and attendees. When several rows share the id,
     * the last row the cursor returns is kept. Returns null when nothing matches or the query
     * fails.
     */
    public ChatGroup getChatRoomById(String chatId) {
        ChatGroup chatRoom = null;
        Cursor cursor = null;
        try {
            cidatabase = dbHelper.getReadableDatabase();
            String sql = "SELECT  " +
                    "*" +
                    "  FROM chatGrupalTable " +
                    "WHERE (chg_id = ?" +
                    ") "
                    ;
            cursor = cidatabase.rawQuery(sql, new String[]{String.valueOf(chatId)});
            if (cursor != null && cursor.moveToFirst() && cursor.getCount() > 0) {
                ChatGroup lastRoom;
                do {
                    lastRoom = new ChatGroup(cursor.getString(0)
                            , cursor.getString(1)
                            , cursor.getString(2)
                            , cursor.getString(3)
                            , cursor.getString(4)
                    );
                } while (cursor.moveToNext());
                chatRoom = lastRoom;
            } else {
                System.out.println(" Cursor is null or empty");
            }
        } catch (SQLiteException ex) {
            Utils.printMessage("Could not open events in database");
        } catch (SQLException efficientBase) {
            Utils.printMessage("Could not getCategoryName data");
            Utils.printMessage("Exception:" + efficientBase.getMessage());
        } finally {
            if (cidatabase != null) {
                cidatabase.close();
            }
            if (cursor != null) {
                cursor.close();
            }
        }
        return chatRoom;
    }
}
