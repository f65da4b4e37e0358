/*
 * Tests the recipe-ordering screen against the reset test server, and the order-state labels of
 * RecipeAdapter. The first two tests log in, open the screen and wait for two rows. One of them
 * confirms an order through the dialogs and reads the server's record back through the app's API.
 * The other makes the server fail before the reload that follows an order. The third binds adapter
 * rows directly, with no activity, to check the label for each age of the last order.
 */
package weldetro.netpoint.weldetro.ui.recipe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static weldetro.netpoint.weldetro.ui.base.personal.ContentTestSupport.text;

import android.app.Dialog;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.ocpsoft.prettytime.PrettyTime;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import weldetro.netpoint.server.WeldeTroServer;
import weldetro.netpoint.weldetro.DrawerActivity;
import weldetro.netpoint.weldetro.R;
import weldetro.netpoint.weldetro.TestSupport;
import weldetro.netpoint.weldetro.mvpmodel.entity.Recipe;
import weldetro.netpoint.weldetro.mvpmodel.entity.RecipeResponse;
import weldetro.netpoint.weldetro.ui.base.personal.ContentTestSupport;

@RunWith(RobolectricTestRunner.class)
public class RecipeTest {

    /**
     * Reads the text of a dialog's standard message view; a dialog without that view makes this
     * throw, which fails the test.
     */
    private static String message(Dialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void recipesWithTheirOrderState_orderingOneRecordsIt_anOrderedOneSaysSo() throws Exception {
        WeldeTroServer.reset();
        ContentTestSupport.logIn();
        DrawerActivity drawer = ContentTestSupport.open("Recept aanvragen").get();
        RecyclerView recipes = drawer.findViewById(R.id.recyclerview);
        TestSupport.waitUntil(() -> recipes.getChildCount() == 2);
        assertEquals("Fluoridegel 0,1%", text(recipes.getChildAt(0), R.id.recipe));
        // The day count is matched by pattern, not by value, since it depends on when the test
        // runs.
        assertTrue(text(recipes.getChildAt(0), R.id.order_status).matches("Reeds besteld: \\d+ dagen geleden"));
        assertEquals("Mondspoeling chloorhexidine 0,12%", text(recipes.getChildAt(1), R.id.recipe));
        assertEquals("Nog niet besteld", text(recipes.getChildAt(1), R.id.order_status));

        ContentTestSupport.tap(recipes.getChildAt(0));
        // Tapping an already ordered recipe shows a notice instead of a confirmation; it is
        // dismissed before the next row is tapped.
        assertTrue(message(ShadowDialog.getLatestDialog()).startsWith("U heeft dit recept reeds besteld."));
        ShadowDialog.getLatestDialog().dismiss();

        ContentTestSupport.tap(recipes.getChildAt(1));
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Weet u zeker dat u Mondspoeling chloorhexidine 0,12% wilt bestellen?", message(confirm));
        ContentTestSupport.tap(confirm.getButton(DialogInterface.BUTTON_POSITIVE));
        // The success message follows the progress dialog.
        TestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog() != confirm);
        ShadowDialog.getLatestDialog().dismiss();
        // The row is checked after the dismissal, since its label is expected to change to an
        // order placed today.
        TestSupport.waitUntil(() -> "Reeds besteld: Vandaag".equals(text(recipes.getChildAt(1), R.id.order_status)));

        String userCode = Long.toString(ContentTestSupport.component().patientSessionHandler().getUserCode());
        // The order is read back from the server through the app's own API with the patient's user
        // code, blocking on the first response, so the check does not depend on the screen.
        RecipeResponse onServer = ContentTestSupport.component().weldeTroApi().getRecipes("Recipe?" + userCode).toBlocking().first();
        // Index 1 is the recipe ordered above; 1 marks it as requested.
        assertEquals(1, onServer.recipes.get(1).alreadyRequested);
    }

    @Test
    public void aFailedReloadAfterAnOrderKeepsTheListWithoutTheProgressBar() throws Exception {
        WeldeTroServer.reset();
        ContentTestSupport.logIn();
        DrawerActivity drawer = ContentTestSupport.open("Recept aanvragen").get();
        RecyclerView recipes = drawer.findViewById(R.id.recyclerview);
        TestSupport.waitUntil(() -> recipes.getChildCount() == 2);
        ContentTestSupport.tap(recipes.getChildAt(1));
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        ContentTestSupport.tap(confirm.getButton(DialogInterface.BUTTON_POSITIVE));
        TestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog() != confirm);

        // Failure is switched on before the success dialog is dismissed, so the reload that
        // follows the dismissal is the request that fails.
        WeldeTroServer.setFailing(true);
        ShadowDialog.getLatestDialog().dismiss();
        TestSupport.waitUntil(() -> ContentTestSupport.snackbar(drawer) != null);
        // The snackbar reports the failure while the list stays, and the progress bar must be
        // hidden rather than left showing.
        assertEquals(View.GONE, drawer.findViewById(R.id.progress).getVisibility());
    }

    @Test
    public void orderStateTellsTheDaysSinceTheOrder() {
        RecipeAdapter adapter = new RecipeAdapter(new PrettyTime());
        List<Recipe> recipes = new ArrayList<>();
        // Each entry is hours since the last order. -1 builds a recipe never requested, whose
        // future date does not affect its label. Traced: 2 hours gives today, 30 gives yesterday,
        // 54 the day before yesterday, and 250 hours, about 10.4 days, gives 10 days ago.
        for (int hours : new int[] {-1, 2, 30, 54, 250}) {
            Recipe recipe = new Recipe();
            recipe.alreadyRequested = hours < 0 ? 0 : 1;
            // The L suffix makes the product a long millisecond count before it is subtracted from
            // the current time.
            recipe.dateLastRequest = new Date(System.currentTimeMillis() - hours * 3600000L);
            recipes.add(recipe);
        }
        adapter.setData(recipes);
        // The themed context lets the row layout inflate outside any activity.
        FrameLayout parent = new FrameLayout(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < recipes.size(); i++) {
            // A fresh holder per position, so no bound text carries over from the previous row.
            RecipeAdapter.RecipeViewHolder holder = adapter.onCreateViewHolder(parent, 0);
            adapter.onBindViewHolder(holder, i);
            shown.add(holder.orderStatus.getText().toString());
        }
        assertEquals(java.util.Arrays.asList("Nog niet besteld", "Reeds besteld: Vandaag", "Reeds besteld: Gisteren",
                "Reeds besteld: Eergisteren", "Reeds besteld: 10 dagen geleden"), shown);
    }
}
