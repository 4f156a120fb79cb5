/*
 * Binds a ParcelData to a prepared statement in one of two layouts chosen by variant. With 0 only
 * slot 1 gets id. Any other value fills eight columns into slots 1 to 8 and id again into slot 9.
 * bind casts to ParcelData, throwing ClassCastException for other types, and delegates to
 * bindValues.
 */
package app.db.binding;

import huam.hero.offline.roplix.xidb.AppDataBase;
import persistence.SongDao;
import data.records.ParcelData;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.text.StringDecoder;

public final class SettingRecordBinder extends SongDao {
  public final int variant;

  public SettingRecordBinder(final AppDataBase __db, final int variant) {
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
        bindValues(stmt, (ParcelData)value);
        break;
      }
      default: {
        bindValues(stmt, (ParcelData)value);
        break;
      }
    }
  }

  // Variant 0 binds only the key; other variants bind every column followed by the key.
  public void bindValues(final SupportSQLiteStatement stmt, final ParcelData value) {
    switch(variant) {
      case 0: {
        if(value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.id);
        }
        break;
      }
      default: {
        // id, sourceName, mediaUrl and mimeType bind SQL NULL when null.
        if(value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.id);
        }
        if(value.sourceName == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.sourceName);
        }
        if(value.mediaUrl == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.mediaUrl);
        }
        if(value.mimeType == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.mimeType);
        }
        // width, height and bitrate are bound as longs without a null check.
        stmt.bindLong(5, value.width);
        stmt.bindLong(6, value.height);
        stmt.bindLong(7, value.bitrate);
        // SQLite has no boolean type, so isLive is stored as 1 for true and 0 for false.
        stmt.bindLong(8, value.isLive ? 1 : 0);
        // Slot 9 repeats slot 1, giving the last placeholder the same id as the first.
        if(value.id == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.id);
        }
        break;
      }
    }
  }
}
