package weldetro.netpoint.weldetro.utility;

import weldetro.netpoint.weldetro.model.OrthoData;
import weldetro.netpoint.weldetro.model.TempDrawerItem;

import java.util.List;

/**
 * The practice this app is set up for, and its modules.
 */
public interface OrthoSessionHandler {

    int getOrthoId();

    void storeOrthoData(OrthoData orthoData);

    List<TempDrawerItem> getNewModuleList();

    void storeOrthoBelgium(boolean belgium);

    void removeOrthoId();

    void clearOrthoData();

    boolean getOrthoBelgium();
}
