/*
 * Shows categories from layout_category_1 as cards with a name, a fixed "Product" subtitle, an
 * image and a shop button. Images load through Glide with a placeholder and an error drawable when
 * the device is online. Offline, getImage() is decoded as a local file on a background thread, and
 * the ImageView tag guards against stale results. bind forwards card taps to onItemClick and
 * button taps to onButtonClick, each with the item and its bind-time position as a string.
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

import org.jetbrains.annotations.NotNull;

import java.io.File;
import java.util.List;

public class AllCategoryListAdapter1 extends RecyclerView.Adapter<AllCategoryListAdapter1.MyViewHolder> {

    Context context;

    /**
     * Kept by reference; getItemCount reports 0 when it is null.
     */
    private List<ListModel> getDetails;

    OnItemClickListener listener;

    /**
     * Stores the caller's list object, the context used for the network check and Glide, and the
     * listener.
     */
    public AllCategoryListAdapter1(Context context, List<ListModel> getDetails, OnItemClickListener listener) {
        this.context = context;
        this.getDetails = getDetails;
        this.listener = listener;
    }

    @NonNull
    @NotNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_category_1, parent, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull MyViewHolder holder, int i) {

        // The index comes straight from RecyclerView, so the list must match its last notified
        // size.
        final ListModel getData = getDetails.get(i);

        holder.tvName.setText(getData.getProduct_category());
        // Every row gets the same literal subtitle, whatever the item.
        holder.tvDesc.setText("Product");

        // Re-checked on each bind, so a row can switch between Glide and the local file from one
        // bind to the next.
        if (MyApplication.getInstance().isConnectedToNetwork(context)) {
            Glide.with(context)
                    .load(getData.getImage())
                    .placeholder(R.drawable.images1)
                    .error(R.drawable.no_image)
                    .into(holder.ivProduct);
        } else {

            // Offline: decode the locally stored image off the UI thread
            holder.ivProduct.setTag(getData.getImage());
            // Clears the recycled row's old picture until this item's decode finishes or is
            // dropped.
            holder.ivProduct.setImageResource(R.drawable.no_image);
            new Thread(() -> {
                // Offline, getImage() is read as a local file path. Decoding happens off the UI
                // thread and post() applies the result on it, unless the holder was rebound to
                // another item meanwhile. A missing file leaves no_image.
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

        // The position is fixed as a string at bind time and reused by both callbacks.
        holder.bind(getData, listener, String.valueOf(i));
    }

    @Override
    public int getItemCount() {
        // A null list yields 0 rows instead of throwing.
        return this.getDetails == null ? 0 : this.getDetails.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        /**
         * tvMrp and tvOffer are not assigned in the constructor and stay null here.
         */
        TextView tvName, tvDesc, tvMrp, tvOffer;

        ImageView ivProduct;

        /**
         * Only btnShop is assigned; btnInc and btnCart stay null here, as do displayInteger and
         * linearLayoutQty.
         */
        Button btnInc,btnCart,btnShop;

        CardView cardView;

        EditText displayInteger;

        LinearLayout linearLayoutQty;

        /**
         * Looks up the name, subtitle, card, image and button views once for each holder.
         */
        public MyViewHolder(@NonNull @NotNull View itemView) {
            super(itemView);

            tvName=itemView.findViewById(R.id.name);
            // tvDesc points at the desc view, which shows the fixed subtitle.
            tvDesc=itemView.findViewById(R.id.desc);
            cardView=itemView.findViewById(R.id.cardView);
            ivProduct=itemView.findViewById(R.id.product);

            // btnShop is the view with id button1. Its tap is reported through onButtonClick.
            btnShop=itemView.findViewById(R.id.button1);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

            int id = v.getId();
        }

        /**
         * Replaces both listeners on every bind so a recycled card reports the item it now shows.
         */
        public void bind(final ListModel getData, final OnItemClickListener listener, final String position) {

            cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(getData, cardView, position);
                }
            });

            btnShop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onButtonClick(getData, btnShop, position);
                }
            });
        }
    }

    /**
     * Each callback receives the item, the tapped view and the bind-time position as a string.
     */
    public interface OnItemClickListener {
        void onItemClick(ListModel item, CardView cardView, String position);
        void onButtonClick(ListModel item, Button button, String position);

    }
}
