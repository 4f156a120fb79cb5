/*
 * Binds a KeyValueRecord to a prepared statement in one of two layouts chosen by variant. With 0
 * only slot 1 gets score. Any other value fills score, key and ttlMs into slots 1 to 3 and score
 * again into slot 4. bind casts the untyped value and delegates to bindValues.
 */
package app.db.binding;

import huam.hero.offline.roplix.xidb.AppDataBase;
import persistence.SongDao;
import data.records.KeyValueRecord;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.text.StringDecoder;

public final class KeyValueRecordBinder extends SongDao {
  public final int variant;

  public KeyValueRecordBinder(final AppDataBase __db, final int variant) {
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
        // A value that is not a KeyValueRecord throws ClassCastException here and in the default
        // branch.
        bindValues(stmt, (KeyValueRecord)value);
        break;
      }
      default: {
        bindValues(stmt, (KeyValueRecord)value);
        break;
      }
    }
  }

  // Variant 0 binds only the key; other variants bind every column followed by the key.
  public void bindValues(final SupportSQLiteStatement stmt, final KeyValueRecord value) {
    switch(variant) {
      case 0: {
        if(value.score == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.score);
        }
        break;
      }
      default: {
        if(value.score == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.score);
        }
        if(value.key == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.key);
        }
        // ttlMs is bound without a null check, unlike score and key, which bind SQL NULL when
        // null.
        stmt.bindLong(3, value.ttlMs);
        // Slot 4 repeats slot 1, so the statement's last placeholder gets the same score as its
        // first.
        if(value.score == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.score);
        }
        break;
      }
    }
  }
}
