/*
 * Holds one note's data for Android data binding and for passing between components as a
 * Parcelable. Setters that call notifyChange refresh every bound property, while the setters for
 * id, positions, color, check count and body items change state without notifying. The Parcel
 * constructor and writeToParcel must handle fields in the same order. Equality rests on the id
 * alone, and the id is also formatted like a timestamp by getCreatedDate and sorted on by the
 * created-first comparator. Date text comes from per-instance SimpleDateFormat fields built with
 * the app's language when the object is created.
 */
package com.lanletec.mynotes.model;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.lanletec.mynotes.utills.AppConstant;
import com.lanletec.mynotes.utills.Constants;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Locale;

public class DiaryData extends BaseObservable implements Parcelable {
    long id;
    String title = "";
    String body = "";
    String imagePath = "";
    /**
     * -1 means no timestamp yet; lastModifiedDate only takes the today/yesterday path when this is
     * above 0.
     */
    long timestamp = -1;
    String date;
    int imageCount;
    int status;
    int color = 16;
    int display_status = 0;
    int checkItemCount = 0;
    int imageCurrentPos = 0;
    int actualPos = -1;
    ArrayList<String> bodyItemArrayList = new ArrayList<>();
    ArrayList<String> tagList = new ArrayList<>();

    public DiaryData() {
    }

    /**
     * The int id widens into the long field.
     */
    public DiaryData(int id, String title, String body, String date, long timestamp) {
        this.id = id;
        this.title = title;
        this.body = body;
        this.date = date;
        this.timestamp = timestamp;
        this.status = status;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; any change to one side must be
     * mirrored in the other. imageCurrentPos is not carried, so it starts at 0 after unparceling.
     */
    protected DiaryData(Parcel in) {
        id = in.readLong();
        actualPos = in.readInt();
        imageCount = in.readInt();
        title = in.readString();
        body = in.readString();
        imagePath = in.readString();
        timestamp = in.readLong();
        date = in.readString();
        status = in.readInt();
        display_status = in.readInt();
        color = in.readInt();
        checkItemCount = in.readInt();
        tagList = in.createStringArrayList();
        bodyItemArrayList = in.createStringArrayList();
    }

    public static final Creator<DiaryData> CREATOR = new Creator<DiaryData>() {
        @Override
        public DiaryData createFromParcel(Parcel in) {
            return new DiaryData(in);
        }

        @Override
        public DiaryData[] newArray(int size) {
            return new DiaryData[size];
        }
    };

    @Bindable
    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getActualPos() {
        return actualPos;
    }

    public void setActualPos(int actualPos) {
        this.actualPos = actualPos;
    }

    public int getCheckItemCount() {
        return checkItemCount;
    }

    public void setCheckItemCount(int checkItemCount) {
        this.checkItemCount = checkItemCount;
    }

    @Bindable
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
        notifyChange();
    }

