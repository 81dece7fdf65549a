/*
 * Holds one quiz session: its settings (review set, training level, mode, commonality), its
 * running tallies and its questions. It persists as a database row via toContentValues and
 * fromCursor, and moves between components as a Parcel. In both forms each enum is stored as its
 * ordinal, with -1 for null. Only the Parcel form carries the questions list; database rows never
 * include it. buildKey derives per-user preference keys from a QuizKey.
 */
package com.zentato.android.model;

import android.content.ContentValues;
import android.content.res.Resources;
import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import com.zentato.android.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

public class Quiz implements Parcelable {

    /**
     * Each constant maps to a fixed key prefix in buildKey.
     */
    public enum QuizKey {
        LEVEL, SCHOOL, MODE, REVIEW_SET, SPECIALTY, COMMONALITY, PLAY_SOUNDS
    }


    /**
     * getIcon and getLabel index resource arrays by ordinal, so the constant order must match
     * those arrays. Ordinals are also saved in the database and in Parcels, so reordering or
     * inserting constants changes the meaning of stored values.
     */
    public enum ReviewSet {
        ALL, DERM, EMERGENCY, FAMILY, INF_DIS, INTERNAL, ORAL, PEDS;

        public String getIcon(Resources resources) {
            String[] icons = resources.getStringArray(R.array.quiz_review_set_icon);
            return icons[this.ordinal()];
        }

        public String getLabel(Resources resources) {
            String[] labels = resources.getStringArray(R.array.quiz_review_set);
            return labels[this.ordinal()];
        }
    }

    /**
     * Labels are looked up by ordinal in quiz_training_level. The ordinal is also persisted, so
     * the constant order is fixed.
     */
    public enum TrainingLevel {
        STUDENT, RESIDENT, ATTENDING, MID_LEVEL, OTHER, NON_MEDICAL;

        public String getLabel(Resources resources) {
            String[] levels = resources.getStringArray(R.array.quiz_training_level);
            return levels[this.ordinal()];
        }
    }

    /**
     * Labels come by ordinal from quiz_mode; the ordinal is persisted too.
     */
    public enum QuizMode {
        PRACTICE, COMPETITIVE;

        public String getLabel(Resources resources) {
            String[] modes = resources.getStringArray(R.array.quiz_mode);
            return modes[this.ordinal()];
        }
    }

    /**
     * Labels come by ordinal from quiz_commonality; the ordinal is persisted too.
     */
    public enum Commonality {
        ALL, COMMON_ONLY, UNCOMMON_ONLY;

        public String getLabel(Resources resources) {
            String[] commonality = resources.getStringArray(R.array.quiz_commonality);
            return commonality[this.ordinal()];
        }
    }

    private final static String KEY_QUIZ_COMMONALITY = "commonality";
    private final static String KEY_QUIZ_LEVEL       = "level";
    private final static String KEY_QUIZ_MODE        = "mode";
    private final static String KEY_QUIZ_PLAY_SOUNDS = "play_sounds";
    private final static String KEY_QUIZ_REVIEW_SET  = "review_set";
    private final static String KEY_QUIZ_SCHOOL      = "school";
    private final static String KEY_QUIZ_SPECIALTY      = "specialty";
    /**
     * Recreates a Quiz through the private constructor, which reads fields in writeToParcel's
     * order.
     */
    public static final Parcelable.Creator<Quiz> CREATOR = new Parcelable.Creator<Quiz>() {

        @Override
        public Quiz createFromParcel(Parcel parcel) {
            return new Quiz(parcel);
        }

        @Override
        public Quiz[] newArray(int size) {
            return new Quiz[size];
        }
    };


    /**
     * Starts at -1 and stays -1 when fromCursor finds neither an "id" nor an "_id" column.
     */
    private long mId = -1;
    private String mUsername;
    private long mSeq;
    private Date mDateTime;
    /**
     * Created lazily by getQuestions, so code that goes through that getter never sees null.
     */
    private List<QuizQuestion> mQuestions;
    private int mAnswerCount;
    private int mCorrectAnswerCount;
    private int mTotalPoints;
    private long mTotalDuration;
    private ReviewSet mReviewSet;
    private TrainingLevel mLevel;
    private QuizMode mMode;
    private Commonality mCommonality;
    private boolean mCompleted;

