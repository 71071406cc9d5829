/*
 * Lists every ingot from the downloaded data file in a vertical RecyclerView. getFile runs after
 * the layout manager is set. It reads the list once through GetDataFile and hands it to
 * IngotsAdapter. If the read fails, the error is printed and the list is left without an adapter,
 * so it shows nothing.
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
import cyleza.stationeerstoolsunofficial.adapter.IngotsAdapter;
import cyleza.stationeerstoolsunofficial.models.data.IngotsItem;

public class IngotsActivity extends AppCompatActivity
{
	private String TAG = getClass().getSimpleName();
	private RecyclerView recyclerView;
	private IngotsAdapter ingotsAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ingots);
		recyclerView = findViewById(R.id.rvIngots);
		recyclerView.setLayoutManager(new LinearLayoutManager(this));
		// Tells RecyclerView that changes in adapter content don't change its own size, so it can
		// skip a full relayout.
		recyclerView.setHasFixedSize(true);
		getFile();
	}

	private void getFile()
	{
		GetDataFile dataFile = new GetDataFile(this);
		try
		{
			List<IngotsItem> data = dataFile.getIngots();
			ingotsAdapter = new IngotsAdapter(getApplicationContext(), data);
			recyclerView.setAdapter(ingotsAdapter);
			for (IngotsItem ingots : data)
			{

			}
		}
		catch (FileNotFoundException e)
		{
			// The data file has not been downloaded yet, so the screen stays empty.
			e.printStackTrace();
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
	}
}
