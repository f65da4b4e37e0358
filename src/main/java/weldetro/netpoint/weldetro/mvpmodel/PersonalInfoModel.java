/*
 * Declares reading NAW data with a withCache flag, and sending changed NAW data to the server for
 * a Response.
 */
package weldetro.netpoint.weldetro.mvpmodel;

import weldetro.netpoint.weldetro.mvpmodel.entity.NAWData;
import weldetro.netpoint.weldetro.mvpmodel.entity.Response;

import rx.Observable;

public interface PersonalInfoModel {

    Observable<NAWData> getNAWData(boolean withCache);

    Observable<Response> changeNAWData(NAWData nawData);
}
