/*
 * Lists wishlist products from a ListModel list, showing name, manufacturer, two prices, quantity,
 * discount and a product image. The image is loaded by Glide from a URL when the network is up;
 * otherwise it is decoded in the background from a local file path. Taps on the card, quantity
 * field, delete icon and cart button go to the caller's OnItemClickListener. Delete and cart also
 * remove the item from the list passed to the constructor, which is the caller's own list object,
 * and then notify the RecyclerView so the rows below shift up.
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
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.shopping99.R;
import com.example.shopping99.application.MyApplication;
import com.example.shopping99.model.ListModel;

import java.io.File;
import java.util.List;

public class AllWishListAdapter extends RecyclerView.Adapter<AllWishListAdapter.MyViewHolder> {
    private List<ListModel> getDetails;
    Context context;
    OnItemClickListener listener;
    String demo;
    int minteger = 0;

    public AllWishListAdapter(Context c, List<ListModel> getDetails, OnItemClickListener listener) {
        this.context = c;
        this.getDetails = getDetails;
        this.listener = listener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_wish, parent, false);
        return new AllWishListAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final ListModel getData = getDetails.get(position);

        holder.tvName.setText(getData.getProduct_name());
        holder.tvManufac.setText(getData.getManufacturers());
        holder.tvMrp.setText(getData.getBest_price());
        holder.tvMrp1.setText(getData.getMrp());
        // No text change listener is attached in this adapter, so quantities typed into this field
        // are not written back to getData.
        holder.edQty.setText(getData.getQuantity());
        holder.tvOffer.setText(getData.getDiscount());

        if (MyApplication.getInstance().isConnectedToNetwork(context)) {
            Glide.with(context)
                    .load(getData.getImage())
                    .placeholder(R.drawable.images1)
                    .error(R.drawable.no_image)
                    .into(holder.ivProduct);
        } else {
            // Offline: the image field holds a local file path. The bitmap is set only if the
            // holder still shows this item; a missing file leaves no_image.
            holder.ivProduct.setTag(getData.getImage());
            holder.ivProduct.setImageResource(R.drawable.no_image);
            new Thread(() -> {
                File imgFile = new File(getData.getImage());
                if (imgFile.exists()) {
                    Bitmap myBitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
                    // post returns to the UI thread, because views may only be changed there.
                    holder.ivProduct.post(() -> {
                        if (getData.getImage().equals(holder.ivProduct.getTag())) {
                            holder.ivProduct.setImageBitmap(myBitmap);
                        }
                    });
                }
            }).start();
        }

        // The position is captured as an int at bind time and reused by the click handlers for
        // this row; delete and cart read the row's current position when tapped instead.
        holder.bind(getData,listener, position);

    }

    @Override
    public int getItemCount() {
        if (getDetails == null) {
            return (0);
        }
        return getDetails.size();
    }
    /**
     * Card and quantity callbacks get the position captured at bind. Delete and cart callbacks get
     * the position at tap time, just before the item leaves the list.
     */
    public interface OnItemClickListener {
        void onItemClick(ListModel getData, CardView cardView, int pos);
        void onEditextClick(ListModel getData, EditText edQty, int pos);
        void onDeleteClick(ListModel getData, ImageView ivDelete, int pos);
        void onCartButtonClick(ListModel getData, Button btnCart, int pos);

    }


    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        TextView tvName,tvManufac,tvMrp,tvMrp1;
        CardView cardView;
        EditText edQty;
        ImageView ivProduct,ivDelete;
        Button btnCart;
        TextView tvOffer;
        public MyViewHolder(View itemView) {
            super(itemView);

            tvName = itemView.findViewById(R.id.name);
            tvManufac = itemView.findViewById(R.id.manufacturers);
            tvMrp = itemView.findViewById(R.id.mrp);
            tvMrp1 = itemView.findViewById(R.id.mrp1);
            cardView = itemView.findViewById(R.id.cardView);
            edQty = itemView.findViewById(R.id.qty);
            ivProduct = itemView.findViewById(R.id.product);
            ivDelete = itemView.findViewById(R.id.delete);
            btnCart = itemView.findViewById(R.id.cart);
            tvOffer = itemView.findViewById(R.id.offer);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int i = v.getId();
        }

        /**
         * Runs on every bind and replaces the previous listeners, so a recycled view reports only
         * its current item.
         */
        public void bind(ListModel getData,OnItemClickListener listener,int pos) {
            cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(getData,cardView,pos);
                }
            });
            edQty.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onEditextClick(getData,edQty ,pos);
                }
            });
            ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A row already being removed has no position, so a second tap does nothing.
                    int pos = getAdapterPosition();
                    if (pos == RecyclerView.NO_POSITION) return;
                    // The listener runs first, while the item is still at pos in getDetails, so it
                    // can still use that index.
                    listener.onDeleteClick(getData,ivDelete ,pos);
                    getDetails.remove(pos);
                    // notifyItemRemoved animates the gap. The range change then rebinds the rows
                    // from pos on, so their captured card and quantity positions shift down by
                    // one. For example, deleting row 1 of 4 rebinds the former row 2 as row 1.
                    notifyItemRemoved(pos);
                    notifyItemRangeChanged(pos, getDetails.size());
                }
            });
            btnCart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = getAdapterPosition();
                    if (pos == RecyclerView.NO_POSITION) return;
                    // Same order as delete: the listener sees the item before it is removed from
                    // the wishlist.
                    listener.onCartButtonClick(getData,btnCart ,pos);
                    getDetails.remove(pos);
                    notifyItemRemoved(pos);
                    notifyItemRangeChanged(pos, getDetails.size());
                }
            });

        }

    }

}
