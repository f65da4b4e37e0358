/*
 * Gson-mapped bean for a video URL, vision text, approach text and image URL. The two URLs are
 * read from and written to the JSON keys video_url and image_url, and the other two use their
 * field names. Equality and hashing cover all four fields, and two nulls count as equal.
 */
package weldetro.netpoint.weldetro.mvpmodel.entity;

import com.google.gson.annotations.SerializedName;

public class Vision {

    @SerializedName("video_url")
    private String videoUrl;
    private String vision;
    private String approach;
    @SerializedName("image_url")
    private String imageUrl;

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

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        // The name vision1 keeps the cast value apart from the field vision.
        Vision vision1 = (Vision) o;

        // Each check returns false on the first field that differs, and null matches only null.
        if (videoUrl != null ? !videoUrl.equals(vision1.videoUrl) : vision1.videoUrl != null)
            return false;
        if (vision != null ? !vision.equals(vision1.vision) : vision1.vision != null) return false;
        if (approach != null ? !approach.equals(vision1.approach) : vision1.approach != null)
            return false;
        return imageUrl != null ? imageUrl.equals(vision1.imageUrl) : vision1.imageUrl == null;

    }

    @Override
    public int hashCode() {
        // Fields fold in with factor 31 in this order: with only approach set to "a" (hash 97),
        // the steps give 0, 0, 97, then 97*31 = 3007.
        int result = videoUrl != null ? videoUrl.hashCode() : 0;
        result = 31 * result + (vision != null ? vision.hashCode() : 0);
        result = 31 * result + (approach != null ? approach.hashCode() : 0);
        result = 31 * result + (imageUrl != null ? imageUrl.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Null fields appear as 'null' inside the quoted text.
        return "Vision{" +
                "videoUrl='" + videoUrl + '\'' +
                ", vision='" + vision + '\'' +
                ", approach='" + approach + '\'' +
                ", imageUrl='" + imageUrl + '\'' +
                '}';
    }
}
