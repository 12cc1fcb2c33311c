/*
 * Stores one row per conversation in a per-user SQLite database, so each user id opens its own
 * file. A conversation is written whole with insert-or-replace keyed on its id. Its last message
 * and its last message from another party are kept as JSON text. Every read goes through one query
 * that sorts by timestamp, newest first, and rebuilds both messages from JSON in the read state.
 */
package com.telvotra.imlib.chat.store.db.conversation;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.telvotra.imlib.chat.conversation.IMConversation;
import com.telvotra.imlib.chat.messages.IMMessage;
import com.telvotra.imlib.chat.messages.MessageFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * The conversations of one user, in the database "&lt;userId&gt;_im_conversation_db": one row
 * per conversation with its latest message.
 */
public class ConversationDao extends SQLiteOpenHelper {

    /**
     * Schema version passed to the open helper; raising it makes the helper call onUpgrade on
     * existing files.
     */
    private static final int VERSION = 1;
    private static final String TABLE = "conversations";
    private static final String COL_ID = "conversationid";
    private static final String COL_LAST_MSG_STR = "lastmsgstr";
    private static final String COL_LAST_MSG_SENDER = "lastmsgsender";
    private static final String COL_TIMESTAMP = "timestamp";
    private static final String COL_MSG_TYPE = "msgtype";
    private static final String COL_LAST_MESSAGE = "lastmessage";
    private static final String COL_LAST_MESSAGE_FROM_OTHER = "lastmessagefromother";

    /**
     * This order fixes the cursor indexes read in query: 0 is the id, 3 the timestamp, and 5 and 6
     * the two message JSON columns.
     */
    private static final String[] COLUMNS = {COL_ID, COL_LAST_MSG_STR, COL_LAST_MSG_SENDER, COL_TIMESTAMP,
            COL_MSG_TYPE, COL_LAST_MESSAGE, COL_LAST_MESSAGE_FROM_OTHER};

    public ConversationDao(Context context, String userId) {
        // The user id is part of the file name, so switching users switches databases.
        super(context, userId + "_im_conversation_db", null, VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The id as primary key lets insert-or-replace keep at most one row per conversation.
        db.execSQL("CREATE TABLE " + TABLE + " (" + COL_ID + " TEXT PRIMARY KEY, " + COL_LAST_MSG_STR + " TEXT, "
                + COL_LAST_MSG_SENDER + " TEXT, " + COL_TIMESTAMP + " INTEGER, " + COL_MSG_TYPE + " TEXT, "
                + COL_LAST_MESSAGE + " TEXT, " + COL_LAST_MESSAGE_FROM_OTHER + " TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void insertOrReplaceConversation(IMConversation conversation) {
        ContentValues values = new ContentValues();
        values.put(COL_ID, conversation.getConversationId());
        values.put(COL_LAST_MSG_STR, conversation.getLastMsgStr());
        values.put(COL_LAST_MSG_SENDER, conversation.getLastMsgSender());
        values.put(COL_TIMESTAMP, conversation.getTimestamp());
        values.put(COL_MSG_TYPE, conversation.getMsgtype());
        values.put(COL_LAST_MESSAGE, toJson(conversation.getLastMessage()));
        values.put(COL_LAST_MESSAGE_FROM_OTHER, toJson(conversation.getLastMessageFromOther()));
        // CONFLICT_REPLACE removes the row with the same id and inserts the new one, so every
        // column is rewritten; a null message is stored as null.
        getWritableDatabase().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * All conversations, the latest first.
     */
    public List<IMConversation> loadAllConversations() {
        return query(null, null);
    }

    /**
     * The conversation, or null when there is none with that id.
     */
    public IMConversation loadConversation(String conversationId) {
        List<IMConversation> conversations = query(COL_ID + " = ?", new String[]{conversationId});
        // The primary key allows at most one match, so the first row is the only one.
        return conversations.isEmpty() ? null : conversations.get(0);
    }

    public void deleteConversation(String conversationId) {
        getWritableDatabase().delete(TABLE, COL_ID + " = ?", new String[]{conversationId});
    }

    private List<IMConversation> query(String selection, String[] args) {
        List<IMConversation> conversations = new ArrayList<>();
        // A null selection and null args select every row; ordering by timestamp DESC puts the
        // latest first.
        Cursor cursor = getReadableDatabase().query(TABLE, COLUMNS, selection, args, null, null, COL_TIMESTAMP + " DESC");
        try {
            while (cursor.moveToNext()) {
                IMConversation conversation = new IMConversation();
                conversation.setConversationId(cursor.getString(0));
                conversation.setLastMsgStr(cursor.getString(1));
                conversation.setLastMsgSender(cursor.getString(2));
                conversation.setTimestamp(cursor.getLong(3));
                conversation.setMsgtype(cursor.getString(4));
                // Rebuilt messages are given the READ state, whatever state they held when they
                // were stored.
                conversation.setLastMessage(fromJson(cursor.getString(5)));
                conversation.setLastMessageFromOther(fromJson(cursor.getString(6)));
                conversations.add(conversation);
            }
        } finally {
            // Closed in finally, so the cursor is released even if a setter or the JSON parse
            // throws.
            cursor.close();
        }
        return conversations;
    }

    private static String toJson(IMMessage message) {
        return message == null ? null : message.getAsJson();
    }

    private static IMMessage fromJson(String json) {
        return json == null ? null : MessageFactory.createMessageFromJson(json, IMMessage.READ);
    }
}
