/*
 * Stores vision content (a video URL, vision text, approach text and image URL) as a Realm object
 * converted to and from the Vision entity. The copy constructor reads all four values from a
 * Vision, and toEntity writes the same four into a new one.
 */
package weldetro.netpoint.weldetro.mvpmodel.entity.realm;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

import weldetro.netpoint.weldetro.mvpmodel.entity.Vision;

public class RealmVision extends RealmObject {

    /**
     * The video_url and image_url keys let Gson fill these fields from snake_case JSON, while
     * vision and approach keep their field names.
     */
    @SerializedName("video_url")
    private String videoUrl;
    private String vision;
    private String approach;
    @SerializedName("image_url")
    private String imageUrl;

    /**
     * Needed by Realm to create instances when reading.
     */
    public RealmVision() {
    }

    public RealmVision(Vision vision) {
        this.videoUrl = vision.getVideoUrl();
        this.vision = vision.getVision();
        this.approach = vision.getApproach();
        this.imageUrl = vision.getImageUrl();
    }

    public Vision toEntity() {
        Vision vision = new Vision();
        vision.setApproach(this.getApproach());
        vision.setImageUrl(this.getImageUrl());
        vision.setVideoUrl(this.getVideoUrl());
        vision.setVision(this.getVision());
        return vision;
    }

    public String getApproach() {
        return approach;
    }

    public void setApproach(String approach) {
        this.approach = approach;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getVision() {
        return vision;
    }

    public void setVision(String vision) {
        this.vision = vision;
    }
}
