/*
 * Holds one answer option of a quiz question and moves it between a JSON payload, a database
 * cursor row, ContentValues for writing a row, and a Parcel. fromJson fills only the diagnosis and
 * module fields, so the quiz id, question index and option index must be set through the setters
 * before toContentValues builds a row. fromCursor and the Parcel constructor restore the full
 * state, and equals and hashCode compare every field, the row id included.
 */
package com.zentato.android.model;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class QuizAnswer implements Parcelable {
    /**
     * Both ids start at -1, and stay there for an answer built from JSON or from a cursor without
     * those columns.
     */
    private long mId = -1;
    private long mQuizId = -1;
    /**
     * Position of the owning question within its quiz; stored as the "qseq" column.
     */
    private int mQuestionIndex;
    /**
     * Position of this option within its question's answer list; stored as "seq".
     */
    private int mIndex;
    private int mModuleId;
    private int mDiagnosisId;
    private String mDiagnosisName;

    QuizAnswer() {
    }

    /**
     * Each column is looked up by name and read only if present, so a projection that omits a
     * column leaves that field at its default (-1 for the ids, 0 or null otherwise) instead of
     * failing.
     */
    public static QuizAnswer fromCursor(final Cursor cur) {
        final QuizAnswer a = new QuizAnswer();
        int idx = cur.getColumnIndex("id");
        if (idx != -1)
            a.mId = cur.getLong(idx);
        idx = cur.getColumnIndex("quiz_id");
        if (idx != -1)
            a.mQuizId = cur.getLong(idx);
        idx = cur.getColumnIndex("qseq");
        if (idx != -1)
            a.mQuestionIndex = cur.getInt(idx);
        idx = cur.getColumnIndex("seq");
        if (idx != -1)
            a.mIndex = cur.getInt(idx);
        idx = cur.getColumnIndex("module_id");
        if (idx != -1)
            a.mModuleId = cur.getInt(idx);
        idx = cur.getColumnIndex("diagnosis_id");
        if (idx != -1)
            a.mDiagnosisId = cur.getInt(idx);
        idx = cur.getColumnIndex("diagnosis_name");
        if (idx != -1)
            a.mDiagnosisName = cur.getString(idx);
        return a;
    }

    /**
     * Reads only the module id, the diagnosis id (from the "id" key) and the name; a missing key
     * throws JSONException. The row id and quiz id stay at -1 and both indices at 0.
     */
    public static QuizAnswer fromJson(final JSONObject o) throws JSONException {
        final QuizAnswer a = new QuizAnswer();
        a.mModuleId = o.getInt("moduleId");
        a.mDiagnosisId = o.getInt("id");
        a.mDiagnosisName = o.getString("name");
        return a;
    }

    /**
     * Writes every field except mId, so the values carry no row id; callers are expected to set
     * the quiz and question indices first.
     */
    public ContentValues toContentValues() {
        final ContentValues v = new ContentValues();
        v.put("quiz_id", mQuizId);
        v.put("qseq", mQuestionIndex);
        v.put("seq", mIndex);
        v.put("module_id", mModuleId);
        v.put("diagnosis_id", mDiagnosisId);
        v.put("diagnosis_name", mDiagnosisName);
        return v;
    }

    public int getDiagnosisId() {
        return mDiagnosisId;
    }

    public String getDiagnosisName() {
        return mDiagnosisName;
    }

    /**
     * Two answers with the same diagnosis but different row ids, quizzes or positions are not
     * equal; QuizQuestion.isCorrect relies on this comparison.
     */
    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        final QuizAnswer that = (QuizAnswer) o;
        return getId() == that.getId() &&
                getQuizId() == that.getQuizId() &&
                getQuestionIndex() == that.getQuestionIndex() &&
                getIndex() == that.getIndex() &&
                getModuleId() == that.getModuleId() &&
                getDiagnosisId() == that.getDiagnosisId() &&
                Objects.equals(getDiagnosisName(), that.getDiagnosisName());
    }

    public long getId() {
        return mId;
    }

    public int getIndex() {
        return mIndex;
    }

    @Override
    public int hashCode() {
        // Hashes the same fields that equals compares, keeping the two consistent.
        return Objects.hash(getId(), getQuizId(), getQuestionIndex(), getIndex(), getModuleId(), getDiagnosisId(), getDiagnosisName());
    }

    public int getModuleId() {
        return mModuleId;
    }

    public int getQuestionIndex() {
        return mQuestionIndex;
    }

    public long getQuizId() {
        return mQuizId;
    }

    public void setId(final long id) {
        this.mId = id;
    }

    public void setIndex(final int index) {
        this.mIndex = index;
    }

    public void setQuestionIndex(final int questionIndex) {
        this.mQuestionIndex = questionIndex;
    }

    public void setQuizId(final long quizId) {
        this.mQuizId = quizId;
    }

    /* Parcelable */

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, int flags) {
        // The write order must match the read order in the Parcel constructor exactly; swapping
        // any two writes makes the reads land in the wrong fields.
        dest.writeLong(mId);
        dest.writeLong(mQuizId);
        dest.writeInt(mQuestionIndex);
        dest.writeInt(mIndex);
        dest.writeInt(mModuleId);
        dest.writeInt(mDiagnosisId);
        dest.writeString(mDiagnosisName);
    }

    public static final Parcelable.Creator<QuizAnswer> CREATOR = new Parcelable.Creator<QuizAnswer>() {
        @Override
        public QuizAnswer createFromParcel(final Parcel source) {
            return new QuizAnswer(source);
        }

        @Override
        public QuizAnswer[] newArray(final int size) {
            return new QuizAnswer[size];
        }
    };

    /**
     * Reads fields back in the order writeToParcel wrote them.
     */
    private QuizAnswer(final Parcel in) {
        mId = in.readLong();
        mQuizId = in.readLong();
        mQuestionIndex = in.readInt();
        mIndex = in.readInt();
        mModuleId = in.readInt();
        mDiagnosisId = in.readInt();
        mDiagnosisName = in.readString();
    }

}
