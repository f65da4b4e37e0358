/*
 * A parcelable news item with an id, image URL, title, date and message, compared on all five
 * fields. Its date is parcelled as epoch milliseconds with -1 for a missing date. The other fields
 * go as an int and strings, in one fixed order shared by writeToParcel and the Parcel constructor.
 */
package weldetro.netpoint.weldetro.mvpmodel.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

/**
 * A news item of the practice. JSON keys are the field names.
 */
public class News implements Parcelable {

    /**
     * Compared first in equals and used as the starting value of hashCode.
     */
    private int id;
    private String imageUrl;
    private String title;
    private Date date;
    private String message;

    public News() {
    }

    /**
     * Reads id, image URL, title, date, message in the order writeToParcel writes them; the date
     * is read as a long between two strings.
     */
    protected News(Parcel in) {
        id = in.readInt();
        imageUrl = in.readString();
        title = in.readString();
        long time = in.readLong();
        // -1 restores a null date; any other long becomes a Date of that many milliseconds.
        date = time == -1 ? null : new Date(time);
        message = in.readString();
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        News news = (News) o;

        // Items with the same id but a different title, date, message or image are unequal,
        // because every field is compared.
        if (id != news.id) return false;
        if (imageUrl != null ? !imageUrl.equals(news.imageUrl) : news.imageUrl != null) return false;
        if (title != null ? !title.equals(news.title) : news.title != null) return false;
        if (date != null ? !date.equals(news.date) : news.date != null) return false;
        return message != null ? message.equals(news.message) : news.message == null;
    }

    @Override
    public int hashCode() {
        // Starts from the id and folds in the four other fields with a factor of 31. With id 2 and
        // every other field null, the result is 2 * 31^4 = 1847042.
        int result = id;
        result = 31 * result + (imageUrl != null ? imageUrl.hashCode() : 0);
        result = 31 * result + (title != null ? title.hashCode() : 0);
        result = 31 * result + (date != null ? date.hashCode() : 0);
        result = 31 * result + (message != null ? message.hashCode() : 0);
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(imageUrl);
        dest.writeString(title);
        // A date 5000 ms after the epoch is written as 5000; a null date is written as -1.
        dest.writeLong(date != null ? date.getTime() : -1);
        dest.writeString(message);
    }

    /**
     * Parcel uses this CREATOR to rebuild a News item through the protected Parcel constructor.
     */
    public static final Parcelable.Creator<News> CREATOR = new Parcelable.Creator<News>() {
        @Override
        public News createFromParcel(Parcel source) {
            return new News(source);
        }

        @Override
        public News[] newArray(int size) {
            return new News[size];
        }
    };
}
