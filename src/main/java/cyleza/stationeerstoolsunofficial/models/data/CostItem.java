package cyleza.stationeerstoolsunofficial.models.data;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of one entry of an item's "cost" list.
 */
public class CostItem {

	/**
	 * Gson reads a JSON number here as its text too.
	 */
	@SerializedName("quantity")
	private String quantity;

	public String getQuantity(){
		return quantity;
	}
}
