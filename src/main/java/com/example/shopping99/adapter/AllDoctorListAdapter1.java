/*
 * Shows doctor entries from a ListModel list in a RecyclerView, one layout_doctor1 row per entry
 * with first name, specialist name, city, fees, mobile number and a profile picture. The
 * constructor holds the list and listener by reference. Each bind fills the text, loads the
 * picture with Glide when connected or from a local file otherwise, and labels the status button
 * "Appointment". It then wires the card and the view, edit, delete and status buttons to the
 * listener, passing the entry, the clicked view and the row index as a decimal string.
 */
package com.example.shopping99.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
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

public class AllDoctorListAdapter1 extends RecyclerView.Adapter<AllDoctorListAdapter1.MyViewHolder> {
    Context context;
    String demo;
    /**
     * Backing list shared with the caller and only read here, so the caller must notify the
     * adapter after changing it. A null list shows no rows.
     */
    private List<ListModel> getDetails;
    /**
     * Used for every click without a null check, so it must be non-null before any row is clicked.
     */
    OnItemClickListener listener;

    public AllDoctorListAdapter1(Context context, List<ListModel> getDetails,
                                 OnItemClickListener listener) {
        this.context = context;
        this.getDetails = getDetails;
        this.listener = listener;
    }


    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the inflated row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_doctor1, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {
        // The image thread captures this item object, so it still refers to the same entry when it
        // runs after the bind.
        final ListModel getData = getDetails.get(position);

        holder.tvName.setText(getData.getFirst_name());
        holder.tvSpc.setText(getData.getSpecialist_name());
        holder.tvLoc.setText(getData.getCity_name());
        holder.tvFees.setText(getData.getFees());
        holder.tvMobile.setText(getData.getMobile());

        // Connectivity is tested on every bind; each row chooses between the network and a local
        // file at the moment it is shown.
        if (MyApplication.getInstance().isConnectedToNetwork(context)) {
            // Glide shows images1 while loading and no_image on failure, and replaces any earlier
            // request into the same view.
            Glide.with(context)
                    .load(getData.getImage())
                    .placeholder(R.drawable.images1)
                    .error(R.drawable.no_image)
                    .into(holder.ivProfile);

        } else {
            // Offline: decode the locally stored image off the main thread
            holder.ivProfile.setTag(getData.getImage());
            // The tag set just above marks which entry this view belongs to for the posted check
            // below. no_image is shown at once so a recycled row never shows the previous doctor's
            // picture while the file loads.
            holder.ivProfile.setImageResource(R.drawable.no_image);
            // A new thread is started for each offline bind.
            new Thread(() -> {
                // Here getImage() is read as a local file path, so it must be non-null. If the
                // file is missing, the view keeps no_image.
                File imgFile = new File(getData.getImage());
                if (imgFile.exists()) {
                    Bitmap myBitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
                    // Views may only be changed on the main thread, so the decoded bitmap is
                    // posted back to it. A file that cannot be decoded gives a null bitmap, which
                    // clears the image. A bitmap that arrives after the holder was rebound to
                    // another item is dropped.
                    holder.ivProfile.post(() -> {
                        if (getData.getImage().equals(holder.ivProfile.getTag())) {
                            holder.ivProfile.setImageBitmap(myBitmap);
                        }
                    });
                }
            }).start();
        }

        // The status button reads "Appointment" on every row, and setting it on each bind also
        // covers recycled rows.
        holder.btnStatus.setText("Appointment");

        // Listeners are set on every bind so they capture this entry and index; position 2 reaches
        // the handlers as "2".
        holder.bind(getData, listener, position + "");

    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows, so onBindViewHolder never reads it.
        if (getDetails == null) {
            return 0;
        } else {
            return getDetails.size();
        }
    }

    /**
     * Holds one row's views, looked up once at inflation and reused across binds.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tvName, tvSpc, tvMobile,tvLoc,tvFees;
        CardView cardView;
        Button btnStatus,btnView;
        ImageButton btnEdit, btnDelete;
        ImageView ivProfile;
        Button btnCall;

        public MyViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.name);
            tvMobile = itemView.findViewById(R.id.mobile);
            btnStatus = itemView.findViewById(R.id.status);
            tvSpc = itemView.findViewById(R.id.specialization);
            tvLoc = itemView.findViewById(R.id.place);
            tvFees = itemView.findViewById(R.id.fees);
            cardView = itemView.findViewById(R.id.cardView);
            btnDelete = itemView.findViewById(R.id.delete);
            btnView = itemView.findViewById(R.id.view);
            btnEdit = itemView.findViewById(R.id.edit);
            ivProfile = itemView.findViewById(R.id.profile);

            itemView.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {

            switch (v.getId()) {

            }
        }

        /**
         * Each call replaces the listeners from the previous bind. The card click reports tvName
         * as its view, while each button reports itself.
         */
        public void bind(final ListModel getData, final OnItemClickListener listener, final String position) {

            cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(getData, tvName, position);
                }
            });

            btnView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onViewButtonClick(getData, btnView, position);
                }
            });

            btnEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onEditButtonClick(getData, btnEdit, position);
                }
            });

            btnDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onDeleteButtonClick(getData, btnDelete, position);
                }
            });

            btnStatus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onStatusButtonClick(getData, btnStatus, position);
                }
            });

        }

    }

    /**
     * Implemented by the screen that owns the list; each method gets the entry, the clicked view
     * and the row index as a string such as "0".
     */
    public interface OnItemClickListener {

        void onViewButtonClick(ListModel item, Button btnView, String position);

        void onEditButtonClick(ListModel item, ImageButton btnEdit, String position);

        void onDeleteButtonClick(ListModel item, ImageButton btnDelete, String position);

        void onStatusButtonClick(ListModel item, Button btnStatus, String position);

        void onItemClick(ListModel item, TextView tvName, String position);

    }
}
