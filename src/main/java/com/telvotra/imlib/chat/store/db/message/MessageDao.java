/*
 * Keeps a user's chat messages in a per-user SQLite table, one row per message id. The full
 * message is stored as JSON next to the columns the queries filter and sort on. Writes replace any
 * row with the same id, and the list insert does so in one transaction. Loads rebuild each message
 * from its JSON but take the read and send state from their own columns, so marking a conversation
 * read shows up without rewriting the JSON. Unread counts are computed in SQL.
 */
package com.telvotra.imlib.chat.store.db.message;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.telvotra.imlib.chat.messages.IMMessage;
import com.telvotra.imlib.chat.messages.MessageFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The chat messages of one user, in the database "&lt;userId&gt;_im_messages_db": each message
 * with its conversation, time, read and send state, and the message itself as JSON.
 */
public class MessageDao extends SQLiteOpenHelper {

    private static final int VERSION = 1;
    private static final String TABLE = "messages";
    private static final String COL_MSG_ID = "msgid";
    private static final String COL_CONVERSATION_ID = "conversationid";
    private static final String COL_TIMESTAMP = "datetimestamp";
    private static final String COL_READ = "read";
    private static final String COL_SEND_STATUS = "sendstatus";
    private static final String COL_JSON = "json";

    public MessageDao(Context context, String userId) {
        super(context, userId + "_im_messages_db", null, VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The conversation id, timestamp and read columns let queries filter and sort without
        // parsing JSON; read and send status are stored as integers.
        db.execSQL("CREATE TABLE " + TABLE + " (" + COL_MSG_ID + " TEXT PRIMARY KEY, "
                + COL_CONVERSATION_ID + " TEXT, " + COL_TIMESTAMP + " INTEGER, " + COL_READ + " INTEGER, "
                + COL_SEND_STATUS + " INTEGER, " + COL_JSON + " TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Stores the message, replacing one with the same id.
     */
    public void insertMessage(IMMessage message) {
        getWritableDatabase().insertWithOnConflict(TABLE, null, toValues(message), SQLiteDatabase.CONFLICT_REPLACE);
    }

    public void insertMessage(List<IMMessage> messages) {
        SQLiteDatabase db = getWritableDatabase();
        // One transaction covers the whole list. If any insert throws, setTransactionSuccessful is
        // skipped and endTransaction rolls every row back.
        db.beginTransaction();
        try {
            for (IMMessage message : messages) {
                db.insertWithOnConflict(TABLE, null, toValues(message), SQLiteDatabase.CONFLICT_REPLACE);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * All messages of the conversation, oldest first.
     */
    public List<IMMessage> loadConversationAllMessages(String conversationId) {
        return query(COL_CONVERSATION_ID + " = ?", new String[]{conversationId}, COL_TIMESTAMP + " ASC", null);
    }

    /**
     * The newest limit messages of the conversation sent before beforeTime, oldest first.
     */
    public List<IMMessage> loadConversationMessages(String conversationId, long beforeTime, int limit) {
        // Sorting newest first with the limit picks the latest rows below beforeTime, and
        // reversing gives oldest first. With times 10, 20, 30, 40, beforeTime 35 and limit 2, SQL
        // returns 30, 20 and the caller gets 20, 30. The bound is strict, so a message exactly at
        // beforeTime is left out.
        List<IMMessage> messages = query(COL_CONVERSATION_ID + " = ? AND " + COL_TIMESTAMP + " < ?",
                new String[]{conversationId, String.valueOf(beforeTime)}, COL_TIMESTAMP + " DESC", String.valueOf(limit));
        Collections.reverse(messages);
        return messages;
    }

    public void markAllMessageAsRead(String conversationId) {
        ContentValues values = new ContentValues();
        // Only the read column changes; the stored JSON keeps its old state, which query overrides
        // from this column.
        values.put(COL_READ, IMMessage.READ);
        getWritableDatabase().update(TABLE, values, COL_CONVERSATION_ID + " = ?", new String[]{conversationId});
    }

    public int getConversationUnreadMessageCount(String conversationId) {
        // Arguments are bound as text. The column's INTEGER affinity makes SQLite turn the text
        // into a number before comparing, so the match holds; the same goes for beforeTime.
        return count(COL_CONVERSATION_ID + " = ? AND " + COL_READ + " = ?",
                new String[]{conversationId, String.valueOf(IMMessage.UNREAD)});
    }

    public int getTotalUnreadMessageCount() {
        return count(COL_READ + " = ?", new String[]{String.valueOf(IMMessage.UNREAD)});
    }

    public void deleteMessages(String conversationId) {
        getWritableDatabase().delete(TABLE, COL_CONVERSATION_ID + " = ?", new String[]{conversationId});
    }

    private ContentValues toValues(IMMessage message) {
        ContentValues values = new ContentValues();
        values.put(COL_MSG_ID, message.getMsgId());
        values.put(COL_CONVERSATION_ID, message.getConversationId());
        values.put(COL_TIMESTAMP, message.getTimestamp());
        values.put(COL_READ, message.getRead());
        values.put(COL_SEND_STATUS, message.getSendStatus());
        values.put(COL_JSON, message.getAsJson());
        return values;
    }

    private List<IMMessage> query(String selection, String[] args, String orderBy, String limit) {
        List<IMMessage> messages = new ArrayList<>();
        Cursor cursor = getReadableDatabase().query(TABLE, new String[]{COL_JSON, COL_READ, COL_SEND_STATUS},
                selection, args, null, null, orderBy, limit);
        try {
            while (cursor.moveToNext()) {
                // Read state comes from the column, not from the JSON. A row the factory cannot
                // turn into a message is skipped, so fewer messages than rows can come back.
                IMMessage message = MessageFactory.createMessageFromJson(cursor.getString(0), cursor.getInt(1));
                if (message != null) {
                    message.setSendStatus(cursor.getInt(2));
                    messages.add(message);
                }
            }
        } finally {
            cursor.close();
        }
        return messages;
    }

    private int count(String selection, String[] args) {
        // The selection is joined into the SQL text and its values are bound through args.
        // COUNT(*) yields one row, and 0 is returned if no row is there.
        Cursor cursor = getReadableDatabase().rawQuery("SELECT COUNT(*) FROM " + TABLE + " WHERE " + selection, args);
        try {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
        }
    }
}
