/*
 * Contract for listing orthodontists and loading one orthodontist's data by id, both as
 * Observables.
 */
package weldetro.netpoint.weldetro.mvpmodel;

import weldetro.netpoint.weldetro.model.OrthoData;
import weldetro.netpoint.weldetro.model.Orthodontist;

import java.util.List;

import rx.Observable;

public interface OrthoModel {

    Observable<List<Orthodontist>> getOrthodontists();

    Observable<OrthoData> getOrthodontistData(int orthoId);
}
