/*
 * BaseAdapter for a grid menu with one card per string in menuValues, showing the label as text
 * and an icon picked from that label. getView inflates and fills a card only when no recycled view
 * is offered. When one is offered, it returns that view as it is.
 */
package cyleza.stationeerstoolsunofficial.adapter;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cyleza.stationeerstoolsunofficial.R;

public class MenuAdapter  extends BaseAdapter {

    private Context context;
    private final String[] menuValues;

    public MenuAdapter(Context context, String[] menuValues) {
        this.context = context;
        this.menuValues = menuValues;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View grid;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        if (convertView == null) {

            grid = inflater.inflate(R.layout.adapter_menu, null);

            CardView mCardView = grid.findViewById(R.id.cvMenu);
            mCardView.setBackgroundResource(R.drawable.cardview);
            mCardView.setRadius(15);

            TextView textView = grid.findViewById(R.id.grid_item_label);
            textView.setText(menuValues[position]);

            ImageView imageView = grid.findViewById(R.id.grid_item_image);

            String menu = menuValues[position];
            // Icons match exact labels; any other label keeps the image set in the layout.
            if(menu.equals("Ingots")){
                imageView.setImageResource(R.drawable.copperingot);
            }else if(menu.equals("Structure")){
                imageView.setImageResource(R.drawable.structure_logo);
            }

        } else {
            // A recycled view is returned without rebinding its label or icon.
            grid = convertView;
        }

        return grid;
    }

    @Override
    public int getCount() {
        return menuValues.length;
    }

    @Override
    public Object getItem(int position) {
        // Items carry no object or id: callers get null here and 0 from getItemId for every
        // position.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }
}
