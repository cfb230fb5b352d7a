/*
 * Stores, reads and deletes sleep record rows in the SQLite table `Record` through a RoomDatabase,
 * mapping each RecordEntity field to one of 23 columns and back. The constructor builds an insert
 * adapter, a delete-by-id adapter and two shared delete statements once, and every DAO method
 * reuses them. Each method wraps its work in a Callable passed to CoroutinesRoom.execute, so the
 * caller suspends while the database work runs. Writes run inside an explicit transaction that is
 * marked successful only after the statement succeeds. Reads open a cursor, convert each column
 * with the same converter instances used for writing, and close the cursor and release the query
 * in finally blocks.
 */
package com.talvelix.reporting.data.local.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.talvelix.core.room.converters.JavaTimeConverter;
import com.talvelix.core.room.converters.TypedArrayConverter;
import com.talvelix.core.room.converters.UuidConverter;
import com.talvelix.reporting.data.local.entities.RecordEntity;

import java.time.Duration;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Implements RecordDao; every field is final and set at declaration or in the constructor, so an
 * instance holds no per-call state beyond the shared statements it acquires and releases around
 * each delete.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class RecordDao_Impl implements RecordDao {
  // The database that every adapter, shared statement and query runs against; it also supplies the
  // beginTransaction, setTransactionSuccessful and endTransaction calls that frame each write.
  private final RoomDatabase __db;

  // Holds the INSERT OR REPLACE text and its binder; insert and insertAll both use it and differ
  // only in passing one entity or a list.
  private final EntityInsertionAdapter<RecordEntity> __insertionAdapterOfRecordEntity;

  // Shared by insert binding, delete binding, findOne's argument and the id column of every read,
  // so the text written for an id comes from the same object that parses it back.
  private final UuidConverter __uuidConverter = new UuidConverter();

  // Matches rows by the id column only; no other field of the passed entity is read by its binder.
  private final EntityDeletionOrUpdateAdapter<RecordEntity> __deletionAdapterOfRecordEntity;

  // Converts ZonedDateTime to and from text and Duration to and from long; used for the four date
  // columns, the two duration columns and the cutoff in deleteAllBeforeDate.
  private final JavaTimeConverter __javaTimeConverter = new JavaTimeConverter();

  // Converts the four int-array columns, whose names end in Entries, to a single text value each
  // and back.
  private final TypedArrayConverter __typedArrayConverter = new TypedArrayConverter();

  // Shared statement for deleteAllBeforeDate; acquire and release hand it to one caller at a time,
  // so binding and executing must happen between those two calls.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllBeforeDate;

  // Shared statement for deleteAll, which binds no arguments.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Builds each adapter and shared statement once against the given database; createQuery in each
  // one supplies the SQL that object compiles and reuses across calls.
  public RecordDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRecordEntity = new EntityInsertionAdapter<RecordEntity>(__db) {
      @Override
      protected String createQuery() {
        // When the new row breaks a unique constraint held by an existing row, SQLite deletes the
        // old row and inserts the new one, so inserting an entity whose key already exists
        // overwrites it instead of failing. Placeholders 1 to 23 follow this column order; adding
        // a column needs a placeholder here, a bind call below and matching read code in findAll
        // and findOne.
        return "INSERT OR REPLACE INTO `Record` (`id`,`type`,`recordStartDate`,`recordEndDate`,`recordScore`,`sleepStartDate`,`sleepEndDate`,`sleepDuration`,`sleepScore`,`sleepScoreConfidence`,`sleepOnsetDuration`,`sleepOnsetScore`,`sleepOnsetScoreConfidence`,`hasAccelerometer`,`hasPulseSensor`,`movements`,`stimulations`,`meanHeartRate`,`meanRespiration`,`sleepStageEntries`,`heartRateEntries`,`respirationEntries`,`positionEntries`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Binds all 23 placeholders by position. Nullable object fields go through a converter or a
      // null check and become SQL NULL when null, while primitive fields are bound directly
      // without a check.
      @Override
      protected void bind(final SupportSQLiteStatement stmt, final RecordEntity value) {
        // The id is converted first; the converter's result, null included, decides between
        // bindNull and bindString at position 1.
        final String _tmp = __uuidConverter.uuidToString(value.getId());
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmp);
        }
        // The type string needs no converter; a null type is stored as NULL and read back as null.
        if (value.getType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getType());
        }
        // Dates are stored as the converter's text; a null result stores NULL, which
        // stringToZonedDateTime receives as null on read.
        final String _tmp_1 = __javaTimeConverter.zonedDateTimeToString(value.getRecordStartDate());
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp_1);
        }
        final String _tmp_2 = __javaTimeConverter.zonedDateTimeToString(value.getRecordEndDate());
        if (_tmp_2 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_2);
        }
        // Score floats are widened to double for bindDouble and need no null check because they
        // are primitives.
        stmt.bindDouble(5, value.getRecordScore());
        final String _tmp_3 = __javaTimeConverter.zonedDateTimeToString(value.getSleepStartDate());
        if (_tmp_3 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_3);
        }
        final String _tmp_4 = __javaTimeConverter.zonedDateTimeToString(value.getSleepEndDate());
        if (_tmp_4 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_4);
        }
        // Durations are stored as the long the converter returns; a null result stores NULL, and
        // the read path hands that null back to longToDuration.
        final Long _tmp_5 = __javaTimeConverter.durationToLong(value.getSleepDuration());
        if (_tmp_5 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp_5);
        }
        // Sleep score and its confidence occupy positions 9 and 10; onset score and confidence
        // follow at 12 and 13, after the onset duration at 11.
        stmt.bindDouble(9, value.getSleepScore());
        stmt.bindDouble(10, value.getSleepScoreConfidence());
        final Long _tmp_6 = __javaTimeConverter.durationToLong(value.getSleepOnsetDuration());
        if (_tmp_6 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, _tmp_6);
        }
        stmt.bindDouble(12, value.getSleepOnsetScore());
        stmt.bindDouble(13, value.getSleepOnsetScoreConfidence());
        // Booleans become 1 or 0; for example hasAccelerometer true binds 1 at position 14, and
        // the read path treats any nonzero value as true.
        final int _tmp_7 = value.getHasAccelerometer() ? 1 : 0;
        stmt.bindLong(14, _tmp_7);
        final int _tmp_8 = value.getHasPulseSensor() ? 1 : 0;
        stmt.bindLong(15, _tmp_8);
        // Movement and stimulation counts are primitive ints widened to long for bindLong.
        stmt.bindLong(16, value.getMovements());
        stmt.bindLong(17, value.getStimulations());
        // The null check keeps a missing mean heart rate as NULL, distinct from a stored 0; a
        // present value is unboxed and bound as a long.
        if (value.getMeanHeartRate() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, value.getMeanHeartRate());
        }
        if (value.getMeanRespiration() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, value.getMeanRespiration());
        }
        // Each int array is turned into one text value by the converter, so the whole array lives
        // in a single column rather than in separate rows.
        final String _tmp_9 = __typedArrayConverter.intArrayToString(value.getSleepStageEntries());
        if (_tmp_9 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, _tmp_9);
        }
        final String _tmp_10 = __typedArrayConverter.intArrayToString(value.getHeartRateEntries());
        if (_tmp_10 == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, _tmp_10);
        }
        final String _tmp_11 = __typedArrayConverter.intArrayToString(value.getRespirationEntries());
        if (_tmp_11 == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, _tmp_11);
        }
        final String _tmp_12 = __typedArrayConverter.intArrayToString(value.getPositionEntries());
        if (_tmp_12 == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, _tmp_12);
        }
      }
    };
    // Deletion adapter whose SQL matches on id alone; delete passes the whole entity but only its
    // id is bound.
    this.__deletionAdapterOfRecordEntity = new EntityDeletionOrUpdateAdapter<RecordEntity>(__db) {
      @Override
      protected String createQuery() {
        // If no row has that id, nothing is removed and no error is raised.
        return "DELETE FROM `Record` WHERE `id` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final RecordEntity value) {
        // A null converted id binds NULL, and `id = NULL` is never true in SQL, so no row is
        // deleted in that case.
        final String _tmp = __uuidConverter.uuidToString(value.getId());
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmp);
        }
      }
    };
    // Shared statement with one placeholder, bound on each call to the converted cutoff date.
    this.__preparedStmtOfDeleteAllBeforeDate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The cutoff is compared with the stored recordStartDate values as SQLite values, not as
        // parsed times, so which rows qualify follows the ordering of the converter's text output.
        final String _query = "DELETE FROM Record WHERE recordStartDate < ?";
        return _query;
      }
    };
    // Shared statement with no placeholders; executing it empties the table.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Record";
        return _query;
      }
    };
  }

  // Passes true as the second argument so Room runs the Callable on its transaction path, and
  // returns whatever execute returns for the suspension.
  @Override
  public Object insert(final RecordEntity record, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Begin, write, mark successful, then always end in finally; if the insert throws,
        // setTransactionSuccessful is skipped and endTransaction rolls the write back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfRecordEntity.insert(record);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // All entities in the list go in one transaction, so either every row lands or, on an exception,
  // none does; an empty list commits an empty transaction.
  @Override
  public Object insertAll(final List<RecordEntity> records,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Each entity in the list is bound and executed through the same INSERT OR REPLACE
          // statement, so duplicates within the list leave the last one written.
          __insertionAdapterOfRecordEntity.insert(records);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Removes the row whose id matches the given entity through the deletion adapter, inside its own
  // transaction.
  @Override
  public Object delete(final RecordEntity record, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle returns the number of rows removed, which is discarded here; callers only get
          // Unit.
          __deletionAdapterOfRecordEntity.handle(record);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Deletes rows whose recordStartDate is strictly below the converted cutoff; a row starting
  // exactly at the cutoff value stays.
  @Override
  public Object deleteAllBeforeDate(final ZonedDateTime date,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired and bound before the transaction begins; the outer finally
        // releases it even if beginTransaction or the delete throws, so a later call can acquire
        // it again.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllBeforeDate.acquire();
        int _argIndex = 1;
        final String _tmp = __javaTimeConverter.zonedDateTimeToString(date);
        // If the converter returns null, the WHERE clause compares with NULL, which matches
        // nothing, so no rows are deleted.
        if (_tmp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, _tmp);
        }
        try {
          __db.beginTransaction();
          try {
            // The affected-row count from executeUpdateDelete is discarded; the method returns
            // Unit whether zero or many rows went.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteAllBeforeDate.release(_stmt);
        }
      }
    }, $completion);
  }

  // Uses the same acquire, transaction and release nesting as deleteAllBeforeDate, with nothing to
  // bind.
  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, $completion);
  }

  // Reads only the id column; passing false to execute means this read is not wrapped in a
  // transaction.
  @Override
  public Object findAllIds(final Continuation<? super List<UUID>> $completion) {
    final String _sql = "SELECT id FROM Record";
    // The second argument is the number of arguments to bind, zero here.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The signal is passed to execute so that cancelling the calling coroutine can cancel the
    // running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<UUID>>() {
      @Override
      public List<UUID> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Capacity is preset from the row count; with an empty table the loop never runs and an
          // empty list is returned, never null.
          final List<UUID> _result = new ArrayList<UUID>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final UUID _item;
            final String _tmp;
            // Index 0 is used directly because the query selects exactly one column.
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(0);
            }
            // A NULL id reaches the converter as null, and whatever it returns, null included, is
            // added, so the list holds exactly one entry per row.
            _item = __uuidConverter.stringToUuid(_tmp);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed before the query is released back to Room, and both run even if
          // reading or converting throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns every record ordered by recordStartDate descending, using SQLite's ordering of the
  // stored values; the list is empty when the table has no rows.
  @Override
  public Object findAll(final Continuation<? super List<RecordEntity>> $completion) {
    final String _sql = "SELECT * FROM Record ORDER BY recordStartDate DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<RecordEntity>>() {
      @Override
      public List<RecordEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indices are looked up by name once before the loop rather than per row;
          // getColumnIndexOrThrow throws if a column is missing, for example after a schema
          // mismatch.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfRecordStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "recordStartDate");
          final int _cursorIndexOfRecordEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "recordEndDate");
          final int _cursorIndexOfRecordScore = CursorUtil.getColumnIndexOrThrow(_cursor, "recordScore");
          final int _cursorIndexOfSleepStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepStartDate");
          final int _cursorIndexOfSleepEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepEndDate");
          final int _cursorIndexOfSleepDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepDuration");
          final int _cursorIndexOfSleepScore = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepScore");
          final int _cursorIndexOfSleepScoreConfidence = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepScoreConfidence");
          final int _cursorIndexOfSleepOnsetDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepOnsetDuration");
          final int _cursorIndexOfSleepOnsetScore = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepOnsetScore");
          final int _cursorIndexOfSleepOnsetScoreConfidence = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepOnsetScoreConfidence");
          final int _cursorIndexOfHasAccelerometer = CursorUtil.getColumnIndexOrThrow(_cursor, "hasAccelerometer");
          final int _cursorIndexOfHasPulseSensor = CursorUtil.getColumnIndexOrThrow(_cursor, "hasPulseSensor");
          final int _cursorIndexOfMovements = CursorUtil.getColumnIndexOrThrow(_cursor, "movements");
          final int _cursorIndexOfStimulations = CursorUtil.getColumnIndexOrThrow(_cursor, "stimulations");
          final int _cursorIndexOfMeanHeartRate = CursorUtil.getColumnIndexOrThrow(_cursor, "meanHeartRate");
          final int _cursorIndexOfMeanRespiration = CursorUtil.getColumnIndexOrThrow(_cursor, "meanRespiration");
          final int _cursorIndexOfSleepStageEntries = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepStageEntries");
          final int _cursorIndexOfHeartRateEntries = CursorUtil.getColumnIndexOrThrow(_cursor, "heartRateEntries");
          final int _cursorIndexOfRespirationEntries = CursorUtil.getColumnIndexOrThrow(_cursor, "respirationEntries");
          final int _cursorIndexOfPositionEntries = CursorUtil.getColumnIndexOrThrow(_cursor, "positionEntries");
          // One RecordEntity is built and added per row, so the result size equals the cursor's
          // row count.
          final List<RecordEntity> _result = new ArrayList<RecordEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final RecordEntity _item;
            final UUID _tmpId;
            final String _tmp;
            // Each text-backed column follows the same pattern: NULL becomes null, otherwise
            // getString, then the value passes through the converter that wrote it.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfId);
            }
            _tmpId = __uuidConverter.stringToUuid(_tmp);
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final ZonedDateTime _tmpRecordStartDate;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfRecordStartDate)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfRecordStartDate);
            }
            _tmpRecordStartDate = __javaTimeConverter.stringToZonedDateTime(_tmp_1);
            final ZonedDateTime _tmpRecordEndDate;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfRecordEndDate)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfRecordEndDate);
            }
            _tmpRecordEndDate = __javaTimeConverter.stringToZonedDateTime(_tmp_2);
            final float _tmpRecordScore;
            // Float columns are read without a null check, matching the primitive fields that were
            // bound without one.
            _tmpRecordScore = _cursor.getFloat(_cursorIndexOfRecordScore);
            final ZonedDateTime _tmpSleepStartDate;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfSleepStartDate)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfSleepStartDate);
            }
            _tmpSleepStartDate = __javaTimeConverter.stringToZonedDateTime(_tmp_3);
            final ZonedDateTime _tmpSleepEndDate;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfSleepEndDate)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfSleepEndDate);
            }
            _tmpSleepEndDate = __javaTimeConverter.stringToZonedDateTime(_tmp_4);
            final Duration _tmpSleepDuration;
            final Long _tmp_5;
            if (_cursor.isNull(_cursorIndexOfSleepDuration)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getLong(_cursorIndexOfSleepDuration);
            }
            // longToDuration receives null for a NULL column, mirroring durationToLong on the
            // write side.
            _tmpSleepDuration = __javaTimeConverter.longToDuration(_tmp_5);
            final float _tmpSleepScore;
            _tmpSleepScore = _cursor.getFloat(_cursorIndexOfSleepScore);
            final float _tmpSleepScoreConfidence;
            _tmpSleepScoreConfidence = _cursor.getFloat(_cursorIndexOfSleepScoreConfidence);
            final Duration _tmpSleepOnsetDuration;
            final Long _tmp_6;
            if (_cursor.isNull(_cursorIndexOfSleepOnsetDuration)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getLong(_cursorIndexOfSleepOnsetDuration);
            }
            _tmpSleepOnsetDuration = __javaTimeConverter.longToDuration(_tmp_6);
            final float _tmpSleepOnsetScore;
            _tmpSleepOnsetScore = _cursor.getFloat(_cursorIndexOfSleepOnsetScore);
            final float _tmpSleepOnsetScoreConfidence;
            _tmpSleepOnsetScoreConfidence = _cursor.getFloat(_cursorIndexOfSleepOnsetScoreConfidence);
            final boolean _tmpHasAccelerometer;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfHasAccelerometer);
            // Any nonzero stored integer reads as true, so 1 gives true and 0 gives false.
            _tmpHasAccelerometer = _tmp_7 != 0;
            final boolean _tmpHasPulseSensor;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfHasPulseSensor);
            _tmpHasPulseSensor = _tmp_8 != 0;
            final int _tmpMovements;
            _tmpMovements = _cursor.getInt(_cursorIndexOfMovements);
            final int _tmpStimulations;
            _tmpStimulations = _cursor.getInt(_cursorIndexOfStimulations);
            final Integer _tmpMeanHeartRate;
            // Checked before getInt so that NULL stays null instead of becoming 0.
            if (_cursor.isNull(_cursorIndexOfMeanHeartRate)) {
              _tmpMeanHeartRate = null;
            } else {
              _tmpMeanHeartRate = _cursor.getInt(_cursorIndexOfMeanHeartRate);
            }
            final Integer _tmpMeanRespiration;
            if (_cursor.isNull(_cursorIndexOfMeanRespiration)) {
              _tmpMeanRespiration = null;
            } else {
              _tmpMeanRespiration = _cursor.getInt(_cursorIndexOfMeanRespiration);
            }
            final int[] _tmpSleepStageEntries;
            final String _tmp_9;
            if (_cursor.isNull(_cursorIndexOfSleepStageEntries)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getString(_cursorIndexOfSleepStageEntries);
            }
            // Each array is rebuilt by the converter from the text stored for it; a NULL column
            // reaches stringToIntArray as null.
            _tmpSleepStageEntries = __typedArrayConverter.stringToIntArray(_tmp_9);
            final int[] _tmpHeartRateEntries;
            final String _tmp_10;
            if (_cursor.isNull(_cursorIndexOfHeartRateEntries)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getString(_cursorIndexOfHeartRateEntries);
            }
            _tmpHeartRateEntries = __typedArrayConverter.stringToIntArray(_tmp_10);
            final int[] _tmpRespirationEntries;
            final String _tmp_11;
            if (_cursor.isNull(_cursorIndexOfRespirationEntries)) {
              _tmp_11 = null;
            } else {
              _tmp_11 = _cursor.getString(_cursorIndexOfRespirationEntries);
            }
            _tmpRespirationEntries = __typedArrayConverter.stringToIntArray(_tmp_11);
            final int[] _tmpPositionEntries;
            final String _tmp_12;
            if (_cursor.isNull(_cursorIndexOfPositionEntries)) {
              _tmp_12 = null;
            } else {
              _tmp_12 = _cursor.getString(_cursorIndexOfPositionEntries);
            }
            _tmpPositionEntries = __typedArrayConverter.stringToIntArray(_tmp_12);
            // Constructor arguments follow the same order as the INSERT columns; reordering either
            // side would swap values between fields of matching types without any error.
            _item = new RecordEntity(_tmpId,_tmpType,_tmpRecordStartDate,_tmpRecordEndDate,_tmpRecordScore,_tmpSleepStartDate,_tmpSleepEndDate,_tmpSleepDuration,_tmpSleepScore,_tmpSleepScoreConfidence,_tmpSleepOnsetDuration,_tmpSleepOnsetScore,_tmpSleepOnsetScoreConfidence,_tmpHasAccelerometer,_tmpHasPulseSensor,_tmpMovements,_tmpStimulations,_tmpMeanHeartRate,_tmpMeanRespiration,_tmpSleepStageEntries,_tmpHeartRateEntries,_tmpRespirationEntries,_tmpPositionEntries);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns the record with the given id, or null when no row matches.
  @Override
  public Object findOne(final UUID id, final Continuation<? super RecordEntity> $completion) {
    final String _sql = "SELECT * FROM Record WHERE id = ?";
    // The id is bound here, before the Callable is built, so the query is fully prepared when it
    // is handed to execute.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final String _tmp = __uuidConverter.uuidToString(id);
    // A null converted id binds NULL; `id = NULL` matches nothing, so the call then returns null.
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<RecordEntity>() {
      @Override
      public RecordEntity call() throws Exception {
        // Same column-by-name lookup as findAll, done once before the single row is read.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfRecordStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "recordStartDate");
          final int _cursorIndexOfRecordEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "recordEndDate");
          final int _cursorIndexOfRecordScore = CursorUtil.getColumnIndexOrThrow(_cursor, "recordScore");
          final int _cursorIndexOfSleepStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepStartDate");
          final int _cursorIndexOfSleepEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepEndDate");
          final int _cursorIndexOfSleepDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepDuration");
          final int _cursorIndexOfSleepScore = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepScore");
          final int _cursorIndexOfSleepScoreConfidence = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepScoreConfidence");
          final int _cursorIndexOfSleepOnsetDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepOnsetDuration");
          final int _cursorIndexOfSleepOnsetScore = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepOnsetScore");
          final int _cursorIndexOfSleepOnsetScoreConfidence = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepOnsetScoreConfidence");
          final int _cursorIndexOfHasAccelerometer = CursorUtil.getColumnIndexOrThrow(_cursor, "hasAccelerometer");
          final int _cursorIndexOfHasPulseSensor = CursorUtil.getColumnIndexOrThrow(_cursor, "hasPulseSensor");
          final int _cursorIndexOfMovements = CursorUtil.getColumnIndexOrThrow(_cursor, "movements");
          final int _cursorIndexOfStimulations = CursorUtil.getColumnIndexOrThrow(_cursor, "stimulations");
          final int _cursorIndexOfMeanHeartRate = CursorUtil.getColumnIndexOrThrow(_cursor, "meanHeartRate");
          final int _cursorIndexOfMeanRespiration = CursorUtil.getColumnIndexOrThrow(_cursor, "meanRespiration");
          final int _cursorIndexOfSleepStageEntries = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepStageEntries");
          final int _cursorIndexOfHeartRateEntries = CursorUtil.getColumnIndexOrThrow(_cursor, "heartRateEntries");
          final int _cursorIndexOfRespirationEntries = CursorUtil.getColumnIndexOrThrow(_cursor, "respirationEntries");
          final int _cursorIndexOfPositionEntries = CursorUtil.getColumnIndexOrThrow(_cursor, "positionEntries");
          final RecordEntity _result;
          // Only the first row is read; if moveToFirst is false there is no matching row and the
          // result is null.
          if (_cursor.moveToFirst()) {
            final UUID _tmpId;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfId);
            }
            _tmpId = __uuidConverter.stringToUuid(_tmp_1);
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final ZonedDateTime _tmpRecordStartDate;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfRecordStartDate)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfRecordStartDate);
            }
            _tmpRecordStartDate = __javaTimeConverter.stringToZonedDateTime(_tmp_2);
            final ZonedDateTime _tmpRecordEndDate;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfRecordEndDate)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfRecordEndDate);
            }
            _tmpRecordEndDate = __javaTimeConverter.stringToZonedDateTime(_tmp_3);
            final float _tmpRecordScore;
            _tmpRecordScore = _cursor.getFloat(_cursorIndexOfRecordScore);
            final ZonedDateTime _tmpSleepStartDate;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfSleepStartDate)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfSleepStartDate);
            }
            _tmpSleepStartDate = __javaTimeConverter.stringToZonedDateTime(_tmp_4);
            final ZonedDateTime _tmpSleepEndDate;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfSleepEndDate)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfSleepEndDate);
            }
            _tmpSleepEndDate = __javaTimeConverter.stringToZonedDateTime(_tmp_5);
            final Duration _tmpSleepDuration;
            final Long _tmp_6;
            if (_cursor.isNull(_cursorIndexOfSleepDuration)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getLong(_cursorIndexOfSleepDuration);
            }
            _tmpSleepDuration = __javaTimeConverter.longToDuration(_tmp_6);
            final float _tmpSleepScore;
            _tmpSleepScore = _cursor.getFloat(_cursorIndexOfSleepScore);
            final float _tmpSleepScoreConfidence;
            _tmpSleepScoreConfidence = _cursor.getFloat(_cursorIndexOfSleepScoreConfidence);
            final Duration _tmpSleepOnsetDuration;
            final Long _tmp_7;
            if (_cursor.isNull(_cursorIndexOfSleepOnsetDuration)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getLong(_cursorIndexOfSleepOnsetDuration);
            }
            _tmpSleepOnsetDuration = __javaTimeConverter.longToDuration(_tmp_7);
            final float _tmpSleepOnsetScore;
            _tmpSleepOnsetScore = _cursor.getFloat(_cursorIndexOfSleepOnsetScore);
            final float _tmpSleepOnsetScoreConfidence;
            _tmpSleepOnsetScoreConfidence = _cursor.getFloat(_cursorIndexOfSleepOnsetScoreConfidence);
            final boolean _tmpHasAccelerometer;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfHasAccelerometer);
            _tmpHasAccelerometer = _tmp_8 != 0;
            final boolean _tmpHasPulseSensor;
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfHasPulseSensor);
            _tmpHasPulseSensor = _tmp_9 != 0;
            final int _tmpMovements;
            _tmpMovements = _cursor.getInt(_cursorIndexOfMovements);
            final int _tmpStimulations;
            _tmpStimulations = _cursor.getInt(_cursorIndexOfStimulations);
            final Integer _tmpMeanHeartRate;
            if (_cursor.isNull(_cursorIndexOfMeanHeartRate)) {
              _tmpMeanHeartRate = null;
            } else {
              _tmpMeanHeartRate = _cursor.getInt(_cursorIndexOfMeanHeartRate);
            }
            final Integer _tmpMeanRespiration;
            if (_cursor.isNull(_cursorIndexOfMeanRespiration)) {
              _tmpMeanRespiration = null;
            } else {
              _tmpMeanRespiration = _cursor.getInt(_cursorIndexOfMeanRespiration);
            }
            final int[] _tmpSleepStageEntries;
            final String _tmp_10;
            if (_cursor.isNull(_cursorIndexOfSleepStageEntries)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getString(_cursorIndexOfSleepStageEntries);
            }
            _tmpSleepStageEntries = __typedArrayConverter.stringToIntArray(_tmp_10);
            final int[] _tmpHeartRateEntries;
            final String _tmp_11;
            if (_cursor.isNull(_cursorIndexOfHeartRateEntries)) {
              _tmp_11 = null;
            } else {
              _tmp_11 = _cursor.getString(_cursorIndexOfHeartRateEntries);
            }
            _tmpHeartRateEntries = __typedArrayConverter.stringToIntArray(_tmp_11);
            final int[] _tmpRespirationEntries;
            final String _tmp_12;
            if (_cursor.isNull(_cursorIndexOfRespirationEntries)) {
              _tmp_12 = null;
            } else {
              _tmp_12 = _cursor.getString(_cursorIndexOfRespirationEntries);
            }
            _tmpRespirationEntries = __typedArrayConverter.stringToIntArray(_tmp_12);
            final int[] _tmpPositionEntries;
            final String _tmp_13;
            if (_cursor.isNull(_cursorIndexOfPositionEntries)) {
              _tmp_13 = null;
            } else {
              _tmp_13 = _cursor.getString(_cursorIndexOfPositionEntries);
            }
            _tmpPositionEntries = __typedArrayConverter.stringToIntArray(_tmp_13);
            // Builds the entity with the same argument order as findAll and the INSERT column
            // list.
            _result = new RecordEntity(_tmpId,_tmpType,_tmpRecordStartDate,_tmpRecordEndDate,_tmpRecordScore,_tmpSleepStartDate,_tmpSleepEndDate,_tmpSleepDuration,_tmpSleepScore,_tmpSleepScoreConfidence,_tmpSleepOnsetDuration,_tmpSleepOnsetScore,_tmpSleepOnsetScoreConfidence,_tmpHasAccelerometer,_tmpHasPulseSensor,_tmpMovements,_tmpStimulations,_tmpMeanHeartRate,_tmpMeanRespiration,_tmpSleepStageEntries,_tmpHeartRateEntries,_tmpRespirationEntries,_tmpPositionEntries);
          } else {
            // No matching row yields null rather than an exception.
            _result = null;
          }
          return _result;
        } finally {
          // Cursor close and query release run in finally, whether a row was found, absent, or
          // conversion threw.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns an empty list because the converters this DAO uses are created by its own fields, so
  // none have to be supplied to it.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
