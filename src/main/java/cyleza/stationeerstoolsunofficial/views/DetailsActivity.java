/*
 * Shows the details of one ingot, found by the "id" extra in the downloaded data file, with its
 * image loaded from the app's assets. onCreate looks up the item and builds a Picasso instance
 * before initView uses both. onDestroy shuts that instance down.
 */
package cyleza.stationeerstoolsunofficial.views;

import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import cyleza.stationeerstoolsunofficial.R;
import cyleza.stationeerstoolsunofficial.models.data.IngotsItem;

public class DetailsActivity extends AppCompatActivity
{
	private TextView tvStacks, tvCraftNeeded, tvCost, tvDescription, tvObtaining, titleObtaining;
	private ImageView imageView;
	private Picasso picasso;
	private String TAG = getClass().getSimpleName();
	private GetDataFile getDataFile;
	private CardView cardView;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_details);

		// A missing extra gives 0. getIngotItem returns a new empty IngotsItem, not null, when no
		// id matches.
		int id = getIntent().getIntExtra("id", 0);
		getDataFile = new GetDataFile(this);
		IngotsItem data = getDataFile.getIngotItem(id);

		// The listener's body is empty, so a failed image load is handled only by the error
		// drawable set in initView.
		picasso = new Picasso.Builder(this)
				.listener(new Picasso.Listener() {
					@Override
					public void onImageLoadFailed(Picasso picasso, Uri uri, Exception exception) {
					}
				}).build();

		initView(data);
	}

	private void initView(IngotsItem data)
	{
		cardView = findViewById(R.id.cardview);
		cardView.setBackgroundResource(R.drawable.cardview);
		cardView.setRadius(15);

		setTitle(data.getName());

		// find
		imageView = findViewById(R.id.imageView);
		tvStacks = findViewById(R.id.tvStacks);
		tvCraftNeeded = findViewById(R.id.tvCraftNeeded);
		tvCost = findViewById(R.id.tvCost);
		tvDescription = findViewById(R.id.tvDescription);
		titleObtaining = findViewById(R.id.titleObtaining);
		tvObtaining = findViewById(R.id.tvObtaining);

		// set value
		picasso.load("file:///android_asset/images/ingots/" + data.getImage() + ".png").error(R.drawable.ic_photo_black_36dp).into(imageView);
		tvStacks.setText("Stacks: " + data.getStacks());
		tvDescription.setText(data.getDescription());
		tvCraftNeeded.setText("Created With: " + data.getCreated().toString());
		// Without obtaining text, these two views keep the visibility the layout gives them.
		if(data.getObtaining() != null){
			titleObtaining.setVisibility(View.VISIBLE);
			tvObtaining.setVisibility(View.VISIBLE);
			tvObtaining.setText(data.getObtaining());
		}
		// Guards both a null and an empty cost list; in either case tvCost keeps its layout text.
		if(data.getCost() != null && !data.getCost().isEmpty()){
			// Only the first cost entry is shown.
			tvCost.setText("Needed: " + data.getCost().get(0).getQuantity());
		}
	}

	@Override
	protected void onDestroy()
	{
		// Shuts down this screen's own Picasso instance so it is released along with the activity.
		picasso.shutdown();
		super.onDestroy();
	}
}
