/*
 * Shows ListModel items in RecyclerView rows inflated from layout_cancel, filling product name,
 * date, manufacturers, price and quantity, and loading each row's image. When the device is
 * online, Glide fetches getImage() with a placeholder and an error drawable. Offline, a background
 * thread decodes getImage() as a local file, and the ImageView tag decides whether the result
 * still belongs to that row. onBindViewHolder hands each item and its position, as a string, to
 * the holder's bind. bind routes taps on the card, quantity field, delete icon and cart button to
 * the listener given to the constructor.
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

public class AllCancelListAdapter extends RecyclerView.Adapter<AllCancelListAdapter.MyViewHolder> {

    Context context;

    /**
     * Backing list, kept by reference from the constructor. getItemCount treats null as empty,
     * while onBindViewHolder indexes it directly.
     */
    private List<ListModel> getDetails;

    /**
     * Receives every row tap. bind captures it in each click closure.
     */
    OnItemClickListener listener;

    int minteger=0;

    String demo;

    /**
     * Keeps the context for the network check and Glide, plus the caller's own list object and the
     * listener.
     */
    public AllCancelListAdapter(Context context, List<ListModel> getDetails, OnItemClickListener listener) {
        this.context = context;
        this.getDetails = getDetails;
        this.listener = listener;
    }

    @NonNull
    @NotNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {

        // attachToRoot is false so RecyclerView adds the row itself. The parent still supplies the
        // layout params.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_cancel, parent, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull MyViewHolder holder, int position) {


        // The position indexes straight into getDetails, so the list's size must match what
        // RecyclerView was last notified of.
        final ListModel getData = getDetails.get(position);

        holder.tvName.setText(getData.getProduct_name());
        holder.tvDate.setText(getData.getCreated_at());
        holder.tvManufac.setText(getData.getManufacturers());
        holder.tvMrp.setText(getData.getPrice());

        holder.edQty.setText(getData.getQuantity());

        // The check runs on every bind, so a row rebound while offline switches to the local-file
        // path even if it loaded from the network before.
        if (MyApplication.getInstance().isConnectedToNetwork(context)) {
            Glide.with(context)
                    .load(getData.getImage())
                    .placeholder(R.drawable.images1)
                    .error(R.drawable.no_image)
                    .into(holder.ivProduct);
        } else {

            // Offline: decode the locally stored image off the UI thread
            holder.ivProduct.setTag(getData.getImage());
            // no_image is shown at once so a recycled row does not keep the previous item's
            // picture while the decode runs.
            holder.ivProduct.setImageResource(R.drawable.no_image);
            new Thread(() -> {
                // Offline, getImage() is read as a local file path. If no file exists there, the
                // ImageView keeps no_image. A bitmap that arrives after the holder was rebound
                // to another item is dropped.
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

        // The position is fixed as a string at bind time, so callbacks report whatever index the
        // row had when it was last bound.
        holder.bind(getData, listener, String.valueOf(position));
    }

    @Override
    public int getItemCount() {
        // A null list yields 0 rows instead of throwing.
        return this.getDetails == null ? 0 : this.getDetails.size();
    }

    /**
     * Holds the row's views, looked up once per holder in the constructor, and wires their taps in
     * bind.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        TextView tvName, tvManufac, tvMrp, tvDate;

        ImageView ivProduct, ivDelete;

        CardView cardView;

        EditText edQty;

        Button btnCart;

        public MyViewHolder(@NonNull @NotNull View itemView) {
            super(itemView);

            tvName=itemView.findViewById(R.id.name);
            tvManufac=itemView.findViewById(R.id.manufacturers);
            tvMrp=itemView.findViewById(R.id.mrp);

            cardView=itemView.findViewById(R.id.cardView);

            edQty=itemView.findViewById(R.id.qty);

            ivProduct=itemView.findViewById(R.id.product);
            tvDate=itemView.findViewById(R.id.date);

            ivDelete=itemView.findViewById(R.id.delete);
            btnCart=itemView.findViewById(R.id.cart);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

            int id = v.getId();
        }

        /**
         * Replaces all four listeners on each bind, so a recycled holder reports the item it now
         * shows, not the one it showed before.
         */
        public void bind(final ListModel getData, final OnItemClickListener listener, final String position) {

            cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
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
                    listener.onDeleteClick(getData, ivDelete, position);
                }
            });

            btnCart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onCartButtonClick(getData, btnCart,position);
                }
            });
        }
    }

    /**
     * Row callbacks. Each one receives the item, the view that was tapped and the bind-time
     * position as a string.
     */
    public interface OnItemClickListener {
        void onItemClick(ListModel item, CardView cardView, String position);
        void onDeleteClick(ListModel item, ImageView imageView, String position);
        void onEditextClick(ListModel item, EditText edQty, String position);
        void onCartButtonClick(ListModel item, Button btnCart, String position);

    }
}
