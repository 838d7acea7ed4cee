/*
 * Shows records as cards from layout_product11 with a name and an image, limited to six rows.
 * onBindViewHolder sets the name and uses the app's network check to choose between a Glide load
 * of the image value and a background decode of a local file at that path. It then calls
 * MyViewHolder.bind, which sends the record, the card and the position string to the single
 * OnItemClickListener callback when the card is tapped.
 */
package com.example.shopping99.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.shopping99.R;
import com.example.shopping99.application.MyApplication;
import com.example.shopping99.model.ListModel;

import java.io.File;
import java.util.List;

/**
 * Keeps the caller's list by reference and shows at most its first six entries.
 */
public class AllProductListAdapter6 extends RecyclerView.Adapter<AllProductListAdapter6.MyViewHolder> {

    String demo;
    Context context;
    private List<ListModel> getDetails;
    /**
     * bind's click handler calls this without checking it, so it must be set.
     */
    OnItemClickListener listener;
    int minteger = 0;

    public AllProductListAdapter6(Context context, List<ListModel> getDetails, OnItemClickListener listener) {
        this.context = context;
        this.getDetails = getDetails;
        this.listener = listener;
    }

    @Override
    public AllProductListAdapter6.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated unattached, and RecyclerView attaches it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_product11, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AllProductListAdapter6.MyViewHolder holder, int position) {

        // Because getItemCount caps at six, only indices 0 to 5 are ever requested here.
        ListModel getData = getDetails.get(position);
        holder.tvName.setText(getData.getName());

        // The image source is chosen again on each bind from the current network state.
        if (MyApplication.getInstance().isConnectedToNetwork(context)){
            // images1 is shown while loading, and no_image replaces it on failure.
            Glide.with(context).load(getData.getImage()).placeholder(R.drawable.images1).error(R.drawable.no_image).into(holder.ivProduct);
        } else {
            // Decoding is kept off the UI thread, and the bitmap is set via post() if the holder
            // still shows this item. A nonexistent file leaves no_image.
            holder.ivProduct.setTag(getData.getImage());
            // The view is reset to no_image so a reused row shows no stale picture during the
            // decode.
            holder.ivProduct.setImageResource(R.drawable.no_image);
            new Thread(() -> {
                File imgFile = new  File(getData.getImage());
                if(imgFile.exists()){
                    // decodeFile gives null for an unreadable image, which then clears the view.
                    final Bitmap myBitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
                    holder.ivProduct.post(() -> {
                        // A bitmap that arrives after the holder has been rebound is ignored,
                        // because the tag then holds the new record's path.
                        if (getData.getImage().equals(holder.ivProduct.getTag())) {
                            holder.ivProduct.setImageBitmap(myBitmap);
                        }
                    });
                }
            }).start();
        }

        // The position is passed as a string frozen at bind time.
        holder.bind(getData, listener, String.valueOf(position));
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows. A list of 9 gives 6 rows and a list of 3 gives 3.
        if(getDetails == null) {
            return 0;
        }
        // Shows at most six items.
        return Math.min(getDetails.size(), 6);
    }

    /**
     * The one callback gets the record, the tapped card and the position string.
     */
    public interface OnItemClickListener {
        void onItemClick(ListModel getData, CardView cardView, String position);
    }

     /**
      * Looks up the name, image (id product) and card views once and reuses them across binds.
      */
     public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        TextView tvName, tvManufac, tvMrp, tvOffer;
        ImageView ivProduct;
        CardView cardView;

        public MyViewHolder(View itemView) {

            super(itemView);
            tvName = itemView.findViewById(R.id.name);
            ivProduct = itemView.findViewById(R.id.product);
            cardView = itemView.findViewById(R.id.cardView);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            v.getId();
        }

        public void bind(ListModel getData, OnItemClickListener listener, String position) {

            // Replaced on each bind so taps report the record the holder is currently showing.
            cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(getData, cardView, position);
                }
            });
        }
    }
}
