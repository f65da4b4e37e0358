/*
 * Declares fetching the photo categories as one list, with a withCache flag.
 */
package weldetro.netpoint.weldetro.mvpmodel;

import weldetro.netpoint.weldetro.mvpmodel.entity.PhotoCategory;

import java.util.List;

import rx.Observable;

public interface PhotoModel {

    Observable<List<PhotoCategory>> getPhotoCategories(boolean withCache);
}
