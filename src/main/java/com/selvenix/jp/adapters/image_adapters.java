/*
 * Binds a list of image_model items to cards whose images load through Glide, and opens
 * WallShowActivity on a tap, passing the item's image under the "images" extra. The constructor's
 * list and context are stored by reference and read on each bind. The view holder caches the card
 * and image views found in image_ui.
 */
package com.selvenix.jp.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.selvenix.jp.R;
import com.selvenix.jp.activities.WallShowActivity;
import com.selvenix.jp.models.image_model;

import java.util.ArrayList;

public class image_adapters extends RecyclerView.Adapter<image_adapters.ViewHolder>  {

    Context iContext;
    ArrayList<image_model>iList;

    public image_adapters(ArrayList<image_model> iList, Context iContext) {
        this.iList = iList;
        this.iContext = iContext;
    }

    @NonNull
    @Override
    public image_adapters.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the item view itself. The parent is
        // still passed so that the layout params resolve.
        View view= LayoutInflater.from( iContext ).inflate( R.layout.image_ui,parent,false );
        return new image_adapters.ViewHolder( view );
    }

    @Override
    public void onBindViewHolder(@NonNull final image_adapters.ViewHolder holder, int position) {
        final image_model iData=iList.get( position );

        // A fresh animation is attached on every bind, so recycled cards get it again when they
        // are rebound.
        holder.image_card.setAnimation( AnimationUtils.loadAnimation( iContext,R.anim.image_animation ) );
        // centerCrop fills the card and crops the overflow, and the placeholder shows until the
        // load finishes. Glide.with ties the request to the context's lifecycle.
        Glide.with(iContext).load(iData.getImage()).centerCrop()
                .placeholder( R.drawable.gradient_bg )
                .into( holder.image_status );

        holder.image_card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent=new Intent( iContext,WallShowActivity.class );
                // WallShowActivity reads this key with getIntExtra, so only an int value reaches
                // its image view; any other type falls back to 0.
                intent.putExtra( "images",iData.getImage() );
                iContext.startActivity( intent );


            }
        });

    }

    @Override
    public int getItemCount() {
        // The stored list is read live, so its size must match the positions that onBindViewHolder
        // indexes.
        return iList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder
    {

        CardView image_card;
        ImageView image_status;

        public ViewHolder(@NonNull View itemView) {
            super( itemView );

            image_card=itemView.findViewById( R.id.image_card );
            image_status=itemView.findViewById( R.id.image_status );
        }
    }
}
