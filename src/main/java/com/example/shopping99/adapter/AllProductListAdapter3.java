/*
 * Shows each list record as a card from layout_third with its name and image, with no limit on the
 * row count. onBindViewHolder sets the name and picks the image source from the app's network
 * check: a Glide load of the record's image value when connected, or a decode of a local file at
 * that path on a worker thread when not. It then calls MyViewHolder.bind, which makes a tap on the
 * card report the record, the card view and the position string to the single OnItemClickListener
 * callback.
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
 * Keeps the caller's list by reference, so the adapter reflects whatever that list holds when
 * RecyclerView next asks for a count or a bind.
 */
public class AllProductListAdapter3 extends RecyclerView.Adapter<AllProductListAdapter3.MyViewHolder> {

    String demo;
    Context context;
    private List<ListModel> getDetails;
    /**
     * bind calls it on each card tap without a null check, so it has to be set.
     */
    OnItemClickListener listener;
    int minteger = 0;

    public AllProductListAdapter3(Context context, List<ListModel> getDetails, OnItemClickListener listener) {
        this.context = context;
        this.getDetails = getDetails;
        this.listener = listener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row view is inflated without attaching it, leaving attachment to RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_third, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        // position always comes from RecyclerView and stays below getItemCount, which here equals
        // the full list size.
        ListModel getData = getDetails.get(position);
        holder.tvName.setText(getData.getName());

        // Chosen on each bind, so one list can mix network-loaded and file-loaded images after a
        // connection change.
        if (MyApplication.getInstance().isConnectedToNetwork(context)){
            // images1 shows during the load, and no_image replaces it if Glide fails.
            Glide.with(context).load(getData.getImage()).placeholder(R.drawable.images1).error(R.drawable.no_image).into(holder.ivProduct);
        } else {
            // The file is decoded on a background thread and applied via post() on the UI thread
            // if the holder still shows this item. A missing file leaves no_image.
            holder.ivProduct.setTag(getData.getImage());
            holder.ivProduct.setImageResource(R.drawable.no_image);
            new Thread(() -> {
                File imgFile = new  File(getData.getImage());
                if(imgFile.exists()){
                    // A file that exists but cannot be decoded gives a null bitmap, which clears
                    // the view.
                    final Bitmap myBitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
                    holder.ivProduct.post(() -> {
                        // The tag comparison drops a late bitmap if the holder has since been
                        // bound to another item, whose path is now the tag.
                        if (getData.getImage().equals(holder.ivProduct.getTag())) {
                            holder.ivProduct.setImageBitmap(myBitmap);
                        }
                    });
                }
            }).start();
        }

        // The position string passed here is fixed at bind time.
        holder.bind(getData, listener, String.valueOf(position));
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty instead of throwing.
        if(getDetails == null) {
            return 0;
        }
        return getDetails.size();
    }

    /**
     * The one callback gets the record, the card that was tapped and its position as a string.
     */
    public interface OnItemClickListener {
        void onItemClick(ListModel getData, CardView cardView, String position);
    }

     /**
      * Only the name, image and card views are looked up, and these are the only views
      * onBindViewHolder and bind use.
      */
     public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView tvName, tvManufac, tvMrp, tvOffer;
        ImageView ivProduct;
        Button btnCart, btnInc, btnDec;
        CardView cardView;
        EditText displayInteger;
        LinearLayout linearLayoutQty;

        public MyViewHolder(View itemView) {

            super(itemView);
            tvName = itemView.findViewById(R.id.name);
            ivProduct = itemView.findViewById(R.id.image);
            cardView = itemView.findViewById(R.id.cardView);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            v.getId();
        }

        public void bind(ListModel getData, OnItemClickListener listener, String position) {

            // Each bind replaces the card's listener, so a recycled holder reports its current
            // record and not the one it showed before.
            cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(getData, cardView, position);
                }
            });
        }
    }
}
