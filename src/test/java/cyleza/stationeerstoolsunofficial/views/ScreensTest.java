/*
 * Drives each screen of the app with Robolectric over the stub server's data file: the menu grid,
 * the ingot and structure lists, both details screens, and the image loaders' threads. Screens are
 * checked through their views and through the intents they start, which are read back with
 * AppRun.nextStarted. A details screen takes the item's id as the int extra "id".
 */
package cyleza.stationeerstoolsunofficial.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import cyleza.stationeerstoolsunofficial.AppRun;
import cyleza.stationeerstoolsunofficial.R;
import cyleza.stationeerstoolsunofficial.views.details.DetailsStructureActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * The file is laid before every test because the screens read it when they are built. A test
     * that needs other data overwrites it before it opens a screen.
     */
    @Before
    public void layTheDownloadedDataFile() throws Exception {
        AppRun.writeDataFile(context);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Takes the oldest pending start request and checks that it names the expected class. If the
     * screen started nothing, this fails with a NullPointerException.
     */
    private static Intent started(Class<?> screen) {
        Intent intent = AppRun.nextStarted();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * Builds a details screen the way its list opens it, with the item's id under "id".
     */
    private static <T extends Activity> T open(Class<T> screen, int id) {
        return Robolectric.buildActivity(screen, new Intent().putExtra("id", id)).setup().get();
    }

    @Test
    public void menuTilesOpenTheIngotsAndStructureLists() {
        GridView grid = Robolectric.buildActivity(CraftActivity.class).setup().get().findViewById(R.id.gridMenu);

        int[] icons = {R.drawable.copperingot, R.drawable.structure_logo};
        Class<?>[] screens = {IngotsActivity.class, StructureActivity.class};
        // There must be exactly two tiles: position 0 for the ingots and 1 for the structures, in
        // the order of CraftActivity.MENU_TITLE.
        assertEquals(2, grid.getChildCount());
        for (int position = 0; position < 2; position++) {
            View tile = grid.getChildAt(position);
            assertEquals(CraftActivity.MENU_TITLE[position], ((TextView) tile.findViewById(R.id.grid_item_label)).getText());
            ImageView icon = tile.findViewById(R.id.grid_item_image);
            assertEquals(icons[position], shadowOf(icon.getDrawable()).getCreatedFromResId());
            // Each tap must start that tile's list. started consumes the request, so the next
            // check sees only the following tap.
            grid.performItemClick(tile, position, 0);
            started(screens[position]);
        }
    }

    /** The list shows one card a listed name, and a tap on the last opens details with its id. */
    private void assertList(Class<? extends Activity> list, int listId, Class<? extends Activity> details,
                            String... names) {
        ViewGroup rows = Robolectric.buildActivity(list).setup().get().findViewById(listId);
        assertEquals(names.length, rows.getChildCount());
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], ((TextView) rows.getChildAt(i).findViewById(R.id.tvName)).getText());
        }
        // The check assumes that the served ids run 1, 2, 3 in list order. The last card's id then
        // equals the count: 3 for ingots and 2 for structures.
        rows.getChildAt(names.length - 1).performClick();
        assertEquals(names.length, started(details).getIntExtra("id", 0));
    }

    @Test
    public void ingotsListOpensTheTappedIngot() {
        assertList(IngotsActivity.class, R.id.rvIngots, DetailsActivity.class, "Iron", "Copper", "Steel");
    }

    @Test
    public void structureListOpensTheTappedStructure() {
        assertList(StructureActivity.class, R.id.rvStructures, DetailsStructureActivity.class, "Furnace", "Solar Panel");
    }

    @Test
    public void ingotDetailsShowTheObtainingSectionOnlyWhenTheIngotHasOne() {
        DetailsActivity iron = open(DetailsActivity.class, 1);
        assertEquals("Iron", iron.getTitle());
        assertEquals("Stacks: 500", text(iron, R.id.tvStacks));
        assertEquals("Common metal for frames and plates.", text(iron, R.id.tvDescription));
        // Each line is a label plus the item's value. Several costs are joined with a comma and a
        // space, as the solar panel's line below shows.
        assertEquals("Created With: Furnace", text(iron, R.id.tvCraftNeeded));
        assertEquals("Needed: 1 Iron Ore", text(iron, R.id.tvCost));
        assertEquals("Smelt Iron Ore in a furnace.", text(iron, R.id.tvObtaining));
        // isShown also requires every ancestor to be visible, so this checks that the section is
        // really on screen.
        assertTrue(iron.findViewById(R.id.titleObtaining).isShown());

        DetailsActivity steel = open(DetailsActivity.class, 3);
        assertEquals("Steel", steel.getTitle());
        // Without an obtaining text, both the title and the text must be GONE, which frees their
        // space; INVISIBLE would not pass.
        assertEquals(View.GONE, steel.findViewById(R.id.titleObtaining).getVisibility());
        assertEquals(View.GONE, steel.findViewById(R.id.tvObtaining).getVisibility());
    }

    @Test
    public void structureDetailsShowTheStructure() {
        DetailsStructureActivity panel = open(DetailsStructureActivity.class, 2);
        assertEquals("Solar Panel", panel.getTitle());
        assertEquals("Stacks: 10", text(panel, R.id.tvStacks));
        assertEquals("Turns sunlight into power.", text(panel, R.id.tvDescription));
        assertEquals("Created With: Kit (Solar Panel)", text(panel, R.id.tvCraftNeeded));
        assertEquals("Needed: 2 Steel, 2 Copper", text(panel, R.id.tvCost));
    }

    @Test
    public void detailsOfAnItemWithAnEmptyCostListOpen() throws Exception {
        // The cost lists are present but empty. Both screens must still open and show an empty
        // cost line, with no "Needed:" label.
        AppRun.writeDataFile(context, "{\"ingots\": [{\"id\": 1, \"name\": \"Gold\", \"created\": \"Furnace\", \"cost\": []}],"
                + " \"structures\": [{\"id\": 1, \"name\": \"Frame\", \"created\": \"Kit (Frame)\", \"cost\": []}]}");
        assertEquals("", text(open(DetailsActivity.class, 1), R.id.tvCost));
        assertEquals("", text(open(DetailsStructureActivity.class, 1), R.id.tvCost));
    }

    /** The threads named from {@code prefix} that are alive now and were not in {@code before}. */
    private static List<Thread> newThreads(Set<Thread> before, String prefix) {
        // Comparing against the snapshot leaves out threads that the runner or earlier tests
        // already had.
        List<Thread> threads = new ArrayList<>();
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getName().startsWith(prefix) && !before.contains(thread)) {
                threads.add(thread);
            }
        }
        return threads;
    }

    @Test
    public void imageLoadersAreNotBuiltEachRowNorKeptAfterADetailScreenCloses() throws Exception {
        Set<Thread> before = new HashSet<>(Thread.getAllStackTraces().keySet());
        // Each details screen is opened and then destroyed. Any Picasso thread that it started
        // must end within 5 s, so closing the screen must release its loader.
        Robolectric.buildActivity(DetailsActivity.class, new Intent().putExtra("id", 1)).setup().destroy();
        Robolectric.buildActivity(DetailsStructureActivity.class, new Intent().putExtra("id", 1)).setup().destroy();
        for (Thread thread : newThreads(before, "Picasso")) {
            thread.join(5000);
            assertFalse(thread.getName(), thread.isAlive());
        }

        // Each list is built twice, yet at most two new Picasso dispatcher threads may appear in
        // all. A loader per row or per opening would go over that.
        for (int opening = 0; opening < 2; opening++) {
            Robolectric.buildActivity(IngotsActivity.class).setup();
            Robolectric.buildActivity(StructureActivity.class).setup();
        }
        int dispatchers = newThreads(before, "Picasso-Dispatcher").size();
        assertTrue("one loader a list adapter, not " + dispatchers, dispatchers <= 2);
    }
}
