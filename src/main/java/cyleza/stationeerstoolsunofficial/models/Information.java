package cyleza.stationeerstoolsunofficial.models;

import com.google.gson.annotations.SerializedName;

/**
 * The "information" object of app.json: the version of the data file on the server.
 */
public class Information {

	/**
	 * Dotted text such as 1.2.0; null when app.json omits it.
	 */
	@SerializedName("version")
	private String version;

	public String getVersion(){
		return version;
	}
}
