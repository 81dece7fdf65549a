/*
 * Stores and reloads one offline account across three tables, AccountDetails, AccountRole and
 * AddonLicense, which are linked by user_name. Writes go through four statement objects built in
 * the constructor. Each one pairs a fixed SQL string with a bind method below that fills the
 * placeholders in column order. Reads build the details from AccountDetails, then fill the role
 * and license lists through two batched IN queries keyed by the user names found. Every public
 * method brackets its work the same way on db: beginTransaction() before, setTransactionSuccessful() once the work has succeeded, and
 * endTransaction() in a finally block, so endTransaction() runs even when a statement throws.
 */
package app.account.db;

import android.database.Cursor;

import com.zentato.android.model.AccountDetails;
import com.zentato.android.model.AccountRole;
import com.zentato.android.model.AddonLicense;
import com.zentato.android.model.OfflineAccount;

import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Set;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class AccountDaoImpl implements AccountDao {
  private final RoomDatabase db;

  /**
   * One converter instance serves both directions: URLs and Dates pass through it when binding and
   * again when reading, so the stored form must round-trip through the matching pair of methods.
   */
  private final DateTimeConverters converters = new DateTimeConverters();

  /**
   * Uses INSERT OR ABORT, so under SQLite a constraint conflict fails the statement instead of
   * replacing the existing row.
   */
  private final EntityInsertionAdapter<AccountDetails> detailsInserter;

  private final EntityInsertionAdapter<AccountRole> roleInserter;

  private final EntityInsertionAdapter<AddonLicense> licenseInserter;

  /**
   * Matches rows by user_name alone, so every other field of the details passed to it is ignored.
   */
  private final EntityDeletionOrUpdateAdapter<AccountDetails> detailsDeleter;

  public AccountDaoImpl(RoomDatabase db) {
    this.db = db;
    // Each anonymous subclass supplies its SQL through createQuery() and its placeholder binding through
    // bind(), delegating to a bind method below. The number of placeholders in each SQL string must
    // equal the number of indexes its bind method fills: 22, 2, 6 and 1.
    this.detailsInserter = new EntityInsertionAdapter<AccountDetails>(db) {
      @Override
      public String createQuery() {
        // Twenty-two columns and twenty-two placeholders, in the same order bindDetails uses for
        // indexes 1 to 22, so adding a column means changing both together.
        return "INSERT OR ABORT INTO `AccountDetails` (`user_name`,`contract_name`,`contract_type`,`cme_provider_id`,`client_id`,`product_code`,`sponsor_label`,`sponsor_image_tag`,`sponsor_url`,`caching_revision`,`client_create_date`,`client_type`,`site_id`,`contract_type_name`,`contractCreateDate`,`contract_expires`,`email`,`printable_name`,`professionName`,`country`,`specialty`,`has_derm_expert`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AccountDetails value) {
        bindDetails(stmt, value);
      }
    };
    this.roleInserter = new EntityInsertionAdapter<AccountRole>(db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `AccountRole` (`user_name`,`role`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AccountRole value) {
        bindRole(stmt, value);
      }
    };
    this.licenseInserter = new EntityInsertionAdapter<AddonLicense>(db) {
      @Override
      public String createQuery() {
        // This column order fixes the indexes in bindLicense: addon_license_id is index 1 and
        // user_name is index 6.
        return "INSERT OR ABORT INTO `AddonLicense` (`addon_license_id`,`license_type_id`,`addon_name`,`starts_date`,`expires_date`,`user_name`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AddonLicense value) {
        bindLicense(stmt, value);
      }
    };
    this.detailsDeleter = new EntityDeletionOrUpdateAdapter<AccountDetails>(db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `AccountDetails` WHERE `user_name` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AccountDetails value) {
        bindDelete(stmt, value);
      }
    };
  }

  /**
   * Unlike the single-statement methods, this method does not call db.assertNotSuspendingTransaction() first. The helper calls
   * loadAccount, deleteDetails and the insert methods on this same object, and each of those makes
   * its own assertNotSuspendingTransaction/beginTransaction/setTransactionSuccessful/endTransaction calls nested inside this outer beginTransaction()…endTransaction() pair. db.setTransactionSuccessful() here is reached only if
   * the whole helper returns without throwing.
   */
  @Override
  public void saveAccount(final OfflineAccount account) {
    this.db.beginTransaction();
    try {
      AccountDao.AccountDaoHelper.upsertAccount(this, account);
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
    }
  }

  /**
   * Each single-row write below follows the same pattern: assertNotSuspendingTransaction() and beginTransaction() first, then the statement,
   * then setTransactionSuccessful() only if the statement did not throw, with endTransaction() running in every case.
   */
  @Override
  public void insertDetails(final AccountDetails details) {
    this.db.assertNotSuspendingTransaction();
    this.db.beginTransaction();
    try {
      detailsInserter.insert(details);
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
    }
  }

  @Override
  public void insertRole(final AccountRole role) {
    this.db.assertNotSuspendingTransaction();
    this.db.beginTransaction();
    try {
      roleInserter.insert(role);
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
    }
  }

  @Override
  public void insertLicense(final AddonLicense addon) {
    this.db.assertNotSuspendingTransaction();
    this.db.beginTransaction();
    try {
      licenseInserter.insert(addon);
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
    }
  }

  /**
   * Passes the details to handle() rather than insert() as the inserts do. The row is matched by the
   * user_name that bindDelete binds.
   */
  @Override
  public void deleteDetails(final AccountDetails details) {
    this.db.assertNotSuspendingTransaction();
    this.db.beginTransaction();
    try {
      detailsDeleter.handle(details);
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
    }
  }

  /**
   * Returns null when AccountDetails has no rows. Otherwise it returns the first row together with
   * its roles and licenses. The cursor is walked twice: once to collect keys for the relation
   * queries, then again to build the result.
   */
  @Override
  public OfflineAccount loadAccount() {
    // SELECT * with no arguments. The columns are then looked up by name rather than position, so
    // their order in the table does not matter here.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM AccountDetails", 0);
    this.db.assertNotSuspendingTransaction();
    this.db.beginTransaction();
    try {
      final Cursor _cursor = androidx.room.util.DBUtil.query(db, _statement, true, null);
      try {
        final int _cursorIndexOfUserName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "user_name");
        final int _cursorIndexOfContractName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "contract_name");
        final int _cursorIndexOfContractType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "contract_type");
        final int _cursorIndexOfCmeProviderId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "cme_provider_id");
        final int _cursorIndexOfClientId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "client_id");
        final int _cursorIndexOfProductCode = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "product_code");
        final int _cursorIndexOfSponsorLabel = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "sponsor_label");
        final int _cursorIndexOfSponsorImageTag = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "sponsor_image_tag");
        final int _cursorIndexOfSponsorUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "sponsor_url");
        final int _cursorIndexOfCachingRevision = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "caching_revision");
        final int _cursorIndexOfClientCreateDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "client_create_date");
        final int _cursorIndexOfClientType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "client_type");
        final int _cursorIndexOfSiteId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "site_id");
        final int _cursorIndexOfContractTypeName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "contract_type_name");
        final int _cursorIndexOfContractCreateDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "contractCreateDate");
        final int _cursorIndexOfContractExpires = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "contract_expires");
        final int _cursorIndexOfEmail = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "email");
        final int _cursorIndexOfPrintableName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "printable_name");
        final int _cursorIndexOfProfessionName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "professionName");
        final int _cursorIndexOfCountry = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "country");
        final int _cursorIndexOfSpecialty = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "specialty");
        final int _cursorIndexOfHasDermExpert = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "has_derm_expert");
        // Both maps are keyed by user_name and start with an empty list for each key. The fetch
        // methods below append into those same lists.
        final androidx.collection.ArrayMap<String, ArrayList<AccountRole>> _collectionRole = new androidx.collection.ArrayMap<String, ArrayList<AccountRole>>();
        final androidx.collection.ArrayMap<String, ArrayList<AddonLicense>> _collectionAddons = new androidx.collection.ArrayMap<String, ArrayList<AddonLicense>>();
        // The first pass registers every user name in both maps, creating each list only once even
        // if a name repeats.
        while (_cursor.moveToNext()) {
          final String _tmpKey = _cursor.getString(_cursorIndexOfUserName);
          if (_collectionRole.get(_tmpKey) == null) {
            _collectionRole.put(_tmpKey, new ArrayList<AccountRole>());
          }
          final String _tmpKey_1 = _cursor.getString(_cursorIndexOfUserName);
          if (_collectionAddons.get(_tmpKey_1) == null) {
            _collectionAddons.put(_tmpKey_1, new ArrayList<AddonLicense>());
          }
        }
        _cursor.moveToPosition(-1);
        // Both relation queries run while the details cursor is still open and inside the same
        // beginTransaction()…endTransaction() bracket.
        __fetchRelationshipAccountRoleAscomZentatoAndroidModelAccountRole(_collectionRole);
        __fetchRelationshipAddonLicenseAscomZentatoAndroidModelAddonLicense(_collectionAddons);
        final OfflineAccount _result;
        // Only the first row becomes the result. If several detail rows exist, the lists fetched
        // for the other user names are not returned.
        if (_cursor.moveToFirst()) {
          final AccountDetails _tmpDetails;
          final String _tmpUserName;
          if (_cursor.isNull(_cursorIndexOfUserName)) {
            _tmpUserName = null;
          } else {
            _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
          }
          final String _tmpContractName;
          if (_cursor.isNull(_cursorIndexOfContractName)) {
            _tmpContractName = null;
          } else {
            _tmpContractName = _cursor.getString(_cursorIndexOfContractName);
          }
          // Integer columns are read without a null check, unlike the text and date columns, which
          // map SQL NULL to Java null.
          final int _tmpContractType;
          _tmpContractType = _cursor.getInt(_cursorIndexOfContractType);
          final int _tmpCmeProviderId;
          _tmpCmeProviderId = _cursor.getInt(_cursorIndexOfCmeProviderId);
          final int _tmpClientId;
          _tmpClientId = _cursor.getInt(_cursorIndexOfClientId);
          final long _tmpProductCode;
          _tmpProductCode = _cursor.getLong(_cursorIndexOfProductCode);
          final String _tmpSponsorLabel;
          if (_cursor.isNull(_cursorIndexOfSponsorLabel)) {
            _tmpSponsorLabel = null;
          } else {
            _tmpSponsorLabel = _cursor.getString(_cursorIndexOfSponsorLabel);
          }
          final String _tmpSponsorImageTag;
          if (_cursor.isNull(_cursorIndexOfSponsorImageTag)) {
            _tmpSponsorImageTag = null;
          } else {
            _tmpSponsorImageTag = _cursor.getString(_cursorIndexOfSponsorImageTag);
          }
          // sponsor_url is stored as text and turned back into a URL through the converter, and a
          // NULL column passes null to stringToUrl.
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfSponsorUrl)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfSponsorUrl);
          }
          final URL _tmpSponsorUrl;
          _tmpSponsorUrl = converters.stringToUrl(_tmp);
          final String _tmpCachingRevision;
          if (_cursor.isNull(_cursorIndexOfCachingRevision)) {
            _tmpCachingRevision = null;
          } else {
            _tmpCachingRevision = _cursor.getString(_cursorIndexOfCachingRevision);
          }
          // Dates are stored as a long and rebuilt through longToDate. A NULL column is passed on
          // as a null Long instead of being read with getLong.
          final Long _tmp_1;
          if (_cursor.isNull(_cursorIndexOfClientCreateDate)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getLong(_cursorIndexOfClientCreateDate);
          }
          final Date _tmpClientCreateDate;
          _tmpClientCreateDate = converters.longToDate(_tmp_1);
          final String _tmpClientType;
          if (_cursor.isNull(_cursorIndexOfClientType)) {
            _tmpClientType = null;
          } else {
            _tmpClientType = _cursor.getString(_cursorIndexOfClientType);
          }
          final int _tmpSiteId;
          _tmpSiteId = _cursor.getInt(_cursorIndexOfSiteId);
          final String _tmpContractTypeName;
          if (_cursor.isNull(_cursorIndexOfContractTypeName)) {
            _tmpContractTypeName = null;
          } else {
            _tmpContractTypeName = _cursor.getString(_cursorIndexOfContractTypeName);
          }
          final Long _tmp_2;
          if (_cursor.isNull(_cursorIndexOfContractCreateDate)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getLong(_cursorIndexOfContractCreateDate);
          }
          final Date _tmpContractCreateDate;
          _tmpContractCreateDate = converters.longToDate(_tmp_2);
          final Long _tmp_3;
          if (_cursor.isNull(_cursorIndexOfContractExpires)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _cursor.getLong(_cursorIndexOfContractExpires);
          }
          final Date _tmpContractExpires;
          _tmpContractExpires = converters.longToDate(_tmp_3);
          final String _tmpEmail;
          if (_cursor.isNull(_cursorIndexOfEmail)) {
            _tmpEmail = null;
          } else {
            _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
          }
          final String _tmpPrintableName;
          if (_cursor.isNull(_cursorIndexOfPrintableName)) {
            _tmpPrintableName = null;
          } else {
            _tmpPrintableName = _cursor.getString(_cursorIndexOfPrintableName);
          }
          final String _tmpProfession;
          if (_cursor.isNull(_cursorIndexOfProfessionName)) {
            _tmpProfession = null;
          } else {
            _tmpProfession = _cursor.getString(_cursorIndexOfProfessionName);
          }
          final String _tmpCountry;
          if (_cursor.isNull(_cursorIndexOfCountry)) {
            _tmpCountry = null;
          } else {
            _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
          }
          final String _tmpSpecialty;
          if (_cursor.isNull(_cursorIndexOfSpecialty)) {
            _tmpSpecialty = null;
          } else {
            _tmpSpecialty = _cursor.getString(_cursorIndexOfSpecialty);
          }
          // has_derm_expert is stored as an integer, and any nonzero value reads as true, matching
          // the 1 or 0 written by bindDetails.
          final boolean _tmpHasDermExpert;
          final int _tmp_4;
          _tmp_4 = _cursor.getInt(_cursorIndexOfHasDermExpert);
          _tmpHasDermExpert = _tmp_4 != 0;
          _tmpDetails = new AccountDetails(_tmpUserName,_tmpContractName,_tmpContractType,_tmpCmeProviderId,_tmpClientId,_tmpProductCode,_tmpSponsorLabel,_tmpSponsorImageTag,_tmpSponsorUrl,_tmpCachingRevision,_tmpClientCreateDate,_tmpClientType,_tmpSiteId,_tmpContractTypeName,_tmpContractCreateDate,_tmpContractExpires,_tmpEmail,_tmpPrintableName,_tmpProfession,_tmpCountry,_tmpSpecialty,_tmpHasDermExpert);
          // The roles are looked up again by this row's user_name, and a missing entry falls back
          // to a fresh empty list, so the result never holds a null list.
          final ArrayList<AccountRole> _tmpRolesCollection = _collectionRole.get(_cursor.getString(_cursorIndexOfUserName));
          final ArrayList<AccountRole> _tmpRoles;
          if (_tmpRolesCollection != null) {
            _tmpRoles = _tmpRolesCollection;
          } else {
            _tmpRoles = new ArrayList<AccountRole>();
          }
          final ArrayList<AddonLicense> _tmpLicenseCollection = _collectionAddons.get(_cursor.getString(_cursorIndexOfUserName));
          final ArrayList<AddonLicense> _tmpAddons;
          if (_tmpLicenseCollection != null) {
            _tmpAddons = _tmpLicenseCollection;
          } else {
            _tmpAddons = new ArrayList<AddonLicense>();
          }
          _result = new OfflineAccount(_tmpDetails,_tmpRoles,_tmpAddons);
        } else {
          _result = null;
        }
        // setTransactionSuccessful() is called only after the result is built. An exception while reading skips it, while
        // the finally blocks still close the cursor, call release() on the statement and call endTransaction().
        this.db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      this.db.endTransaction();
    }
  }

  /**
   * Fills indexes 1 to 22 in the column order of the details INSERT. Nullable text and converted
   * values bind NULL when null, int and long fields bind directly as longs, and the boolean
   * becomes 1 or 0. For example, details with no email and hasDermExpert true bind NULL at 17 and
   * 1 at 22.
   */
  private void bindDetails(SupportSQLiteStatement stmt, final AccountDetails value) {
    if (value.getUserName() == null) {
      stmt.bindNull(1);
    } else {
      stmt.bindString(1, value.getUserName());
    }
    if (value.getContractName() == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, value.getContractName());
    }
    stmt.bindLong(3, value.getContractType());
    stmt.bindLong(4, value.getCmeProviderId());
    stmt.bindLong(5, value.getClientId());
    stmt.bindLong(6, value.getProductCode());
    if (value.getSponsorLabel() == null) {
      stmt.bindNull(7);
    } else {
      stmt.bindString(7, value.getSponsorLabel());
    }
    if (value.getSponsorImageTag() == null) {
      stmt.bindNull(8);
    } else {
      stmt.bindString(8, value.getSponsorImageTag());
    }
    final String _tmp;
    // The URL is converted to text first, and the null check runs on the converted value rather
    // than on the URL.
    _tmp = converters.urlToString(value.getSponsorUrl());
    if (_tmp == null) {
      stmt.bindNull(9);
    } else {
      stmt.bindString(9, _tmp);
    }
    if (value.getCachingRevision() == null) {
      stmt.bindNull(10);
    } else {
      stmt.bindString(10, value.getCachingRevision());
    }
    final Long _tmp_1;
    _tmp_1 = converters.dateToLong(value.getClientCreateDate());
    if (_tmp_1 == null) {
      stmt.bindNull(11);
    } else {
      stmt.bindLong(11, _tmp_1);
    }
    if (value.getClientType() == null) {
      stmt.bindNull(12);
    } else {
      stmt.bindString(12, value.getClientType());
    }
    stmt.bindLong(13, value.getSiteId());
    if (value.getContractTypeName() == null) {
      stmt.bindNull(14);
    } else {
      stmt.bindString(14, value.getContractTypeName());
    }
    final Long _tmp_2;
    _tmp_2 = converters.dateToLong(value.getContractCreateDate());
    if (_tmp_2 == null) {
      stmt.bindNull(15);
    } else {
      stmt.bindLong(15, _tmp_2);
    }
    final Long _tmp_3;
    _tmp_3 = converters.dateToLong(value.getContractExpires());
    if (_tmp_3 == null) {
      stmt.bindNull(16);
    } else {
      stmt.bindLong(16, _tmp_3);
    }
    if (value.getEmail() == null) {
      stmt.bindNull(17);
    } else {
      stmt.bindString(17, value.getEmail());
    }
    if (value.getPrintableName() == null) {
      stmt.bindNull(18);
    } else {
      stmt.bindString(18, value.getPrintableName());
    }
    if (value.getProfessionName() == null) {
      stmt.bindNull(19);
    } else {
      stmt.bindString(19, value.getProfessionName());
    }
    if (value.getCountry() == null) {
      stmt.bindNull(20);
    } else {
      stmt.bindString(20, value.getCountry());
    }
    if (value.getSpecialty() == null) {
      stmt.bindNull(21);
    } else {
      stmt.bindString(21, value.getSpecialty());
    }
    final int _tmp_4;
    _tmp_4 = value.getHasDermExpert() ? 1 : 0;
    stmt.bindLong(22, _tmp_4);
  }

  /**
   * Index 1 is user_name and index 2 is role, matching the AccountRole INSERT. The role fetch
   * reads the same two columns back at positions 0 and 1.
   */
  private void bindRole(SupportSQLiteStatement stmt, final AccountRole value) {
    if (value.getUserName() == null) {
      stmt.bindNull(1);
    } else {
      stmt.bindString(1, value.getUserName());
    }
    if (value.getRole() == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, value.getRole());
    }
  }

  /**
   * The two ids are bound as longs with no null check. The dates go through dateToLong and bind
   * NULL when that returns null.
   */
  private void bindLicense(SupportSQLiteStatement stmt, final AddonLicense value) {
    stmt.bindLong(1, value.getAddonLicenseId());
    stmt.bindLong(2, value.getLicenseTypeId());
    if (value.getAddonName() == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, value.getAddonName());
    }
    final Long _tmp;
    _tmp = converters.dateToLong(value.getStartsDate());
    if (_tmp == null) {
      stmt.bindNull(4);
    } else {
      stmt.bindLong(4, _tmp);
    }
    final Long _tmp_1;
    _tmp_1 = converters.dateToLong(value.getExpiresDate());
    if (_tmp_1 == null) {
      stmt.bindNull(5);
    } else {
      stmt.bindLong(5, _tmp_1);
    }
    if (value.getUserName() == null) {
      stmt.bindNull(6);
    } else {
      stmt.bindString(6, value.getUserName());
    }
  }

  /**
   * The DELETE statement has a single placeholder, so only the user name is bound.
   */
  private void bindDelete(SupportSQLiteStatement stmt, final AccountDetails value) {
    if (value.getUserName() == null) {
      stmt.bindNull(1);
    } else {
      stmt.bindString(1, value.getUserName());
    }
  }

  /**
   * Fills the lists in _map with the AccountRole rows whose user_name is one of the map's keys. An
   * empty map returns at once without querying.
   */
  private void __fetchRelationshipAccountRoleAscomZentatoAndroidModelAccountRole(
      final androidx.collection.ArrayMap<String, ArrayList<AccountRole>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Large key sets are queried in batches of at most 999 keys
    if (_map.size() > 999) {
      // Example: 2,100 keys are split into batches of 999, 999 and 102. Each batch holds at most
      // 999 entries, so the recursive call takes the query path below instead of splitting again.
      androidx.collection.ArrayMap<String, ArrayList<AccountRole>> __tmpInnerMap = new androidx.collection.ArrayMap<String, ArrayList<AccountRole>>(999);
      int __tmpIndex = 0;
      int __mapIndex = 0;
      while (__mapIndex < _map.size()) {
        __tmpInnerMap.put(_map.keyAt(__mapIndex), _map.valueAt(__mapIndex));
        __mapIndex++;
        __tmpIndex++;
        if (__tmpIndex == 999) {
          __fetchRelationshipAccountRoleAscomZentatoAndroidModelAccountRole(__tmpInnerMap);
          __tmpInnerMap = new androidx.collection.ArrayMap<String, ArrayList<AccountRole>>(999);
          __tmpIndex = 0;
        }
      }
      // Sends the last partial batch. With exactly 1,998 keys the counter is 0 here, so no empty
      // batch is queried.
      if (__tmpIndex > 0) {
        __fetchRelationshipAccountRoleAscomZentatoAndroidModelAccountRole(__tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = androidx.room.util.StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `user_name`,`role` FROM `AccountRole` WHERE `user_name` IN (");
    final int _inputSize = __mapKeySet.size();
    androidx.room.util.StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // There is one bound argument per key. Keys are bound from index 1 in key-set iteration order,
    // and a null key binds NULL.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    final Cursor _cursor = androidx.room.util.DBUtil.query(db, _stmt, false, null);
    try {
      final int _itemKeyIndex = androidx.room.util.CursorUtil.getColumnIndex(_cursor, "user_name");
      // If the user_name column lookup gives -1, the method returns without adding anything, and
      // the finally block still closes the cursor.
      if (_itemKeyIndex == -1) {
        return;
      }
      // Rows are matched back to their list by user_name, and a row whose name is not a key of
      // this map is skipped. Columns are read by positions 0 and 1, following the SELECT list.
      while (_cursor.moveToNext()) {
        final ArrayList<AccountRole> _tmpRelation = _map.get(_cursor.getString(_itemKeyIndex));
        if (_tmpRelation != null) {
          final AccountRole _item_1;
          final String _tmpUserName;
          if (_cursor.isNull(0)) {
            _tmpUserName = null;
          } else {
            _tmpUserName = _cursor.getString(0);
          }
          final String _tmpRole;
          if (_cursor.isNull(1)) {
            _tmpRole = null;
          } else {
            _tmpRole = _cursor.getString(1);
          }
          _item_1 = new AccountRole(_tmpUserName,_tmpRole);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Follows the same steps as the role fetch, for AddonLicense rows: an empty map returns early,
   * more than 999 keys are split into batches, and matching rows are appended to the list under
   * their user_name.
   */
  private void __fetchRelationshipAddonLicenseAscomZentatoAndroidModelAddonLicense(
      final androidx.collection.ArrayMap<String, ArrayList<AddonLicense>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Large key sets are queried in batches of at most 999 keys
    if (_map.size() > 999) {
      androidx.collection.ArrayMap<String, ArrayList<AddonLicense>> __tmpInnerMap = new androidx.collection.ArrayMap<String, ArrayList<AddonLicense>>(999);
      int __tmpIndex = 0;
      int __mapIndex = 0;
      while (__mapIndex < _map.size()) {
        __tmpInnerMap.put(_map.keyAt(__mapIndex), _map.valueAt(__mapIndex));
        __mapIndex++;
        __tmpIndex++;
        if (__tmpIndex == 999) {
          __fetchRelationshipAddonLicenseAscomZentatoAndroidModelAddonLicense(__tmpInnerMap);
          __tmpInnerMap = new androidx.collection.ArrayMap<String, ArrayList<AddonLicense>>(999);
          __tmpIndex = 0;
        }
      }
      if (__tmpIndex > 0) {
        __fetchRelationshipAddonLicenseAscomZentatoAndroidModelAddonLicense(__tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = androidx.room.util.StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `addon_license_id`,`license_type_id`,`addon_name`,`starts_date`,`expires_date`,`user_name` FROM `AddonLicense` WHERE `user_name` IN (");
    final int _inputSize = __mapKeySet.size();
    androidx.room.util.StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    final Cursor _cursor = androidx.room.util.DBUtil.query(db, _stmt, false, null);
    try {
      final int _itemKeyIndex = androidx.room.util.CursorUtil.getColumnIndex(_cursor, "user_name");
      if (_itemKeyIndex == -1) {
        return;
      }
      while (_cursor.moveToNext()) {
        final ArrayList<AddonLicense> _tmpRelation = _map.get(_cursor.getString(_itemKeyIndex));
        if (_tmpRelation != null) {
          final AddonLicense _item_1;
          final int _tmpAddon_license_id;
          // Positions 0 to 5 follow the SELECT list. The two ids are read with getInt and no null
          // check, while the name, the dates and the user name map NULL to null.
          _tmpAddon_license_id = _cursor.getInt(0);
          final int _tmpLicense_type_id;
          _tmpLicense_type_id = _cursor.getInt(1);
          final String _tmpAddonName;
          if (_cursor.isNull(2)) {
            _tmpAddonName = null;
          } else {
            _tmpAddonName = _cursor.getString(2);
          }
          final Long _tmp;
          if (_cursor.isNull(3)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getLong(3);
          }
          final Date _tmpStartsDate;
          // starts_date and expires_date are rebuilt with longToDate, the reverse of the
          // dateToLong used in bindLicense.
          _tmpStartsDate = converters.longToDate(_tmp);
          final Long _tmp_1;
          if (_cursor.isNull(4)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getLong(4);
          }
          final Date _tmpExpiresDate;
          _tmpExpiresDate = converters.longToDate(_tmp_1);
          final String _tmpUser_name;
          if (_cursor.isNull(5)) {
            _tmpUser_name = null;
          } else {
            _tmpUser_name = _cursor.getString(5);
          }
          _item_1 = new AddonLicense(_tmpAddon_license_id,_tmpLicense_type_id,_tmpAddonName,_tmpStartsDate,_tmpExpiresDate,_tmpUser_name);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Returns Collections.emptyList(), which is immutable, typed as a raw List.
   */
  public static List emptyList() {
    return Collections.emptyList();
  }
}
