/*
 * Downloads a data file in the background and saves it in the app's private files directory,
 * reporting progress to a progress bar. A copy under the device's language path is tried first,
 * and a default URL is used when the server answers 404. onPreExecute reads the language on the UI
 * thread before doInBackground builds the URL. onProgressUpdate moves the bar, and onPostExecute
 * starts CraftActivity and finishes the launching context only after a successful save, so that
 * context must be an Activity.
 */
package cyleza.stationeerstoolsunofficial.task;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.ProgressBar;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Locale;

import cyleza.stationeerstoolsunofficial.Params;
import cyleza.stationeerstoolsunofficial.views.CraftActivity;

public class DownloadFile extends AsyncTask<String, Integer, Boolean> {
	private String TAG = getClass().getSimpleName();

	private Context context;
	private ProgressBar progressBar;
	/**
	 * Language code from Locale, such as "en", used as a path segment between URL_FILE and
	 * FILE_NAME.
	 */
	private String lang;

	public DownloadFile(Context context, ProgressBar progressBar) {
		this.context = context;
		this.progressBar = progressBar;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		lang = Locale.getDefault().getLanguage();
	}

	@Override
	protected Boolean doInBackground(String... params) {
		Boolean flag = false;
		try {
			// For example, language "fr" gives URL_FILE + "fr/" + FILE_NAME.
			URL url = new URL(Params.URL_FILE + lang + "/" + Params.FILE_NAME);
			HttpURLConnection connection = (HttpURLConnection) url
					.openConnection();
			// Only a 404 switches to the default URL; any other error status reaches
			// getInputStream, which throws, so the method returns false.
			if ((connection.getResponseCode() == HttpURLConnection.HTTP_NOT_FOUND)) {
				url = new URL(Params.URL_FILE_DEFAULT);
				connection = (HttpURLConnection) url.openConnection();
			}
			InputStream inputStream = connection.getInputStream();
			ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
			int next = -1;
			// The whole response is buffered in memory before the local file is opened, so a
			// failed download leaves the previously saved file unchanged.
			while ((next = inputStream.read()) != -1) {
				byteArrayOutputStream.write(next);
			}

			byteArrayOutputStream.flush();
			inputStream.close();
			byteArrayOutputStream.close();

			final byte[] byteArrayData = byteArrayOutputStream.toByteArray();

			// make local file
			File filesDir = context.getFilesDir();
			// GetDataFile reads this same name with openFileInput, so this write replaces the data
			// every list and detail screen shows.
			File localFile = new File(filesDir, Params.FILE_NAME);
			FileOutputStream fileOutputStream = new FileOutputStream(localFile);

			// download API file
			progressBar.setMax(byteArrayData.length);
			// One progress update is published per byte: a 2000-byte file gives values 1 to 2000,
			// and the last one equals the max set above.
			for (int i = 0; i < byteArrayData.length; i++) {
				fileOutputStream.write(byteArrayData[i]);
				publishProgress(i + 1);
			}
			fileOutputStream.close();
			Log.e("status - ", "API call is complete!!");
			flag = true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Stays false on any exception, whether from the URL, the connection, the read or the file
		// write.
		return flag;
	}

	@Override
	protected void onProgressUpdate(Integer... values) {
		super.onProgressUpdate(values);

		progressBar.setProgress(values[0]);
	}

	@Override
	protected void onPostExecute(Boolean downloaded) {
		super.onPostExecute(downloaded);
		// On failure nothing changes on screen and the current activity stays open.
		if (downloaded) {
			context.startActivity(new Intent(context, CraftActivity.class));
			((Activity) context).finish();
		}
	}
}
