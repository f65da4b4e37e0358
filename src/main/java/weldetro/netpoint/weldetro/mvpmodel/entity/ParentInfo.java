/*
 * A bean holding one information string, equal to another when both strings are equal or both are
 * null.
 */
package weldetro.netpoint.weldetro.mvpmodel.entity;

/**
 * Information for the parents of a patient, as one text.
 */
public class ParentInfo {

    private String information;

    public String getInformation() {
        return information;
    }

    public void setInformation(String information) {
        this.information = information;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ParentInfo that = (ParentInfo) o;

        return information != null ? information.equals(that.information) : that.information == null;
    }

    @Override
    public int hashCode() {
        // A null information hashes to 0, so two null instances stay equal and hash alike.
        return information != null ? information.hashCode() : 0;
    }
}
