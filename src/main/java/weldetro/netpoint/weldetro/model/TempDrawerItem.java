/*
 * Builds navigation drawer entries of two kinds: items whose title and drawable come from a fixed
 * table keyed by id, and headers that carry only a caller-given title. Callers choose the kind by
 * picking a constructor, and the isHeader field tells the two apart afterwards. Headers get id -1
 * and leave icon at 0, because no drawable is ever set for them.
 */
package weldetro.netpoint.weldetro.model;

import android.support.annotation.DrawableRes;

import weldetro.netpoint.weldetro.R;

public class TempDrawerItem {

    /**
     * Table ids run from 0 to 13 for items, and headers use -1.
     */
    public int id;
    @DrawableRes
    public int icon;
    public String title;
    public boolean isHeader;

    //region Init
    public TempDrawerItem(int id) {
        this.id = id;

        // Ids 0 through 13 each pick a fixed Dutch title and an icon. Any other id, such as 14 or
        // -5, falls to the default and shows "Placeholder" with the home icon. Ids 2, 11, 12 and
        // the default all share the home drawable, so the icon alone does not identify an item.
        switch (id) {
            case 0:
                this.title = "Afspraken wijzigen";
                this.icon = R.drawable.ic_lead_pencil_transparent_black_24dp;
                break;
            case 1:
                this.title = "Nieuws";
                this.icon = R.drawable.ic_newspaper_transparent_black_24dp;
                break;
            case 2:
                this.title = "Algemeen";
                this.icon = R.drawable.ic_home_transparent_black_24dp;
                break;
            case 3:
                this.title = "Visie & Werkwijze";
                this.icon = R.drawable.ic_compass_transparent_black_24dp;
                break;
            case 4:
                this.title = "Afspraken bekijken";
                this.icon = R.drawable.ic_calendar_transparent_black_24dp;
                break;
            case 5:
                this.title = "Afspraken maken";
                this.icon = R.drawable.ic_add_transparent_black_24dp;
                break;
            case 6:
                this.title = "Foto's";
                this.icon = R.drawable.ic_photo_transparent_black_24dp;
                break;
            case 7:
                this.title = "Financieel overzicht";
                this.icon = R.drawable.ic_chart_line_transparent_black_24dp;
                break;
            case 8:
                this.title = "Gegevens";
                this.icon = R.drawable.ic_person_transparent_black_24dp;
                break;
            case 9:
                this.title = "Recept aanvragen";
                this.icon = R.drawable.ic_clipboard_text_black_24dp;
                break;
            case 10:
                this.title = "Beugel passen";
                this.icon = R.drawable.ic_tag_faces_transparent_black_24dp;
                break;
            case 11:
                this.title = "Enquete";
                this.icon = R.drawable.ic_home_transparent_black_24dp;
                break;
            case 12:
                this.title = "Gezondheidsvragenlijst";
                this.icon = R.drawable.ic_home_transparent_black_24dp;
                break;
            case 13:
                this.title = "Info voor ouders";
                this.icon = R.drawable.ic_info_outline_transparent_black_24dp;
                break;
            default:
                this.title = "Placeholder";
                this.icon = R.drawable.ic_home_transparent_black_24dp;
                break;
        }

        // This is set after the switch, so every id-based item, including the default case, ends
        // up marked as a non-header.
        this.isHeader = false;
    }

    /**
     * For header entries, id -1 sets them apart from the 0–13 table ids, and icon keeps its int
     * default of 0 because no drawable is assigned.
     */
    public TempDrawerItem(String headerName) {
        this.id = -1;
        this.title = headerName;
        this.isHeader = true;
    }
    //endregion

}