    public Quiz() {}

    /**
     * Reads in writeToParcel's order. Each enum is stored as an ordinal, where -1 means null. An
     * ordinal outside values() throws ArrayIndexOutOfBoundsException.
     */
    private Quiz(Parcel in) {
        mId = in.readLong();
        mUsername = in.readString();
        mSeq = in.readLong();
        long time = in.readLong();
        if (time != 0) {
            mDateTime = new Date(time);
        }

        // getQuestions creates the empty list that readTypedList fills.
        in.readTypedList(getQuestions(), QuizQuestion.CREATOR);

        mAnswerCount = in.readInt();
        mCorrectAnswerCount = in.readInt();
        mTotalPoints = in.readInt();
        mTotalDuration = in.readLong();

        int index = in.readInt();
        if (index != -1) {
            mReviewSet = ReviewSet.values()[index];
        }
        index = in.readInt();
        if (index != -1) {
            mLevel = TrainingLevel.values()[index];
        }
        index = in.readInt();
        if (index != -1) {
            mMode = QuizMode.values()[index];
        }
        index = in.readInt();
        if (index != -1) {
            mCommonality = Commonality.values()[index];
        }
        mCompleted = in.readInt() == 1;
    }

    /**
     * Every column is optional: a column that is absent leaves its field at the default. The id is
     * taken from "id" and, only if that column is missing, from "_id". Questions are never loaded
     * from the cursor.
     */
    public static Quiz fromCursor(Cursor cursor) {
        Quiz quiz = new Quiz();

        int index = cursor.getColumnIndex("id");
        if (index != -1) {
            quiz.mId = cursor.getInt(index);
        } else {
            index = cursor.getColumnIndex("_id");
            if (index != -1) {
                quiz.mId = cursor.getInt(index);
            }
        }
        index = cursor.getColumnIndex("user");
        if (index != -1) {
            quiz.mUsername = cursor.getString(index);
        }
        index = cursor.getColumnIndex("seq");
        if (index != -1) {
            quiz.mSeq = cursor.getLong(index);
        }
        index = cursor.getColumnIndex("date_time");
        if (index != -1) {
            quiz.mDateTime = new Date(cursor.getLong(index));
        }
        index = cursor.getColumnIndex("total_points");
        if (index != -1) {
            quiz.mTotalPoints = cursor.getInt(index);
        }
        index = cursor.getColumnIndex("total_duration");
        if (index != -1) {
            quiz.mTotalDuration = cursor.getLong(index);
        }
        index = cursor.getColumnIndex("correct_count");
        if (index != -1) {
            quiz.mCorrectAnswerCount = cursor.getInt(index);
        }
        index = cursor.getColumnIndex("answer_count");
        if (index != -1) {
            quiz.mAnswerCount = cursor.getInt(index);
        }
        // Stored ordinal -1 gives null; for example 2 gives ATTENDING.
        index = cursor.getColumnIndex("training_level");
        if (index != -1) {
            int value = cursor.getInt(index);
            quiz.mLevel = value == -1 ? null : TrainingLevel.values()[value];
        }
        index = cursor.getColumnIndex("review_set");
        if (index != -1) {
            int value = cursor.getInt(index);
            quiz.mReviewSet = value == -1 ? null : ReviewSet.values()[value];
        }
        index = cursor.getColumnIndex("commonality");
        if (index != -1) {
            int value = cursor.getInt(index);
            quiz.mCommonality = value == -1 ? null : Commonality.values()[value];
        }
        index = cursor.getColumnIndex("mode");
        if (index != -1) {
            int value = cursor.getInt(index);
            quiz.mMode = value == -1 ? null : QuizMode.values()[value];
        }
        index = cursor.getColumnIndex("is_completed");
        if (index != -1) {
            // Only 1 counts as completed; any other stored value yields false.
            quiz.mCompleted = cursor.getInt(index) == 1;
        }

        return quiz;
    }

