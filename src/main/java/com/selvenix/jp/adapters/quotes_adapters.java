/*
 * Supplies a RecyclerView with one card per entry of the list passed in, inflating the quotes_ui
 * layout for each card and filling its quote_text view with that entry's quote. Cards are created
 * once in onCreateViewHolder and then refilled in onBindViewHolder for whatever position the
 * RecyclerView asks for, so the count comes straight from the list's current size.
 */
package com.selvenix.jp.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selvenix.jp.R;
import com.selvenix.jp.models.quotes_model;

import java.util.ArrayList;

/**
 * Binds quotes_model items to quotes_ui cards, one quote's text per card, in list order.
 */
public class quotes_adapters extends RecyclerView.Adapter<quotes_adapters.ViewHolder> {

    private Context qContext;
    private ArrayList<quotes_model> qList;

    /**
     * The list is kept by reference, not copied, so changes the caller makes to it later change
     * what getItemCount and onBindViewHolder see.
     */
    public quotes_adapters(ArrayList<quotes_model> qList, Context qContext) {
        this.qList = qList;
        this.qContext = qContext;
    }

    @NonNull
    @Override
    public quotes_adapters.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the card itself; passing parent
        // still lets the root's layout params be resolved.
        View view= LayoutInflater.from( qContext ).inflate( R.layout.quotes_ui,parent,false );
        return new quotes_adapters.ViewHolder( view );
    }

    @Override
    public void onBindViewHolder(@NonNull quotes_adapters.ViewHolder holder, int position) {
        holder.quote_text.setText( qList.get( position ).getQuote() );
    }

    @Override
    public int getItemCount() {
        return qList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder
    {
        TextView quote_text;

        public ViewHolder(@NonNull View itemView) {
            super( itemView );

            // Looked up once per holder, so rebinding a recycled card does not search its view
            // tree again.
            quote_text=itemView.findViewById( R.id.quote_text );
        }
    }
}
