/*
 * One entry of the OrthoData modules list; Gson matches id and naam to JSON keys of the same
 * names.
 */
package weldetro.netpoint.weldetro.model;

public class ModuleData {
    public int id;
    public String naam;
}
