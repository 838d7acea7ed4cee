/*
 * Shows ListModel items as image rows from layout_second1, whose clickable container is a
 * RelativeLayout rather than a CardView. A tap on it sends the item, that layout and the position
 * to the listener. Binding loads the image before calling bind. When online, Glide fetches
 * getImage as a URL. When offline, getImage is read as a file path and decoded on a worker thread.
 * Each holder looks up only cardView and ivProduct.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.shopping99.R;
import com.example.shopping99.application.MyApplication;
import com.example.shopping99.model.ListModel;

import java.io.File;
import java.util.List;

public class AllBannerListAdapter2 extends RecyclerView.Adapter<AllBannerListAdapter2.MyViewHolder> {
    Context context;
    /**
     * The list given to the constructor is used directly, read by index on each bind.
     */
    private List<ListModel> getDetails;
    int minteger = 0;
    String demo;
    AllBannerListAdapter2.OnItemClickListener listener;

    public AllBannerListAdapter2(Context context, List<ListModel> getDetails, AllBannerListAdapter2.OnItemClickListener listener) {
        this.context = context;
        this.getDetails = getDetails;
        this.listener = listener;

    }


    public interface OnItemClickListener {
        /**
         * The container passed here is the RelativeLayout with id cardView; position is the
         * adapter index as a string, such as "4" for the fifth row.
         */
        void onItemClick(ListModel item, RelativeLayout cardView, String position);
    }


    @Override
    public AllBannerListAdapter2.MyViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        // RecyclerView attaches the row itself, so false is passed; the parent supplies layout
        // parameters.
        View view =  LayoutInflater.from(parent.getContext()).inflate(
                R.layout.layout_second1, parent, false);
        return new AllBannerListAdapter2.MyViewHolder(view);
    }


    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        RelativeLayout cardView;
        TextView tvName, tvManufac, tvMrp, tvOffer;
        Button btnCart, btnInc, btnDec;
        LinearLayout linearLayoutQty;
        EditText displayInteger;
        ImageView ivProduct;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            cardView = itemView.findViewById(R.id.cardView);
            ivProduct = itemView.findViewById(R.id.image);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {

            }
        }

        /**
         * A new listener is set on every bind so the closure carries the item and position now
         * shown.
         */
        public void bind(final ListModel getData, final AllBannerListAdapter2.OnItemClickListener listener, final String position) {
            cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onItemClick(getData, cardView,position);
                }
            });
        }
    }



    @Override
    public void onBindViewHolder(AllBannerListAdapter2.MyViewHolder viewHolder, final int i) {
        final ListModel getData = getDetails.get(i);


        // Chosen per bind: getImage is loaded as a URL when online and read as a local path
        // otherwise.
        if(MyApplication.getInstance().isConnectedToNetwork(context)) {
            Glide.with(context)
                    .load(getData.getImage()).placeholder(R.drawable.images1)
                    .error(R.drawable.no_image)
                    .into(viewHolder.ivProduct);
        }
        else{
            // Offline: the image field holds a local file path
            viewHolder.ivProduct.setTag(getData.getImage());
            viewHolder.ivProduct.setImageResource(R.drawable.no_image);
            // File decoding is kept off the UI thread; post returns the result there, where views
            // may be changed.
            new Thread(() -> {
                File imgFile = new File(getData.getImage());
                // A missing file leaves no_image. A file that cannot be decoded yields null and
                // clears it. A bitmap that arrives after the holder was rebound is dropped.
                if(imgFile.exists()){
                    final Bitmap myBitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
                    viewHolder.ivProduct.post(() -> {
                        // Offline binds rewrite the tag each time, so a result for an older item
                        // fails this match.
                        if (getData.getImage().equals(viewHolder.ivProduct.getTag())) {
                            viewHolder.ivProduct.setImageBitmap(myBitmap);
                        }
                    });
                }
            }).start();
        }
        // The position string set here holds until the row is bound again.
        viewHolder.bind(getData, listener, String.valueOf(i) );
    }

    @Override
    public int getItemCount() {
        // A null list counts as no rows.
        return (getDetails == null) ? 0 : getDetails.size();
    }
}
