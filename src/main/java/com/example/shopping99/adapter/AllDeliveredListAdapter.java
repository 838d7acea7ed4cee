/*
 * Shows a list of ListModel items in a RecyclerView, one layout_deliver row per item with product
 * name, manufacturer, price, quantity, expected delivery date and a picture. The constructor
 * stores the list and click listener by reference. Each bind reads the item at the given position,
 * fills the row's text, and loads the picture with Glide when the device is connected or from a
 * local file when it is not. It then wires the row's clickable views to the listener, passing the
 * item, the clicked view and the row index as a decimal string.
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
import android.widget.ImageButton;
import android.widget.ImageView;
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

public class AllDeliveredListAdapter extends RecyclerView.Adapter<AllDeliveredListAdapter.MyViewHolder> {
    Context context;
    String demo;
    int minteger = 0;
    /**
     * Backing list shared with the caller. This adapter only reads it, so a caller that edits it
     * must notify the adapter itself. It may be null, which shows no rows.
     */
    private List<ListModel> getDetails;
    /**
     * Every row click is forwarded here without a null check, so it must be non-null by the time
     * any row is clicked.
     */
    OnItemClickListener listener;

    public AllDeliveredListAdapter(Context context, List<ListModel> getDetails,
                               OnItemClickListener listener) {
        this.context = context;
        this.getDetails = getDetails;
        this.listener = listener;
    }


    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. The parent is still
        // passed so the layout's params resolve against it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_deliver, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {
        // The item object, not the index, is what the image thread below captures, so the thread
        // still refers to this row's data when it runs later.
        final ListModel getData = getDetails.get(position);

        holder.tvName.setText(getData.getProduct_name());
        holder.tvManufac.setText(getData.getManufacturers());
        holder.tvMrp.setText(getData.getPrice());
        holder.edQty.setText(getData.getQuantity());
        holder.tvDate.setText(getData.getExpected_delivery_date());

        // Connectivity is checked on every bind, so each row picks its image source from the state
        // at the moment it is shown.
        if (MyApplication.getInstance().isConnectedToNetwork(context)) {
            // Glide shows images1 while loading and no_image if the load fails. It ties the
            // request to the view, so a recycled view's earlier request is replaced.
            Glide.with(context)
                    .load(getData.getImage())
                    .placeholder(R.drawable.images1)
                    .error(R.drawable.no_image)
                    .into(holder.ivProduct);

        } else {
            // Offline: decode the locally stored image off the main thread
            holder.ivProduct.setTag(getData.getImage());
            // The tag set just above records which image this view now belongs to, and the posted
            // callback checks it. no_image is shown at once so a recycled row does not keep the
            // previous item's picture while the file is read.
            holder.ivProduct.setImageResource(R.drawable.no_image);
            // A new thread is started for each offline bind, so scrolling offline starts one per
            // row shown.
            new Thread(() -> {
                // Here getImage() is read as a local file path, so it must be non-null. If the
                // file is missing, the view keeps no_image.
                File imgFile = new File(getData.getImage());
                if (imgFile.exists()) {
                    Bitmap myBitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
                    // Views may only be changed on the main thread, so the decoded bitmap is
                    // posted back to it. A file that cannot be decoded gives a null bitmap, which
                    // clears the image. A bitmap that arrives after the holder was rebound to
                    // another item is dropped.
                    holder.ivProduct.post(() -> {
                        if (getData.getImage().equals(holder.ivProduct.getTag())) {
                            holder.ivProduct.setImageBitmap(myBitmap);
                        }
                    });
                }
            }).start();
        }

        // Listeners are set again on every bind so they capture this item and index; for position
        // 4 the handlers receive the string "4".
        holder.bind(getData, listener, position + "");

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so onBindViewHolder, which reads the list without a null
        // check, is never called for it.
        if (getDetails == null) {
            return 0;
        } else {
            return getDetails.size();
        }
    }

    /**
     * Holds one row's views, looked up once when the row is inflated so later binds don't search
     * the layout again.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tvName,tvManufac, tvMrp,tvDate;
        CardView cardView;
        EditText edQty;
        ImageView ivProduct;
        ImageButton ivDelete,ivView;
        Button btnCart;

        public MyViewHolder(View itemView) {
            super(itemView);

            tvName = itemView.findViewById(R.id.name);
            tvManufac = itemView.findViewById(R.id.manufacturers);
            tvMrp = itemView.findViewById(R.id.mrp);
            cardView = itemView.findViewById(R.id.cardView);
            edQty = itemView.findViewById(R.id.qty);
            ivProduct = itemView.findViewById(R.id.product);
            ivDelete = itemView.findViewById(R.id.delete);
            ivView = itemView.findViewById(R.id.view);
            tvDate = itemView.findViewById(R.id.date);
            btnCart = itemView.findViewById(R.id.cart);

            itemView.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {

            switch (v.getId()) {

            }
        }


        /**
         * Each call replaces the listeners from the previous bind of this holder. The card,
         * quantity field, delete button and view button each forward to their own listener method,
         * and the view button reports through onCartButtonClick.
         */
        public void bind(final ListModel getData, final OnItemClickListener listener, final String position) {

            cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(getData, cardView,position);
                }
            });

            edQty.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onEditextClick(getData, edQty,position);
                }
            });

            ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onDeleteClick(getData, ivDelete,position);
                }
            });

            ivView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onCartButtonClick(getData, ivView,position);
                }
            });


        }

    }

    /**
     * Implemented by the screen that owns the list. Each method gets the item, the view that was
     * clicked and the row index as a string such as "0".
     */
    public interface OnItemClickListener {

        void onDeleteClick(ListModel item, ImageView ivDelete,String position);

        void onItemClick(ListModel item, CardView cardView,String position);

        void onCartButtonClick(ListModel item, ImageView ivView,String position);

        void onEditextClick(ListModel item, EditText edQty,String position);

    }
}
