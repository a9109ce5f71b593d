/*
 * Room-side implementation of PaymentDatabase: it defines the payments table, checks that an
 * existing file matches that definition, and hands out the single PaymentDao. createOpenHelper
 * builds a RoomOpenHelper delegate whose callbacks create, drop, open and validate the schema,
 * then asks the configured factory for the SQLite helper. The invalidation tracker watches the
 * payments table so observers are told about writes. clearAllTables empties that table. The
 * identity hash written into room_master_table lets a later open detect a file built from a
 * different schema.
 */
package xyz.telrator.mobile.data;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;

import androidx.room.util.TableInfo;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.util.DBUtil;

public final class PaymentDatabase_Impl extends PaymentDatabase {
    /**
     * Created lazily. It is volatile so that the unsynchronized null check in paymentDao sees a
     * fully built object.
     */
    private volatile PaymentDao _paymentDao;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
        // Schema version 1 goes to the delegate. Room compares the two hash strings after the
        // delegate with the value stored in room_master_table when the file is opened.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(final SupportSQLiteDatabase db) {
                // paymentId is the primary key, so inserting an existing id conflicts instead of
                // adding a duplicate row. Every column is NOT NULL. Amounts are REAL, and
                // approvedTs and announced are stored as INTEGER.
                db.execSQL("CREATE TABLE IF NOT EXISTS `payments` (`paymentId` TEXT NOT NULL, `collectorId` TEXT NOT NULL, `accountName` TEXT NOT NULL, `amount` REAL NOT NULL, `grossAmount` REAL NOT NULL, `netAmount` REAL NOT NULL, `currencyId` TEXT NOT NULL, `status` TEXT NOT NULL, `eventType` TEXT NOT NULL, `category` TEXT NOT NULL, `paymentMethod` TEXT NOT NULL, `payerEmail` TEXT NOT NULL, `approvedTs` INTEGER NOT NULL, `source` TEXT NOT NULL, `announced` INTEGER NOT NULL, PRIMARY KEY(`paymentId`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // OR REPLACE on the fixed id 42 keeps exactly one identity row however many times
                // this runs.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '37843dfdb561b9dfee5a255300056bd4')");
            }

            @Override
            public void dropAllTables(final SupportSQLiteDatabase db) {
                // Reached only on the destructive fallback path. Registered callbacks are notified
                // after the table has been dropped.
                db.execSQL("DROP TABLE IF EXISTS `payments`");
                final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onDestructiveMigration(db);
                    }
                }
            }

            @Override
            public void onCreate(final SupportSQLiteDatabase db) {
                final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(final SupportSQLiteDatabase db) {
                // The database is recorded as live and handed to the invalidation tracker before
                // any user callback runs, so a callback's queries see a ready database.
                mDatabase = db;
                internalInitInvalidationTracker(db);
                final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onOpen(db);
                    }
                }
            }

            @Override
            public void onPreMigrate(final SupportSQLiteDatabase db) {
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public void onPostMigrate(final SupportSQLiteDatabase db) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(
                    final SupportSQLiteDatabase db) {
                // Builds the expected shape of payments column by column. The fourth argument is
                // the primary-key position: 1 only for paymentId and 0 for all other columns.
                // Every column is NOT NULL with no default.
                final HashMap<String, TableInfo.Column> _columnsPayments = new HashMap<String, TableInfo.Column>(15);
                _columnsPayments.put("paymentId", new TableInfo.Column("paymentId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPayments.put("collectorId", new TableInfo.Column("collectorId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPayments.put("accountName", new TableInfo.Column("accountName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPayments.put("amount", new TableInfo.Column("amount", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPayments.put("grossAmount", new TableInfo.Column("grossAmount", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPayments.put("netAmount", new TableInfo.Column("netAmount", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPayments.put("currencyId", new TableInfo.Column("currencyId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPayments.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPayments.put("eventType", new TableInfo.Column("eventType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPayments.put("category", new TableInfo.Column("category", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPayments.put("paymentMethod", new TableInfo.Column("paymentMethod", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPayments.put("payerEmail", new TableInfo.Column("payerEmail", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPayments.put("approvedTs", new TableInfo.Column("approvedTs", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPayments.put("source", new TableInfo.Column("source", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPayments.put("announced", new TableInfo.Column("announced", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysPayments = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesPayments = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoPayments = new TableInfo("payments", _columnsPayments, _foreignKeysPayments, _indicesPayments);
                // Reads the actual table from the file. Any difference in columns, types,
                // nullability, keys or indices makes equals fail.
                final TableInfo _existingPayments = TableInfo.read(db, "payments");
                if (!_infoPayments.equals(_existingPayments)) {
                    // A failed result carries both descriptions, so the open error shows the
                    // expected schema next to the one found.
                    return new RoomOpenHelper.ValidationResult(false, "payments(xyz.telrator.mobile.data.PaymentEntity).\n"
                            + " Expected:\n" + _infoPayments + "\n"
                            + " Found:\n" + _existingPayments);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "37843dfdb561b9dfee5a255300056bd4", "9a5bc282d0e17eb8db8a3a135f16cf8a");
        // The file name comes from config, which PaymentDatabase fills in, and it decides which
        // database file is opened.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name)
                .callback(_openCallback)
                .build();
        final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // There are no shadow or view tables, so payments is the only table the tracker watches.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "payments");
    }

    @Override
    public void clearAllTables() {
        // Must not run on the main thread, because the delete, the checkpoint and VACUUM all
        // block.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        // The delete runs in a transaction, so it applies fully or not at all.
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `payments`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // The checkpoint moves WAL contents into the main file before VACUUM shrinks it.
            // VACUUM is skipped while an outer transaction is still open, because SQLite cannot
            // vacuum inside one.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // Reports the DAO's own list of converters so Room can check that the builder supplies
        // them.
        _typeConvertersMap.put(PaymentDao.class, PaymentDao_Impl.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // No auto-migration specs or auto migrations exist, so schema changes rely on the
        // destructive fallback set in PaymentDatabase.
        final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
        return _autoMigrationSpecsSet;
    }

    @Override
    public List<Migration> getAutoMigrations(
            final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        final List<Migration> _autoMigrations = new ArrayList<Migration>();
        return _autoMigrations;
    }

    @Override
    public PaymentDao paymentDao() {
        // Uses the same double-checked pattern as getInstance, giving one DAO per database
        // instance.
        if (_paymentDao != null) {
            return _paymentDao;
        } else {
            synchronized(this) {
                if(_paymentDao == null) {
                    _paymentDao = new PaymentDao_Impl(this);
                }
                return _paymentDao;
            }
        }
    }
}
