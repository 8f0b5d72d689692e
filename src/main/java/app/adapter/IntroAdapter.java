/*
 * Shows one image per Chapter. The chapter's image string is resolved to a drawable resource id by
 * name, and the image is loaded into the card with Glide. The context comes from the parent in
 * onCreateViewHolder, which RecyclerView runs before the first bind of any holder, and
 * onBindViewHolder depends on it.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bellario.hindibhagavadgita.R;
import com.bumptech.glide.Glide;

import java.util.List;

import app.model.Chapter;

public class IntroAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    public List<Chapter> items;
    public Context context;

    public class ImageHolder extends RecyclerView.ViewHolder {

        public ImageView image;

        public ImageHolder(@NonNull View itemView) {
            super(itemView);
            image=itemView.findViewById(R.id.image);


        }


    }
    public IntroAdapter(List<Chapter> items) {
        this.items = items;

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Must be set before onBindViewHolder uses context. Creation-before-bind order guarantees
        // this.
        this.context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_intro_card, parent, false);


        return new ImageHolder(view);


    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final ImageHolder imageHolder=(ImageHolder)holder;
        String imageName= items.get(position).image;
        // getIdentifier returns 0 when no drawable has that name, and that 0 is still passed to
        // Glide.
        int id = context.getResources().getIdentifier(imageName, "drawable", context.getPackageName());
            Glide.with(imageHolder.itemView.getContext())

                .load(Integer.valueOf(id)).into(imageHolder.image);

    }


    @Override
    public int getItemCount() {
        return items.size();
    }
}
