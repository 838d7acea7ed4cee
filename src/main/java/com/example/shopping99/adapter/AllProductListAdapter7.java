/*
 * Shows record names in rows from layout_product7, limited to five, and loads no images.
 * onBindViewHolder writes the name and calls MyViewHolder.bind, which makes a tap on the row's
 * linear layout send the record, that layout and the position string to the single
 * OnItemClickListener callback.
 */
package com.example.shopping99.adapter;

import android.content.Context;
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

import com.example.shopping99.R;
import com.example.shopping99.model.ListModel;

import java.util.List;

/**
 * Keeps the caller's list by reference and displays at most its first five entries.
 */
public class AllProductListAdapter7 extends RecyclerView.Adapter<AllProductListAdapter7.MyViewHolder> {

    String demo;
    Context context;
    private List<ListModel> getDetails;
    /**
     * The row's click handler calls this without a null check, so it must be non-null.
     */
    OnItemClickListener listener;
    int minteger = 0;

    public AllProductListAdapter7(Context context, List<ListModel> getDetails, OnItemClickListener listener) {
        this.context = context;
        this.getDetails = getDetails;
        this.listener = listener;
    }

    @Override
    public AllProductListAdapter7.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // RecyclerView attaches the inflated row itself, so attachToRoot is false.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_product7, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AllProductListAdapter7.MyViewHolder holder, int position) {

        // The five-row cap means only indices 0 to 4 are bound.
        ListModel getData = getDetails.get(position);
        holder.tvName.setText(getData.getName());

        // Passes the position as a string fixed at bind time.
        holder.bind(getData, listener, String.valueOf(position));
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows. A list of 8 gives 5 rows and a list of 2 gives 2.
        if(getDetails == null) {
            return 0;
        }
        // Shows at most five items.
        return Math.min(getDetails.size(), 5);
    }

    public interface OnItemClickListener {
        /**
         * Unlike the other adapters' callbacks, this one gets the tapped LinearLayout instead of a
         * CardView.
         */
        void onItemClick(ListModel getData, LinearLayout linear, String position);
    }

     /**
      * Looks up only the name view and the linear layout, the two views this adapter reads.
      */
     public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        TextView tvName, tvManufac, tvMrp, tvMrp1, tvOffer;
        ImageView ivProduct;
        CardView cardView;
        Button btnCart, btnInc, btnDec;
        EditText displayInteger;
        LinearLayout linearLayout;

        public MyViewHolder(View itemView) {

            super(itemView);
            tvName = itemView.findViewById(R.id.name);
            // The layout with id linear is kept in linearLayout and serves as the click target
            // in bind.
            linearLayout = itemView.findViewById(R.id.linear);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            v.getId();
        }

        public void bind(ListModel getData, OnItemClickListener listener, String position) {

            // Each bind swaps in a listener that captures the current record, so a recycled row
            // never reports its earlier item.
            linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(getData, linearLayout, position);
                }
            });
        }
    }

}
