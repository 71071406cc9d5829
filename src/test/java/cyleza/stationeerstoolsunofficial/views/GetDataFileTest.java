/*
 * Exercises GetDataFile against a data file laid in the app's files dir: the stub server's file,
 * hand-written JSON, or no file at all. The GetDataFile is built before any file is laid, so it
 * has to read the file when called, not when constructed. An id lookup that matches nothing gives
 * back an item whose fields are null, even when the file is missing.
 */
package cyleza.stationeerstoolsunofficial.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import android.content.Context;

import java.io.FileNotFoundException;

import cyleza.stationeerstoolsunofficial.AppRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GetDataFileTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final GetDataFile dataFile = new GetDataFile(context);

    @Test
    public void readsTheDownloadedListsAndFindsItemsById() throws Exception {
        AppRun.writeDataFile(context);

        assertEquals(3, dataFile.getIngots().size());
        assertEquals("Solar Panel", dataFile.getStructures().get(1).getName());
        assertEquals(3, dataFile.getOre().size());
        assertEquals("Copper", dataFile.getIngotItem(2).getName());
        assertEquals("Furnace", dataFile.getStructuresItem(1).getName());
        assertEquals(3, dataFile.getOreItem(3).getId());
        // Id 99 is in neither list, yet each lookup still returns an item, just with a null name.
        assertNull(dataFile.getIngotItem(99).getName());
        assertNull(dataFile.getStructuresItem(99).getName());
    }

    @Test
    public void theLastItemWithAnIdWins() throws Exception {
        // Two ingots and two structures share id 4, and each lookup must return the later entry.
        AppRun.writeDataFile(context, "{\"ingots\": [{\"id\": 4, \"name\": \"first\"}, {\"id\": 4, \"name\": \"last\"}],"
                + " \"structures\": [{\"id\": 4, \"name\": \"first\"}, {\"id\": 4, \"name\": \"last\"}]}");

        assertEquals("last", dataFile.getIngotItem(4).getName());
        assertEquals("last", dataFile.getStructuresItem(4).getName());
    }

    @Test
    public void withoutTheDataFileListsThrowAndLookupsGiveAnEmptyItem() throws Exception {
        // The list getter lets FileNotFoundException out, while the lookups below must not throw
        // when the file is missing.
        try {
            dataFile.getIngots();
            fail("getIngots read a file that is not there");
        } catch (FileNotFoundException expected) {
        }
        assertNull(dataFile.getIngotItem(1).getName());
        assertNull(dataFile.getStructuresItem(1).getName());
    }
}
