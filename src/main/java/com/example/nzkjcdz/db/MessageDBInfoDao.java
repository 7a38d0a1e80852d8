/*
 * Maps MessageDBInfo objects to rows of MESSAGE_DBINFO, which has an autoincrement _id key and a
 * text MSG_ID column. The two bindValues overloads write an entity into an insert or update
 * statement, with id in slot 1 and msgId in slot 2. readKey and readEntity read the same columns
 * from a cursor, starting at a given offset. After an insert, the new row id is written back into
 * the entity.
 */
package com.example.nzkjcdz.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.example.nzkjcdz.ui.msg.bean.MessageDBInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "MESSAGE_DBINFO".
 */
public class MessageDBInfoDao extends AbstractDao<MessageDBInfo, Long> {

    public static final String TABLENAME = "MESSAGE_DBINFO";

    /**
     * Properties of entity MessageDBInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0, marked as primary key. Each ordinal must match the column order of the CREATE
         * TABLE and the bind and read slots below.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property MsgId = new Property(1, String.class, "msgId", false, "MSG_ID");
    }

    public MessageDBInfoDao(DaoConfig config) {
        super(config);
    }

    public MessageDBInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS lets the call run on a database that already has the table; without it
        // SQLite raises an error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"MESSAGE_DBINFO\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"MSG_ID\" TEXT);"); // 1: msgId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MESSAGE_DBINFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MessageDBInfo entity) {
        // Statements are reused, so bindings are cleared first. A null field skips its bind, and
        // that slot must then read as NULL rather than the previous entity's value.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            // A null id leaves slot 1 NULL, so SQLite assigns the next autoincrement id on insert.
            stmt.bindLong(1, id);
        }
        String msgId = entity.getMsgId();
        if (msgId != null) {
            stmt.bindString(2, msgId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MessageDBInfo entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String msgId = entity.getMsgId();
        if (msgId != null) {
            stmt.bindString(2, msgId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The offset lets an entity be read from a joined cursor where its columns do not start at
        // column 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public MessageDBInfo readEntity(Cursor cursor, int offset) {
        MessageDBInfo entity = new MessageDBInfo( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // msgId
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, MessageDBInfo entity, int offset) {
        // Fills an existing entity in place rather than creating one, keeping the same column
        // order as the constructor path.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMsgId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
    }

    @Override
    protected final Long updateKeyAfterInsert(MessageDBInfo entity, long rowId) {
        // Runs after insert so the entity carries its new key. With rowId 7, the entity's id
        // becomes 7 and 7 is returned.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(MessageDBInfo entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(MessageDBInfo entity) {
        // Expects a non-null entity; unlike getKey it does not check for null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets update calls write changes to loaded entities back to their rows.
        return true;
    }

}