    public static int getQuestionsPerQuiz(Resources resources) {
        return resources.getInteger(R.integer.quiz_number_questions_per);
    }

    /**
     * Builds a key as prefix plus the username in brackets; for example REVIEW_SET and "user1"
     * give "review_set[user1]". A null username becomes the text "null" through string
     * concatenation.
     */
    public static String buildKey(QuizKey type, String username) {
        String key;
        switch (type) {
            case LEVEL:
                key = KEY_QUIZ_LEVEL;
                break;
            case SCHOOL:
                key = KEY_QUIZ_SCHOOL;
                break;
            case MODE:
                key = KEY_QUIZ_MODE;
                break;
            case REVIEW_SET:
                key = KEY_QUIZ_REVIEW_SET;
                break;
            case COMMONALITY:
                key = KEY_QUIZ_COMMONALITY;
                break;
            case SPECIALTY:
                key = KEY_QUIZ_SPECIALTY;
                break;
            case PLAY_SOUNDS:
                key = KEY_QUIZ_PLAY_SOUNDS;
                break;
            default:
                throw new IllegalArgumentException("type = " + type);
        }

        return key + '[' + username + ']';
    }

    public void setCompleted(boolean completed) {
        mCompleted = completed;
    }

    public void setDateTime(Date dateTime) {
        mDateTime = dateTime;
    }

    public void setId(long id) {
        mId = id;
    }

    public void setLevel(TrainingLevel level) {
        mLevel = level;
    }

    public void setMode(QuizMode mode) {
        mMode = mode;
    }

    public void setReviewSet(ReviewSet set) {
        mReviewSet = set;
    }

    public void setSeq(long seqNum) {
        mSeq = seqNum;
    }

    public void setUsername(String username) {
        mUsername = username;
    }

    public int getAnswerCount() {
        return mAnswerCount;
    }

