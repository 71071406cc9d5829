/*
 * Splash screen that decides at start-up whether to update the data or go straight to
 * CraftActivity. When online it starts an UpdateTask with itself as listener. When checkVersion
 * reports the version current, it opens CraftActivity. Otherwise, after a 2.5 second pause, it
 * switches the progress bar to determinate and starts the download. When offline it opens
 * CraftActivity only if SessionManager already holds a version, and otherwise shows a message.
 */
package cyleza.stationeerstoolsunofficial;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.ProgressBar;
import android.widget.TextView;

import cyleza.stationeerstoolsunofficial.api.StationeersTools;
import cyleza.stationeerstoolsunofficial.views.CraftActivity;

public class SplashActivity extends AppCompatActivity implements UpdateListener {

    private String TAG = getClass().getSimpleName();
    private ProgressBar updateProgress;
    private StationeersTools api;
    private UpdateTask updateTask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_splash);

        SessionManager sessionManager = new SessionManager(this);

        updateProgress = findViewById(R.id.updateProgress);

        Log.d(TAG, "onCreate: "+isConnected());
        // Online, the version check runs first and any navigation happens later in checkVersion.
        if(isConnected()){

            updateTask = new UpdateTask(this, this, sessionManager);
            updateTask.start();

        }else{

            // Offline with a saved version the update is skipped; with none there is nothing to
            // fall back on, so the screen stays and shows the message.
            if(sessionManager.getLocalVersion() != null){

                Intent intent = new Intent(SplashActivity.this, CraftActivity.class);
                startActivity(intent);
                // finish removes the splash so Back does not return to it.
                finish();

            }else{
                TextView tvText = findViewById(R.id.textView);
                tvText.setText("Internet necessaire pour la premiere initialisation !");
            }

        }

    }

    private boolean isConnected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // activeNetwork is null when there is no default network, which counts as offline.
        return activeNetwork != null && activeNetwork.isConnectedOrConnecting();
    }

    @Override
    public void checkVersion(boolean upToDate) {
        updateProgress.setIndeterminate(true);
        if(upToDate){

            TextView tvText = findViewById(R.id.textView);
            tvText.setText("UPDATE FINISH");

            Intent intent = new Intent(SplashActivity.this, CraftActivity.class);
            startActivity(intent);
            finish();

        }else{

            // Handler() binds to the Looper of the calling thread, which then runs the download
            // step 2500 ms later.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    TextView tvText = findViewById(R.id.textView);
                    tvText.setText("DOWNLOAD...");
                    updateProgress.setIndeterminate(false);
                    updateTask.update(updateProgress);
                }
            }, 2500);

        }


    }
}
