/*
 * RecyclerView adapter that shows a list of IngotsItem as cards, each with a name and an image
 * read from the app's assets. onCreateViewHolder inflates and styles each card. onBindViewHolder
 * fills it from the item at that position and sets a click that opens DetailsActivity with the
 * item id. A single Picasso instance loads the images; it is static, so all instances of the
 * adapter share it.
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
import cyleza.stationeerstoolsunofficial.models.data.IngotsItem;
import cyleza.stationeerstoolsunofficial.views.DetailsActivity;

public class IngotsAdapter extends RecyclerView.Adapter<IngotsAdapter.ViewHolder> {

    private List<IngotsItem> ingotsItemList;

    private Context context;

    /**
     * Static, so it is built once with the context of the first adapter that binds a row.
     */
    private static Picasso picasso;

    public IngotsAdapter(Context context, List<IngotsItem> ingotsItemList) {
        this.context = context;
        this.ingotsItemList = ingotsItemList;

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = inflater.inflate(R.layout.adapter_ingots, parent, false);

        CardView mCardView = view.findViewById(R.id.cvItem);
        mCardView.setBackgroundResource(R.drawable.cardview);
        // The radius is given in pixels, not dp.
        mCardView.setRadius(15);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        final IngotsItem item  = ingotsItemList.get(position);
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

        holder.view.setOnClickListener( new View.OnClickListener(){
            @Override
            public void onClick( View v ) {

                Intent intent = new Intent(context, DetailsActivity.class);
                intent.putExtra("id", item.getId());
                // NEW_TASK is required when context is not an Activity, since startActivity from
                // such a context otherwise throws.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);

            }
        });

        // The image file name comes from getImage: an image value of copper loads
        // images/ingots/copper.png from assets, and a missing file shows the error drawable.
        picasso.load("file:///android_asset/images/ingots/"+item.getImage()+".png")
                .error(R.drawable.ic_photo_black_36dp)
                .into(holder.ivIngots);

    }

    @Override
    public int getItemCount() {
        return ingotsItemList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Field initializers run after super(view), so itemView is already set here and view holds
         * the row root that receives clicks.
         */
        private View view = itemView;
        private TextView tvName;
        private ImageView ivIngots;

        public ViewHolder(View view) {
            super(view);
            tvName = view.findViewById(R.id.tvName);
            ivIngots = view.findViewById(R.id.ivIngots);

        }

    }

}
