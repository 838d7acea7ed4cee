/*
 * Shows product records as cards built from layout_product, with name, best price, MRP, discount,
 * a wishlist heart and a product image, and caps the list at four rows. onBindViewHolder fills
 * these views and chooses the image source from the app's network check: a Glide load when
 * connected, or a local file decoded on a worker thread when not. It then calls MyViewHolder.bind.
 * bind resets the quantity field to 1 and connects the card, cart button, quantity field,
 * increase, decrease and heart to the six OnItemClickListener callbacks, passing each one the
 * record, the affected views and the position as a string. All cart and quantity behaviour lives
 * in the listener, which gets the views so it can change their text and visibility.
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

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.shopping99.R;
import com.example.shopping99.application.MyApplication;
import com.example.shopping99.model.ListModel;

import java.io.File;
import java.util.List;

/**
 * Adapter for the four-item product strip; it keeps the caller's list by reference and reads it on
 * every bind and count.
 */
public class AllProductListAdapter2 extends RecyclerView.Adapter<AllProductListAdapter2.MyViewHolder> {

    String demo;
    Context context;
    /**
     * May be null, in which case getItemCount reports zero rows and nothing is bound.
     */
    private List<ListModel> getDetails;
    /**
     * Called from every click handler without a null check, so it must be non-null before any card
     * is tapped.
     */
    OnItemClickListener listener;
    int minteger = 0;

    public AllProductListAdapter2(Context context, List<ListModel> getDetails, OnItemClickListener listener) {
        this.context = context;
        this.getDetails = getDetails;
        this.listener = listener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false for attachToRoot is required because RecyclerView attaches the row view
        // itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_product, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        // Only positions below getItemCount are bound, so with the four-row cap items past index 3
        // are never read.
        ListModel getData = getDetails.get(position);
        holder.tvName.setText(getData.getName());
        holder.tvMrp.setText(getData.getBest_price());
        holder.tvMrp1.setText(getData.getMrp());
        holder.tvOffer.setText(getData.getDiscount());
        // bind sets the quantity text to "1" only after this check runs, so the check reads what
        // the holder's previous binding or a listener left there. When that text is "-1", the
        // quantity row is hidden and the cart button is shown. Otherwise the row is shown and the
        // cart button keeps its current visibility.
        if(holder.displayInteger.getText().toString().equals("-1"))
        {
             holder.linearLayoutQty.setVisibility(View.GONE);
             holder.btnCart.setVisibility(View.VISIBLE);
         } else {
            holder.linearLayoutQty.setVisibility(View.VISIBLE);
        }

        // The network check runs on each bind, so rows bound before and after a connection change
        // can use different image sources.
        if (MyApplication.getInstance().isConnectedToNetwork(context)){
            // images1 is shown while the load is pending, and no_image is shown if the load fails.
            Glide.with(context).load(getData.getImage()).placeholder(R.drawable.images1).error(R.drawable.no_image).into(holder.ivProduct);
        } else {
            // Decoding runs on a new thread so file reads stay off the UI thread. The bitmap is
            // applied through post() because views may only be changed on that thread, and only if
            // the holder still shows this item. If the file is missing, the view keeps no_image.
            holder.ivProduct.setTag(getData.getImage());
            // Setting no_image before the thread starts stops a recycled view from showing the
            // previous item's picture while the file is decoded.
            holder.ivProduct.setImageResource(R.drawable.no_image);
            new Thread(() -> {
                File imgFile = new  File(getData.getImage());
                if(imgFile.exists()){
                    // decodeFile returns null when the file cannot be decoded, and
                    // setImageBitmap(null) then leaves the view empty.
                    final Bitmap myBitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
                    holder.ivProduct.post(() -> {
                        // Example: the holder is bound to item A, then rebound to item B before
                        // A's decode finishes. The tag now holds B's path, so A's bitmap is
                        // dropped.
                        if (getData.getImage().equals(holder.ivProduct.getTag())) {
                            holder.ivProduct.setImageBitmap(myBitmap);
                        }
                    });
                }
            }).start();
        }

        try {
            // Only a status of "1" in any letter case shows red_heart, and any other string shows
            // heart2. A null status throws, and the catch leaves whatever background the recycled
            // view already had.
            if(getData.getWishlist_status().equalsIgnoreCase("1")) {
                holder.ivWish.setBackgroundResource(R.drawable.red_heart);
            } else {
                holder.ivWish.setBackgroundResource(R.drawable.heart2);
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        // The position is turned into a string here, so callbacks report the index at bind time,
        // not any later one.
        holder.bind(getData, listener, String.valueOf(position));
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows. Otherwise a list of 10 gives 4 rows and a list of 2 gives
        // 2.
        if(getDetails == null) {
            return 0;
        }
        // Shows at most four items.
        return Math.min(getDetails.size(), 4);
    }

    /**
     * Every callback gets the bound record and its position string, together with the views the
     * listener may need to change for that action.
     */
    public interface OnItemClickListener {
        void onItemClick(ListModel getData, CardView cardView, String position);
        /**
         * Gets the cart button, quantity field, card and quantity row, so the listener can switch
         * the row between cart-button mode and quantity mode.
         */
        void onCartButtonClick(ListModel getData, Button cartButton, EditText displayInteger, CardView cardView, LinearLayout linearLayoutQty, String positionProduct);
        void onNumberClick(ListModel getData, EditText displayInteger, CardView cardView, LinearLayout linearLayoutQty, String position);
        void onIncreaseClick(ListModel getData, EditText displayInteger, CardView cardView, LinearLayout linearLayoutQty, Button btnInc, String position);
        /**
         * Gets the cart button as well as the quantity views, so a decrease can bring the cart
         * button back, for example by setting the field to "-1", which onBindViewHolder checks.
         */
        void onDecreaseClick(ListModel getData, Button cartButton, EditText displayInteger, CardView cardView, LinearLayout linearLayoutQty, Button btnDec, String position);
        void onWishClick(ListModel getData, ImageView wishlist, String position);
    }

     /**
      * Looks up its views once in the constructor and reuses them each time the holder is rebound
      * to another record.
      */
     public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        TextView tvName, tvManufac, tvMrp, tvMrp1, tvOffer;
        ImageView ivProduct, ivWish;
        CardView cardView;
        Button btnCart, btnInc, btnDec;
        EditText displayInteger;
        LinearLayout linearLayoutQty;

        public MyViewHolder(View itemView) {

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
            btnInc = itemView.findViewById(R.id.increase);
            btnDec = itemView.findViewById(R.id.decrease);
            ivWish = itemView.findViewById(R.id.wish);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            v.getId();
        }

        public void bind(ListModel getData, OnItemClickListener listener, String position) {

            // Runs on every bind, so a recycled holder starts at quantity 1, whatever a listener
            // set before.
            displayInteger.setText("1");
            // Each bind installs new listeners that capture this record and position, replacing
            // the ones from the holder's previous item so clicks report the item now shown.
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
                    listener.onNumberClick(getData, displayInteger,cardView, linearLayoutQty, position);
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
