package cyleza.stationeerstoolsunofficial.models;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the data server's app.json.
 */
public class AppResponse {

	/**
	 * Stays null when app.json has no "information" object.
	 */
	@SerializedName("information")
	private Information information;

	public Information getInformation(){
		return information;
	}
}
