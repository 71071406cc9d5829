/*
 * Lists every structure from the downloaded data file in a vertical RecyclerView. getFile runs
 * after the layout manager is set. It parses the file once through GetDataFile and passes the list
 * to StructureAdapter. If the read fails, the error is only printed and the list is left without
 * an adapter, so the screen stays empty.
 */
package cyleza.stationeerstoolsunofficial.views;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.List;

import cyleza.stationeerstoolsunofficial.R;
import cyleza.stationeerstoolsunofficial.adapter.StructureAdapter;
import cyleza.stationeerstoolsunofficial.models.data.StructuresItem;

public class StructureActivity extends AppCompatActivity
{
	private String TAG = getClass().getSimpleName();
	private RecyclerView recyclerView;
	private StructureAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_structure);
		recyclerView = findViewById(R.id.rvStructures);
		recyclerView.setLayoutManager(new LinearLayoutManager(this));
		// Tells RecyclerView that changes in adapter content don't change its own size, which lets
		// it avoid a full relayout.
		recyclerView.setHasFixedSize(true);
		getFile();
	}

	private void getFile()
	{
		GetDataFile dataFile = new GetDataFile(this);
		try
		{
			List<StructuresItem> data = dataFile.getStructures();
			adapter = new StructureAdapter(getApplicationContext(), data);
			recyclerView.setAdapter(adapter);
			for (StructuresItem structuresItems : data)
			{

			}
		}
		catch (FileNotFoundException e)
		{
			// The data file has not been downloaded yet, so no adapter is set.
			e.printStackTrace();
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
	}
}
