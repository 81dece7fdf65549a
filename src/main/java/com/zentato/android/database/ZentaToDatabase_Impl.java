/*
 * Defines the SQLite schema (version 3) behind ZentaToDatabase and hands out the DAO objects that
 * query it. createOpenHelper wraps a RoomOpenHelper delegate that creates, drops, opens and
 * validates seven tables: offline data, account details with its roles and add-on licenses,
 * deleted offline records, and events with their parameters. The identity hash written into
 * room_master_table at creation must match the hash given to RoomOpenHelper, because that stored
 * value is checked each time an existing file is opened. The three DAO getters each build their
 * implementation once, on first use, and share it afterwards.
 */
package com.zentato.android.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.account.db.AccountDao;
import app.account.db.AccountDaoImpl;
import app.account.db.EventDaoImpl;
import app.account.db.OfflineDataDao;
import app.account.db.OfflineDataDaoImpl;
import app.account.db.OfflineEventStore;

/**
 * Every table name used in the create, drop, validate and invalidation-tracker code below must
 * stay in step, because each is a separate list of the same seven tables.
 */
public final class ZentaToDatabase_Impl extends ZentaToDatabase {
  /**
   * Each DAO field starts null and is filled on the first call to its getter; volatile lets the
   * unlocked first check see an instance published by another thread.
   */
  private volatile OfflineDataDao _offlineDataDao;

  private volatile AccountDao _accountDao;

  private volatile OfflineEventStore _offlineEventStore;

