/*
 * Contract for reading and writing app settings: welcome, EULA and analytics-exclusion flags,
 * service host, port and connection scheme, locale, server URL, region, account name, offline
 * encryption key, remembered patient info, offline data key and the download-over-cellular flag. getServerUrl declares MalformedURLException, so callers must
 * handle a URL that fails to parse.
 */
package app.ui;

import androidx.lifecycle.LiveData;

import com.zentato.android.model.OfflineDataKey;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Locale;

public interface AppPreferences {

    boolean isWelcomeSeen();

    boolean isEulaAccepted();

    boolean getDownloadOverCellular();

    PatientInfo getRememberedPatientInfo();

    void setOfflineEncryptionKey(String encryptionKey);

    String getServicePort();

    Locale getLocale();

    URL getServerUrl() throws MalformedURLException;

    String getAccountName();

    void setDownloadOverCellular(boolean downloadOverCellular);

    String getOfflineEncryptionKey();

    String getConnectionScheme();

    void setEulaAccepted(boolean accepted);

    void setLocale(Locale locale);

    void setExcludedFromAnalytics(boolean excluded);

    OfflineDataKey getOfflineDataKey();

    void setAccountName(String accountName);

    String getServiceHost();

    void setRegion(String region);

    void setOfflineDataKey(OfflineDataKey key);

    boolean isExcludedFromAnalytics();

    String getRegion();

    /**
     * Returns a raw LiveData whose element type is not declared here.
     */
    LiveData observeOfflineData(kotlin.jvm.functions.Function1 fn);

    void setRememberedPatientInfo(PatientInfo patientInfo);
}
