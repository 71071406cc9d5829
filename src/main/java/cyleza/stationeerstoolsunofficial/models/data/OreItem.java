package cyleza.stationeerstoolsunofficial.models.data;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of one entry of the data file's "ore" list.
 */
public class OreItem {

	/**
	 * The only field read; Gson skips the other ore keys.
	 */
	@SerializedName("id")
	private int id;

	public int getId(){
		return id;
	}
}
