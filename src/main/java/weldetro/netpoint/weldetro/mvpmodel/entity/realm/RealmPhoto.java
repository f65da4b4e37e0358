/*
 * Stores a photo's thumbnail and large image URLs as a Realm object and converts them to and from
 * the Photo entity. The @SerializedName keys map the snake_case JSON names, so Gson can fill this
 * class directly. RealmPhotoCategory creates one of these for each photo in a category.
 */
package weldetro.netpoint.weldetro.mvpmodel.entity.realm;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

import weldetro.netpoint.weldetro.mvpmodel.entity.Photo;

public class RealmPhoto extends RealmObject {

    @SerializedName("thumbnail_image_url")
    private String thumbnailImageUrl;
    @SerializedName("large_image_url")
    private String largeImageUrl;

    /**
     * Realm uses this no-argument constructor when loading stored photos.
     */
    public RealmPhoto() {
    }

    public RealmPhoto(Photo photo) {
        this.thumbnailImageUrl = photo.getThumbnailImageUrl();
        this.largeImageUrl = photo.getLargeImageUrl();
    }

    public Photo toEntity() {
        Photo photo = new Photo();
        photo.setThumbnailImageUrl(this.getThumbnailImageUrl());
        photo.setLargeImageUrl(this.getLargeImageUrl());
        return photo;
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
}
