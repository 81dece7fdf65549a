/*
 * Models one quiz question: a set of answer options, the correct option, the option the user
 * picked, timing, points and image ids. fromJson builds a question from a payload by putting the
 * correct answer among the choices, shuffling, and numbering the options. fromCursor restores only
 * the scalar columns and the stored indices, so the answer list and the correct and selected
 * answer objects must be attached separately. toContentValues and writeToParcel both look up the
 * correct and selected answers by object identity in the answer list, so those answers must be the
 * same instances that the list holds.
 */
package com.zentato.android.model;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class QuizQuestion implements Parcelable {

    private long mId = -1;
    private long mQuizId = -1;
    private int mIndex;
    /**
     * Copied to and from the "duration" column and the Parcel unchanged; this class assigns no
     * unit to it.
     */
    private long mDuration;
    private int mPoints;
    private int mImageId;
    /**
     * Filled from the JSON "imageIds" array; it is written to the Parcel but not to ContentValues.
     */
    private int[] mImageIds;
    private List<QuizAnswer> mAnswers;
    /**
     * Position of the correct answer as last computed; toContentValues recomputes it from
     * mCorrectAnswer.
     */
    private int mCorrectIndex;
    /**
     * Expected to be an instance held in mAnswers, since the index lookups compare with ==.
     */
    private QuizAnswer mCorrectAnswer;
    private int mSelectedIndex;
    private QuizAnswer mSelectedAnswer;

    public QuizQuestion() {
    }

    /**
     * After the answer list has been read, the correct and selected answers are rebuilt as
     * references into that list from their stored positions, so identity with the list elements
     * survives the round trip; a stored -1 leaves the field null.
     */
    private QuizQuestion(final Parcel in) {
        mId = in.readLong();
        mQuizId = in.readLong();
        mIndex = in.readInt();
        mDuration = in.readLong();
        mPoints = in.readInt();
        mImageId = in.readInt();
        mImageIds = in.createIntArray();
        // getAnswers creates the empty list that readTypedList fills.
        in.readTypedList(getAnswers(), QuizAnswer.CREATOR);
        mCorrectIndex = in.readInt();
        // This second int is the answer's list position found by identity, separate from the
        // mCorrectIndex value read just before.
        final int correctIndex = in.readInt();
        if (correctIndex != -1)
            mCorrectAnswer = mAnswers.get(correctIndex);
        mSelectedIndex = in.readInt();
        final int selectIndex = in.readInt();
        if (selectIndex != -1)
            mSelectedAnswer = mAnswers.get(selectIndex);
    }

    /**
     * Only the scalar columns are read; answers, image ids and the correct and selected answer
     * objects remain unset. A missing column leaves its default.
     */
    public static QuizQuestion fromCursor(final Cursor cur) {
        final QuizQuestion q = new QuizQuestion();
        int idx = cur.getColumnIndex("id");
        if (idx != -1)
            q.mId = cur.getLong(idx);
        idx = cur.getColumnIndex("quiz_id");
        if (idx != -1)
            q.mQuizId = cur.getLong(idx);
        idx = cur.getColumnIndex("seq");
        if (idx != -1)
            q.mIndex = cur.getInt(idx);
        idx = cur.getColumnIndex("duration");
        if (idx != -1)
            q.mDuration = cur.getLong(idx);
        idx = cur.getColumnIndex("points");
        if (idx != -1)
            q.mPoints = cur.getInt(idx);
        idx = cur.getColumnIndex("image_id");
        if (idx != -1)
            q.mImageId = cur.getInt(idx);
        idx = cur.getColumnIndex("correct_index");
        if (idx != -1)
            q.mCorrectIndex = cur.getInt(idx);
        idx = cur.getColumnIndex("selected_index");
        if (idx != -1)
            q.mSelectedIndex = cur.getInt(idx);
        return q;
    }

    /**
     * The correct answer goes in first and each choice is appended after it. For one answer plus
     * three choices the list has four options; after the shuffle each option's index is set to its
     * new position, so if the correct answer lands at position 2, mCorrectIndex becomes 2. The
     * correct answer is the same object as the list element, which the identity lookups elsewhere
     * depend on.
     */
    public static QuizQuestion fromJson(final JSONObject o) throws JSONException {
        final QuizQuestion q = new QuizQuestion();
        final QuizAnswer a = QuizAnswer.fromJson(o.getJSONObject("answer"));
        q.setCorrectAnswer(a);
        q.getAnswers().add(a);

        final JSONArray choices = o.getJSONArray("choices");
        for (int ix = 0; ix < choices.length(); ++ix) {
            final JSONObject object = choices.getJSONObject(ix);
            final QuizAnswer ans = QuizAnswer.fromJson(object);
            q.getAnswers().add(ans);
        }
        // Mix up the answer options
        Collections.shuffle(q.getAnswers());
        for (int ix = 0; ix < q.getAnswers().size(); ++ix) {
            // Set the answer option indices to the shuffled order
            ((QuizAnswer) q.getAnswers().get(ix)).setIndex(ix);
        }
        q.mCorrectIndex = a.getIndex();
        // A missing "imageIds" key throws JSONException; an empty array gives a zero-length array.
        final JSONArray array = o.getJSONArray("imageIds");
        int[] ids = new int[array.length()];
        for (int ix = 0; ix < array.length(); ++ix) {
            int id = array.getInt(ix);
            ids[ix] = id;
        }
        q.mImageIds = ids;
        return q;
    }

    /**
     * Creates the list on first use, so callers always get a non-null list they can add to
     * directly.
     */
    public List<QuizAnswer> getAnswers() {
        if (mAnswers == null)
            mAnswers = new ArrayList<>();
        return mAnswers;
    }

    public void setSelectedAnswer(final QuizAnswer selectedAnswer) {
        this.mSelectedAnswer = selectedAnswer;
    }

    /**
     * Recomputes both stored indices by scanning the answers for the exact instances held as
     * correct and selected; with answers [A, B, C], B correct and nothing selected, this stores
     * correct_index 1 and selected_index -1. The scan writes the result into the fields as well,
     * and an answer not found in the list gives -1. Answers themselves are not included in these
     * values.
     */
    public ContentValues toContentValues() {
        final ContentValues v = new ContentValues();
        mCorrectIndex = -1;
        mSelectedIndex = -1;
        if (mAnswers != null)
            for (int ix = 0; ix < mAnswers.size(); ++ix) {
                if (mAnswers.get(ix) == mCorrectAnswer)
                    mCorrectIndex = ix;
                if (mAnswers.get(ix) == mSelectedAnswer)
                    mSelectedIndex = ix;
            }
        v.put("quiz_id", mQuizId);
        v.put("seq", mIndex);
        v.put("duration", mDuration);
        v.put("points", mPoints);
        v.put("image_id", mImageId);
        v.put("correct_index", mCorrectIndex);
        v.put("selected_index", mSelectedIndex);
        return v;
    }

    /* Parcelable */

    @Override
    public int describeContents() {
        return 0;
    }

    public QuizAnswer getCorrectAnswer() {
        return mCorrectAnswer;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        final QuizQuestion question = (QuizQuestion) o;
        return getId() == question.getId() &&
                getQuizId() == question.getQuizId() &&
                getIndex() == question.getIndex() &&
                getDuration() == question.getDuration() &&
                getPoints() == question.getPoints() &&
                getImageId() == question.getImageId() &&
                getCorrectIndex() == question.getCorrectIndex() &&
                getSelectedIndex() == question.getSelectedIndex() &&
                Arrays.equals(getImageIds(), question.getImageIds()) &&
                Objects.equals(getAnswers(), question.getAnswers()) &&
                Objects.equals(getCorrectAnswer(), question.getCorrectAnswer()) &&
                Objects.equals(getSelectedAnswer(), question.getSelectedAnswer());
    }

    public int getCorrectIndex() {
        return mCorrectIndex;
    }

    public long getDuration() {
        return mDuration;
    }

    @Override
    public int hashCode() {
        // Objects.hash would hash the int array by identity, so the image ids are mixed in
        // separately by content to match the Arrays.equals check in equals.
        int result = Objects.hash(getId(), getQuizId(), getIndex(), getDuration(), getPoints(), getImageId(), getAnswers(), getCorrectIndex(), getCorrectAnswer(), getSelectedIndex(), getSelectedAnswer());
        result = 31 * result + Arrays.hashCode(getImageIds());
        return result;
    }

    public long getId() {
        return mId;
    }

    public int getImageId() {
        return mImageId;
    }

    public int[] getImageIds() {
        return mImageIds;
    }

    public int getIndex() {
        return mIndex;
    }

    public int getPoints() {
        return mPoints;
    }

    public long getQuizId() {
        return mQuizId;
    }

    public QuizAnswer getSelectedAnswer() {
        return mSelectedAnswer;
    }

    public int getSelectedIndex() {
        return mSelectedIndex;
    }

    /**
     * Compares by QuizAnswer.equals, so the selected answer must match the correct one on every
     * field, not just the diagnosis.
     */
    public boolean isCorrect() {
        return mCorrectAnswer.equals(mSelectedAnswer);
    }

    public void setCorrectAnswer(final QuizAnswer correctAnswer) {
        this.mCorrectAnswer = correctAnswer;
    }

    public void setDuration(final long duration) {
        this.mDuration = duration;
    }

    public void setId(final long id) {
        this.mId = id;
    }

    public void setImageId(final int imageId) {
        this.mImageId = imageId;
    }

    public void setIndex(final int index) {
        this.mIndex = index;
    }

    public void setPoints(final int points) {
        this.mPoints = points;
    }

    public void setQuizId(final long quizId) {
        this.mQuizId = quizId;
    }

    @Override
    public String toString() {
        return "QuizQuestion (index=" + mIndex + " answers.size=" + (mAnswers == null ? 0 : mAnswers.size()) + " correct=" + mCorrectIndex + " selected=" + mSelectedIndex;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeLong(mId);
        dest.writeLong(mQuizId);
        dest.writeInt(mIndex);
        dest.writeLong(mDuration);
        dest.writeInt(mPoints);
        dest.writeInt(mImageId);
        // writeTypedList writes each answer through QuizAnswer.writeToParcel.
        dest.writeIntArray(mImageIds);
        dest.writeTypedList(getAnswers());
        dest.writeInt(mCorrectIndex);
        // Writes the correct answer's list position found by identity, or -1 if it is null or not
        // in the list; the Parcel constructor uses this to point back into the rebuilt list.
        int correctIndex = -1;
        for (int ix = 0; ix < getAnswers().size(); ++ix) {
            if (mCorrectAnswer == getAnswers().get(ix)) {
                correctIndex = ix;
                break;
            }
        }
        dest.writeInt(correctIndex);
        dest.writeInt(mSelectedIndex);
        // Same identity lookup for the selected answer; -1 means no selection.
        int selectedIndex = -1;
        for (int ix = 0; ix < getAnswers().size(); ++ix) {
            if (mSelectedAnswer == getAnswers().get(ix)) {
                selectedIndex = ix;
                break;
            }
        }
        dest.writeInt(selectedIndex);
    }

    public static final Parcelable.Creator<QuizQuestion> CREATOR = new Parcelable.Creator<QuizQuestion>() {
        @Override
        public QuizQuestion createFromParcel(final Parcel source) {
            return new QuizQuestion(source);
        }

        @Override
        public QuizQuestion[] newArray(final int size) {
            return new QuizQuestion[size];
        }
    };

}
