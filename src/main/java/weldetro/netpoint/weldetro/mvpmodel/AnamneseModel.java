/*
 * Declares the Rx contract for loading a patient's case history by patient code and for submitting
 * one, whose reply is kept as raw JSON.
 */
package weldetro.netpoint.weldetro.mvpmodel;

import com.google.gson.JsonElement;

import weldetro.netpoint.weldetro.mvpmodel.entity.anamnese.Anamnese;
import weldetro.netpoint.weldetro.mvpmodel.entity.anamnese.SubmitCaseHistory;

import rx.Observable;

public interface AnamneseModel {

    Observable<Anamnese> getCaseHistory(long patientCode);

    Observable<JsonElement> submitCaseHistory(SubmitCaseHistory caseHistory);
}
