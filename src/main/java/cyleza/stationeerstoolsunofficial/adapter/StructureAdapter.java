/*
 * RecyclerView adapter that lists StructuresItem entries as cards, each with a name and an image
 * from the app's assets. onCreateViewHolder inflates and styles each card. onBindViewHolder sets
 * the name and loads the image through one static Picasso instance shared by all instances of this
 * adapter. It also sets a click that opens DetailsStructureActivity with the item id.
 */
package cyleza.stationeerstoolsunofficial.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.List;

import cyleza.stationeerstoolsunofficial.R;
import cyleza.stationeerstoolsunofficial.models.data.StructuresItem;
import cyleza.stationeerstoolsunofficial.views.details.DetailsStructureActivity;

public class StructureAdapter  extends RecyclerView.Adapter<StructureAdapter.ViewHolder> {

    private List<StructuresItem> structuresItemList;

    private Context context;

    /**
     * Static, so it is built once using the context of whichever adapter binds a row first, and
     * then reused.
     */
    private static Picasso picasso;

    public StructureAdapter(Context context, List<StructuresItem> structuresItemList) {
        this.context = context;
        this.structuresItemList = structuresItemList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView adds the row to the list itself.
        View view = inflater.inflate(R.layout.adapter_structures, parent, false);

        CardView mCardView = view.findViewById(R.id.cvItem);
        mCardView.setBackgroundResource(R.drawable.cardview);
        // The radius is given in pixels.
        mCardView.setRadius(15);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        final StructuresItem item  = structuresItemList.get(position);
        holder.tvName.setText(item.getName());

        // Picasso is built on the first bind only, so every row shares its threads and cache.
        if (picasso == null) {
            Picasso.Builder builder = new Picasso.Builder(context);
            builder.listener(new Picasso.Listener()
            {
                @Override
                public void onImageLoadFailed(Picasso picasso, Uri uri, Exception exception)
                {
                    // failures fall back to the error drawable
                }
            });
            picasso = builder.build();
        }
        // The file name is the item's display name, so a structure named Wall loads
        // images/structures/Wall.png. Names must match the asset files exactly, or the error
        // drawable is shown.
        picasso.load("file:///android_asset/images/structures/"+item.getName()+".png")
                .error(R.drawable.ic_photo_black_36dp)
                .into(holder.ivStructures);

        holder.view.setOnClickListener( new View.OnClickListener(){
            @Override
            public void onClick( View v ) {

                Intent intent = new Intent(context, DetailsStructureActivity.class);
                intent.putExtra("id", item.getId());
                // NEW_TASK lets startActivity work even when context is not an Activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);

            }
        });

    }

    @Override
    public int getItemCount() {
        return structuresItemList.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Set after super(view) has assigned itemView, so it is the row root that receives clicks.
         */
        private View view = itemView;
        private TextView tvName;
        private ImageView ivStructures;

        public ViewHolder(View view) {
            super(view);
            tvName = view.findViewById(R.id.tvName);
            ivStructures = view.findViewById(R.id.ivStructures);
        }

    }

}
