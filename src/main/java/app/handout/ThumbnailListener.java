/*
 * Receives a thumbnail tap with both lists and the sympticons-first position, and load reports
 * carrying a size label.
 */
package app.handout;

import com.zentato.android.model.DiagnosisRequestParams;

import java.util.List;

public interface ThumbnailListener {
    void onItemClick(DiagnosisRequestParams params, List images, List sympticons, int imageId, boolean isSympticon, int position);
    void onSympticonShown(int diagnosisId, int moduleId, int imageId, String size);
    void onMediumImageShown(int diagnosisId, int moduleId, int imageId, String size);
}
