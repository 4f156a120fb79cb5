/*
 * Binds a SessionRecord to a prepared statement in one of two layouts chosen by variant. With 0
 * only slot 1 gets updatedAt. Any other value fills fourteen columns into slots 1 to 14 and
 * updatedAt again into slot 15. bind casts the untyped value to SessionRecord, throwing
 * ClassCastException for any other type, and hands it to bindValues.
 */
package app.db.binding;

import androidx.room.RoomDatabase;
import persistence.SongDao;
import data.records.SessionRecord;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.text.StringDecoder;

public final class LargeRecordBinder extends SongDao {
  public final int variant;

  public LargeRecordBinder(final RoomDatabase __db, final int variant) {
    super(__db, 0);
    this.variant = variant;
  }

  @Override
  public String createSql() {
    switch(variant) {
      case 0: {
        return StringDecoder.decode(new byte[] {}, new byte[] {});
      }
      default: {
        return StringDecoder.decode(new byte[] {}, new byte[] {});
      }
    }
  }

  @Override
  public void bind(final SupportSQLiteStatement stmt, final Object value) {
    switch(variant) {
      case 0: {
        bindValues(stmt, (SessionRecord)value);
        break;
      }
      default: {
        bindValues(stmt, (SessionRecord)value);
        break;
      }
    }
  }

  // Variant 0 binds only the key; other variants bind every column followed by the key.
  public void bindValues(final SupportSQLiteStatement stmt, final SessionRecord value) {
    switch(variant) {
      case 0: {
        // Variant 0 fills one placeholder; a statement with more leaves the rest unbound.
        if(value.updatedAt == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.updatedAt);
        }
        break;
      }
      default: {
        // Each nullable field binds SQL NULL when null instead of calling bindLong or bindString.
        if(value.updatedAt == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.updatedAt);
        }
        if(value.sessionId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.sessionId);
        }
        if(value.locale == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.locale);
        }
        if(value.deviceId == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.deviceId);
        }
        if(value.appVersion == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.appVersion);
        }
        if(value.createdAt == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.createdAt);
        }
        if(value.userAgent == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.userAgent);
        }
        if(value.platform == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.platform);
        }
        if(value.expiresAtMs == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.expiresAtMs);
        }
        if(value.totalBytes == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.totalBytes);
        }
        // sequence, offsetMs and priority are bound without a null check.
        stmt.bindLong(11, value.sequence);
        if(value.extra == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.extra);
        }
        stmt.bindLong(13, value.offsetMs);
        stmt.bindLong(14, value.priority);
        // updatedAt appears both first and last, so fifteen slots carry fourteen distinct values
        // and the final placeholder matches the first.
        if(value.updatedAt == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.updatedAt);
        }
        break;
      }
    }
  }
}
