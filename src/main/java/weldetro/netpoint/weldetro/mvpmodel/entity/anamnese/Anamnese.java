/*
 * Pairs a CaseHistory with an Error, both set at construction and replaceable through setters;
 * either may be null, since nothing checks them.
 */
package weldetro.netpoint.weldetro.mvpmodel.entity.anamnese;

import weldetro.netpoint.weldetro.mvpmodel.entity.Error;

public class Anamnese {

    private CaseHistory caseHistory;
    private Error error;

    public Anamnese(CaseHistory caseHistory, Error error) {
        this.caseHistory = caseHistory;
        this.error = error;
    }

    public CaseHistory getCaseHistory() {
        return caseHistory;
    }

    public void setCaseHistory(CaseHistory caseHistory) {
        this.caseHistory = caseHistory;
    }

    public Error getError() {
        return error;
    }

    public void setError(Error error) {
        this.error = error;
    }
}
