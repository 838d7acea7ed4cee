/*
 * Shows up to 100 products as animated cards in a RecyclerView, with name, prices, discount, image
 * and wishlist heart. onBindViewHolder fills a MyViewHolder for one position. Online it loads the
 * image with Glide; offline it decodes a local file on a background thread. It then plays the
 * zoom_out animation on the card and calls bind. bind attaches click handlers that pass the item,
 * the row's widgets and the int position to the OnItemClickListener supplied at construction. That
 * listener handles every change to quantity, cart or wishlist state.
 */
package com.example.shopping99.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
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

public class AllProductListAdapter0 extends RecyclerView.Adapter<AllProductListAdapter0.MyViewHolder> {
    Context context;
    /**
     * Product rows, kept as the caller's list. Null yields no rows, and only entries 0 to 99 are
     * ever bound.
     */
    private List<ListModel> getDetails;
    OnItemClickListener listener;
    int minteger = 0;
    String demo;
    public AllProductListAdapter0(Context context, List<ListModel> getDetails, OnItemClickListener listener) {
        this.context = context;
        this.getDetails = getDetails;
        this.listener = listener;
    }

    @NonNull
    @Override
    public AllProductListAdapter0.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_product, parent, false);
        return new AllProductListAdapter0.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AllProductListAdapter0.MyViewHolder holder, int position) {

        final ListModel getData = getDetails.get(position);
        holder.tvName.setText(getData.getName());
        holder.tvMrp.setText(getData.getBest_price());
        holder.tvMrp1.setText(getData.getMrp());
        holder.tvOffer.setText(getData.getDiscount());
        // This text is read before bind writes "1", so it holds whatever the recycled holder last
        // showed. Only a leftover "-1" hides the quantity row and forces the cart button visible.
        // Any other value shows the row and leaves the cart button's visibility unchanged.
        if(holder.displayInteger.getText().toString().equals("-1")) {
            holder.linearLayoutQty.setVisibility(View.GONE);
            holder.btnCart.setVisibility(View.VISIBLE);
        }
        else {
            holder.linearLayoutQty.setVisibility(View.VISIBLE);
        }

        if(MyApplication.getInstance().isConnectedToNetwork(context)) {

            // Glide shows images1 while the request runs and no_image if it fails. getImage() is
            // the load source here but a file path in the offline branch.
            Glide.with(context)
                    .load(getData.getImage())
                    .placeholder(R.drawable.images1)
                    .error(R.drawable.no_image)
                    .into(holder.ivProduct);
        }
        else {
            // Offline, each bind starts a new thread to read and decode the file. The bitmap is
            // posted back because views may only be changed on the UI thread, and set only if the
            // holder still shows this item.
            holder.ivProduct.setTag(getData.getImage());
            holder.ivProduct.setImageResource(R.drawable.no_image);
            new Thread(() -> {
                // getImage() must be non-null here, since new File(null) throws
                // NullPointerException on this worker thread.
                File imgFile = new File(getData.getImage());
                // If the file does not exist, no image is set and the holder keeps no_image.
                if (imgFile.exists()) {
                    Bitmap myBitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
                    holder.ivProduct.post(() -> {
                        // Example: a holder bound to a.jpg is rebound to b.jpg before decoding
                        // ends. Its tag is now b.jpg, so the a.jpg bitmap is dropped and the b.jpg
                        // thread sets its own.
                        if (getData.getImage().equals(holder.ivProduct.getTag())) {
                            holder.ivProduct.setImageBitmap(myBitmap);
                        }
                    });
                }
            }).start();


        }

        try {
            // "1" sets the red heart and "0" the outline heart. Other values keep the previous
            // background. A null status throws and is caught, leaving the background as it was.
            if(getData.getWishlist_status().equalsIgnoreCase("1")) {
                holder.ivWish.setBackgroundResource(R.drawable.red_heart);
            }
            if(getData.getWishlist_status().equalsIgnoreCase("0")) {
                holder.ivWish.setBackgroundResource(R.drawable.heart2);
            }
        } catch (NullPointerException ex) {
            ex.printStackTrace();
        }

        // The animation is loaded and started on every bind, so the card replays zoom_out whenever
        // a row is bound, including while scrolling.
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.zoom_out);
        holder.cardView.startAnimation(animation);
        // The position is captured as an int at bind time. If rows move without a rebind, the
        // listeners still receive the older index.
        holder.bind(getData, listener, position);

    }

    @Override
    public int getItemCount() {
        // Caps the rows at 100. A list of 250 items gives 100 rows, positions 0 to 99, while a
        // list of 40 gives 40.
        if (getDetails == null)
            return 0;
        else return Math.min(getDetails.size(), 100);

    }

    /**
     * Every callback receives the tapped item and the row's widgets, so the implementer updates
     * the UI directly. position is the int adapter position from the last bind.
     */
    public interface OnItemClickListener {
        void onDecreaseClick(ListModel getData, Button btnCart, EditText displayInteger, CardView cardView, LinearLayout linearLayoutQty, Button btnDec, int position);

        void onIncreaseClick(ListModel getData, EditText displayInteger, CardView cardView, LinearLayout linearLayoutQty, Button btnInc, int position);

        void onItemClick(ListModel getData, CardView cardView, int position);

        void onCartButtonClick(ListModel getData, Button btnCart, EditText displayInteger, CardView cardView, LinearLayout linearLayoutQty, int position);

        void onWishClick(ListModel getData, ImageView ivWish, int position);

        void onNumberClick(ListModel getData, EditText displayInteger, CardView cardView, LinearLayout linearLayoutQty, int position);
    }

    /**
     * Caches the layout_product views once when a row is inflated.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tvName;
        TextView tvManufac;
        TextView tvMrp;
        TextView tvMrp1;
        TextView tvOffer;
        CardView cardView;
        ImageView ivProduct;
        LinearLayout linearLayoutQty;
        EditText displayInteger;
        Button btnDec;
        Button btnInc;
        Button btnCart;
        ImageView ivWish;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.name);
            tvMrp = itemView.findViewById(R.id.mrp);
            tvMrp1 = itemView.findViewById(R.id.mrp1);
            cardView = itemView.findViewById(R.id.cardView);
            tvOffer = itemView.findViewById(R.id.offer);
            btnCart = itemView.findViewById(R.id.cart);
            ivProduct = itemView.findViewById(R.id.product);
            linearLayoutQty = itemView.findViewById(R.id.linearQty);
            displayInteger = itemView.findViewById(R.id.integer_number);
            ivWish = itemView.findViewById(R.id.wish);
            btnInc = itemView.findViewById(R.id.increase);
            btnDec = itemView.findViewById(R.id.decrease);
            itemView.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            int id = v.getId();
        }

        /**
         * Runs on every bind. It resets the quantity text to "1" and replaces all six click
         * listeners, each capturing this bind's item and position.
         */
        public void bind(final ListModel getData, final OnItemClickListener listener, final int position) {

            displayInteger.setText("1");
            cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    listener.onItemClick(getData, cardView, position);
                }
            });
            btnCart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    listener.onCartButtonClick(getData, btnCart, displayInteger, cardView, linearLayoutQty, position);

                }
            });
            displayInteger.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onNumberClick(getData, displayInteger, cardView, linearLayoutQty, position);

                }
            });
            btnInc.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onIncreaseClick(getData, displayInteger, cardView, linearLayoutQty, btnInc, position);
                }
            });
            btnDec.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    listener.onDecreaseClick(getData, btnCart, displayInteger, cardView, linearLayoutQty, btnDec, position);
                }
            });
            ivWish.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onWishClick(getData, ivWish, position);
                }
            });
        }

    }
}
