/*
 * A parcelable pair of image URLs, a thumbnail and a large image, read from snake_case JSON keys
 * and compared on both URLs. PhotoCategory parcels its list of photos through CREATOR, and the two
 * strings are written and read in the same order.
 */
package weldetro.netpoint.weldetro.mvpmodel.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A treatment photo: a thumbnail and a large image.
 */
public class Photo implements Parcelable {

    @SerializedName("thumbnail_image_url")
    private String thumbnailImageUrl;
    @SerializedName("large_image_url")
    private String largeImageUrl;

    public Photo() {
    }

    /**
     * Reads the thumbnail URL before the large URL, matching writeToParcel.
     */
    protected Photo(Parcel in) {
        thumbnailImageUrl = in.readString();
        largeImageUrl = in.readString();
    }

    public String getThumbnailImageUrl() {
        return thumbnailImageUrl;
    }

    public void setThumbnailImageUrl(String thumbnailImageUrl) {
        this.thumbnailImageUrl = thumbnailImageUrl;
    }

    public String getLargeImageUrl() {
        return largeImageUrl;
    }

    public void setLargeImageUrl(String largeImageUrl) {
        this.largeImageUrl = largeImageUrl;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Photo photo = (Photo) o;

        // Both URLs are compared null-safely, so two photos with both URLs null are equal.
        if (thumbnailImageUrl != null ? !thumbnailImageUrl.equals(photo.thumbnailImageUrl) : photo.thumbnailImageUrl != null)
            return false;
        return largeImageUrl != null ? largeImageUrl.equals(photo.largeImageUrl) : photo.largeImageUrl == null;
    }

    @Override
    public int hashCode() {
        // With the thumbnail null and the large URL "A", the result is 31 * 0 + 65 = 65.
        int result = thumbnailImageUrl != null ? thumbnailImageUrl.hashCode() : 0;
        result = 31 * result + (largeImageUrl != null ? largeImageUrl.hashCode() : 0);
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(thumbnailImageUrl);
        dest.writeString(largeImageUrl);
    }

    /**
     * Used by PhotoCategory's createTypedArrayList to rebuild each photo from a Parcel.
     */
    public static final Parcelable.Creator<Photo> CREATOR = new Parcelable.Creator<Photo>() {
        @Override
        public Photo createFromParcel(Parcel source) {
            return new Photo(source);
        }

        @Override
        public Photo[] newArray(int size) {
            return new Photo[size];
        }
    };
}
