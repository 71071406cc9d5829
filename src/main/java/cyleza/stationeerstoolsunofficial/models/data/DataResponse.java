package cyleza.stationeerstoolsunofficial.models.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of the whole data file; each list is null when its key is absent from the JSON.
 */
public class DataResponse {

	/**
	 * The JSON key must match this name exactly, or Gson leaves the field null.
	 */
	@SerializedName("ingots")
	private List<IngotsItem> ingots;

	@SerializedName("ore")
	private List<OreItem> ore;

	@SerializedName("structures")
	private List<StructuresItem> structures;

	@SerializedName("tools")
	private List<ToolsItem> tools;

	/**
	 * Set Ore
	 * @param ore
	 */
	public void setOre(List<OreItem> ore){
		this.ore = ore;
	}

	/**
	 * Get Ore
	 * @return
	 */
	public List<OreItem> getOre(){
		return ore;
	}

	/**
	 * set Ingots
	 * @param ingots
	 */
	public void setIngots(List<IngotsItem> ingots){
		this.ingots = ingots;
	}

	/**
	 * Get Ingots
	 * @return
	 */
	public List<IngotsItem> getIngots(){
		return ingots;
	}

	/**
	 * set structures
	 * @param structures
	 */
	public void setStructures(List<StructuresItem> structures){
		this.structures = structures;
	}

	/**
	 * get Structures
	 * @return
	 */
	public List<StructuresItem> getStructures(){
		return structures;
	}

	/**
	 * set Tools
	 * @param tools
	 */
	public void setTools(List<ToolsItem> tools){
		this.tools = tools;
	}

	/**
	 * get tools
	 * @return
	 */
	public List<ToolsItem> getTools(){
		return tools;
	}

	/**
	 * Lists are printed through their own toString, so large files produce very long output.
	 */
	@Override
 	public String toString(){
		return 
			"DataResponse{" + 
			"ore = '" + ore + '\'' + 
			",ingots = '" + ingots + '\'' + 
			",structures = '" + structures + '\'' + 
			",tools = '" + tools + '\'' + 
			"}";
		}
}
