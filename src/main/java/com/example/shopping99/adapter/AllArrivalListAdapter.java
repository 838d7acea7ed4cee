/*
 * Fills a product list from ListModel items, one layout_arrival row each, showing name, best
 * price, MRP, discount, an image and a quantity control. onBindViewHolder sets the text, picks the
 * image source by network state, starts an animation, and then calls MyViewHolder.bind. bind wires
 * every click in the row to the listener given to the constructor. The adapter changes nothing on
 * a click: each callback passes the item, the row's views and the position as a string to that
 * listener.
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

public class AllArrivalListAdapter extends RecyclerView.Adapter<AllArrivalListAdapter.MyViewHolder> {
    Context context;
    /**
     * The caller's list is stored as given, not copied, and read by index on each bind.
     */
    private List<ListModel> getDetails;
    int minteger = 0;
    String demo;
    OnItemClickListener listener;

    public AllArrivalListAdapter(Context context, List<ListModel> getDetails, OnItemClickListener listener) {
        this.context = context;
        this.getDetails = getDetails;
        this.listener = listener;

    }

    /**
     * Each callback gets the bound item, the row views it may change, and the adapter position as
     * a decimal string, such as "3" for the fourth row.
     */
    public interface OnItemClickListener {
        void onItemClick(ListModel item, CardView cardView,String position);
        void onCartButtonClick(ListModel item, Button btnCart, EditText displayInteger, CardView cardView,  LinearLayout linearLayoutQty, String position);
        void onNumberClick(ListModel item, EditText displayInteger, CardView cardView, LinearLayout linearLayoutQty,String position);
        void onIncreaseClick(ListModel item, EditText displayInteger, CardView cardView, LinearLayout linearLayoutQty, Button increment, String position);
        void onDecreaseClick(ListModel item, Button btnCart, EditText displayInteger, CardView cardView, LinearLayout linearLayoutQty, Button decrement, String position);
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        // attachToRoot is false because RecyclerView adds the row to its parent itself; passing
        // the parent still applies the layout's own layout parameters.
        View view =  LayoutInflater.from(parent.getContext()).inflate(
                R.layout.layout_arrival, parent, false);
        return new MyViewHolder(view);
    }


    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        CardView cardView;
        ImageView ivProduct, ivWish;
        TextView tvName, tvManufac, tvMrp, tvMrp1, tvOffer;
        Button btnCart, btnInc, btnDec;
        LinearLayout linearLayoutQty;
        EditText displayInteger;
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
            btnInc = itemView.findViewById(R.id.increase);
            btnDec = itemView.findViewById(R.id.decrease);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {

            }
        }

        /**
         * Runs at the end of every bind, so the listeners are replaced each time and their
         * closures hold the item and position now shown, not those of an earlier item.
         */
        public void bind(final ListModel getData, final OnItemClickListener listener,  final String position) {
            // The quantity field restarts at 1 on every bind; anything a callback wrote into it is
            // lost once the row is rebound.
            displayInteger.setText("1");
            cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onItemClick(getData, cardView, position);
                }
            });

            btnCart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onCartButtonClick(getData, btnCart, displayInteger, cardView,linearLayoutQty, position);
                }
            });

            displayInteger.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onNumberClick(getData, displayInteger, cardView,linearLayoutQty, position);
                }
            });

            btnInc.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onIncreaseClick(getData, displayInteger, cardView, linearLayoutQty,btnInc, position);
                }
            });
            btnDec.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onDecreaseClick(getData, btnCart, displayInteger, cardView ,linearLayoutQty, btnDec, position);
                }
            });
        }
    }



    @Override
    public void onBindViewHolder(MyViewHolder viewHolder, final int i) {
        final ListModel getData = getDetails.get(i);

        viewHolder.tvName.setText(getData.getName());
        viewHolder.tvMrp.setText(getData.getBest_price());
        viewHolder.tvMrp1.setText(getData.getMrp());
        viewHolder.tvOffer.setText(getData.getDiscount());

        // Runs before bind resets the field, so on a reused holder it sees "1" or whatever a
        // callback wrote since. If a callback wrote "-1", the quantity row hides and the cart
        // button shows. Any other text shows the quantity row and leaves the cart button's
        // visibility as it was.
        if (viewHolder.displayInteger.getText().toString().equals("-1")) {
            viewHolder.linearLayoutQty.setVisibility(View.GONE);
            viewHolder.btnCart.setVisibility(View.VISIBLE);
        } else {
            viewHolder.linearLayoutQty.setVisibility(View.VISIBLE);
        }
        // Checked on every bind, so getImage is loaded as a URL when online and read as a file
        // path when offline.
        if(MyApplication.getInstance().isConnectedToNetwork(context)) {
            // Glide shows images1 while loading and no_image if the load fails.
            Glide.with(context)
                    .load(getData.getImage()).placeholder(R.drawable.images1)
                    .error(R.drawable.no_image)
                    .into(viewHolder.ivProduct);
            }
        else{
            // Offline: the image field holds a local file path
            viewHolder.ivProduct.setTag(getData.getImage());
            viewHolder.ivProduct.setImageResource(R.drawable.no_image);
            // File decoding runs on a new thread. post hands the bitmap back to the view's UI
            // thread, because views may only be changed there.
            new Thread(() -> {
                File imgFile = new File(getData.getImage());
                // A missing file leaves no_image. A file that cannot be decoded gives a null
                // bitmap, which clears the image. A bitmap that arrives after the holder was
                // rebound to another item is dropped.
                if(imgFile.exists()){
                    final Bitmap myBitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
                    viewHolder.ivProduct.post(() -> {
                        // Each offline bind overwrites the tag with its item's path, so a mismatch
                        // means the holder now shows another item.
                        if (getData.getImage().equals(viewHolder.ivProduct.getTag())) {
                            viewHolder.ivProduct.setImageBitmap(myBitmap);
                        }
                    });
                }
            }).start();
        }

        // The zoom-out animation replays on every bind, including when a recycled row scrolls back
        // into view.
        Animation animZoomOut = AnimationUtils.loadAnimation(context, R.anim.zoom_out);
       viewHolder.cardView.startAnimation(animZoomOut);
        // The position is fixed as a string here and changes only when the row is bound again.
        viewHolder.bind(getData, listener, String.valueOf(i) );
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows, so onBindViewHolder never indexes it.
        return (getDetails == null) ? 0 : getDetails.size();
    }
}
