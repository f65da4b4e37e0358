/*
 * Holds a single information text as a Realm object; the copy constructor takes it from a
 * ParentInfo entity and toEntity wraps it in a new ParentInfo.
 */
package weldetro.netpoint.weldetro.mvpmodel.entity.realm;

import io.realm.RealmObject;

import weldetro.netpoint.weldetro.mvpmodel.entity.ParentInfo;

public class RealmParentInfo extends RealmObject {

    private String information;

    /**
     * Required by Realm to instantiate stored records.
     */
    public RealmParentInfo() {
    }

    public RealmParentInfo(ParentInfo parentInfo) {
        this.information = parentInfo.getInformation();
    }

    public ParentInfo toEntity() {
        ParentInfo parentInfo = new ParentInfo();
        parentInfo.setInformation(this.getInformation());
        return parentInfo;
    }

    public String getInformation() {
        return information;
    }

    public void setInformation(String information) {
        this.information = information;
    }
}
