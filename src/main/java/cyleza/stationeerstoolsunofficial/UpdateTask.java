/*
 * Extends DownloadTask and binds it to a context, a listener and a SessionManager. It exposes
 * start for the version check and update for the file download.
 */
package cyleza.stationeerstoolsunofficial;

import android.content.Context;
import android.widget.ProgressBar;

import cyleza.stationeerstoolsunofficial.task.DownloadFile;
import cyleza.stationeerstoolsunofficial.task.DownloadTask;

public class UpdateTask extends DownloadTask {

    private String TAG = this.getClass().getSimpleName();
    private UpdateListener listener;
    private SessionManager session;
    private Context context;

    public UpdateTask(Context context, UpdateListener listener, SessionManager session){
        this.context = context;
        this.listener = listener;
        this.session = session;
    }

    public void start(){
        // Hands the stored listener and session to the inherited checkVersion.
        checkVersion(listener, session);
    }

    public void update(ProgressBar bar){
        // Each call builds and runs a new DownloadFile bound to the given progress bar.
        new DownloadFile(context, bar).execute();
    }

}
