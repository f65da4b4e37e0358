/*
 * Contract for loading general info, optionally emitting cached data before remote data.
 */
package weldetro.netpoint.weldetro.mvpmodel;

import weldetro.netpoint.weldetro.mvpmodel.entity.GeneralInfo;

import rx.Observable;

public interface GeneralInfoModel {
    Observable<GeneralInfo> getGeneralInfo(boolean withCache);
}
