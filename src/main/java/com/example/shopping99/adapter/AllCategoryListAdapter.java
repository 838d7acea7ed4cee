/*
 * Shows product categories from layout_category, each row holding a category name and an image.
 * Images come from Glide when the device is online. Offline, they are decoded on a background
 * thread from getImage() read as a local file path, and the ImageView tag drops results for rows
 * that were rebound. bind forwards a tap on the image, not on the card, to onImageClick with the
 * item and its bind-time position as a string.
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

public class AllCategoryListAdapter extends RecyclerView.Adapter<AllCategoryListAdapter.MyViewHolder> {

    Context context;

    /**
     * Kept by reference; getItemCount treats null as empty.
     */
    private List<ListModel> getDetails;

    OnItemClickListener listener;

    /**
     * Stores the caller's list object, the context used for the network check and Glide, and the
     * listener.
     */
    public AllCategoryListAdapter(Context context, List<ListModel> getDetails, OnItemClickListener listener) {
        this.context = context;
        this.getDetails = getDetails;
        this.listener = listener;
    }

    @NonNull
    @NotNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_category, parent, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull MyViewHolder holder, int i) {

        // The index must be within the size RecyclerView was last notified of.
        final ListModel getData = getDetails.get(i);

        // Rows show the category field of the model rather than a product name.
        holder.tvName.setText(getData.getProduct_category());


        // Re-checked on every bind, so one row can use Glide on one bind and the local file on the
        // next.
        if (MyApplication.getInstance().isConnectedToNetwork(context)) {
            Glide.with(context)
                    .load(getData.getImage())
                    .placeholder(R.drawable.images1)
                    .error(R.drawable.no_image)
                    .into(holder.ivProduct);
        } else {

            // Offline: decode the locally stored image off the UI thread
            holder.ivProduct.setTag(getData.getImage());
            // Clears any picture left from the holder's previous item until the decode finishes.
            holder.ivProduct.setImageResource(R.drawable.no_image);
            new Thread(() -> {
                // Offline, getImage() is treated as a local file path. A missing file leaves
                // no_image. A bitmap that arrives after the holder was rebound is dropped.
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


        // The position is fixed as a string when the row is bound.
        holder.bind(getData, listener, String.valueOf(i));
    }

    @Override
    public int getItemCount() {
        return this.getDetails == null ? 0 : this.getDetails.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        /**
         * Only tvName is assigned in the constructor; tvManufac, tvMrp and tvOffer stay null here.
         */
        TextView tvName, tvManufac, tvMrp, tvOffer;

        ImageView ivProduct;

        Button btnInc,btnCart,btnDec;

        CardView cardView;

        EditText displayInteger;

        LinearLayout linearLayoutQty;

        /**
         * Looks up only the name and image views. The button, card, quantity and layout fields are
         * not assigned here.
         */
        public MyViewHolder(@NonNull @NotNull View itemView) {
            super(itemView);

            tvName=itemView.findViewById(R.id.name);
            ivProduct=itemView.findViewById(R.id.product);


            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

            int id = v.getId();
        }

        /**
         * Only ivProduct gets a listener. It is replaced on each bind so a recycled row reports
         * the item it currently shows.
         */
        public void bind(final ListModel getData, final OnItemClickListener listener, final String position) {

            ivProduct.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onImageClick(getData, ivProduct, position);
                }
            });

        }
    }

    /**
     * Its single callback receives the item, the tapped ImageView and the bind-time position as a
     * string.
     */
    public interface OnItemClickListener {
        void onImageClick(ListModel item, ImageView imageView, String position);

    }
}
