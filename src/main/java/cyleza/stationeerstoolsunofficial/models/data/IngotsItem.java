/*
 * Holds one ingot as Gson fills it from the JSON keys named in the @SerializedName tags, with a
 * list of CostItem entries as its cost. The class has only getters, so the app can't change the
 * object once it is parsed. Any key that the entry lacks leaves its field at 0 or null.
 */
package cyleza.stationeerstoolsunofficial.models.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of one entry of the data file's "ingots" list.
 */
public class IngotsItem {

	@SerializedName("id")
	private int id;

	@SerializedName("name")
	private String name;

	@SerializedName("image")
	private String image;

	@SerializedName("stacks")
	private int stacks;

	@SerializedName("description")
	private String description;

	@SerializedName("created")
	private String created;

	@SerializedName("obtaining")
	private String obtaining;

	@SerializedName("cost")
	private List<CostItem> cost;

	public int getId(){
		return id;
	}

	public String getName(){
		return name;
	}

	public String getImage(){
		return image;
	}

	public int getStacks(){
		return stacks;
	}

	public String getDescription(){
		return description;
	}

	public String getCreated(){
		return created;
	}

	public String getObtaining(){
		return obtaining;
	}

	public List<CostItem> getCost(){
		return cost;
	}
}
