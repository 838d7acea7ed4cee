/*
 * Shows ListModel products in layout_arrival rows with name, best price, MRP, discount, image and
 * a quantity control. Binding sets the text and loads the image, from a URL through Glide when
 * online or from a local file on a worker thread when offline. It then animates the card and hands
 * the row to MyViewHolder.bind. bind routes five click targets to the OnItemClickListener, passing
 * the views themselves so the listener can change the row.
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

public class AllArrivalListAdapter1 extends RecyclerView.Adapter<AllArrivalListAdapter1.MyViewHolder> {
    Context context;
    /**
     * Holds the caller's list reference, not a copy; each bind reads one entry by index.
     */
    private List<ListModel> getDetails;
    OnItemClickListener listener;
    int minteger = 0;
    String demo;

    public AllArrivalListAdapter1(Context context, List<ListModel> getDetails, OnItemClickListener listener) {
        this.context = context;
        this.getDetails = getDetails;
        this.listener = listener;

    }
    /**
     * Every method receives the item, the views of its row and the position string made by
     * String.valueOf, such as "0" for the first row.
     */
    public interface OnItemClickListener {
        void onItemClick(ListModel item, CardView cardView, String position);
        void onCartButtonClick(ListModel item, Button btnCart, EditText displayInteger, CardView cardView,  LinearLayout linearLayoutQty, String position);
        void onNumberClick(ListModel item, EditText displayInteger, CardView cardView, LinearLayout linearLayoutQty, String position);
        void onIncreaseClick(ListModel item, EditText displayInteger, CardView cardView, LinearLayout linearLayoutQty, Button increment, String position);
        void onDecreaseClick(ListModel item, Button btnCart, EditText displayInteger, CardView cardView, LinearLayout linearLayoutQty, Button decrement, String position);
    }
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        // The third argument is false because RecyclerView attaches rows itself; the parent only
        // supplies layout parameters.
        View view =  LayoutInflater.from(parent.getContext()).inflate(
                R.layout.layout_arrival, parent, false);
        return new MyViewHolder(view);
    }
    /**
     * The view lookups run once per inflated row. RecyclerView then reuses the holder for other
     * items through onBindViewHolder.
     */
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
         * Called last in onBindViewHolder, so each click listener is set again with the item and
         * position of the current bind.
         */
        public void bind(final ListModel getData, final OnItemClickListener listener, final String position) {
            // Every bind starts the quantity at 1, replacing any value a callback left in the
            // field.
            displayInteger.setText("1");
            cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) { listener.onItemClick(getData, cardView, position);
                }
            });

            btnCart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) { listener.onCartButtonClick(getData, btnCart, displayInteger, cardView, linearLayoutQty, position);
                }
            });

            displayInteger.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) { listener.onNumberClick(getData, displayInteger, cardView, linearLayoutQty, position);
                }
            });

            btnInc.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) { listener.onIncreaseClick(getData, displayInteger, cardView, linearLayoutQty, btnInc, position);
                }
            });
            btnDec.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) { listener.onDecreaseClick(getData, btnCart, displayInteger, cardView, linearLayoutQty, btnDec, position);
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

        // This reads the text before bind writes "1", so on a reused holder it sees "1" or a value
        // a callback wrote in between. Example: "-1" hides the quantity row and shows the cart
        // button. "2" shows the quantity row and leaves the cart button's visibility unchanged.
        if (viewHolder.displayInteger.getText().toString().equals("-1")) {
            viewHolder.linearLayoutQty.setVisibility(View.GONE);
            viewHolder.btnCart.setVisibility(View.VISIBLE);
        } else {
            viewHolder.linearLayoutQty.setVisibility(View.VISIBLE);
        }
        // Evaluated per bind, so the same getImage value is treated as a URL when online and as a
        // local file path when offline.
        if(MyApplication.getInstance().isConnectedToNetwork(context)) {
            // images1 is shown during the load and no_image if it fails.
            Glide.with(context)
                    .load(getData.getImage()).placeholder(R.drawable.images1)
                    .error(R.drawable.no_image)
                    .into(viewHolder.ivProduct);
        }
        else{
            // Offline: the image field holds a local file path
            viewHolder.ivProduct.setTag(getData.getImage());
            viewHolder.ivProduct.setImageResource(R.drawable.no_image);
            // Decoding happens off the UI thread. The result is posted back because only the UI
            // thread may update views.
            new Thread(() -> {
                File imgFile = new File(getData.getImage());
                // When the file is absent, the view keeps no_image. A null result from decodeFile
                // clears it. A bitmap that arrives after the holder was rebound is dropped.
                if(imgFile.exists()){
                    final Bitmap myBitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
                    viewHolder.ivProduct.post(() -> {
                        // The tag is rewritten on each offline bind, so it holds the path of the
                        // latest item bound to this holder.
                        if (getData.getImage().equals(viewHolder.ivProduct.getTag())) {
                            viewHolder.ivProduct.setImageBitmap(myBitmap);
                        }
                    });
                }
            }).start();
        }

        // The animation starts on every bind, so recycled rows replay it as they scroll in.
        Animation animZoomOut = AnimationUtils.loadAnimation(context, R.anim.zoom_out);
        viewHolder.cardView.startAnimation(animZoomOut);
        // The position string is set here and stays until this row is bound again.
        viewHolder.bind(getData, listener, String.valueOf(i) );
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so binding never runs against it.
        return (getDetails == null) ? 0 : getDetails.size();
    }
}