  /**
   * Builds the helper that opens the database file, with the delegate below wired in as its
   * lifecycle callback so that create, open, migrate and validate calls reach this class.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 3 passed to the delegate is the schema version; bumping it without a matching migration
    // sends existing databases down the migration or destructive path.
    final RoomOpenHelper _openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // OfflineData is keyed by the pair (addon_license_id, version), so one license can hold
        // several versions, but a repeat pair collides.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `OfflineData` (`addon_license_id` INTEGER NOT NULL, `version` INTEGER NOT NULL, `name` TEXT NOT NULL, `description` TEXT, `file_path` TEXT, `data_path` TEXT, `file_size` INTEGER, `is_installed` INTEGER NOT NULL, PRIMARY KEY(`addon_license_id`, `version`))");
        // AccountRole references AccountDetails before that table exists; SQLite checks foreign
        // keys only when rows change, so the creation order here does not matter.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AccountRole` (`user_name` TEXT NOT NULL, `role` TEXT NOT NULL, PRIMARY KEY(`user_name`, `role`), FOREIGN KEY(`user_name`) REFERENCES `AccountDetails`(`user_name`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AccountDetails` (`user_name` TEXT NOT NULL, `contract_name` TEXT, `contract_type` INTEGER NOT NULL, `cme_provider_id` INTEGER NOT NULL, `client_id` INTEGER NOT NULL, `product_code` INTEGER NOT NULL, `sponsor_label` TEXT NOT NULL, `sponsor_image_tag` TEXT NOT NULL, `sponsor_url` TEXT, `caching_revision` TEXT NOT NULL, `client_create_date` INTEGER NOT NULL, `client_type` TEXT NOT NULL, `site_id` INTEGER NOT NULL, `contract_type_name` TEXT, `contractCreateDate` INTEGER, `contract_expires` INTEGER, `email` TEXT, `printable_name` TEXT, `professionName` TEXT, `country` TEXT, `specialty` TEXT, `has_derm_expert` INTEGER NOT NULL, PRIMARY KEY(`user_name`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AddonLicense` (`addon_license_id` INTEGER NOT NULL, `license_type_id` INTEGER NOT NULL, `addon_name` TEXT NOT NULL, `starts_date` INTEGER NOT NULL, `expires_date` INTEGER NOT NULL, `user_name` TEXT NOT NULL, PRIMARY KEY(`user_name`, `addon_license_id`), FOREIGN KEY(`user_name`) REFERENCES `AccountDetails`(`user_name`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DeletedOfflineDataRecord` (`addon_license_id` INTEGER NOT NULL, `version` INTEGER NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`addon_license_id`, `version`))");
        // AUTOINCREMENT makes event ids strictly increasing, so an id freed by a delete is never
        // reused.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `EventDetails` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `event_type` INTEGER NOT NULL, `time` TEXT NOT NULL)");
        // Deleting an EventDetails row removes its EventParameters rows, but only while foreign
        // keys are switched on, which onOpen does.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `EventParameters` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `event_id` INTEGER NOT NULL, `name` TEXT NOT NULL, `value` TEXT, FOREIGN KEY(`event_id`) REFERENCES `EventDetails`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // room_master_table holds one row, id 42, and INSERT OR REPLACE overwrites it rather than
        // adding a second row; the hash must equal the first hash string passed after the
        // delegate.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3d882c145fa6c6fdd28f47a66e9b5f77')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops only the seven app tables and keeps room_master_table; creation then rewrites its
        // hash row.
        _db.execSQL("DROP TABLE IF EXISTS `OfflineData`");
        _db.execSQL("DROP TABLE IF EXISTS `AccountRole`");
        _db.execSQL("DROP TABLE IF EXISTS `AccountDetails`");
        _db.execSQL("DROP TABLE IF EXISTS `AddonLicense`");
        _db.execSQL("DROP TABLE IF EXISTS `DeletedOfflineDataRecord`");
        _db.execSQL("DROP TABLE IF EXISTS `EventDetails`");
        _db.execSQL("DROP TABLE IF EXISTS `EventParameters`");
        // mCallbacks is null when no callbacks were registered, so each loop guards for it and
        // then walks the list by index, notifying callbacks in registration order.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs once, after createAllTables, when the file is first made; it only forwards to
      // registered callbacks.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The connection is stored on the database object before anything else runs, so later
        // setup and callbacks can use it.
        mDatabase = _db;
        // SQLite starts every connection with foreign keys off; without this, the ON DELETE
        // CASCADE clauses would never fire and child rows would be left behind.
        _db.execSQL("PRAGMA foreign_keys = ON");
        // Lets the base class finish its per-connection setup before user onOpen callbacks see the
        // database.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Nothing has to be prepared before migrations run for this schema.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
      }

      // Clears any leftover FTS sync triggers after a migration; the schema has no FTS tables,
      // which is also why the shadow-table map below is empty.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Compares each table, in a fixed order, against the schema the code expects; the first
      // mismatch returns failure with both descriptions, and later tables are not checked.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The map's capacity matches the column count, here 8, though a wrong size would only
        // affect resizing.
        final HashMap<String, TableInfo.Column> _columnsOfflineData = new HashMap<String, TableInfo.Column>(8);
        // Column arguments are name, type, not-null flag, position in the primary key (1-based, 0
        // meaning not a key column), default value and origin; here addon_license_id is 1 and
        // version is 2, matching PRIMARY KEY(addon_license_id, version).
        _columnsOfflineData.put("addon_license_id", new TableInfo.Column("addon_license_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineData.put("version", new TableInfo.Column("version", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineData.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineData.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineData.put("file_path", new TableInfo.Column("file_path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineData.put("data_path", new TableInfo.Column("data_path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineData.put("file_size", new TableInfo.Column("file_size", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineData.put("is_installed", new TableInfo.Column("is_installed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The empty foreign-key and index sets are compared too, so a table carrying an extra
        // index or constraint fails validation.
        final HashSet<TableInfo.ForeignKey> _foreignKeysOfflineData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOfflineData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOfflineData = new TableInfo("OfflineData", _columnsOfflineData, _foreignKeysOfflineData, _indicesOfflineData);
        // TableInfo.read gets the table's real columns, keys and indices from the open file; a
        // missing table reads back as having no columns and so never equals the expected info.
        final TableInfo _existingOfflineData = TableInfo.read(_db, "OfflineData");
        if (! _infoOfflineData.equals(_existingOfflineData)) {
          return new RoomOpenHelper.ValidationResult(false, "OfflineData(com.zentato.android.model.OfflineData).\n"
                  + " Expected:\n" + _infoOfflineData + "\n"
                  + " Found:\n" + _existingOfflineData);
        }
        final HashMap<String, TableInfo.Column> _columnsAccountRole = new HashMap<String, TableInfo.Column>(2);
        _columnsAccountRole.put("user_name", new TableInfo.Column("user_name", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountRole.put("role", new TableInfo.Column("role", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAccountRole = new HashSet<TableInfo.ForeignKey>(1);
        // ForeignKey arguments are the referenced table, the on-delete action, the on-update
        // action, the local columns and the referenced columns; they must match the clause in the
        // CREATE statement exactly.
        _foreignKeysAccountRole.add(new TableInfo.ForeignKey("AccountDetails", "CASCADE", "NO ACTION", Arrays.asList("user_name"), Arrays.asList("user_name")));
        final HashSet<TableInfo.Index> _indicesAccountRole = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAccountRole = new TableInfo("AccountRole", _columnsAccountRole, _foreignKeysAccountRole, _indicesAccountRole);
        final TableInfo _existingAccountRole = TableInfo.read(_db, "AccountRole");
        if (! _infoAccountRole.equals(_existingAccountRole)) {
          return new RoomOpenHelper.ValidationResult(false, "AccountRole(com.zentato.android.model.AccountRole).\n"
                  + " Expected:\n" + _infoAccountRole + "\n"
                  + " Found:\n" + _existingAccountRole);
        }
        // AccountDetails has 22 columns; a column added here without the same change to the CREATE
        // statement and a migration makes every existing install fail validation.
        final HashMap<String, TableInfo.Column> _columnsAccountDetails = new HashMap<String, TableInfo.Column>(22);
        _columnsAccountDetails.put("user_name", new TableInfo.Column("user_name", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountDetails.put("contract_name", new TableInfo.Column("contract_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountDetails.put("contract_type", new TableInfo.Column("contract_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountDetails.put("cme_provider_id", new TableInfo.Column("cme_provider_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountDetails.put("client_id", new TableInfo.Column("client_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountDetails.put("product_code", new TableInfo.Column("product_code", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountDetails.put("sponsor_label", new TableInfo.Column("sponsor_label", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountDetails.put("sponsor_image_tag", new TableInfo.Column("sponsor_image_tag", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountDetails.put("sponsor_url", new TableInfo.Column("sponsor_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountDetails.put("caching_revision", new TableInfo.Column("caching_revision", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountDetails.put("client_create_date", new TableInfo.Column("client_create_date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountDetails.put("client_type", new TableInfo.Column("client_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountDetails.put("site_id", new TableInfo.Column("site_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountDetails.put("contract_type_name", new TableInfo.Column("contract_type_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Names are compared exactly, so camelCase contractCreateDate and professionName must stay
        // as written even though the other columns use underscores.
        _columnsAccountDetails.put("contractCreateDate", new TableInfo.Column("contractCreateDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountDetails.put("contract_expires", new TableInfo.Column("contract_expires", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountDetails.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountDetails.put("printable_name", new TableInfo.Column("printable_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountDetails.put("professionName", new TableInfo.Column("professionName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountDetails.put("country", new TableInfo.Column("country", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountDetails.put("specialty", new TableInfo.Column("specialty", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountDetails.put("has_derm_expert", new TableInfo.Column("has_derm_expert", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAccountDetails = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAccountDetails = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAccountDetails = new TableInfo("AccountDetails", _columnsAccountDetails, _foreignKeysAccountDetails, _indicesAccountDetails);
        final TableInfo _existingAccountDetails = TableInfo.read(_db, "AccountDetails");
        if (! _infoAccountDetails.equals(_existingAccountDetails)) {
          return new RoomOpenHelper.ValidationResult(false, "AccountDetails(com.zentato.android.model.AccountDetails).\n"
                  + " Expected:\n" + _infoAccountDetails + "\n"
                  + " Found:\n" + _existingAccountDetails);
        }
        final HashMap<String, TableInfo.Column> _columnsAddonLicense = new HashMap<String, TableInfo.Column>(6);
        // Key positions follow the PRIMARY KEY clause, not the order of the columns: user_name is
        // 1 and addon_license_id is 2 for PRIMARY KEY(user_name, addon_license_id).
        _columnsAddonLicense.put("addon_license_id", new TableInfo.Column("addon_license_id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddonLicense.put("license_type_id", new TableInfo.Column("license_type_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddonLicense.put("addon_name", new TableInfo.Column("addon_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddonLicense.put("starts_date", new TableInfo.Column("starts_date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddonLicense.put("expires_date", new TableInfo.Column("expires_date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddonLicense.put("user_name", new TableInfo.Column("user_name", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAddonLicense = new HashSet<TableInfo.ForeignKey>(1);
        // AddonLicense rows, like AccountRole rows, cascade away when their AccountDetails row is
        // deleted, so removing an account clears its licenses and roles in one statement.
        _foreignKeysAddonLicense.add(new TableInfo.ForeignKey("AccountDetails", "CASCADE", "NO ACTION", Arrays.asList("user_name"), Arrays.asList("user_name")));
        final HashSet<TableInfo.Index> _indicesAddonLicense = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAddonLicense = new TableInfo("AddonLicense", _columnsAddonLicense, _foreignKeysAddonLicense, _indicesAddonLicense);
        final TableInfo _existingAddonLicense = TableInfo.read(_db, "AddonLicense");
        if (! _infoAddonLicense.equals(_existingAddonLicense)) {
          return new RoomOpenHelper.ValidationResult(false, "AddonLicense(com.zentato.android.model.AddonLicense).\n"
                  + " Expected:\n" + _infoAddonLicense + "\n"
                  + " Found:\n" + _existingAddonLicense);
        }
        final HashMap<String, TableInfo.Column> _columnsDeletedOfflineDataRecord = new HashMap<String, TableInfo.Column>(3);
        // DeletedOfflineDataRecord uses the same (addon_license_id, version) key as OfflineData
        // but has no foreign key to it, so its rows outlive the OfflineData rows they name.
        _columnsDeletedOfflineDataRecord.put("addon_license_id", new TableInfo.Column("addon_license_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeletedOfflineDataRecord.put("version", new TableInfo.Column("version", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeletedOfflineDataRecord.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDeletedOfflineDataRecord = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDeletedOfflineDataRecord = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDeletedOfflineDataRecord = new TableInfo("DeletedOfflineDataRecord", _columnsDeletedOfflineDataRecord, _foreignKeysDeletedOfflineDataRecord, _indicesDeletedOfflineDataRecord);
        final TableInfo _existingDeletedOfflineDataRecord = TableInfo.read(_db, "DeletedOfflineDataRecord");
        if (! _infoDeletedOfflineDataRecord.equals(_existingDeletedOfflineDataRecord)) {
          return new RoomOpenHelper.ValidationResult(false, "DeletedOfflineDataRecord(com.zentato.android.model.DeletedOfflineDataRecord).\n"
                  + " Expected:\n" + _infoDeletedOfflineDataRecord + "\n"
                  + " Found:\n" + _existingDeletedOfflineDataRecord);
        }
        final HashMap<String, TableInfo.Column> _columnsEventDetails = new HashMap<String, TableInfo.Column>(3);
        _columnsEventDetails.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventDetails.put("event_type", new TableInfo.Column("event_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventDetails.put("time", new TableInfo.Column("time", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEventDetails = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEventDetails = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEventDetails = new TableInfo("EventDetails", _columnsEventDetails, _foreignKeysEventDetails, _indicesEventDetails);
        final TableInfo _existingEventDetails = TableInfo.read(_db, "EventDetails");
        if (! _infoEventDetails.equals(_existingEventDetails)) {
          return new RoomOpenHelper.ValidationResult(false, "EventDetails(com.zentato.android.model.OfflineEvent.Details).\n"
                  + " Expected:\n" + _infoEventDetails + "\n"
                  + " Found:\n" + _existingEventDetails);
        }
        final HashMap<String, TableInfo.Column> _columnsEventParameters = new HashMap<String, TableInfo.Column>(4);
        _columnsEventParameters.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventParameters.put("event_id", new TableInfo.Column("event_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventParameters.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventParameters.put("value", new TableInfo.Column("value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEventParameters = new HashSet<TableInfo.ForeignKey>(1);
        // Here the local column event_id points at EventDetails.id; the local and referenced
        // columns differ by name, and the two lists are matched by position.
        _foreignKeysEventParameters.add(new TableInfo.ForeignKey("EventDetails", "CASCADE", "NO ACTION", Arrays.asList("event_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesEventParameters = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEventParameters = new TableInfo("EventParameters", _columnsEventParameters, _foreignKeysEventParameters, _indicesEventParameters);
        final TableInfo _existingEventParameters = TableInfo.read(_db, "EventParameters");
        if (! _infoEventParameters.equals(_existingEventParameters)) {
          return new RoomOpenHelper.ValidationResult(false, "EventParameters(com.zentato.android.model.OfflineEvent.Parameter).\n"
                  + " Expected:\n" + _infoEventParameters + "\n"
                  + " Found:\n" + _existingEventParameters);
        }
        // Reached only when all seven tables matched; null is the message because nothing failed.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "3d882c145fa6c6fdd28f47a66e9b5f77", "8fa9d9c2a91d45e2a163af81191d63d8");
    // The file name comes from the configuration, and the RoomOpenHelper is the callback, so the
    // underlying helper drives the delegate on create, upgrade and open.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openHelper)
        .build();
    // The helper is built by whatever factory the configuration carries, so the same schema code
    // runs on whichever SQLite layer the configuration supplies.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // The shadow-table and view maps are empty because the schema has no FTS tables or views; the
    // tracker watches the seven named tables, and writes to any of them reach observers of that
    // table.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "OfflineData","AccountRole","AccountDetails","AddonLicense","DeletedOfflineDataRecord","EventDetails","EventParameters");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      _db.execSQL("DELETE FROM `OfflineData`");
      _db.execSQL("DELETE FROM `AccountRole`");
      _db.execSQL("DELETE FROM `AccountDetails`");
      _db.execSQL("DELETE FROM `AddonLicense`");
      _db.execSQL("DELETE FROM `DeletedOfflineDataRecord`");
      _db.execSQL("DELETE FROM `EventDetails`");
      _db.execSQL("DELETE FROM `EventParameters`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * No automatic migrations exist, so the map of specs passed in is not read.
   */
  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return Arrays.asList();
  }

  /**
   * The empty set must stay consistent with the empty migration list above: no spec classes are
   * required.
   */
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  /**
   * Maps each DAO interface to the list its implementation class returns from getEmptyList, one
   * entry per DAO that this class hands out.
   */
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _daoMap = new HashMap<Class<?>, List<Class<?>>>();
    _daoMap.put(OfflineDataDao.class, OfflineDataDaoImpl.getEmptyList());
    _daoMap.put(AccountDao.class, AccountDaoImpl.emptyList());
    _daoMap.put(OfflineEventStore.class, EventDaoImpl.getEmptyList());
    return _daoMap;
  }

  /**
   * Double-checked locking: the unlocked read serves every call after the first, and the second
   * null check inside the lock stops two racing threads from each building an AccountDaoImpl.
   */
  @Override
  public AccountDao accountDao() {
    if (_accountDao != null) {
      return _accountDao;
    } else {
      // All three getters lock on this same object, so first-time creation of one DAO briefly
      // blocks first-time creation of the others.
      synchronized(this) {
        if(_accountDao == null) {
          _accountDao = new AccountDaoImpl(this);
        }
        return _accountDao;
      }
    }
  }

  /**
   * Same pattern as accountDao, producing one shared OfflineDataDaoImpl for the OfflineDataDao
   * interface.
   */
  @Override
  public OfflineDataDao offlineDataDao() {
    if (_offlineDataDao != null) {
      return _offlineDataDao;
    } else {
      synchronized(this) {
        if(_offlineDataDao == null) {
          _offlineDataDao = new OfflineDataDaoImpl(this);
        }
        return _offlineDataDao;
      }
    }
  }

  /**
   * Same pattern again; the single EventDaoImpl instance is returned through the OfflineEventStore
   * interface.
   */
  @Override
  public OfflineEventStore offlineEventStore() {
    if (_offlineEventStore != null) {
      return _offlineEventStore;
    } else {
      synchronized(this) {
        if(_offlineEventStore == null) {
          _offlineEventStore = new EventDaoImpl(this);
        }
        return _offlineEventStore;
      }
    }
  }
}
