/*
 * Shows a two-item grid menu and opens the matching list screen when a cell is tapped.
 */
package cyleza.stationeerstoolsunofficial.views;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import cyleza.stationeerstoolsunofficial.R;
import cyleza.stationeerstoolsunofficial.adapter.MenuAdapter;

public class CraftActivity extends AppCompatActivity
{
	private String TAG = getClass().getSimpleName();
	private GridView gridView;
	/**
	 * The order matters because the click handler maps position 0 to IngotsActivity and position 1
	 * to StructureActivity. Reordering or adding titles needs a matching case below.
	 */
	static final String[] MENU_TITLE = new String[]
			{
					"Ingots", "Structure"
			};

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_craft);

		gridView = findViewById(R.id.gridMenu);
		gridView.setAdapter(new MenuAdapter(this, MENU_TITLE));

		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id)
			{
				// A position without a case, such as a third title, does nothing.
				switch (position)
				{
					case 0:
						startActivity(new Intent(CraftActivity.this, IngotsActivity.class));
						break;
					case 1:
						startActivity(new Intent(CraftActivity.this, StructureActivity.class));
						break;
				}
			}
		});
	}
}
