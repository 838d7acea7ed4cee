/*
 * Binds a list of ListModel products to product cards in a RecyclerView, showing name, best price,
 * MRP, discount, image and wishlist heart. onBindViewHolder fills a MyViewHolder for one position
 * and then calls bind. bind attaches click handlers that forward taps on the card, cart button,
 * quantity field, plus and minus buttons and heart to the OnItemClickListener given to the
 * constructor. The adapter never changes quantities or wishlist state itself; the listener
 * receives the views it needs to update, plus the position as a string. The constructor keeps the
 * caller's list rather than a copy, so the owner must call the adapter's notify methods after
 * changing it.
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

import com.example.shopping99.R;
import com.example.shopping99.application.MyApplication;
import com.example.shopping99.model.ListModel;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.List;

public class AllProductListAdapter extends RecyclerView.Adapter<AllProductListAdapter.MyViewHolder> {
    Context context;
    /**
     * Product rows; when null, getItemCount reports zero rows. The adapter only reads this list.
     */
    private List<ListModel> getDetails;
    OnItemClickListener listener;
    int minteger = 0;
    String demo;

    public AllProductListAdapter(Context context, List<ListModel> getDetails, OnItemClickListener listener) {
        this.context = context;
        this.getDetails = getDetails;
        this.listener = listener;
    }

    @NonNull
    @Override
    public AllProductListAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_product, parent, false);
        return new AllProductListAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AllProductListAdapter.MyViewHolder holder, int position) {

        final ListModel getData = getDetails.get(position);
        holder.tvName.setText(getData.getName());
        holder.tvMrp.setText(getData.getBest_price());
        holder.tvMrp1.setText(getData.getMrp());
        holder.tvOffer.setText(getData.getDiscount());
        // The quantity text is read before bind writes "1", so it shows what this recycled holder
        // last held, such as a "-1" a listener set. On a newly inflated holder it is the layout's
        // initial text.
        if(holder.displayInteger.getText().toString().equals("-1")) {
            // Only "-1" hides the quantity controls and shows the cart button. Any other value
            // shows the controls and leaves the cart button's visibility as it was.
            holder.linearLayoutQty.setVisibility(View.GONE);
            holder.btnCart.setVisibility(View.VISIBLE);
        }
        else {
            holder.linearLayoutQty.setVisibility(View.VISIBLE);
        }

        // With a connection, Picasso loads getImage() as a URI string. Without one, the same
        // string is treated as a local file path.
        if(MyApplication.getInstance().isConnectedToNetwork(context)) {
            Picasso.get().load(getData.getImage()).into(holder.ivProduct);
        }
        else {
            // If the file is missing, no_image stays, so a recycled holder never keeps the previous
            // item's picture.
            holder.ivProduct.setImageResource(R.drawable.no_image);
            File imgFile  = new File(getData.getImage());
            if(imgFile.exists()){
                // The decode runs synchronously on the calling thread, which is the UI thread
                // during binding.
                Bitmap myBitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
                holder.ivProduct.setImageBitmap(myBitmap);

            }
        }

        try {
            // "1" sets the red heart and "0" the outline heart. Any other value keeps the
            // background from this holder's earlier bind. A null status throws on the first
            // equalsIgnoreCase and is caught here, with the same result.
            if(getData.getWishlist_status().equalsIgnoreCase("1")) {
                holder.ivWish.setBackgroundResource(R.drawable.red_heart);
            }
            if(getData.getWishlist_status().equalsIgnoreCase("0")) {
                holder.ivWish.setBackgroundResource(R.drawable.heart2);
            }
        } catch (NullPointerException ex) {
            ex.printStackTrace();
        }


        // The position is passed as decimal text and captured at bind time, so listeners get the
        // index the row had when it was last bound.
        holder.bind(getData, listener, String.valueOf(position));
    }

    @Override
    public int getItemCount() {
        if (getDetails == null)
            return 0;
        return getDetails.size();

    }

    /**
     * Every callback gets the tapped item and the row's widgets, so the implementer updates
     * quantity text, visibility or the heart directly. position is the adapter position as a
     * decimal string.
     */
    public interface OnItemClickListener {
        void onDecreaseClick(ListModel getData, Button btnCart, EditText displayInteger, CardView cardView, LinearLayout linearLayoutQty, Button btnDec, String position);

        void onIncreaseClick(ListModel getData, EditText displayInteger, CardView cardView, LinearLayout linearLayoutQty, Button btnInc, String position);

        void onItemClick(ListModel getData, CardView cardView, String position);

        void onCartButtonClick(ListModel getData, Button btnCart, EditText displayInteger, CardView cardView, LinearLayout linearLayoutQty, String position);

        void onWishClick(ListModel getData, ImageView ivWish, String position);

        void onNumberClick(ListModel getData, EditText displayInteger, CardView cardView, LinearLayout linearLayoutQty, String position);
    }

    /**
     * Caches the layout_product views when a row is inflated, so binding does not repeat the
     * lookups.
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
         * listeners, each capturing this bind's item and position, so a recycled row never reports
         * its previous item.
         */
        public void bind(final ListModel getData, final OnItemClickListener listener, final String position) {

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
