/*
 * Declares how the vision data is fetched, optionally using a cached copy.
 */
package weldetro.netpoint.weldetro.mvpmodel;

import weldetro.netpoint.weldetro.mvpmodel.entity.Vision;

import rx.Observable;

public interface VisionModel {

    Observable<Vision> getVision(boolean useCache);
}
