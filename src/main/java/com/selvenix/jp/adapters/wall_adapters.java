/*
 * Works the same way as image_adapters, but for the wall_models items built by WallActivity. Each
 * bind loads the wallpaper with Glide, center-cropped over a placeholder, and attaches an entry
 * animation. A tap opens WallShowActivity with the wallpaper value as the "images" extra. The list
 * and context are stored by reference and only read.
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
import com.selvenix.jp.models.wall_models;

import java.util.ArrayList;

public class wall_adapters extends RecyclerView.Adapter<wall_adapters.ViewHolder> {


    private Context wContext;
    private ArrayList<wall_models> wList;

    public wall_adapters(ArrayList<wall_models> wList, Context wContext) {
        this.wList = wList;
        this.wContext = wContext;
    }

    @NonNull
    @Override
    public wall_adapters.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The view is inflated against the parent for its layout params but not attached, because
        // RecyclerView attaches it.
        View view= LayoutInflater.from( wContext ).inflate( R.layout.wall_ui,parent,false );
        return new wall_adapters.ViewHolder( view );
    }

    @Override
    public void onBindViewHolder(@NonNull final wall_adapters.ViewHolder holder, int position) {

        // position indexes the stored list directly, so the list must stay in step with
        // getItemCount, which reads the same list.
        final wall_models wData=wList.get( position );

        // A new animation is attached on each bind, including rebinding of recycled cards.
        holder.wall_card.setAnimation( AnimationUtils.loadAnimation( wContext,R.anim.wall_animation ) );
        Glide.with(wContext).load(wData.getWall()).centerCrop()
                .placeholder( R.drawable.sp_round )
                .into( holder.wall_image );


        holder.wall_card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // WallActivity passes itself as the context, so this launch runs from an activity.
                Intent intent=new Intent( wContext,WallShowActivity.class );
                // WallActivity builds each model from a drawable id. WallShowActivity reads this
                // key with getIntExtra and uses 0 when the extra is missing or not an int.
                intent.putExtra( "images",wData.getWall() );
                wContext.startActivity( intent );
            }
        });


    }

    @Override
    public int getItemCount() {
        return wList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder
    {
        CardView wall_card;
        ImageView wall_image;

        public ViewHolder(@NonNull View itemView) {
            super( itemView );

            // These views are looked up once per holder rather than on every bind.
            wall_card=itemView.findViewById( R.id.wall_card );
            wall_image=itemView.findViewById( R.id.wall_image );

        }
    }
}
