/*
 * Shows Status rows in a RecyclerView, each with the status text, a favorite icon and copy, share
 * and send buttons. Rows are inflated from the layout id given to the constructor, and
 * onBindViewHolder fills the text and picks the favorite icon from the status's flag. Each of the
 * five tappable views reports the row's current adapter position to a different OnItemClick
 * method. The receiver can pass that position to getItem to reach the Status in the caller's list,
 * which the adapter holds by reference.
 */
package com.telmeria.parastatus.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.telmeria.parastatus.R;
import com.telmeria.parastatus.model.Status;

import java.util.ArrayList;

public class StatusAdapter extends RecyclerView.Adapter<StatusAdapter.ViewHolder> {

    private Context context;
    private ArrayList<Status> list;
    private OnItemClick onItemClick;
    private LayoutInflater inflater;
    private int resource;

    public StatusAdapter(Context context, ArrayList<Status> list, OnItemClick onItemClick, int resource) {
        this.context = context;
        this.list = list;
        this.onItemClick = onItemClick;
        this.resource = resource;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public StatusAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = inflater.inflate(resource, parent, false);


        return new StatusAdapter.ViewHolder(v);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        public TextView txtTitle;
        public View listItemCardView;
        public ImageView favoriteImageView,copyImageView,shareImageView,sendImageView;

        public ViewHolder(final View itemView) {
            super(itemView);
            // The layout must contain txt_category, card, favorite, copy, share and whatsapp,
            // since every listener below is attached without a null check.
            txtTitle = itemView.findViewById(R.id.txt_category);
            listItemCardView = itemView.findViewById(R.id.card);
            favoriteImageView = itemView.findViewById(R.id.favorite);
            copyImageView = itemView.findViewById(R.id.copy);
            shareImageView = itemView.findViewById(R.id.share);
            sendImageView = itemView.findViewById(R.id.whatsapp);
            listItemCardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Positions are read when the tap happens and may be RecyclerView.NO_POSITION
                    // (-1) while a row is being removed; the callbacks receive that value
                    // unchanged.
                    onItemClick.onViewClick(ViewHolder.this.getAdapterPosition());
                }
            });
            favoriteImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClick.onFavorite(ViewHolder.this.getAdapterPosition());
                }
            });
            copyImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClick.onCopy(ViewHolder.this.getAdapterPosition());
                }
            });
            shareImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClick.onShare(ViewHolder.this.getAdapterPosition());

                }
            });
            sendImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClick.onSend(ViewHolder.this.getAdapterPosition());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public  void onBindViewHolder(StatusAdapter.ViewHolder holder, final int position) {

            Status result = list.get(position);

                holder.txtTitle.setText(result.getStatus());

       // Only a flag of exactly 1 shows the filled icon; 0 or any other value shows the empty one.
       // Both branches set an image, so a recycled holder never keeps the previous row's icon.
       if (result.getIsFavorite()==1){
           holder.favoriteImageView.setImageResource(R.drawable.icon_favourit);

       }else {
           holder.favoriteImageView.setImageResource(R.drawable.icon_unfavourit);
       }

    }

    public Status getItem(int position){
        return list.get(position);
    }
    /**
     * One method per tappable view, each given the row's adapter position.
     */
    public interface OnItemClick {
        void onViewClick(int position);
        void onFavorite(int position);
        void onCopy(int position);
        void onShare(int position);
        void onSend(int position);
    }

}
