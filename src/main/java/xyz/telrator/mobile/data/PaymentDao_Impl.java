/*
 * Keeps payment records in the SQLite `payments` table on top of a Room database and maps each row
 * to and from `PaymentEntity` and `TodaySummary`. Writes either insert rows with conflicts
 * ignored, or run one of four fixed UPDATE/DELETE statements that the DAO compiles once and
 * borrows for each call, each write inside its own transaction. Reads come in two forms: one-shot
 * queries that build, run and finish a query per call, and observing queries whose bound query
 * lives as long as the returned stream and is re-run when `payments` changes. Every row read
 * copies the same fifteen columns into `PaymentEntity`, in the same order as the insert writes
 * them. The only state shared across calls is `__db` and the reusable statements made in the
 * constructor.
 */
package xyz.telrator.mobile.data;

import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.CoroutinesRoom;

import androidx.room.util.CursorUtil;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

import androidx.room.util.DBUtil;
import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PaymentDao_Impl implements PaymentDao {
  // Single database every insert, update, delete and query in this DAO goes through; the
  // transactions opened in the write methods are opened on it.
  private final RoomDatabase __db;

  // Insert helper built once in the constructor; its SQL ignores conflicting rows, so both insert
  // methods share the "insert only if absent" behaviour.
  private final EntityInsertionAdapter<PaymentEntity> __insertionAdapterOfPaymentEntity;

  // Compiled UPDATE reused by every `updateStatus` call; it is borrowed with `acquire` and must be
  // returned with `release` after each use so the next caller can bind fresh values.
  private final SharedSQLiteStatement __preparedStmtOfUpdateStatus;

  // Reused UPDATE that sets the announced flag, borrowed and returned per `markAnnounced` call in
  // the same acquire/release pattern.
  private final SharedSQLiteStatement __preparedStmtOfMarkAnnounced;

  // Reused DELETE for pruning by timestamp, with the cutoff bound fresh on each `deleteOlderThan`
  // call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteOlderThan;

  // Reused DELETE with no parameters, so each `clearAll` call only borrows, runs and returns it.
  private final SharedSQLiteStatement __preparedStmtOfClearAll;

  // Builds the insert helper and the four shared statements against the same database; each only
  // supplies its SQL text here, so the column order in these strings is the contract the binding
  // code below must follow.
  public PaymentDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPaymentEntity = new EntityInsertionAdapter<PaymentEntity>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR IGNORE makes SQLite skip a row that would break a uniqueness or other
        // constraint instead of raising an error, so re-inserting a payment already stored leaves
        // the stored row unchanged.
        return "INSERT OR IGNORE INTO `payments` (`paymentId`,`collectorId`,`accountName`,`amount`,`grossAmount`,`netAmount`,`currencyId`,`status`,`eventType`,`category`,`paymentMethod`,`payerEmail`,`approvedTs`,`source`,`announced`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final PaymentEntity entity) {
        // Positions 1 to 15 follow the column list in the INSERT above one for one; adding,
        // removing or reordering a column means changing both the SQL and every index here
        // together.
        statement.bindString(1, entity.getPaymentId());
        statement.bindString(2, entity.getCollectorId());
        statement.bindString(3, entity.getAccountName());
        // The three money values are stored as floating-point columns and read back with
        // `getDouble`, so any rounding present in the entity is kept as is.
        statement.bindDouble(4, entity.getAmount());
        statement.bindDouble(5, entity.getGrossAmount());
        statement.bindDouble(6, entity.getNetAmount());
        statement.bindString(7, entity.getCurrencyId());
        statement.bindString(8, entity.getStatus());
        statement.bindString(9, entity.getEventType());
        statement.bindString(10, entity.getCategory());
        statement.bindString(11, entity.getPaymentMethod());
        statement.bindString(12, entity.getPayerEmail());
        // approvedTs is a long and is the column every ordering, cutoff and "since" filter in this
        // DAO compares against.
        statement.bindLong(13, entity.getApprovedTs());
        statement.bindString(14, entity.getSource());
        // The boolean is written as 1 or 0 because SQLite has no boolean type; the readers turn
        // any nonzero value back into true.
        final int _tmp = entity.getAnnounced() ? 1 : 0;
        statement.bindLong(15, _tmp);
      }
    };
    this.__preparedStmtOfUpdateStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholders are status, eventType, approvedTs, then paymentId, matching argument
        // indexes 1 to 4 in `updateStatus`; if no row has the given paymentId the UPDATE changes
        // nothing and raises no error.
        final String _query = "UPDATE payments SET status = ?, eventType = ?, approvedTs = ? WHERE paymentId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfMarkAnnounced = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only the flag is set, so repeated calls for the same payment are harmless and an unknown
        // paymentId changes nothing.
        final String _query = "UPDATE payments SET announced = 1 WHERE paymentId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteOlderThan = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The comparison is strict: with a cutoff of 1000, a row at 999 is deleted and a row at
        // exactly 1000 is kept.
        final String _query = "DELETE FROM payments WHERE approvedTs < ?";
        return _query;
      }
    };
    this.__preparedStmtOfClearAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row in the table is removed.
        final String _query = "DELETE FROM payments";
        return _query;
      }
    };
  }

  // Inserts one payment unless it conflicts, wrapped in a Callable that carries the insert's
  // returned id and is passed together with the continuation.
  @Override
  public Object insertIfAbsent(final PaymentEntity payment,
      final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // The insert runs inside an explicit transaction; if it throws, `setTransactionSuccessful`
        // is skipped and `endTransaction` in the finally rolls the work back.
        __db.beginTransaction();
        try {
          // Because the SQL is INSERT OR IGNORE, a conflicting payment does not throw here and the
          // transaction still commits.
          final Long _result = __insertionAdapterOfPaymentEntity.insertAndReturnId(payment);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          // Always ends the transaction, whether the insert returned or threw, so the database is
          // never left with an open transaction.
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Inserts a whole batch in one transaction: conflicting rows are skipped individually, but any
  // exception part way rolls back every row of the batch together.
  @Override
  public Object insertAllIfAbsent(final List<PaymentEntity> payments,
      final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // Returns one id per input payment, in the same order as the list.
          final List<Long> _result = __insertionAdapterOfPaymentEntity.insertAndReturnIdsList(payments);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Overwrites status, eventType and approvedTs of one payment, identified by paymentId, leaving
  // all other columns as they were.
  @Override
  public Object updateStatus(final String paymentId, final String status, final String eventType,
      final long approvedTs, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The shared statement is borrowed before binding; all four values are bound fresh on each
        // call, so leftovers from an earlier call are overwritten.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateStatus.acquire();
        int _argIndex = 1;
        _stmt.bindString(_argIndex, status);
        _argIndex = 2;
        _stmt.bindString(_argIndex, eventType);
        _argIndex = 3;
        _stmt.bindLong(_argIndex, approvedTs);
        _argIndex = 4;
        _stmt.bindString(_argIndex, paymentId);
        try {
          // The transaction is nested inside the try whose finally releases the statement, so the
          // statement is returned even when the transaction or execution fails.
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // Returning the statement here is what lets the next `updateStatus` call reuse it.
          __preparedStmtOfUpdateStatus.release(_stmt);
        }
      }
    }, $completion);
  }

  // Sets the announced flag for one payment; same borrow, transaction and release order as
  // `updateStatus`.
  @Override
  public Object markAnnounced(final String paymentId, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfMarkAnnounced.acquire();
        int _argIndex = 1;
        _stmt.bindString(_argIndex, paymentId);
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
          __preparedStmtOfMarkAnnounced.release(_stmt);
        }
      }
    }, $completion);
  }

  // Deletes payments whose approvedTs is strictly below the cutoff; the parameter name says the
  // value is in epoch seconds, so callers must pass the same unit the rows were stored with.
  @Override
  public Object deleteOlderThan(final long cutoffEpochSec,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOlderThan.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, cutoffEpochSec);
        try {
          __db.beginTransaction();
          try {
            // The value obtained by running the DELETE is what this method hands back, boxed as an
            // Integer.
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteOlderThan.release(_stmt);
        }
      }
    }, $completion);
  }

  // Empties the payments table in one transaction, with the same release-in-finally order as the
  // other writes.
  @Override
  public Object clearAll(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearAll.acquire();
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
          __preparedStmtOfClearAll.release(_stmt);
        }
      }
    }, $completion);
  }

  // Returns a stream of the newest payments, newest first, whose list is rebuilt from the table
  // each time it is re-run.
  @Override
  public Flow<List<PaymentEntity>> observeRecent(final int limit) {
    // In SQLite a LIMIT of 0 returns no rows and a negative LIMIT means no upper bound; rows
    // sharing the same approvedTs come back in no fixed order.
    final String _sql = "SELECT * FROM payments ORDER BY approvedTs DESC LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The limit is bound once here, outside the Callable, so every re-run of the stream uses the
    // same limit; a different limit needs a new call.
    _statement.bindLong(_argIndex, limit);
    // Re-runs the query whenever the payments table changes
    return CoroutinesRoom.createFlow(__db, false, new String[] {"payments"}, new Callable<List<PaymentEntity>>() {
      @Override
      public List<PaymentEntity> call() throws Exception {
        // Each run opens a new cursor over the same bound query, and the finally below closes it
        // even if mapping a row throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are resolved from the column names once per run, before the row loop,
          // so the loop only reads by index.
          final int _cursorIndexOfPaymentId = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentId");
          final int _cursorIndexOfCollectorId = CursorUtil.getColumnIndexOrThrow(_cursor, "collectorId");
          final int _cursorIndexOfAccountName = CursorUtil.getColumnIndexOrThrow(_cursor, "accountName");
          final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
          final int _cursorIndexOfGrossAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "grossAmount");
          final int _cursorIndexOfNetAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "netAmount");
          final int _cursorIndexOfCurrencyId = CursorUtil.getColumnIndexOrThrow(_cursor, "currencyId");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfEventType = CursorUtil.getColumnIndexOrThrow(_cursor, "eventType");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfPaymentMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentMethod");
          final int _cursorIndexOfPayerEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "payerEmail");
          final int _cursorIndexOfApprovedTs = CursorUtil.getColumnIndexOrThrow(_cursor, "approvedTs");
          final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
          final int _cursorIndexOfAnnounced = CursorUtil.getColumnIndexOrThrow(_cursor, "announced");
          // The list is sized from the cursor's row count so it does not need to grow while rows
          // are added.
          final List<PaymentEntity> _result = new ArrayList<PaymentEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final PaymentEntity _item;
            final String _tmpPaymentId;
            _tmpPaymentId = _cursor.getString(_cursorIndexOfPaymentId);
            final String _tmpCollectorId;
            _tmpCollectorId = _cursor.getString(_cursorIndexOfCollectorId);
            final String _tmpAccountName;
            _tmpAccountName = _cursor.getString(_cursorIndexOfAccountName);
            final double _tmpAmount;
            _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
            final double _tmpGrossAmount;
            _tmpGrossAmount = _cursor.getDouble(_cursorIndexOfGrossAmount);
            final double _tmpNetAmount;
            _tmpNetAmount = _cursor.getDouble(_cursorIndexOfNetAmount);
            final String _tmpCurrencyId;
            _tmpCurrencyId = _cursor.getString(_cursorIndexOfCurrencyId);
            final String _tmpStatus;
            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            final String _tmpEventType;
            _tmpEventType = _cursor.getString(_cursorIndexOfEventType);
            final String _tmpCategory;
            _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
            final String _tmpPaymentMethod;
            _tmpPaymentMethod = _cursor.getString(_cursorIndexOfPaymentMethod);
            final String _tmpPayerEmail;
            _tmpPayerEmail = _cursor.getString(_cursorIndexOfPayerEmail);
            final long _tmpApprovedTs;
            _tmpApprovedTs = _cursor.getLong(_cursorIndexOfApprovedTs);
            final String _tmpSource;
            _tmpSource = _cursor.getString(_cursorIndexOfSource);
            final boolean _tmpAnnounced;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfAnnounced);
            // Any nonzero stored value counts as true; for example a stored 2 would read back as
            // announced.
            _tmpAnnounced = _tmp != 0;
            _item = new PaymentEntity(_tmpPaymentId,_tmpCollectorId,_tmpAccountName,_tmpAmount,_tmpGrossAmount,_tmpNetAmount,_tmpCurrencyId,_tmpStatus,_tmpEventType,_tmpCategory,_tmpPaymentMethod,_tmpPayerEmail,_tmpApprovedTs,_tmpSource,_tmpAnnounced);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Unlike the one-shot reads, which call `_statement.release()` right after closing the cursor,
      // this defers that call to finalize, because every re-run of the stream reuses the same
      // `_statement`.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Same stream as `observeRecent` but limited to one collector, or to all collectors when
  // collectorId is the empty string.
  @Override
  public Flow<List<PaymentEntity>> observeRecentFiltered(final String collectorId, final int limit) {
    // The same collectorId fills both of the first two placeholders: passing "" makes `? = ''`
    // true so every row matches, while passing "abc" makes that test false so only rows whose
    // collectorId is 'abc' remain.
    final String _sql = "SELECT * FROM payments WHERE (? = '' OR collectorId = ?) ORDER BY approvedTs DESC LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // Indexes 1 and 2 both take collectorId because the SQL compares it twice; index 3 is the
    // limit, so changing the WHERE clause means renumbering these.
    _statement.bindString(_argIndex, collectorId);
    _argIndex = 2;
    _statement.bindString(_argIndex, collectorId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, limit);
    // Re-runs the query whenever the payments table changes
    return CoroutinesRoom.createFlow(__db, false, new String[] {"payments"}, new Callable<List<PaymentEntity>>() {
      @Override
      public List<PaymentEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfPaymentId = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentId");
          final int _cursorIndexOfCollectorId = CursorUtil.getColumnIndexOrThrow(_cursor, "collectorId");
          final int _cursorIndexOfAccountName = CursorUtil.getColumnIndexOrThrow(_cursor, "accountName");
          final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
          final int _cursorIndexOfGrossAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "grossAmount");
          final int _cursorIndexOfNetAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "netAmount");
          final int _cursorIndexOfCurrencyId = CursorUtil.getColumnIndexOrThrow(_cursor, "currencyId");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfEventType = CursorUtil.getColumnIndexOrThrow(_cursor, "eventType");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfPaymentMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentMethod");
          final int _cursorIndexOfPayerEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "payerEmail");
          final int _cursorIndexOfApprovedTs = CursorUtil.getColumnIndexOrThrow(_cursor, "approvedTs");
          final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
          final int _cursorIndexOfAnnounced = CursorUtil.getColumnIndexOrThrow(_cursor, "announced");
          final List<PaymentEntity> _result = new ArrayList<PaymentEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final PaymentEntity _item;
            final String _tmpPaymentId;
            _tmpPaymentId = _cursor.getString(_cursorIndexOfPaymentId);
            final String _tmpCollectorId;
            _tmpCollectorId = _cursor.getString(_cursorIndexOfCollectorId);
            final String _tmpAccountName;
            _tmpAccountName = _cursor.getString(_cursorIndexOfAccountName);
            final double _tmpAmount;
            _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
            final double _tmpGrossAmount;
            _tmpGrossAmount = _cursor.getDouble(_cursorIndexOfGrossAmount);
            final double _tmpNetAmount;
            _tmpNetAmount = _cursor.getDouble(_cursorIndexOfNetAmount);
            final String _tmpCurrencyId;
            _tmpCurrencyId = _cursor.getString(_cursorIndexOfCurrencyId);
            final String _tmpStatus;
            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            final String _tmpEventType;
            _tmpEventType = _cursor.getString(_cursorIndexOfEventType);
            final String _tmpCategory;
            _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
            final String _tmpPaymentMethod;
            _tmpPaymentMethod = _cursor.getString(_cursorIndexOfPaymentMethod);
            final String _tmpPayerEmail;
            _tmpPayerEmail = _cursor.getString(_cursorIndexOfPayerEmail);
            final long _tmpApprovedTs;
            _tmpApprovedTs = _cursor.getLong(_cursorIndexOfApprovedTs);
            final String _tmpSource;
            _tmpSource = _cursor.getString(_cursorIndexOfSource);
            final boolean _tmpAnnounced;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfAnnounced);
            _tmpAnnounced = _tmp != 0;
            _item = new PaymentEntity(_tmpPaymentId,_tmpCollectorId,_tmpAccountName,_tmpAmount,_tmpGrossAmount,_tmpNetAmount,_tmpCurrencyId,_tmpStatus,_tmpEventType,_tmpCategory,_tmpPaymentMethod,_tmpPayerEmail,_tmpApprovedTs,_tmpSource,_tmpAnnounced);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Streams the count and total amount of counted payments since a timestamp, optionally for one
  // collector, re-computed whenever the table changes.
  @Override
  public Flow<TodaySummary> observeTodaySummary(final long sinceTs, final String collectorId) {
    // Only rows with approvedTs >= sinceTs, status 'approved' or 'paid', and eventType not
    // 'payment_reversed' are counted; a row whose eventType or status is NULL also drops out,
    // because SQL comparisons with NULL are never true. COALESCE turns the NULL that SUM gives
    // over zero rows into 0.0.
    final String _sql = "SELECT COUNT(*) AS count, COALESCE(SUM(amount), 0.0) AS totalAmount FROM payments WHERE approvedTs >= ? AND status IN ('approved','paid') AND eventType != 'payment_reversed' AND (? = '' OR collectorId = ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // Placeholder order is sinceTs, then collectorId twice for the same empty-string-means-all
    // test used in `observeRecentFiltered`.
    _statement.bindLong(_argIndex, sinceTs);
    _argIndex = 2;
    _statement.bindString(_argIndex, collectorId);
    _argIndex = 3;
    _statement.bindString(_argIndex, collectorId);
    // Re-runs the query whenever the payments table changes
    return CoroutinesRoom.createFlow(__db, false, new String[] {"payments"}, new Callable<TodaySummary>() {
      @Override
      public TodaySummary call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Fixed positions 0 and 1 work because the SELECT names exactly two columns in this
          // order; reordering the SELECT means swapping these.
          final int _cursorIndexOfCount = 0;
          final int _cursorIndexOfTotalAmount = 1;
          final TodaySummary _result;
          // An aggregate query with no GROUP BY always yields exactly one row, so an empty table
          // gives count 0 and total 0.0 here rather than the null branch.
          if (_cursor.moveToFirst()) {
            final int _tmpCount;
            _tmpCount = _cursor.getInt(_cursorIndexOfCount);
            final double _tmpTotalAmount;
            _tmpTotalAmount = _cursor.getDouble(_cursorIndexOfTotalAmount);
            _result = new TodaySummary(_tmpCount,_tmpTotalAmount);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Looks up one payment by paymentId and returns it, or null when no row has that id.
  @Override
  public Object findById(final String paymentId,
      final Continuation<? super PaymentEntity> $completion) {
    // LIMIT 1 stops after the first match, so at most one row is mapped even if several shared the
    // id.
    final String _sql = "SELECT * FROM payments WHERE paymentId = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, paymentId);
    // A fresh cancellation signal is made for each call and passed along with the query; it is not
    // stored anywhere in this DAO.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<PaymentEntity>() {
      @Override
      public PaymentEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfPaymentId = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentId");
          final int _cursorIndexOfCollectorId = CursorUtil.getColumnIndexOrThrow(_cursor, "collectorId");
          final int _cursorIndexOfAccountName = CursorUtil.getColumnIndexOrThrow(_cursor, "accountName");
          final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
          final int _cursorIndexOfGrossAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "grossAmount");
          final int _cursorIndexOfNetAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "netAmount");
          final int _cursorIndexOfCurrencyId = CursorUtil.getColumnIndexOrThrow(_cursor, "currencyId");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfEventType = CursorUtil.getColumnIndexOrThrow(_cursor, "eventType");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfPaymentMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentMethod");
          final int _cursorIndexOfPayerEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "payerEmail");
          final int _cursorIndexOfApprovedTs = CursorUtil.getColumnIndexOrThrow(_cursor, "approvedTs");
          final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
          final int _cursorIndexOfAnnounced = CursorUtil.getColumnIndexOrThrow(_cursor, "announced");
          final PaymentEntity _result;
          // Only the first row is read; with no match `moveToFirst` is false and the result is
          // null.
          if (_cursor.moveToFirst()) {
            final String _tmpPaymentId;
            _tmpPaymentId = _cursor.getString(_cursorIndexOfPaymentId);
            final String _tmpCollectorId;
            _tmpCollectorId = _cursor.getString(_cursorIndexOfCollectorId);
            final String _tmpAccountName;
            _tmpAccountName = _cursor.getString(_cursorIndexOfAccountName);
            final double _tmpAmount;
            _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
            final double _tmpGrossAmount;
            _tmpGrossAmount = _cursor.getDouble(_cursorIndexOfGrossAmount);
            final double _tmpNetAmount;
            _tmpNetAmount = _cursor.getDouble(_cursorIndexOfNetAmount);
            final String _tmpCurrencyId;
            _tmpCurrencyId = _cursor.getString(_cursorIndexOfCurrencyId);
            final String _tmpStatus;
            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            final String _tmpEventType;
            _tmpEventType = _cursor.getString(_cursorIndexOfEventType);
            final String _tmpCategory;
            _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
            final String _tmpPaymentMethod;
            _tmpPaymentMethod = _cursor.getString(_cursorIndexOfPaymentMethod);
            final String _tmpPayerEmail;
            _tmpPayerEmail = _cursor.getString(_cursorIndexOfPayerEmail);
            final long _tmpApprovedTs;
            _tmpApprovedTs = _cursor.getLong(_cursorIndexOfApprovedTs);
            final String _tmpSource;
            _tmpSource = _cursor.getString(_cursorIndexOfSource);
            final boolean _tmpAnnounced;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfAnnounced);
            _tmpAnnounced = _tmp != 0;
            _result = new PaymentEntity(_tmpPaymentId,_tmpCollectorId,_tmpAccountName,_tmpAmount,_tmpGrossAmount,_tmpNetAmount,_tmpCurrencyId,_tmpStatus,_tmpEventType,_tmpCategory,_tmpPaymentMethod,_tmpPayerEmail,_tmpApprovedTs,_tmpSource,_tmpAnnounced);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // Here `_statement.release()` runs after the cursor is closed, because this query is used for
          // exactly one run, unlike the observing queries.
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns every payment with approvedTs at or after sinceTs, newest first, as a one-time list
  // with no limit on its size.
  @Override
  public Object getPaymentsSince(final long sinceTs,
      final Continuation<? super List<PaymentEntity>> $completion) {
    // The >= makes the bound inclusive: with sinceTs 1000, a row at exactly 1000 is included.
    final String _sql = "SELECT * FROM payments WHERE approvedTs >= ? ORDER BY approvedTs DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, sinceTs);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<PaymentEntity>>() {
      @Override
      public List<PaymentEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfPaymentId = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentId");
          final int _cursorIndexOfCollectorId = CursorUtil.getColumnIndexOrThrow(_cursor, "collectorId");
          final int _cursorIndexOfAccountName = CursorUtil.getColumnIndexOrThrow(_cursor, "accountName");
          final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
          final int _cursorIndexOfGrossAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "grossAmount");
          final int _cursorIndexOfNetAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "netAmount");
          final int _cursorIndexOfCurrencyId = CursorUtil.getColumnIndexOrThrow(_cursor, "currencyId");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfEventType = CursorUtil.getColumnIndexOrThrow(_cursor, "eventType");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfPaymentMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentMethod");
          final int _cursorIndexOfPayerEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "payerEmail");
          final int _cursorIndexOfApprovedTs = CursorUtil.getColumnIndexOrThrow(_cursor, "approvedTs");
          final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
          final int _cursorIndexOfAnnounced = CursorUtil.getColumnIndexOrThrow(_cursor, "announced");
          final List<PaymentEntity> _result = new ArrayList<PaymentEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final PaymentEntity _item;
            final String _tmpPaymentId;
            _tmpPaymentId = _cursor.getString(_cursorIndexOfPaymentId);
            final String _tmpCollectorId;
            _tmpCollectorId = _cursor.getString(_cursorIndexOfCollectorId);
            final String _tmpAccountName;
            _tmpAccountName = _cursor.getString(_cursorIndexOfAccountName);
            final double _tmpAmount;
            _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
            final double _tmpGrossAmount;
            _tmpGrossAmount = _cursor.getDouble(_cursorIndexOfGrossAmount);
            final double _tmpNetAmount;
            _tmpNetAmount = _cursor.getDouble(_cursorIndexOfNetAmount);
            final String _tmpCurrencyId;
            _tmpCurrencyId = _cursor.getString(_cursorIndexOfCurrencyId);
            final String _tmpStatus;
            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            final String _tmpEventType;
            _tmpEventType = _cursor.getString(_cursorIndexOfEventType);
            final String _tmpCategory;
            _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
            final String _tmpPaymentMethod;
            _tmpPaymentMethod = _cursor.getString(_cursorIndexOfPaymentMethod);
            final String _tmpPayerEmail;
            _tmpPayerEmail = _cursor.getString(_cursorIndexOfPayerEmail);
            final long _tmpApprovedTs;
            _tmpApprovedTs = _cursor.getLong(_cursorIndexOfApprovedTs);
            final String _tmpSource;
            _tmpSource = _cursor.getString(_cursorIndexOfSource);
            final boolean _tmpAnnounced;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfAnnounced);
            _tmpAnnounced = _tmp != 0;
            _item = new PaymentEntity(_tmpPaymentId,_tmpCollectorId,_tmpAccountName,_tmpAmount,_tmpGrossAmount,_tmpNetAmount,_tmpCurrencyId,_tmpStatus,_tmpEventType,_tmpCategory,_tmpPaymentMethod,_tmpPayerEmail,_tmpApprovedTs,_tmpSource,_tmpAnnounced);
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

  // One-time list of the newest payments, with the same SQL and limit rules as `observeRecent`,
  // but read once instead of re-run on changes.
  @Override
  public Object getRecentSnapshot(final int limit,
      final Continuation<? super List<PaymentEntity>> $completion) {
    final String _sql = "SELECT * FROM payments ORDER BY approvedTs DESC LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The limit is bound per call, so each snapshot can use a different size.
    _statement.bindLong(_argIndex, limit);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<PaymentEntity>>() {
      @Override
      public List<PaymentEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfPaymentId = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentId");
          final int _cursorIndexOfCollectorId = CursorUtil.getColumnIndexOrThrow(_cursor, "collectorId");
          final int _cursorIndexOfAccountName = CursorUtil.getColumnIndexOrThrow(_cursor, "accountName");
          final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
          final int _cursorIndexOfGrossAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "grossAmount");
          final int _cursorIndexOfNetAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "netAmount");
          final int _cursorIndexOfCurrencyId = CursorUtil.getColumnIndexOrThrow(_cursor, "currencyId");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfEventType = CursorUtil.getColumnIndexOrThrow(_cursor, "eventType");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfPaymentMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentMethod");
          final int _cursorIndexOfPayerEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "payerEmail");
          final int _cursorIndexOfApprovedTs = CursorUtil.getColumnIndexOrThrow(_cursor, "approvedTs");
          final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
          final int _cursorIndexOfAnnounced = CursorUtil.getColumnIndexOrThrow(_cursor, "announced");
          final List<PaymentEntity> _result = new ArrayList<PaymentEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final PaymentEntity _item;
            final String _tmpPaymentId;
            _tmpPaymentId = _cursor.getString(_cursorIndexOfPaymentId);
            final String _tmpCollectorId;
            _tmpCollectorId = _cursor.getString(_cursorIndexOfCollectorId);
            final String _tmpAccountName;
            _tmpAccountName = _cursor.getString(_cursorIndexOfAccountName);
            final double _tmpAmount;
            _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
            final double _tmpGrossAmount;
            _tmpGrossAmount = _cursor.getDouble(_cursorIndexOfGrossAmount);
            final double _tmpNetAmount;
            _tmpNetAmount = _cursor.getDouble(_cursorIndexOfNetAmount);
            final String _tmpCurrencyId;
            _tmpCurrencyId = _cursor.getString(_cursorIndexOfCurrencyId);
            final String _tmpStatus;
            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            final String _tmpEventType;
            _tmpEventType = _cursor.getString(_cursorIndexOfEventType);
            final String _tmpCategory;
            _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
            final String _tmpPaymentMethod;
            _tmpPaymentMethod = _cursor.getString(_cursorIndexOfPaymentMethod);
            final String _tmpPayerEmail;
            _tmpPayerEmail = _cursor.getString(_cursorIndexOfPayerEmail);
            final long _tmpApprovedTs;
            _tmpApprovedTs = _cursor.getLong(_cursorIndexOfApprovedTs);
            final String _tmpSource;
            _tmpSource = _cursor.getString(_cursorIndexOfSource);
            final boolean _tmpAnnounced;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfAnnounced);
            _tmpAnnounced = _tmp != 0;
            _item = new PaymentEntity(_tmpPaymentId,_tmpCollectorId,_tmpAccountName,_tmpAmount,_tmpGrossAmount,_tmpNetAmount,_tmpCurrencyId,_tmpStatus,_tmpEventType,_tmpCategory,_tmpPaymentMethod,_tmpPayerEmail,_tmpApprovedTs,_tmpSource,_tmpAnnounced);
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

  // One-time count and total with the same filters as `observeTodaySummary`, but with no collector
  // condition, so it always sums across every collector.
  @Override
  public Object getTodaySummarySnapshot(final long sinceTs,
      final Continuation<? super TodaySummary> $completion) {
    // The single placeholder is sinceTs; the status and eventType filters are fixed in the SQL, so
    // changing what counts as a completed payment means editing this string and the one in
    // `observeTodaySummary` together.
    final String _sql = "SELECT COUNT(*) AS count, COALESCE(SUM(amount), 0.0) AS totalAmount FROM payments WHERE approvedTs >= ? AND status IN ('approved','paid') AND eventType != 'payment_reversed'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, sinceTs);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<TodaySummary>() {
      @Override
      public TodaySummary call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Positions 0 and 1 follow the count, then totalAmount order of the SELECT above.
          final int _cursorIndexOfCount = 0;
          final int _cursorIndexOfTotalAmount = 1;
          final TodaySummary _result;
          // As with every aggregate without GROUP BY, one row always comes back, so an empty table
          // gives count 0 and total 0.0.
          if (_cursor.moveToFirst()) {
            final int _tmpCount;
            _tmpCount = _cursor.getInt(_cursorIndexOfCount);
            final double _tmpTotalAmount;
            _tmpTotalAmount = _cursor.getDouble(_cursorIndexOfTotalAmount);
            _result = new TodaySummary(_tmpCount,_tmpTotalAmount);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Counts every row in the table regardless of status or collector.
  @Override
  public Object countAll(final Continuation<? super Integer> $completion) {
    final String _sql = "SELECT COUNT(*) FROM payments";
    // Zero arguments because the SQL has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // COUNT(*) without GROUP BY always returns one row, so this branch is the one taken, and
          // an empty table gives 0.
          if (_cursor.moveToFirst()) {
            final int _tmp;
            _tmp = _cursor.getInt(0);
            _result = _tmp;
          } else {
            // Falls back to 0 so the method never hands back null.
            _result = 0;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Every column maps to a String, double, long or a boolean written by hand as 0 or 1, so no type
  // converters are needed and the list is empty.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
