/*
 * Shows a list of ScanItem objects in a RecyclerView. onCreateViewHolder inflates list_item_view
 * and caches its views in an ItemViewHolder, and onBindViewHolder fills those views for one
 * position.
 */
package ir.daldarel.app.scanyar.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import ir.daldarel.app.scanyar.R;
import ir.daldarel.app.scanyar.model.ScanItem;

import java.util.List;

public class ScanAdapter  extends RecyclerView.Adapter<ScanAdapter.ItemViewHolder> {

    /**
     * Kept by reference. After changing this list, notify the adapter so the RecyclerView redraws.
     */
    List<ScanItem> items;
    /**
     * -1 matches no valid adapter position.
     */
    public int selectedPosition = -1;
    public ScanAdapter(List<ScanItem> items) {
        this.items = items;
    }


    public class ItemViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout rowLayout;
        public ImageView thumbImage;
        public ImageView playButton;
        public TextView titleText;
        public TextView itemText;

        public ItemViewHolder(View itemView) {
            super(itemView);
            rowLayout =  (LinearLayout)itemView.findViewById(R.id.ltRow);
            thumbImage = (ImageView) itemView.findViewById(R.id.imgThumb);
            titleText = (TextView)itemView.findViewById(R.id.txtTitle);
            playButton =  (ImageView) itemView.findViewById(R.id.btnPLay);
            itemText = (TextView)itemView.findViewById(R.id.txtItem);
        }

    }


    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself; parent still
        // supplies the layout params.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_view, parent, false);

        return new ItemViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        ScanItem item = items.get(position);

        // Apply the text
        holder.titleText.setText(item.getText());

        // titleText shows the ScanItem constructor's first argument through getText(), and
        // itemText shows its third argument through getTitle().
        holder.itemText.setText(item.getTitle());

        // Picasso loads the image asynchronously and cancels any earlier request still pending for
        // this recycled ImageView.
        Picasso.get().load(item.getThumb()).into(holder.thumbImage);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
