/*
 * Shows up to six seller entries from a ListModel list as rows with a name and a round image, and
 * passes taps on a row or its image to the caller's OnItemClickListener. Each bind asks
 * MyApplication whether the network is up. If it is, Glide loads the image field as a URL with
 * placeholder and error drawables. If not, the same field is read as a file path and decoded on a
 * background thread. The holder's bind then reattaches both click handlers with this row's item
 * and its position as a String.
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

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.List;

public class AllSellerListAdapter2  extends RecyclerView.Adapter<AllSellerListAdapter2.MyViewHolder> {
    private List<ListModel> getDetails;
    Context context;
    OnItemClickListener listener;

    public AllSellerListAdapter2(Context c, List<ListModel> getDetails, OnItemClickListener listener) {
        this.context = c;
        this.getDetails = getDetails;
        this.listener = listener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_product10, parent, false);
        return new AllSellerListAdapter2.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // RecyclerView only binds positions below getItemCount, so with more than six items only
        // the first six are read here.
        final ListModel getData = getDetails.get(position);

        holder.tvName.setText(getData.getName());

        if (MyApplication.getInstance().isConnectedToNetwork(context)) {
            Glide.with(context)
                    .load(getData.getImage())
                    .placeholder(R.drawable.images1)
                    .error(R.drawable.no_image)
                    .into(holder.ivProduct);
        } else {
            // Offline: the image field holds a local file path
            holder.ivProduct.setTag(getData.getImage());
            // Cleared right away so a recycled view doesn't keep the previous seller's picture
            // while the file is read; the tag is already set for the check made when the bitmap is
            // posted.
            holder.ivProduct.setImageResource(R.drawable.no_image);
            new Thread(() -> {
                File imgFile = new File(getData.getImage());
                // If the file is missing, the view keeps no_image. A bitmap that arrives after
                // the holder was rebound to another seller is dropped.
                if (imgFile.exists()) {
                    Bitmap myBitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
                    // The decode runs off the main thread, and post hands the result back to the
                    // view's UI thread, where views may be changed.
                    holder.ivProduct.post(() -> {
                        if (getData.getImage().equals(holder.ivProduct.getTag())) {
                            holder.ivProduct.setImageBitmap(myBitmap);
                        }
                    });
                }
            }).start();
        }

        holder.bind(getData,listener, String.valueOf(position));
    }
    @Override
    public int getItemCount() {
        // A null list shows no rows; a list of 10 gives min(10, 6) = 6 rows, and a list of 4 gives
        // 4.
        if (getDetails == null) {
            return (0);
        }
        // Show at most six sellers
        return Math.min(getDetails.size(), 6);
    }
    /**
     * Both callbacks get the bound item, the tapped view and the position turned into a String at
     * bind time.
     */
    public interface OnItemClickListener {
        void onItemClick(ListModel getData, LinearLayout linearLayout, String position);
        void onImageClick(ListModel getData, ImageView ivProduct, String position);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        TextView tvName,tvMrp,tvManufac,tvOffer;
        CardView cardView;
        Button btnDec,btnInc,btnCart;
        EditText displayInteger;
        CircleImageView ivProduct;
        LinearLayout linearLayout;
        public MyViewHolder(View itemView) {
            super(itemView);

            tvName = itemView.findViewById(R.id.name);
            ivProduct = itemView.findViewById(R.id.product);
            // The row's tap target is the LinearLayout with id cardView, and its taps go to
            // onItemClick.
            linearLayout = itemView.findViewById(R.id.cardView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int i = v.getId();
        }

        /**
         * Called on every bind, so the new listeners replace those from the view's previous item
         * and a recycled row never reports old data.
         */
        public void bind(ListModel getData,OnItemClickListener listener, String position) {
            linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(getData,linearLayout,position);
                }
            });
            ivProduct.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onImageClick(getData,ivProduct,position);
                }
            });

        }

    }

}
