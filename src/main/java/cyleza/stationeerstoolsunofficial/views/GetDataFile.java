/*
 * Reads the JSON data file saved in the app's private storage, either as a raw JSONObject or
 * through Gson into DataResponse. It also offers lookups by id over ingots, ore and structures.
 * Every call reopens and reparses the whole file and nothing is cached, so each lookup costs one
 * full parse. The file must already have been written by DownloadFile, otherwise openFileInput
 * throws FileNotFoundException.
 */
package cyleza.stationeerstoolsunofficial.views;

import android.content.Context;

import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.List;

import cyleza.stationeerstoolsunofficial.Params;
import cyleza.stationeerstoolsunofficial.models.data.DataResponse;
import cyleza.stationeerstoolsunofficial.models.data.IngotsItem;
import cyleza.stationeerstoolsunofficial.models.data.OreItem;
import cyleza.stationeerstoolsunofficial.models.data.StructuresItem;

import org.json.JSONException;
import org.json.JSONObject;

public class GetDataFile {
	private Context context;
	private String TAG = getClass().getSimpleName();

	public GetDataFile(Context c){
		this.context = c;
	}

	public JSONObject getJsonObject() throws IOException, JSONException {
		FileInputStream fis = context.openFileInput(Params.FILE_NAME);
		InputStreamReader isr = new InputStreamReader(fis);
		BufferedReader bufferedReader = new BufferedReader(isr);
		StringBuilder sb = new StringBuilder();
		String line = null;
		// readLine drops the line breaks, so the lines are joined with no separator; JSON does not
		// need whitespace between tokens, so the joined text still parses.
		while ((line = bufferedReader.readLine()) != null) {
			sb.append(line);
		}
		bufferedReader.close();
		isr.close();
		fis.close();
		return new JSONObject(sb.toString());
	}

	public List<OreItem> getOre() throws IOException {
		Gson gson = new Gson();
		FileInputStream fis = context.openFileInput(Params.FILE_NAME);
		BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(fis));
		// Any key missing from the JSON leaves the matching list null, so the getters can return
		// null.
		DataResponse data = gson.fromJson(bufferedReader, DataResponse.class);
		fis.close();
		fis.close();
		bufferedReader.close();
		return data.getOre();
	}

	public List<IngotsItem> getIngots() throws IOException {
		Gson gson = new Gson();
		FileInputStream fis = context.openFileInput(Params.FILE_NAME);
		BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(fis));
		DataResponse response = gson.fromJson(bufferedReader, DataResponse.class);
		fis.close();
		fis.close();
		bufferedReader.close();
		return response.getIngots();
	}

	public IngotsItem getIngotItem(int id){
		IngotsItem ingotsItem = new IngotsItem();
		try {
			// The loop scans the whole list without stopping, so with duplicate ids the last match
			// wins. With no match, or on a read error such as a missing file, the caller gets a
			// new empty IngotsItem.
			for(IngotsItem items: getIngots()){
				if(items.getId() == id)
					ingotsItem = items;
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return ingotsItem;
	}

	public OreItem getOreItem(int id){
		OreItem oreItem = new OreItem();
		try {
			// Same rule as for ingots: the last match wins, and an empty OreItem is returned when
			// nothing matches or the read fails.
			for(OreItem items: getOre()){
				if(items.getId() == id)
					oreItem = items;
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return oreItem;
	}

	public List<StructuresItem> getStructures() throws IOException {
		Gson gson = new Gson();
		FileInputStream fis = context.openFileInput(Params.FILE_NAME);
		BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(fis));
		DataResponse response = gson.fromJson(bufferedReader, DataResponse.class);
		fis.close();
		fis.close();
		bufferedReader.close();
		return response.getStructures();
	}

	public StructuresItem getStructuresItem(int id){
		StructuresItem structure = new StructuresItem();
		try {
			// Same rule here: the last matching id wins, and a new StructuresItem is returned when
			// nothing matches or the read fails.
			for(StructuresItem structuresItem: getStructures()){
				if(structuresItem.getId() == id){
					structure = structuresItem;
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return structure;
	}
}
