/*
 * Checks the splash screen's startup choice against the DataServer stub, whose version the tests
 * expect to be 1.2.0. With no stored version or another one, the splash downloads the data file
 * and stores 1.2.0. With 1.2.0 stored, it opens the menu without downloading. Offline, it goes on
 * only when some version is stored.
 */
package cyleza.stationeerstoolsunofficial;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;
import java.util.Locale;

import cyleza.stationeerstoolsunofficial.views.CraftActivity;
import dataserver.DataServer;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /**
     * The server is shared by the class, and each test re-points the proxy at it, because
     * useAsProxy sets JVM-wide properties that another server may have overwritten.
     */
    private static DataServer server;
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * This is where the splash saves its download. The no-download test expects the file to be
     * absent, which holds because Robolectric gives each test a fresh files dir.
     */
    private final File dataFile = new File(context.getFilesDir(), Params.FILE_NAME);

    @BeforeClass
    public static void startServer() throws Exception {
        server = new DataServer(AppRun.STUBS);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void pointTheAppAtTheServer() {
        server.useAsProxy();
    }

    private static String text(SplashActivity splash) {
        return ((TextView) splash.findViewById(R.id.textView)).getText().toString();
    }

    private static void assertOpensMenu(Intent intent) {
        assertEquals(CraftActivity.class.getName(), intent.getComponent().getClassName());
    }

    /** Online with the given stored version: the splash stores the server's and downloads the data file. */
    private void assertDownloads(String storedVersion) throws Exception {
        new SessionManager(context).setLocalVersion(storedVersion);
        // The server holds no fr/data.json, so the download falls back to en/data.json.
        Locale.setDefault(Locale.FRENCH);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        // awaitStarted runs the looper until the splash launches the menu. The assertions below
        // expect the download and the version write to be done by then.
        assertOpensMenu(AppRun.awaitStarted());
        assertEquals("1.2.0", new SessionManager(context).getLocalVersion());
        assertEquals("DOWNLOAD...", text(splash));
        byte[] served = Files.readAllBytes(AppRun.DATA_FILE);
        assertArrayEquals(served, Files.readAllBytes(dataFile.toPath()));
        ProgressBar bar = splash.findViewById(R.id.updateProgress);
        // The bar's max and its final progress must both equal the served byte count, so the bar
        // ends full.
        assertEquals(served.length, bar.getMax());
        assertEquals(served.length, bar.getProgress());
    }

    @Test
    public void firstStartDownloadsTheDataFile() throws Exception {
        assertDownloads(null);
    }

    @Test
    public void anotherServerVersionDownloadsAgain() throws Exception {
        assertDownloads("1.1.0");
    }

    @Test
    public void theServerVersionStoredOpensTheMenuWithoutDownload() throws Exception {
        new SessionManager(context).setLocalVersion("1.2.0");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        assertOpensMenu(AppRun.awaitStarted());
        assertEquals("UPDATE FINISH", text(splash));
        assertFalse(dataFile.exists());
    }

    @Test
    public void offlineOpensTheMenuOnlyWithAStoredVersion() throws Exception {
        ConnectivityManager connectivity = context.getSystemService(ConnectivityManager.class);
        // Clearing the active network makes the splash see no connection. With nothing stored, it
        // must start no activity and show the notice.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertNull(AppRun.nextStarted());
        assertEquals("Internet necessaire pour la premiere initialisation !", text(splash));

        // A second splash, built after a version is stored, must launch the menu already during
        // setup, so no waiting is needed, and must finish itself.
        new SessionManager(context).setLocalVersion("1.2.0");
        splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertOpensMenu(AppRun.nextStarted());
        assertTrue(splash.isFinishing());
    }
}
