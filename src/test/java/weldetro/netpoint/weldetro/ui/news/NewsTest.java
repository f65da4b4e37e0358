/*
 * Tests the news list and an article's detail screen against a freshly reset server, without a
 * login. Images count as loaded only once showsServerImage sees the server's bitmap, polled with
 * waitWithClock because the loader delivers after a delay.
 */
package weldetro.netpoint.weldetro.ui.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static weldetro.netpoint.weldetro.ui.base.personal.ContentTestSupport.text;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import weldetro.netpoint.server.WeldeTroServer;
import weldetro.netpoint.weldetro.AccountTestSupport;
import weldetro.netpoint.weldetro.DrawerActivity;
import weldetro.netpoint.weldetro.R;
import weldetro.netpoint.weldetro.TestSupport;
import weldetro.netpoint.weldetro.ui.base.personal.ContentTestSupport;
import weldetro.netpoint.weldetro.ui.news.detail.NewsDetailActivity;

@RunWith(RobolectricTestRunner.class)
public class NewsTest {

    @Before
    public void setUp() {
        WeldeTroServer.reset();
    }

    /** The server's image (320 px wide), not the placeholder. */
    static boolean showsServerImage(ImageView image) {
        // A placeholder either is not a BitmapDrawable or has a different width, so this passes
        // only once the real image is set.
        return image.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth() == 320;
    }

    @Test
    public void newsListsTheServersArticlesWithTitleDateAndImage() {
        DrawerActivity drawer = ContentTestSupport.open("Nieuws").get();
        RecyclerView list = drawer.findViewById(R.id.recyclerview);
        // The server serves three articles.
        TestSupport.waitUntil(() -> list.getChildCount() == 3);

        View first = list.getChildAt(0);
        assertEquals("Nieuwe openingstijden op dinsdag en donderdag", text(first, R.id.txt_title));
        // Dates are shown as day, Dutch month name and year.
        assertEquals("1 september 2025", text(first, R.id.txt_date));
        assertEquals("Welkom in onze vernieuwde praktijk", text(list.getChildAt(2), R.id.txt_title));
        ContentTestSupport.waitWithClock(() -> showsServerImage(first.findViewById(R.id.img_icon)));
    }

    @Test
    public void aRowOpensItsArticle() {
        DrawerActivity drawer = ContentTestSupport.open("Nieuws").get();
        String title = "Tips voor het poetsen met een beugel";
        TestSupport.waitUntil(() -> AccountTestSupport.texts(drawer).contains(title));
        // A tap right after the list's data changed, before the next layout, has no row to open.
        RecyclerView list = drawer.findViewById(R.id.recyclerview);
        list.getAdapter().notifyDataSetChanged();
        // No row is laid out at this moment, so the tap starts nothing.
        ContentTestSupport.tap(list.getChildAt(0));
        assertNull(AccountTestSupport.nextStarted(drawer));
        // Tapping by title reaches the row once the list has laid out again.
        ContentTestSupport.tap(drawer, title);

        Intent intent = AccountTestSupport.awaitStart(drawer, NewsDetailActivity.class);
        // The article screen is built from the intent the row started.
        NewsDetailActivity article = Robolectric.buildActivity(NewsDetailActivity.class, intent).setup().get();
        View view = article.findViewById(R.id.container);
        assertEquals(title, text(view, R.id.txtTitle));
        assertEquals("12 juni 2025", text(view, R.id.txtDateAuthor));
        assertTrue(text(view, R.id.txtBody).startsWith("Poets na elke maaltijd twee minuten"));
        ContentTestSupport.waitWithClock(() -> showsServerImage(article.findViewById(R.id.imgArticle)));
    }
}
