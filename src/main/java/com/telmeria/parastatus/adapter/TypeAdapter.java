/*
 * Lists Type entries in a RecyclerView, inflating each row from the layout id passed in, showing
 * the type's text in txt_category and reporting taps on the card view as adapter positions through
 * OnItemClick. getItem reads from the same list the caller passed in, so a reported position maps
 * back to its Type.
 */
package com.telmeria.parastatus.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telmeria.parastatus.R;
import com.telmeria.parastatus.model.Type;

import java.util.ArrayList;

public class TypeAdapter extends RecyclerView.Adapter<TypeAdapter.ViewHolder> {

    private Context context;
    private ArrayList<Type> list;
    private OnItemClick onItemClick;
    private LayoutInflater inflater;
    private int resource;

    public TypeAdapter(Context context, ArrayList<Type> list, OnItemClick onItemClick, int resource) {
        this.context = context;
        this.list = list;
        this.onItemClick = onItemClick;
        this.resource = resource;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public TypeAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = inflater.inflate(resource, parent, false);


        return new ViewHolder(v);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        public TextView txtTitle;
        public View listItemCardView;
        public ViewHolder(final View itemView) {
            super(itemView);
            txtTitle = itemView.findViewById(R.id.txt_category);
            listItemCardView = itemView.findViewById(R.id.card);
            // Both txt_category and card must exist in the row layout, since card gets its
            // listener without a null check.
            listItemCardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is taken when the tap happens and can be
                    // RecyclerView.NO_POSITION (-1) once the row is no longer in the adapter.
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
    public  void onBindViewHolder(TypeAdapter.ViewHolder holder, final int position) {

            Type result = list.get(position);

                holder.txtTitle.setText(result.getType());

    }

    public Type getItem(int position){
        return list.get(position);
    }
    public interface OnItemClick {
        void onViewClick(int position);
    }

}
