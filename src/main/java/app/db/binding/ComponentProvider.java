/*
 * Holds four untyped slots whose meaning depends on which constructor ran. The slots can be
 * providers that get() resolves into a Component, pools or maps picked by a kind number, or a
 * database with its binders and shared statement behind the search-history queries. They can also
 * be an emoji metadata list turned into a char array and a codepoint trie. Each method casts the
 * slots to what one constructor stores, so calling it on an instance built another way throws
 * ClassCastException.
 */
package app.db.binding;

import android.content.Context;
import android.graphics.Typeface;
import android.util.SparseArray;

import java.util.List;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.emoji2.text.EmojiMetadata;
import androidx.emoji2.text.EmojiTrieNode;

import callbacks.Config;

import app.util.collect.AlbumViewHolder;
import containers.ValueMap;

import di.Factory;

import flatbuf.MetadataItemTable;
import flatbuf.MetadataListTable;

import fonts.FontSource;

import app.base.Database;
import data.records.KeyValueRecord;
import huam.hero.offline.roplix.xidb.AppDataBase;

import presentation.Component;
import presentation.Presenter;

import app.inject.Provider;

import solver.ObjectPool;
import solver.Variable;

import statements.SharedStatement;

import com.google.common.base.Preconditions;

public final class ComponentProvider implements Factory {
  /**
   * Holds a Provider, an ObjectPool, a ValueMap, the database or the metadata list, depending on
   * the constructor; the other three slots follow the same pattern.
   */
  public final Object contextProvider;

  public final Object configProvider;

  public final Object presenterProvider;

  public Object fontProvider;

  public ComponentProvider(Object contextProvider, Object configProvider, Object presenterProvider, Object fontProvider) {
    this.contextProvider = contextProvider;
    this.configProvider = configProvider;
    this.presenterProvider = presenterProvider;
    this.fontProvider = fontProvider;
  }

  // Kind 3 creates the maps; any other kind creates the pools.
  public ComponentProvider(int kind) {
    // Any value other than 3, including 0 and negatives, takes this branch.
    if (kind != 3) {
      contextProvider = new ObjectPool(256, 0);
      configProvider = new ObjectPool(256, 0);
      presenterProvider = new ObjectPool(256, 0);
      fontProvider = new Variable[32];
      return;
    }
    contextProvider = new ValueMap();
    configProvider = new SparseArray<>();
    presenterProvider = new AlbumViewHolder();
    fontProvider = new ValueMap();
  }

  public ComponentProvider(AppDataBase base) {
    contextProvider = base;
    configProvider = new KeyValueRecordBinder(base, 0);
    presenterProvider = new SharedStatement(this, base, 2);
    // Pairs an insertion helper with the variant-1 binder, which fills four slots, while
    // configProvider keeps the variant-0 binder, which fills only score.
    fontProvider = new MediationExtras(new InsertionAdapter(this, base, KeyValueRecord.class), new KeyValueRecordBinder(base, 1));
  }

  // Builds the codepoint lookup from the metadata list.
  public ComponentProvider(Typeface typeface, MetadataListTable metadataList) {
    fontProvider = typeface;
    contextProvider = metadataList;
    presenterProvider = new EmojiTrieNode(1024);
    // A zero vtable offset means the vector is absent and its length is 0. Otherwise position plus
    // the offset locates a relative pointer. With position 100 and offset 8, the int at 108, say
    // 20, gives a vector start of 128, whose first int is the element count.
    int vectorField = metadataList.fieldOffset(6);
    int listLength;
    if (vectorField != 0) {
      int vectorPosition = vectorField + metadataList.position;
      int vectorStart = metadataList.buffer.getInt(vectorPosition) + vectorPosition;
      listLength = metadataList.buffer.getInt(vectorStart);
    } else {
      listLength = 0;
    }
    // Two chars per entry, so a code point above U+FFFF fits as a surrogate pair; a BMP code point
    // fills only the first char and leaves the second at zero. With 3 entries the array has 6
    // chars, and entry 2 writes from index 4.
    configProvider = new char[listLength * 2];
    // Reads the same field again, so count equals listLength and the loop stays inside the array.
    int countField = metadataList.fieldOffset(6);
    int count;
    if (countField != 0) {
      int countPosition = countField + metadataList.position;
      int countStart = metadataList.buffer.getInt(countPosition) + countPosition;
      count = metadataList.buffer.getInt(countStart);
    } else {
      count = 0;
    }
    for (int index = 0; index < count; index++) {
      EmojiMetadata metadata = new EmojiMetadata(this, index);
      MetadataItemTable item = metadata.metadataItem();
      int idField = item.fieldOffset(4);
      // The id at vtable offset 4 is written as 0 when absent; an invalid code point makes
      // Character.toChars throw IllegalArgumentException.
      Character.toChars(idField != 0 ? item.buffer.getInt(idField + item.position) : 0, (char[]) configProvider, index * 2);
      // An entry with no codepoints aborts construction with IllegalArgumentException; otherwise
      // the trie indexes codepoints 0 through length minus 1.
      Preconditions.checkArgument(metadata.codepointsLength() > 0, "invalid metadata codepoint length");
      ((EmojiTrieNode) presenterProvider).put(metadata, 0, metadata.codepointsLength() - 1);
    }
  }

  // The saved searches, the newest first.
  public List<KeyValueRecord> getAll() {
    return InsertionAdapter.query((Database) contextProvider, KeyValueRecord.class, " ORDER BY `ttlMs` DESC");
  }

  // The saved search of the keyword, if any.
  public KeyValueRecord findByKey(String key) {
    return InsertionAdapter.first((Database) contextProvider, KeyValueRecord.class, " WHERE `key` = ?", key);
  }

  // Deletes one saved search (score = its row id).
  public void delete(KeyValueRecord record) {
    InsertionAdapter.delete((Database) contextProvider, KeyValueRecord.class, " WHERE `score` = ?", record.score);
  }

  // Deletes the whole search history.
  public void deleteAll() {
    // Released in finally, so the shared statement goes back even when the transaction throws.
    SupportSQLiteStatement statement = ((SharedStatement) presenterProvider).acquire();
    try {
      ((Database) contextProvider).runInTransaction(statement::executeUpdateDelete);
    } finally {
      ((SharedStatement) presenterProvider).release(statement);
    }
  }

  @Override
  public Object get() {
    // Every call resolves all four providers again and builds a new Component.
    Context context = (Context) ((Provider) contextProvider).get();
    Config config = (Config) ((Provider) configProvider).get();
    Presenter presenter = (Presenter) ((Provider) presenterProvider).get();
    // Resolved like the other dependencies but not passed to the component.
    FontSource font = (FontSource) ((Provider) fontProvider).get();
    return new Component(context, config, presenter);
  }
}
