/*
 * Declares the storage operations for one offline account, plus a helper that combines them into
 * one replace step: it loads the current account, deletes its details row, then inserts the new
 * details, each role and each license.
 */
package app.account.db;

import com.zentato.android.model.AccountDetails;
import com.zentato.android.model.AccountRole;
import com.zentato.android.model.AddonLicense;
import com.zentato.android.model.OfflineAccount;

public interface AccountDao {
    abstract class AccountDaoHelper {
        // Replaces the stored account: removes the previous details, then inserts the new details, roles and licenses.
        public static void upsertAccount(AccountDao dao, OfflineAccount account) {
            // The current account is loaded first so that its details can be passed to
            // deleteDetails, which matches the row by user_name.
            OfflineAccount oldAccount = dao.loadAccount();
            AccountDetails oldDetails = oldAccount != null ? oldAccount.getDetails() : null;
            if (oldDetails != null) {
                dao.deleteDetails(oldDetails);
            }
            // With a null account, only the previous details row is removed and nothing is
            // inserted.
            if (account != null) {
                dao.insertDetails(account.getDetails());
                for (AccountRole role : account.getRoles()) {
                    dao.insertRole(role);
                }
                for (AddonLicense addon : account.getAddonLicenses()) {
                    dao.insertLicense(addon);
                }
            }
        }
    }

    OfflineAccount loadAccount();

    void saveAccount(OfflineAccount account);

    void insertDetails(AccountDetails details);

    void deleteDetails(AccountDetails details);

    void insertRole(AccountRole role);

    void insertLicense(AddonLicense addon);
}
