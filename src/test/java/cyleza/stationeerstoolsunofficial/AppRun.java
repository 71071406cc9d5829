package cyleza.stationeerstoolsunofficial;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.time.Duration;

import org.robolectric.RuntimeEnvironment;

/**
 * Drives the main looper and its clock while the app's own threads work, as a device would,
 * and lays the stub server's data file in the app's files dir.
 */
public final class AppRun {

    /**
     * Resolved against the working directory, so tests must run from the project root.
     */
    public static final Path STUBS = Paths.get("stubs");

    /** The data file that the stub server serves. */
    public static final Path DATA_FILE = STUBS.resolve("StationeersToolsUnofficial/en/data.json");

    private AppRun() {
    }

    /** Runs 100 ms of the main looper's clock, then lets the app's other threads work a little. */
    public static void step() throws InterruptedException {
        // Moves the looper's fake clock, so posted delays fire without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // Real sleep so background threads, which the fake clock doesn't drive, get to run.
        Thread.sleep(20);
    }

    /** The next activity that the app asked Android to start, or null. */
    public static Intent nextStarted() {
        // Each call takes one intent off Robolectric's queue of started activities.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Runs the app until it asks for an activity, for 20 s of real time at most. */
    public static Intent awaitStarted() throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        Intent intent = nextStarted();
        while (intent == null && System.currentTimeMillis() < end) {
            step();
            intent = nextStarted();
        }
        return intent;
    }

    /**
     * Copies the served data.json in place as if downloaded, overwriting any earlier file.
     */
    public static void writeDataFile(Context context) throws IOException {
        Files.copy(DATA_FILE, new File(context.getFilesDir(), Params.FILE_NAME).toPath(),
                StandardCopyOption.REPLACE_EXISTING);
    }

    /** Lays {@code json} as the downloaded data file. */
    public static void writeDataFile(Context context, String json) throws IOException {
        try (FileOutputStream out = context.openFileOutput(Params.FILE_NAME, Context.MODE_PRIVATE)) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
    }
}
