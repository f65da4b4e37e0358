/*
 * Keeps a news item as a Realm object and converts it to and from the News entity field by field:
 * id, image URL, title, date and message. The copy constructor reads an entity into this form for
 * storage, and toEntity builds a new News from the stored values.
 */
package weldetro.netpoint.weldetro.mvpmodel.entity.realm;

import io.realm.RealmObject;

import weldetro.netpoint.weldetro.mvpmodel.entity.News;

import java.util.Date;

public class RealmNews extends RealmObject {

    private int id;
    private String imageUrl;
    private String title;
    private Date date;
    private String message;

    /**
     * Realm creates instances through this no-argument constructor when reading stored items.
     */
    public RealmNews() {
    }

    public RealmNews(News news) {
        this.id = news.getId();
        this.imageUrl = news.getImageUrl();
        this.title = news.getTitle();
        this.date = news.getDate();
        this.message = news.getMessage();
    }

    /**
     * Each call builds a new News from the current field values.
     */
    public News toEntity() {
        News news = new News();
        news.setId(this.getId());
        news.setImageUrl(this.getImageUrl());
        news.setTitle(this.getTitle());
        news.setDate(this.getDate());
        news.setMessage(this.getMessage());
        return news;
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
}
