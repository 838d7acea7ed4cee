/*
 * Shows cart items from layout_cart with name, best price, quantity and image, and reports taps to
 * an OnItemClickListener. Images load through Glide when the device is online. Offline, a worker
 * thread decodes the image path as a local file, and the tag check drops results for rows that
 * have since been rebound. bind wires card, quantity, delete, update and later taps to the
 * listener. Delete and later also remove the item from the shared list and notify the adapter
 * themselves; the listener runs first, so it still sees the item in the list.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.shopping99.R;
import com.example.shopping99.application.MyApplication;
import com.example.shopping99.model.ListModel;

import org.jetbrains.annotations.NotNull;

import java.io.File;
import java.util.List;

public class AllCartListAdapter extends RecyclerView.Adapter<AllCartListAdapter.MyViewHolder> {

    Context context;

    /**
     * Backing list, kept by reference. Delete and later remove items from it directly, so the
     * caller's list shrinks too.
     */
    private List<ListModel> getDetails;

    OnItemClickListener listener;

    int minteger=0;

    String demo;

    boolean explod = true;
    /**
     * Keeps the given list object itself, so removals made here and changes made by the caller
     * affect the same data.
     */
    public AllCartListAdapter(Context context, List<ListModel> getDetails, OnItemClickListener listener) {
        this.context = context;
        this.getDetails = getDetails;
        this.listener = listener;
    }

    @NonNull
    @NotNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_cart, parent, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull MyViewHolder holder, int position) {


        // The position indexes straight into getDetails, which the delete and later handlers
        // shrink together with their notify calls.
        final ListModel getData = getDetails.get(position);

        holder.tvName.setText(getData.getName());
        holder.tvMrp.setText(getData.getBest_price());

        holder.edQty.setText(getData.getQuantity());

        // Decided per bind, so the same row can load from the network on one bind and from a local
        // file on the next.
        if (MyApplication.getInstance().isConnectedToNetwork(context)) {
            Glide.with(context)
                    .load(getData.getImage())
                    .placeholder(R.drawable.images1)
                    .error(R.drawable.no_image)
                    .into(holder.ivProduct);
        } else {

            // Offline: decode the locally stored image off the UI thread
            holder.ivProduct.setTag(getData.getImage());
            // no_image replaces any picture left from the holder's previous item until the decode
            // finishes.
            holder.ivProduct.setImageResource(R.drawable.no_image);
            new Thread(() -> {
                // Offline, getImage() is read as a local file path. Decoding happens off the UI
                // thread and post() applies the result on it if the holder still shows this item;
                // a missing file leaves no_image.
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

        // The position goes in as an int. Card, quantity and update taps keep this bind-time
        // value; delete and later look up the live one.
        holder.bind(getData, listener, position);
    }

    @Override
    public int getItemCount() {
        // A null list yields 0 rows.
        return this.getDetails == null ? 0 : this.getDetails.size();
    }

    /**
     * Holds the row's views. bind sets their listeners again on every bind.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        TextView tvName, tvMrp;

        ImageView ivProduct, ivDelete;

        CardView cardView;

        EditText edQty;

        Button btnUpdate, btnLater;

        public MyViewHolder(@NonNull @NotNull View itemView) {
            super(itemView);

            tvName=itemView.findViewById(R.id.name);
            tvMrp=itemView.findViewById(R.id.mrp);

            cardView=itemView.findViewById(R.id.cardView);

            edQty=itemView.findViewById(R.id.qty);

            ivProduct=itemView.findViewById(R.id.product);

            ivDelete=itemView.findViewById(R.id.delete);
            btnUpdate=itemView.findViewById(R.id.update);
            btnLater=itemView.findViewById(R.id.later);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

        }

        /**
         * Sets fresh listeners on every bind. Each closure captures the item and position from
         * that bind; delete and later read the row's current position when tapped instead.
         */
        public void bind(final ListModel getData, final OnItemClickListener listener, final int position) {

            cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the position the row had at bind time.
                    listener.onItemClick(getData, cardView, position);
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
                    // A row already being removed has no position, so a second tap does nothing.
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) return;
                    // Called before removal, so at this point position still points at getData in
                    // getDetails.
                    listener.onDeleteClick(getData, ivDelete, position);
                    // Removes by index. For example, removing index 2 from 5 items leaves 4, and
                    // the items at 3 and 4 move down to 2 and 3.
                    getDetails.remove(position);
                    // Lets RecyclerView animate the row away. It also keeps RecyclerView's count
                    // in step with the list, which onBindViewHolder indexes directly.
                    notifyItemRemoved(position);
                    // Rebinds rows from position on, so the closures built in bind capture the
                    // shifted indexes. After removing 2 from 5, the count passed is 4, which
                    // covers the two rows that moved.
                    notifyItemRangeChanged(position, getDetails.size());
                }
            });

            btnUpdate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Hands over the quantity field together with the button, and the bind-time
                    // position.
                    listener.onUpdateClick(getData, edQty,btnUpdate,position);
                }
            });

            btnLater.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Follows the same steps as delete: the live position is read, the listener is
                    // called first, then the item is removed and the adapter notified.
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) return;
                    listener.onLaterClick(getData, edQty,btnLater,position);
                    getDetails.remove(position);
                    notifyItemRemoved(position);
                    notifyItemRangeChanged(position, getDetails.size());
                }
            });
        }
    }

    /**
     * Callbacks with int positions. onDeleteClick and onLaterClick run just before the adapter
     * removes the item itself.
     */
    public interface OnItemClickListener {
        void onItemClick(ListModel item, CardView cardView, int position);
        void onDeleteClick(ListModel item, ImageView imageView, int position);
        void onEditextClick(ListModel item, EditText edQty, int position);
        void onUpdateClick(ListModel item, EditText edQty, Button btnUpdate, int position);
        void onLaterClick(ListModel item, EditText edQty, Button btnLater, int position);

    }
}
