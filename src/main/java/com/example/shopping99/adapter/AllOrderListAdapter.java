/*
 * Shows order entries from a ListModel list in a RecyclerView, one layout_order row per entry with
 * product name, manufacturer, price, quantity, order date, expected delivery date, total and order
 * status. Each bind fills the text, wires the card, quantity field, view, delete and cart views to
 * the listener, and loads the picture with Glide when connected or from a local file otherwise.
 * Unlike the string-index adapters, listener methods get the row index as an int. The delete
 * handler also removes the entry from the shared list and tells the RecyclerView, so the caller's
 * list shrinks with it.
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

public class AllOrderListAdapter extends RecyclerView.Adapter<AllOrderListAdapter.MyViewHolder> {
    Context context;
    String demo;
    int minteger = 0;
    /**
     * Same list object the caller passed in; the delete handler removes entries from it directly.
     * A null list shows no rows.
     */
    private List<ListModel> getDetails;
    /**
     * Called on every click without a null check, so it must be non-null once rows can be clicked.
     */
    OnItemClickListener listener;

    public AllOrderListAdapter(Context context, List<ListModel> getDetails,
                               OnItemClickListener listener) {
        this.context = context;
        this.getDetails = getDetails;
        this.listener = listener;
    }


    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_order, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {
        // The image thread captures this item object, so it refers to the same entry when it runs
        // later.
        final ListModel getData = getDetails.get(position);

        holder.tvName.setText(getData.getProduct_name());
        holder.tvManufac.setText(getData.getManufacturers());
        holder.tvMrp.setText(getData.getPrice());
        holder.edQty.setText(getData.getQuantity());
        // The order date shown is the entry's modified date.
        holder.tvOrderDt.setText(getData.getModified_date());
        holder.tvDelDt.setText(getData.getExpected_delivery_date());
        holder.tvAmt.setText(getData.getTotal());
        holder.tvStatus.setText(getData.getOrder_status());

        // Binding listeners before the image load is harmless, since neither step uses the other's
        // result.
        holder.bind(getData, listener, position);

        // Connectivity is checked on each bind, so rows shown after a change take the other
        // branch.
        if (MyApplication.getInstance().isConnectedToNetwork(context)) {
            // Glide shows images1 while loading and no_image if the load fails, and replaces any
            // earlier request into this view.
            Glide.with(context)
                    .load(getData.getImage())
                    .placeholder(R.drawable.images1)
                    .error(R.drawable.no_image)
                    .into(holder.ivProduct);

        } else {
            // Offline: decode the locally stored image off the main thread
            holder.ivProduct.setTag(getData.getImage());
            // The tag set just above lets the posted callback check that the view still belongs to
            // this entry. no_image is shown right away so a recycled row never keeps an old
            // picture while the file is read.
            holder.ivProduct.setImageResource(R.drawable.no_image);
            // One new thread is started per offline bind.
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

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so onBindViewHolder, which reads it without a check, is not
        // called.
        if (getDetails == null) {
            return 0;
        } else {
            return getDetails.size();
        }
    }

    /**
     * Holds one row's views, looked up once at inflation and reused across binds.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tvName, tvManufac, tvMrp, tvAmt, tvOrderDt, tvDelDt, tvStatus;
        CardView cardView;
        EditText edQty;
        ImageView ivProduct;
        ImageButton ivDelete, ivView;
        Button btnCart;

        public MyViewHolder(View itemView) {
            super(itemView);

            tvName = itemView.findViewById(R.id.name);
            tvManufac = itemView.findViewById(R.id.manufacturers);
            tvMrp = itemView.findViewById(R.id.mrp);
            tvAmt = itemView.findViewById(R.id.amt);
            tvOrderDt = itemView.findViewById(R.id.orderDt);
            tvDelDt = itemView.findViewById(R.id.deliveryDt);
            cardView = itemView.findViewById(R.id.cardView);
            edQty = itemView.findViewById(R.id.qty);
            ivProduct = itemView.findViewById(R.id.product);
            ivDelete = itemView.findViewById(R.id.delete);
            ivView = itemView.findViewById(R.id.view);
            btnCart = itemView.findViewById(R.id.cart);
            tvStatus = itemView.findViewById(R.id.status);

            itemView.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {

            switch (v.getId()) {

            }
        }


        /**
         * Each call replaces the previous listeners; position is the index captured at bind time.
         */
        public void bind(final ListModel getData, final OnItemClickListener listener, final int position) {

            cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(getData, cardView, position);
                }
            });

            edQty.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onEditextClick(getData, edQty, position);
                }
            });

            ivView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onViewClick(getData, ivView, position);
                }
            });

            ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onDeleteClick(getData, ivDelete, position);
                    // The listener is called first, with this entry. The entry is then removed and
                    // the adapter told: deleting index 2 of 5 animates row 2 out, and marks rows
                    // from 2 on as changed so the rows that slid up rebind with their new indexes.
                    getDetails.remove(position);
                    notifyItemRemoved(position);
                    notifyItemRangeChanged(position, getDetails.size());

                }
            });

            btnCart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onCartButtonClick(getData, btnCart, position);
                }
            });


        }

    }

    /**
     * Implemented by the screen that owns the list; each method gets the entry, the clicked view
     * and the row index as an int.
     */
    public interface OnItemClickListener {

        void onDeleteClick(ListModel item, ImageButton ivDelete, int position);

        void onItemClick(ListModel item, CardView cardView, int position);

        void onCartButtonClick(ListModel item, Button btnCart, int position);

        void onViewClick(ListModel item, ImageButton ivView, int position);

        void onEditextClick(ListModel item, EditText edQty, int position);

    }
}
