/*
 * Shows notification or offer entries from a ListModel list as a title, description, expiry date
 * and offer image, and reports taps on the card to the caller. Glide loads the image field as a
 * URL when MyApplication reports a network. Otherwise the field is treated as a local file and
 * decoded on a worker thread. bind runs on every onBindViewHolder call and rewires the card
 * listener for the current item.
 */
package com.example.shopping99.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public class NotificationAdapter1 extends RecyclerView.Adapter<NotificationAdapter1.MyViewHolder> {
    private List<ListModel> getDetails;
    Context context;
    OnItemClickListener listener;
    String demo;

    public NotificationAdapter1(Context c, List<ListModel> getDetails, OnItemClickListener listener) {
        this.context = c;
        this.getDetails = getDetails;
        this.listener = listener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_notify2, parent, false);
        return new NotificationAdapter1.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final ListModel getData = getDetails.get(position);

        holder.tvName.setText(getData.getTitle());
        holder.tvDesc.setText(getData.getDescription());
        // The expiry date is shown exactly as the model gives it, with no formatting.
        holder.tvDate.setText(getData.getExpiry_date());

        if (MyApplication.getInstance().isConnectedToNetwork(context)) {
            Glide.with(context)
                    .load(getData.getImage())
                    .placeholder(R.drawable.images1)
                    .error(R.drawable.no_image)
                    .into(holder.ivOffer);
        } else {
            // Offline: the image field holds a local file path
            holder.ivOffer.setTag(getData.getImage());
            // Cleared at once so a recycled view never keeps the previous item's picture while the
            // file is read.
            holder.ivOffer.setImageResource(R.drawable.no_image);
            new Thread(() -> {
                File imgFile = new File(getData.getImage());
                // A missing file leaves no_image. A bitmap that arrives after the holder was
                // rebound to another item is dropped.
                if (imgFile.exists()) {
                    Bitmap myBitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
                    // post returns to the UI thread. The tag was set before the thread started, so
                    // this comparison sees the most recent bind.
                    holder.ivOffer.post(() -> {
                        if (getData.getImage().equals(holder.ivOffer.getTag())) {
                            holder.ivOffer.setImageBitmap(myBitmap);
                        }
                    });
                }
            }).start();
        }

        holder.bind(getData,listener, String.valueOf(position));
    }

    @Override
    public int getItemCount() {
        if (getDetails == null) {
            return (0);
        }
        return getDetails.size();
    }
    /**
     * onItemClick receives the title view rather than the tapped card, along with the bind-time
     * position as a String.
     */
    public interface OnItemClickListener {
        void onItemClick(ListModel getData, TextView tvName, String position);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        TextView tvName,tvDesc,tvDate;
        CardView cardView;
        ImageView ivOffer;

        public MyViewHolder(View itemView) {
            super(itemView);

            tvName = itemView.findViewById(R.id.title);
            tvDesc = itemView.findViewById(R.id.desc);
            tvDate = itemView.findViewById(R.id.date);
            ivOffer = itemView.findViewById(R.id.offers);
            // Only cardView gets a reporting listener from bind; the itemView listener just reads
            // the view id.
            cardView = itemView.findViewById(R.id.cardView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int i = v.getId();
        }
        public void bind(ListModel getData,NotificationAdapter1.OnItemClickListener listener, String position) {
            // Replaced on each bind, so a recycled card reports its new item and position.
            cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(getData,tvName,position);
                }
            });

        }


    }

}
