/*
 * Fetches the app information from the remote API and compares its version with the one stored in
 * the session, telling the listener whether they match. A mismatch or a missing stored version
 * reports false and stores the remote version, so the next check against the same version reports
 * true.
 */
package cyleza.stationeerstoolsunofficial.task;

import android.util.Log;

import cyleza.stationeerstoolsunofficial.SessionManager;
import cyleza.stationeerstoolsunofficial.UpdateListener;
import cyleza.stationeerstoolsunofficial.api.StationeersTools;
import cyleza.stationeerstoolsunofficial.models.AppResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DownloadTask{
	private StationeersTools api;
	private String TAG = getClass().getSimpleName();

    public void checkVersion(final UpdateListener listener, final SessionManager session){
		api = new StationeersTools();
		api.getAsynchronous().getResponse(new Callback<AppResponse>() {
			@Override
			public void onResponse(Call<AppResponse> call, Response<AppResponse> response) {
				// An unsuccessful response, like a network failure, never calls the listener.
				if(response.isSuccessful()){
					if(session.getLocalVersion() != null){
						if (session.getLocalVersion().equals(response.body().getInformation().getVersion())) {
							listener.checkVersion(true);
						} else {
							listener.checkVersion(false);
							session.setLocalVersion(response.body().getInformation().getVersion());
						}
					}else{
						listener.checkVersion(false);
						session.setLocalVersion(response.body().getInformation().getVersion());
					}
				}
			}

			@Override
			public void onFailure(Call<AppResponse> call, Throwable t) {
				Log.d(TAG, "onFailure: " + t.getMessage());
			}
		});
	}
}
