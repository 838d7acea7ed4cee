/*
 * Shows categories as layout_category rows, each with a category name and an image, and reports
 * taps on a row to an OnItemClickListener. onBindViewHolder sets the name from getCategory_name().
 * Online it loads the image through Glide; offline it decodes a local file on a worker thread. It
 * then calls bind to attach the row's click handler. The position reaches the listener as a
 * decimal string.
 */
package com.example.shopping99.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.shopping99.R;
import com.example.shopping99.application.MyApplication;
import com.example.shopping99.model.ListModel;

import java.io.File;
import java.util.List;

public class AllProductListAdapter1 extends RecyclerView.Adapter<AllProductListAdapter1.MyViewHolder> {
    Context context;
    /**
     * Category rows, kept as the caller's list. Null yields zero rows.
     */
    private List<ListModel> getDetails;
    OnItemClickListener listener;
    int minteger = 0;
    String demo;
    public AllProductListAdapter1(Context context, List<ListModel> getDetails, OnItemClickListener listener) {
        this.context = context;
        this.getDetails = getDetails;
        this.listener = listener;
    }

    @NonNull
    @Override
    public AllProductListAdapter1.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_category, parent, false);
        return new AllProductListAdapter1.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AllProductListAdapter1.MyViewHolder holder, int position) {

        final ListModel getData = getDetails.get(position);
        // The category name is shown, not the product name.
        holder.tvName.setText(getData.getCategory_name());
        if(MyApplication.getInstance().isConnectedToNetwork(context)) {

            // Glide shows images1 while loading and no_image on failure. Offline, the same
            // getImage() string is read as a file path.
            Glide.with(context)
                    .load(getData.getImage())
                    .placeholder(R.drawable.images1)
                    .error(R.drawable.no_image)
                    .into(holder.ivProduct);
        }
        else {
            // Offline, the image string is read as a file path and decoded on a new thread. The
            // result is posted back to the UI thread and set only if the holder still shows this
            // item; a missing file leaves no_image.
            holder.ivProduct.setTag(getData.getImage());
            holder.ivProduct.setImageResource(R.drawable.no_image);
            new Thread(() -> {
                // getImage() must be non-null here, since new File(null) throws
                // NullPointerException on this worker thread.
                File imgFile = new File(getData.getImage());
                if (imgFile.exists()) {
                    Bitmap myBitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
                    holder.ivProduct.post(() -> {
                        if (getData.getImage().equals(holder.ivProduct.getTag())) {
                            holder.ivProduct.setImageBitmap(myBitmap);
                        }
                    });
                }
            }).start();


        }
        // The position is converted to text at bind time, so a row that moves without a rebind
        // reports its older index.
        holder.bind(getData, listener, String.valueOf(position));
    }

    @Override
    public int getItemCount() {
        if (getDetails == null)
            return 0;
        return getDetails.size();

    }

    /**
     * The single callback receives the tapped item, the row's linear container and the position as
     * a decimal string.
     */
    public interface OnItemClickListener {
        void onItemClick(ListModel getData, LinearLayout linearLayout, String position);

    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tvName;
        TextView tvManufac;
        TextView tvMrp;
        TextView tvOffer;
        CardView cardView;
        ImageView ivProduct;
        LinearLayout linearLayout;
        EditText displayInteger;
        Button btnDec;
        Button btnInc;
        Button btnCart;

        /**
         * Only name, image and linear are looked up in layout_category. The other fields are never
         * assigned and stay null.
         */
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.name);
            ivProduct = itemView.findViewById(R.id.image);
            linearLayout = itemView.findViewById(R.id.linear);
            itemView.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            int id = v.getId();
        }

        /**
         * Replaces the container's click listener on each bind, so a recycled row reports its
         * current item and position.
         */
        public void bind(final ListModel getData, final OnItemClickListener listener, final String position) {
            linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(getData, linearLayout, position);
                }
            });

        }

    }

}
