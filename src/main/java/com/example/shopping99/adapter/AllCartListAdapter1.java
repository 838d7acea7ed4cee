/*
 * Shows ListModel items from layout_cart1 with only the name and quantity as text, and loads no
 * image. The holder looks up name, quantity and card views once in its constructor. bind receives
 * the item, the listener and the position as a string but sets no click handlers, and
 * OnItemClickListener declares no methods.
 */
package com.example.shopping99.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.example.shopping99.R;
import com.example.shopping99.model.ListModel;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class AllCartListAdapter1 extends RecyclerView.Adapter<AllCartListAdapter1.MyViewHolder> {

    Context context;

    /**
     * Kept by reference; getItemCount reports 0 when it is null.
     */
    private List<ListModel> getDetails;

    OnItemClickListener listener;

    int minteger=0;

    String demo;

    public AllCartListAdapter1(Context context, List<ListModel> getDetails, OnItemClickListener listener) {
        this.context = context;
        this.getDetails = getDetails;
        this.listener = listener;
    }

    @NonNull
    @NotNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_cart1, parent, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull MyViewHolder holder, int position) {


        // The index comes straight from RecyclerView, so the list must match the size it was last
        // notified of.
        final ListModel getData = getDetails.get(position);

        holder.tvName.setText(getData.getName());

        // Quantity goes into a plain TextView here, so it cannot be edited in the row.
        holder.tvQty.setText(getData.getQuantity());

        holder.bind(getData, listener, String.valueOf(position));
    }

    @Override
    public int getItemCount() {
        return this.getDetails == null ? 0 : this.getDetails.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        /**
         * Of these, only tvName is assigned in the constructor; tvManufac and tvMrp stay null
         * here.
         */
        TextView tvName, tvManufac, tvMrp;

        ImageView ivProduct, ivDelete;

        CardView cardView;

        TextView tvQty;

        /**
         * Finds name, qty and cardView. ivProduct and ivDelete are not assigned here.
         */
        public MyViewHolder(@NonNull @NotNull View itemView) {
            super(itemView);

            tvName=itemView.findViewById(R.id.name);


            tvQty=itemView.findViewById(R.id.qty);

            cardView=itemView.findViewById(R.id.cardView);


            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

            int id = v.getId();
        }

        /**
         * Called from every bind with the position already turned into a string.
         */
        public void bind(final ListModel getData, final OnItemClickListener listener, final String position) {

        }
    }

    public interface OnItemClickListener {

    }
}
