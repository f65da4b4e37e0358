/*
 * Mutable drawer entry holding a long identifier, a name and a selected flag, all assigned by its
 * only constructor; the public fields can be changed afterwards.
 */
package weldetro.netpoint.weldetro.model;

public class PatientDrawerItem {

    public long identifier;
    public String name;
    public boolean selected;

    public PatientDrawerItem(long identifier, String name, boolean selected) {
        this.identifier = identifier;
        this.name = name;
        this.selected = selected;
    }

}