    @Bindable
    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
        notifyChange();
    }

    @Bindable
    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
        notifyChange();
    }

    @Bindable
    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
        notifyChange();
    }

    @Bindable
    public int getImageCount() {
        return imageCount;
    }

    @Bindable
    public int getImageCurrentPos() {
        return imageCurrentPos;
    }

    public void setImageCurrentPos(int imageCurrentPos) {
        this.imageCurrentPos = imageCurrentPos;
        notifyChange();
    }

    /**
     * imageCurrentPos is zero-based, so position 0 of 3 images gives "1/3".
     */
    public String getImageCountLabelPager() {

        return (imageCurrentPos + 1) + "/" + imageCount;
    }


    public String getImageCountLabel() {

        return "Image-" + imageCount;
    }

    public void setImageCount(int imageCount) {
        this.imageCount = imageCount;
        notifyChange();
    }

    @Bindable
    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
        notifyChange();
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    @Bindable
    public int getDisplay_status() {
        return display_status;
    }

    public void setDisplay_status(int display_status) {
        this.display_status = display_status;
        notifyChange();
    }

    @Bindable
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
        notifyChange();
    }

    /**
     * Two notes match whenever their ids match, whatever their other fields, so lists and sets
     * treat an edited copy as the same note.
     */
    @Override
    public boolean equals(Object obj) {
        return obj instanceof DiaryData && ((DiaryData) obj).getId() == this.getId();
    }

    @Override
    public int hashCode() {
        return Long.hashCode(getId());
    }

    public String getFormattedDate(SimpleDateFormat dateFormat) {
        return AppConstant.getFormattedDate(timestamp, dateFormat);
    }

    /**
     * Passes the id, not the timestamp, to the formatter, reading it as milliseconds.
     */
    public String getCreatedDate(SimpleDateFormat dateFormat) {
        return AppConstant.getFormattedDate(this.id, dateFormat);
    }

    @Bindable
    public ArrayList<String> getTagList() {
        return tagList;
    }

    public ArrayList<String> getBodyItemArrayList() {
        return bodyItemArrayList;
    }

    public void setBodyItemArrayList(ArrayList<String> bodyItemArrayList) {
        this.bodyItemArrayList = bodyItemArrayList;
    }

    public void setTagList(ArrayList<String> tagList) {
        this.tagList = tagList;
        notifyChange();
    }

    public static Calendar getCalendar(long timestamp) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timestamp);
        return calendar;
    }

    /**
     * Chooses a label by comparing day-of-year in the same year. If the note changed on day 120
     * and today is day 121, day_diff is 1 and the text is "Yesterday at" plus the time. If the
     * years differ, day_diff is forced to -1, so the year-qualified date is used instead. Across a
     * new year, day 365 to day 1 would give -364, which the override prevents from matching 0 or
     * 1. A timestamp or id not above 0 skips all this and formats the timestamp as month and day.
     */
    public String lastModifiedDate() {
        StringBuilder lastModified = new StringBuilder();
        lastModified.append("Last Modified : ");
        if (timestamp > 0 && id > 0) {
            Calendar timestampCal = DiaryData.getCalendar(timestamp);
            Calendar currentCal = DiaryData.getCalendar(System.currentTimeMillis());

            int day_diff = currentCal.get(Calendar.DAY_OF_YEAR) - timestampCal.get(Calendar.DAY_OF_YEAR);
            // Days from another year are never "today" or "yesterday"
            if (timestampCal.get(Calendar.YEAR) != currentCal.get(Calendar.YEAR)) {
                day_diff = -1;
            }
            // Logs the computed difference on every call.
            Log.i("lastModifiedDate", "lastModifiedDate: " + day_diff);
            if (day_diff == 0) {
                return lastModified.append("Today at " + AppConstant.getFormattedDate(timestamp, SIMPLE_TIME_OF_MONTH)).toString();
            } else if (day_diff == 1) {
                return lastModified.append("Yesterday at " + AppConstant.getFormattedDate(timestamp, SIMPLE_TIME_OF_MONTH)).toString();
            } else if (timestampCal.get(Calendar.YEAR) != currentCal.get(Calendar.YEAR)) {
                return lastModified.append(AppConstant.getFormattedDate(timestamp, SIMPLE_DATE)).toString();
            } else {
                return lastModified.append(AppConstant.getFormattedDate(timestamp, SIMPLE_Month_year_DATE)).toString();
            }
        } else {
            return lastModified.append(AppConstant.getFormattedDate(timestamp, SIMPLE_Month_year_DATE)).toString();
        }
    }

    @Bindable
    public SimpleDateFormat getSIMPLE_TIME_OF_MONTH() {
        return SIMPLE_TIME_OF_MONTH;
    }

    @Bindable
    public SimpleDateFormat getSIMPLE_MONTH_YEAR() {
        return SIMPLE_MONTH_YEAR;
    }

    @Bindable
    public SimpleDateFormat getSIMPLE_DATE_FORMAT_ALL() {
        return SIMPLE_DATE_FORMAT_ALL;
    }

    /**
     * Sorts newest timestamp first by comparing second against first; the instance that holds it
     * plays no part.
     */
    public final Comparator<DiaryData> diaryDataComparatorModifiedFirst = new Comparator<DiaryData>() {

        @Override
        public int compare(DiaryData first, DiaryData second) {

            return Long.compare(second.getTimestamp(), first.getTimestamp());
        }
    };
    /**
     * Sorts by id, largest first.
     */
    public final Comparator<DiaryData> diaryDataComparatorCreatedFirst = new Comparator<DiaryData>() {

        @Override
        public int compare(DiaryData first, DiaryData second) {

            return Long.compare(second.getId(), first.getId());
        }
    };
    /**
     * Sorts by actualPos, largest first.
     */
    public final Comparator<DiaryData> diaryDataComparatorByActualPos = new Comparator<DiaryData>() {

        @Override
        public int compare(DiaryData first, DiaryData second) {

            return Integer.compare(second.getActualPos(), first.getActualPos());
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Read from the app preferences each time an instance is built, including through the Parcel
     * constructor, so every note carries formats for the language set at that moment.
     */
    Locale locale = new Locale(Constants.appPrefs.getLanguage());
    public SimpleDateFormat SIMPLE_TIME_OF_MONTH = new SimpleDateFormat("hh:mm a", locale);
    public SimpleDateFormat SIMPLE_DATE_FORMAT_ALL = new SimpleDateFormat("EEE, dd MMM yyyy hh:mm a", locale);
    public SimpleDateFormat SIMPLE_MONTH_YEAR = new SimpleDateFormat("MMM, yyyy", locale);
    public SimpleDateFormat SIMPLE_Month_year_DATE = new SimpleDateFormat("MMM, dd", locale);
    public SimpleDateFormat SIMPLE_DATE = new SimpleDateFormat("MMM dd, yyyy", locale);

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeInt(actualPos);
        dest.writeInt(imageCount);
        dest.writeString(title);
        dest.writeString(body);
        dest.writeString(imagePath);
        dest.writeLong(timestamp);
        dest.writeString(date);
        dest.writeInt(status);
        dest.writeInt(display_status);
        dest.writeInt(color);
        dest.writeInt(checkItemCount);
        dest.writeStringList(tagList);
        dest.writeStringList(bodyItemArrayList);
    }
}
