/*
 * A parcelable titled group of Photo values with an id, compared on id, title and the photo list.
 * The list is parcelled as a typed list after the id and title and rebuilt with Photo.CREATOR.
 * List equality makes equals depend on each photo's URLs and on their order.
 */
package weldetro.netpoint.weldetro.mvpmodel.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * A titled group of the patient's photos.
 */
public class PhotoCategory implements Parcelable {

    private int id;
    private String title;
    /**
     * Declared as ArrayList because Parcel.createTypedArrayList returns one, so the Parcel
     * constructor can assign the result directly.
     */
    private ArrayList<Photo> photos;

    public PhotoCategory() {
    }

    /**
     * Reads id, title, photos in the order writeToParcel writes them.
     */
    protected PhotoCategory(Parcel in) {
        id = in.readInt();
        title = in.readString();
        // A list that was null when written comes back null, and an empty list comes back empty.
        photos = in.createTypedArrayList(Photo.CREATOR);
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public ArrayList<Photo> getPhotos() {
        return photos;
    }

    public void setPhotos(ArrayList<Photo> photos) {
        this.photos = photos;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        PhotoCategory that = (PhotoCategory) o;

        if (id != that.id) return false;
        if (title != null ? !title.equals(that.title) : that.title != null) return false;
        // Compares photos pair by pair in order, so the same photos in another order make two
        // categories unequal.
        return photos != null ? photos.equals(that.photos) : that.photos == null;
    }

    @Override
    public int hashCode() {
        // Starts from the id, then folds in the title and the list's hash with a factor of 31.
        // With id 1 and null title and photos, the result is 1 * 31 * 31 = 961.
        int result = id;
        result = 31 * result + (title != null ? title.hashCode() : 0);
        result = 31 * result + (photos != null ? photos.hashCode() : 0);
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(title);
        // Writes the photo count and then each Photo through its writeToParcel, which must match
        // the constructor's createTypedArrayList.
        dest.writeTypedList(photos);
    }

    public static final Parcelable.Creator<PhotoCategory> CREATOR = new Parcelable.Creator<PhotoCategory>() {
        @Override
        public PhotoCategory createFromParcel(Parcel source) {
            return new PhotoCategory(source);
        }

        @Override
        public PhotoCategory[] newArray(int size) {
            return new PhotoCategory[size];
        }
    };
}
