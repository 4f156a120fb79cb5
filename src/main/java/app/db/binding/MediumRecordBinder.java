/*
 * Binds a SampleRecord to a prepared statement in one of two layouts chosen by variant. With 0
 * only slot 1 gets lastSeenTime. Any other value fills eleven columns into slots 1 to 11 and
 * lastSeenTime again into slot 12. bind casts the untyped value to SampleRecord, throwing
 * ClassCastException for any other type, and delegates to bindValues.
 */
package app.db.binding;

import huam.hero.offline.roplix.xidb.AppDataBase;
import persistence.SongDao;
import data.records.SampleRecord;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.text.StringDecoder;

public final class MediumRecordBinder extends SongDao {
  public final int variant;

  public MediumRecordBinder(final AppDataBase __db, final int variant) {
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
        bindValues(stmt, (SampleRecord)value);
        break;
      }
      default: {
        bindValues(stmt, (SampleRecord)value);
        break;
      }
    }
  }

  // Variant 0 binds only the key; other variants bind every column followed by the key.
  public void bindValues(final SupportSQLiteStatement stmt, final SampleRecord value) {
    switch(variant) {
      case 0: {
        // Only this one placeholder is filled for variant 0.
        if(value.lastSeenTime == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.lastSeenTime);
        }
        break;
      }
      default: {
        // Nullable fields bind SQL NULL when null; string fields use bindString and numeric ones
        // bindLong.
        if(value.lastSeenTime == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.lastSeenTime);
        }
        if(value.key == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.key);
        }
        if(value.model == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.model);
        }
        if(value.token == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.token);
        }
        if(value.source == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.source);
        }
        if(value.firstSeenTime == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.firstSeenTime);
        }
        if(value.value == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.value);
        }
        if(value.expiresAt == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.expiresAt);
        }
        if(value.region == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.region);
        }
        // retryCount and durationMs are bound without a null check.
        stmt.bindLong(10, value.retryCount);
        stmt.bindLong(11, value.durationMs);
        // Slot 12 repeats slot 1, so the final placeholder receives the same lastSeenTime as the
        // first.
        if(value.lastSeenTime == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.lastSeenTime);
        }
        break;
      }
    }
  }
}
