/*
 * Shows the details of one structure. It reads an int "id" extra from the launching intent, looks
 * up the matching StructuresItem through GetDataFile, and fills a card with that item's name as
 * the title, its asset image, stack count, description, crafting source and first cost quantity. A
 * Picasso instance is built for this activity in onCreate before initView uses it, and it is shut
 * down in onDestroy.
 */
package cyleza.stationeerstoolsunofficial.views.details;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import cyleza.stationeerstoolsunofficial.R;
import cyleza.stationeerstoolsunofficial.models.data.StructuresItem;
import cyleza.stationeerstoolsunofficial.views.GetDataFile;

public class DetailsStructureActivity extends AppCompatActivity {
    private String TAG = this.getClass().getSimpleName();
    private GetDataFile getDataFile;
    private Picasso picasso;
    private ImageView imageView;
    private TextView tvStacks;
    private TextView tvCraftNeeded;
    private TextView tvCost;
    private TextView tvDescription;
    private TextView titleObtaining;
    private TextView tvObtaining;
    private CardView cardView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details_structure);

        Intent intent = getIntent();
        // If the extra is missing, the default of 0 is passed to the lookup.
        int id = intent.getIntExtra("id", 0);

        getDataFile = new GetDataFile(this);
        StructuresItem structuresItem = getDataFile.getStructuresItem(id);



        // This must be built before initView runs, because initView loads the image with this
        // instance rather than with a shared one.
        picasso = new Picasso.Builder(this).listener(new Picasso.Listener() {
            @Override
            public void onImageLoadFailed(Picasso picasso, Uri uri, Exception e) {
                // Failed loads fall back to the error drawable
            }
        }).build();

        // initView reads the item's fields without a null check, so the lookup must return an item
        // for this id.
        initView(structuresItem);
    }

    private void initView(StructuresItem structuresItem) {
        cardView = findViewById(R.id.cardview);
        cardView.setBackgroundResource(R.drawable.cardview);
        cardView.setRadius(15.0f);

        setTitle(structuresItem.getName());

        imageView = findViewById(R.id.imageView);
        tvStacks = findViewById(R.id.tvStacks);
        tvCraftNeeded = findViewById(R.id.tvCraftNeeded);
        tvCost = findViewById(R.id.tvCost);
        tvDescription = findViewById(R.id.tvDescription);
        titleObtaining = findViewById(R.id.titleObtaining);
        tvObtaining = findViewById(R.id.tvObtaining);

        String path = "file:///android_asset/images/structures/" + structuresItem.getName() + ".png";
        picasso.load(path).error(R.drawable.ic_photo_black_36dp).into(imageView);
        tvStacks.setText("Stacks: " + structuresItem.getStacks());
        tvDescription.setText(structuresItem.getDescription());
        tvCraftNeeded.setText("Created With: " + structuresItem.getCreated().toString() );
        // Only the first cost entry is shown. A null or empty cost list leaves the text unchanged.
        if (structuresItem.getCost() != null && !structuresItem.getCost().isEmpty()) tvCost.setText("Needed: " + structuresItem.getCost().get(0).getQuantity());
    }

    @Override
    protected void onDestroy() {
        // The instance belongs to this activity only, so it is shut down here to release its
        // resources when the screen goes away.
        picasso.shutdown();
        super.onDestroy();
    }
}
