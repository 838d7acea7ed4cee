/*
 * Binds each ProductDataList entry of a purchase payment list to one row of text fields. The
 * adapter adds no click behaviour of its own. The pairing of model fields to views is set by
 * onBindViewHolder, not by the view names.
 */
package com.example.shopping99.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.example.shopping99.R;
import com.example.shopping99.model.ProductDataList;

import java.util.List;

public class FetchPurchasePayListAdapter extends RecyclerView.Adapter<FetchPurchasePayListAdapter.MyViewHolder> {
    private List<ProductDataList> getDetails;
    Context context;
    OnItemClickListener listener;
    String demo;

    public FetchPurchasePayListAdapter(Context c, List<ProductDataList> getDetails, OnItemClickListener listener) {
        this.context = c;
        this.getDetails = getDetails;
        this.listener = listener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_view_purchase_pay, parent, false);
        return new FetchPurchasePayListAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final ProductDataList getData = getDetails.get(position);

        holder.tvName.setText(getData.getProduct_name());
        // The serial number comes from the model's own index value, not from the adapter position,
        // so it follows the numbering in the data.
        holder.tvSrNo.setText(getData.getIndex());
        holder.tvQty.setText(getData.getQuantity());
        // The unit field shows the delivery charge; lines below put CGST in the purchase rate
        // field and SGST in the discount field.
        holder.tvUnit.setText(getData.getDelivery_charges());
        holder.tvMrp.setText(getData.getPrice());
        holder.tvPurRate.setText(getData.getCgst());
        holder.tvDisc.setText(getData.getSgst());
        holder.tvAmt.setText(getData.getTotal());

    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so the adapter can be set up before the data arrives.
        if (getDetails == null) {
            return (0);
        }
        return getDetails.size();
    }
    /**
     * Declares no callbacks, yet the constructor still takes a listener.
     */
    public interface OnItemClickListener {

    }


    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        TextView tvName,tvSrNo,tvQty,tvUnit,tvAmt,tvMrp,tvPurRate,tvDisc,tvDisc1;
        CardView cardView;
        ImageButton btnView,btnEdit,btnDelete;
        Button btnStatus,btnBill;
        CheckBox ckApprove;

        public MyViewHolder(View itemView) {
            super(itemView);

            tvName = itemView.findViewById(R.id.name);
            tvSrNo = itemView.findViewById(R.id.srNo);
            tvQty = itemView.findViewById(R.id.qty);
            tvUnit = itemView.findViewById(R.id.unit);
            tvAmt = itemView.findViewById(R.id.amt);
            tvMrp = itemView.findViewById(R.id.mrp);
            tvPurRate = itemView.findViewById(R.id.purRate);
            tvDisc = itemView.findViewById(R.id.disc);
            // tvDisc1 is looked up, but onBindViewHolder writes nothing to it, so it keeps
            // whatever the layout gives it.
            tvDisc1 = itemView.findViewById(R.id.disc1);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int i = v.getId();
        }


    }

}
