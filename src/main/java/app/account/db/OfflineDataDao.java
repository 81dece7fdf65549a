/*
 * Declares operations on stored offline data: inserting, updating and deleting single records,
 * finding one by id and date, observing lists through LiveData, inserting deletion records, and
 * reading or clearing everything.
 */
package app.account.db;

import androidx.lifecycle.LiveData;

import com.zentato.android.model.DeletedOfflineDataRecord;
import com.zentato.android.model.OfflineData;

import java.util.Date;
import java.util.List;

public interface OfflineDataDao {

	long insertOfflineData(OfflineData data);

	int updateRecord(OfflineData data);

	void deleteRecord(OfflineData uuids);

	OfflineData findByIdAndDate(int id, Date userName);

	LiveData<List<OfflineData>> observeDetails(List<Integer> users);

	long insertRecord(DeletedOfflineDataRecord record);

	LiveData<List<DeletedOfflineDataRecord>> observeAll();

	List<OfflineData> getAll();

	List<OfflineData> findByNames(List<Integer> users);

	void clearAll();
}
