/*
 * Saves the practice's id, its data as Gson JSON and a Belgium flag in SharedPreferences, and
 * rebuilds the drawer's module list from that JSON. storeOrthoData writes the id and the JSON in
 * one edit, so they change together, and getNewModuleList parses the JSON on each call.
 * removeOrthoId drops only the id, while clearOrthoData drops all three keys.
 */
package weldetro.netpoint.weldetro.utility;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import weldetro.netpoint.weldetro.model.ModuleData;
import weldetro.netpoint.weldetro.model.OrthoData;
import weldetro.netpoint.weldetro.model.TempDrawerItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the practice's data as JSON in the shared "weldetro" preferences.
 */
public class OrthoSessionHandlerImpl implements OrthoSessionHandler {

    private static final String ORTHO_ID = "ortho_id";
    private static final String ORTHO_DATA = "ortho_data";
    private static final String ORTHO_BELGIUM = "ortho_belgium";

    private Context context;
    private SharedPreferences sharedPreferences;
    private Gson gson = new Gson();

    public OrthoSessionHandlerImpl(Context context, SharedPreferences sharedPreferences) {
        this.context = context;
        this.sharedPreferences = sharedPreferences;
    }

    @Override
    public int getOrthoId() {
        // 0 means no practice id is stored.
        return sharedPreferences.getInt(ORTHO_ID, 0);
    }

    @Override
    public void storeOrthoData(OrthoData orthoData) {
        // apply updates the in-memory preferences at once and writes to disk later.
        sharedPreferences.edit()
                .putInt(ORTHO_ID, orthoData.orthoCode)
                .putString(ORTHO_DATA, gson.toJson(orthoData))
                .apply();
    }

    @Override
    public List<TempDrawerItem> getNewModuleList() {
        List<TempDrawerItem> items = new ArrayList<>();
        // With nothing stored the string is null, Gson returns null, and the result is an empty
        // list.
        OrthoData orthoData = gson.fromJson(sharedPreferences.getString(ORTHO_DATA, null), OrthoData.class);
        if (orthoData != null && orthoData.modules != null) {
            for (ModuleData module : orthoData.modules) {
                // One item per stored module, in stored order, built from the module's id alone.
                items.add(new TempDrawerItem(module.id));
            }
        }
        return items;
    }

    @Override
    public void storeOrthoBelgium(boolean belgium) {
        sharedPreferences.edit().putBoolean(ORTHO_BELGIUM, belgium).apply();
    }

    @Override
    public void removeOrthoId() {
        // Leaves the JSON and the Belgium flag in place.
        sharedPreferences.edit().remove(ORTHO_ID).apply();
    }

    @Override
    public void clearOrthoData() {
        sharedPreferences.edit().remove(ORTHO_ID).remove(ORTHO_DATA).remove(ORTHO_BELGIUM).apply();
    }

    @Override
    public boolean getOrthoBelgium() {
        return sharedPreferences.getBoolean(ORTHO_BELGIUM, false);
    }
}