    public Commonality getCommonality() {
        return mCommonality;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * mId and the questions are not written, so a row's id only comes back through fromCursor. A
     * null date is stored as 0, which fromCursor turns into a Date at time 0 rather than null. A
     * null enum is stored as -1.
     */
    public ContentValues toContentValues() {
        ContentValues values = new ContentValues();
        values.put("user", mUsername);
        values.put("seq", mSeq);
        values.put("date_time", mDateTime == null ? 0 : mDateTime.getTime());
        values.put("total_points", mTotalPoints);
        values.put("total_duration", mTotalDuration);
        values.put("correct_count", mCorrectAnswerCount);
        values.put("answer_count", mAnswerCount);
        values.put("training_level", mLevel == null ? -1 : mLevel.ordinal());
        values.put("review_set", mReviewSet == null ? -1 : mReviewSet.ordinal());
        values.put("commonality", mCommonality == null ? -1 : mCommonality.ordinal());
        values.put("mode", mMode == null ? -1 : mMode.ordinal());
        values.put("is_completed", mCompleted ? 1 : 0);
        return values;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Quiz quiz = (Quiz) o;
        return getId() == quiz.getId() &&
                getSeq() == quiz.getSeq() &&
                getAnswerCount() == quiz.getAnswerCount() &&
                getCorrectAnswerCount() == quiz.getCorrectAnswerCount() &&
                getTotalPoints() == quiz.getTotalPoints() &&
                getTotalDuration() == quiz.getTotalDuration() &&
                isCompleted() == quiz.isCompleted() &&
                Objects.equals(getUsername(), quiz.getUsername()) &&
                Objects.equals(getDateTime(), quiz.getDateTime()) &&
                Objects.equals(getQuestions(), quiz.getQuestions()) &&
                getReviewSet() == quiz.getReviewSet() &&
                getLevel() == quiz.getLevel() &&
                getMode() == quiz.getMode() &&
                getCommonality() == quiz.getCommonality();
    }

    public int getCorrectAnswerCount() {
        return mCorrectAnswerCount;
    }

    public Date getDateTime() {
        return mDateTime;
    }

    @Override
    public int hashCode() {

        return Objects
                .hash(getId(), getUsername(), getSeq(), getDateTime(), getQuestions(), getAnswerCount(), getCorrectAnswerCount(), getTotalPoints(), getTotalDuration(),
                        getReviewSet(), getLevel(), getMode(), getCommonality(), isCompleted());
    }

    public long getId() {
        return mId;
    }

    public TrainingLevel getLevel() {
        return mLevel;
    }

    public QuizMode getMode() {
        return mMode;
    }

    /**
     * Creates the list on first access; later calls return the same list, and callers add
     * questions to it.
     */
    public List<QuizQuestion> getQuestions() {
        if (mQuestions == null) {
            mQuestions = new ArrayList<>();
        }
        return mQuestions;
    }

    public ReviewSet getReviewSet() {
        return mReviewSet;
    }

    public long getSeq() {
        return mSeq;
    }

    public long getTotalDuration() {
        return mTotalDuration;
    }

    public int getTotalPoints() {
        return mTotalPoints;
    }

    public String getUsername() {
        return mUsername;
    }

    /**
     * Counts only correct answers; the total answer count is set separately through
     * setAnswerCount.
     */
    public void incrementCorrectAnswerCount() {
        mCorrectAnswerCount++;
    }

    @Override
    public String toString() {
        return "Quiz{" +
                "mId=" + mId +
                ", mUsername='" + mUsername + '\'' +
                ", mSeq=" + mSeq +
                ", mDateTime=" + mDateTime +
                ", mQuestions=" + mQuestions +
                ", mAnswerCount=" + mAnswerCount +
                ", mCorrectAnswerCount=" + mCorrectAnswerCount +
                ", mTotalPoints=" + mTotalPoints +
                ", mTotalDuration=" + mTotalDuration +
                ", mReviewSet=" + mReviewSet +
                ", mLevel=" + mLevel +
                ", mMode=" + mMode +
                ", mCommonality=" + mCommonality +
                ", mCompleted=" + mCompleted +
                '}';
    }

    /**
     * Accumulates rather than replaces, so each call adds one answer's duration to the total.
     */
    public void addTotalDuration(long totalDuration) {
        mTotalDuration += totalDuration;
    }

    /**
     * Accumulates points across calls.
     */
    public void addTotalPoints(int totalPoints) {
        mTotalPoints += totalPoints;
    }

    public boolean isCompleted() {
        return mCompleted;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeLong(mId);
        parcel.writeString(mUsername);
        parcel.writeLong(mSeq);
        parcel.writeLong(mDateTime != null ? mDateTime.getTime() : 0);

        // Goes through getQuestions so a null list is written as empty. Each element is written
        // through QuizQuestion's Parcelable.
        parcel.writeTypedList(getQuestions());

        parcel.writeInt(mAnswerCount);
        parcel.writeInt(mCorrectAnswerCount);
        parcel.writeInt(mTotalPoints);
        parcel.writeLong(mTotalDuration);

        // Enum order is review set, level, mode, commonality, matching the reads in the
        // constructor.
        parcel.writeInt(mReviewSet == null ? -1 : mReviewSet.ordinal());
        parcel.writeInt(mLevel == null ? -1 : mLevel.ordinal());
        parcel.writeInt(mMode == null ? -1 : mMode.ordinal());
        parcel.writeInt(mCommonality == null ? -1 : mCommonality.ordinal());

        // The flag is written as 1 or 0; the reader accepts only 1 as true.
        parcel.writeInt(mCompleted ? 1 : 0);
    }

    public void setAnswerCount(int answerCount) {
        mAnswerCount = answerCount;
    }

    public void setCommonality(Commonality commonality) {
        mCommonality = commonality;
    }
}
