/*
 * Passes each orthodontist request straight to the API's Rx endpoints without any local caching.
 * The returned Observables keep whatever threading and error behaviour the API gives them.
 */
package weldetro.netpoint.weldetro.mvpmodel;

import android.content.Context;

import weldetro.netpoint.weldetro.api.WeldeTroApi;
import weldetro.netpoint.weldetro.model.OrthoData;
import weldetro.netpoint.weldetro.model.Orthodontist;

import java.util.List;

import rx.Observable;

public class OrthoModelImpl implements OrthoModel {

    private Context context;

    private WeldeTroApi weldeTroApi;

    public OrthoModelImpl(Context context, WeldeTroApi weldeTroApi) {
        this.context = context;
        this.weldeTroApi = weldeTroApi;
    }

    @Override
    public Observable<List<Orthodontist>> getOrthodontists() {
        // Returns the API's list stream unchanged, so emissions and errors reach the subscriber
        // exactly as the API produces them.
        return weldeTroApi.getOrthodontistsRx();
    }

    @Override
    public Observable<OrthoData> getOrthodontistData(int orthoId) {

        // The ortho id is sent as its decimal string, e.g. 42 becomes "42".
        return weldeTroApi.getOrthoDataRx(Integer.toString(orthoId));
    }
}
