/*
 * Shows Category rows in a RecyclerView and reports taps on a row back to the caller as an adapter
 * position through OnItemClick. Each row is inflated from the layout id given to the constructor,
 * and onBindViewHolder sets its text from the category's name. The adapter keeps the caller's
 * list, not a copy, and getItem reads from that same list, so a position from the callback maps
 * back to its Category.
 */
package com.telmeria.parastatus.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telmeria.parastatus.R;
import com.telmeria.parastatus.model.Category;

import java.util.ArrayList;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.ViewHolder> {

    private Context context;
    private ArrayList<Category> list;
    private OnItemClick onItemClick;
    private LayoutInflater inflater;
    private int resource;

    public CategoryAdapter(Context context, ArrayList<Category> list, OnItemClick onItemClick, int resource) {
        this.context = context;
        this.list = list;
        this.onItemClick = onItemClick;
        this.resource = resource;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public CategoryAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = inflater.inflate(resource, parent, false);


        return new CategoryAdapter.ViewHolder(v);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        public TextView txtTitle;
        public View listItemCardView;
        public ViewHolder(final View itemView) {
            super(itemView);
            // The layout passed as resource must contain txt_category and card, because the click
            // listener below is set on card without a null check.
            txtTitle = itemView.findViewById(R.id.txt_category);
            listItemCardView = itemView.findViewById(R.id.card);
            listItemCardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getAdapterPosition is read when the tap happens, so it reflects moves since
                    // binding; it can be RecyclerView.NO_POSITION (-1) and is passed on unchanged.
                    onItemClick.onViewClick(ViewHolder.this.getAdapterPosition());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public  void onBindViewHolder(CategoryAdapter.ViewHolder holder, final int position) {

            Category result = list.get(position);

                holder.txtTitle.setText(result.getCategory());


    }

    public Category getItem(int position){
        return list.get(position);
    }
    public interface OnItemClick {
        void onViewClick(int position);
    }

}
