/*
 * Stores a photo category, with its id, title and linked RealmPhoto list, as a Realm object. The
 * copy constructor wraps each Photo of a PhotoCategory in a RealmPhoto. toEntity unwraps each one
 * back into a Photo, keeping list order.
 */
package weldetro.netpoint.weldetro.mvpmodel.entity.realm;

import io.realm.RealmList;
import io.realm.RealmObject;

import weldetro.netpoint.weldetro.mvpmodel.entity.Photo;
import weldetro.netpoint.weldetro.mvpmodel.entity.PhotoCategory;

import java.util.ArrayList;

public class RealmPhotoCategory extends RealmObject {

    private int id;
    private String title;
    private RealmList<RealmPhoto> photos;

    public RealmPhotoCategory() {}

    public RealmPhotoCategory(PhotoCategory photoCategory) {
        this.id = photoCategory.getId();
        this.title = photoCategory.getTitle();
        // Created before the null check, so a category without photos stores an empty list, which
        // toEntity needs because it loops without checking for null.
        this.photos = new RealmList<>();
        if(photoCategory.getPhotos() != null) {
            for (Photo photo : photoCategory.getPhotos()) {
                photos.add(new RealmPhoto(photo));
            }
        }

    }

    public PhotoCategory toEntity() {
        PhotoCategory photoCategory = new PhotoCategory();
        photoCategory.setId(this.getId());
        photoCategory.setTitle(this.getTitle());
        // A plain ArrayList keeps the returned entity free of Realm types.
        ArrayList<Photo> photos = new ArrayList<>();
        for (RealmPhoto realmPhoto : this.getPhotos()){
            photos.add(realmPhoto.toEntity());
        }
        photoCategory.setPhotos(photos);
        return photoCategory;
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

    public RealmList<RealmPhoto> getPhotos() {
        return photos;
    }

    public void setPhotos(RealmList<RealmPhoto> photos) {
        this.photos = photos;
    }
}
