/*
 * Lists Triple items, showing each name and loading each image with Glide. Tapping the image, not
 * the whole row, opens the item's url through AppLinkClickListener. That listener reaches the
 * context through this adapter's public field.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bellario.hindibhagavadgita.R;
import com.bumptech.glide.Glide;

import java.util.List;

import app.model.Triple;

public class OtherAppsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    public List<Triple> items;
    public Context context;

    public OtherAppsAdapter(Context context, List<Triple> items) {

        this.context = context;
        this.items=items;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.other_app_card, parent, false);
        return new OtherAppHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final OtherAppHolder appHolder=(OtherAppHolder)holder;
        Triple item=items.get(position);

        appHolder.appName.setText(item.name);
        Glide.with(context).load(item.image).into(appHolder.image);
        // A new listener is set on every bind so a recycled view opens the current item's url.
        appHolder.image.setOnClickListener(new AppLinkClickListener(this, item));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


}
