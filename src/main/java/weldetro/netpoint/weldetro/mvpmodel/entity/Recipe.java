package weldetro.netpoint.weldetro.mvpmodel.entity;

import java.util.Date;

/**
 * A recipe the patient can order; alreadyRequested is 1 once ordered.
 */
public class Recipe {
    public String recipe;
    public int alreadyRequested;
    public Date dateLastRequest;
}
