/*
 * Declares one operation that returns parent information as an Observable, with a withCache flag.
 */
package weldetro.netpoint.weldetro.mvpmodel;

import weldetro.netpoint.weldetro.mvpmodel.entity.ParentInfo;

import rx.Observable;

public interface ParentInfoModel {
    Observable<ParentInfo> getParentInformation(boolean withCache);
}
