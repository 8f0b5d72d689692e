/*
 * Shows favourite shloks as cards. Each card shows "Shlok " with a trimmed id, plus the
 * upper-cased chapter name at the same index of the parallel chapterNames list. The style value
 * picks a card background drawable, and shloks found in selectedShloks get a highlight colour. The
 * adapter only reads selectedShloks, which the caller owns, so the caller's changes show from the
 * next bind. Tapping a card opens Fav_Shlok_pager with both full lists and the tapped position.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bellario.hindibhagavadgita.Activities.Fav_Shlok_pager;
import com.bellario.hindibhagavadgita.R;

import java.util.ArrayList;
import java.util.List;

import app.model.Shlok;

public class FavShlokAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<Shlok> shloks;
    /**
     * Parallel to shloks by index, so it must be at least as long as shloks.
     */
    public List<String> chapterNames;
    public Context context;
    /**
     * The constructor replaces this default with the caller's list and keeps that same list.
     */
    public ArrayList<Shlok> selectedShloks = new ArrayList();
    /**
     * style is fixed at construction. currentStyle is just a per-bind copy of it.
     */
    public int style,currentStyle;

    public FavShlokAdapter(List<Shlok> shloks, List<String> chapterNames, Context context, ArrayList<Shlok> selectedShloks, int style) {
        this.shloks = shloks;
        this.chapterNames = chapterNames;
        this.context = context;
        this.selectedShloks = selectedShloks;
        this.style=style;

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fav_shlok_card, parent, false);
        return new FavShlokHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final FavShlokHolder favHolder = (FavShlokHolder) holder;
        Shlok shlok = shloks.get(position);

        String str = "Shlok ";


        // Keeps all but the last character of the id, so "ABC" gives "Shlok AB". An empty id makes
        // substring(0, -1) throw StringIndexOutOfBoundsException.
        str += shlok.shlokId.substring(0,shlok.shlokId.length()-1);
        favHolder.shlokNo.setText(str);
        currentStyle = style;
        // Style values outside 0 to 5 match no branch. Background and container colour then stay
        // as the layout or an earlier bind left them.
        if(currentStyle==0) {
            // Selection uses List.contains and so depends on Shlok.equals. Selected rows get the
            // highlight colour, others a transparent background.
            if (selectedShloks.contains(shloks.get(position))) {
                favHolder.container.setBackgroundColor(ContextCompat.getColor(context, R.color.list_item_selected_state));

            } else {
                favHolder.container.setBackgroundColor(Color.TRANSPARENT);


            }
            favHolder.background.setBackgroundResource(R.drawable.eight);
        }
        else if(currentStyle==1) {
            if (selectedShloks.contains(shloks.get(position))) {
                favHolder.container.setBackgroundColor(ContextCompat.getColor(context, R.color.list_item_selected_state));
            } else {
                favHolder.container.setBackgroundColor(Color.TRANSPARENT);

            }
            favHolder.background.setBackgroundResource(R.drawable.nine);
        }
        else if(currentStyle==2) {
            if (selectedShloks.contains(shloks.get(position))) {
                favHolder.container.setBackgroundColor(ContextCompat.getColor(context, R.color.list_item_selected_state));
            } else {
                favHolder.container.setBackgroundColor(Color.TRANSPARENT);

            }
            favHolder.background.setBackgroundResource(R.drawable.one);
        }
        else if(currentStyle==3) {
            // Style 3 alone uses colorPrimaryDark for selected rows and turns both texts white.
            // The other styles never set text colour.
            if (selectedShloks.contains(shloks.get(position))) {
                favHolder.container.setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimaryDark));
            } else {
                favHolder.container.setBackgroundColor(Color.TRANSPARENT);
            }favHolder.background.setBackgroundResource(R.drawable.four);
            favHolder.shlokNo.setTextColor(Color.WHITE);
            favHolder.chapterName.setTextColor(Color.WHITE);
        }
        else if(currentStyle==4) {
            if (selectedShloks.contains(shloks.get(position))) {
                favHolder.container.setBackgroundColor(ContextCompat.getColor(context, R.color.list_item_selected_state));
            } else {
                favHolder.container.setBackgroundColor(Color.TRANSPARENT);

            }
            favHolder.background.setBackgroundResource(R.drawable.threety);
        }
        else if(currentStyle==5) {
            if (selectedShloks.contains(shloks.get(position))) {
                favHolder.container.setBackgroundColor(ContextCompat.getColor(context, R.color.list_item_selected_state));
            } else {
                favHolder.container.setBackgroundColor(Color.TRANSPARENT);
            }
            favHolder.background.setBackgroundResource(R.drawable.ten);
        }
        // Reads chapterNames at the row position, so a shorter list throws
        // IndexOutOfBoundsException here.
        favHolder.chapterName.setText(chapterNames.get(position).toUpperCase());

    }

    @Override
    public int getItemCount() {
        return shloks.size();
    }

    /**
     * An inner class, so it can reach the adapter's lists and context. It handles its own clicks.
     * Long-click is enabled, but no long-click listener is attached here.
     */
    public class FavShlokHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView shlokNo, chapterName;
        public LinearLayout container;
        public View background;

        public FavShlokHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            itemView.setLongClickable(true);
            shlokNo = itemView.findViewById(R.id.Shlok_no);
            chapterName = itemView.findViewById(R.id.chapter_name);
            container = itemView.findViewById(R.id.ll_listitem);
            background = itemView.findViewById(R.id.imageback);
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition returns RecyclerView.NO_POSITION (-1) if the item's position is
            // unknown at click time. That value is passed through unchanged.
            int i = getAdapterPosition();
            Intent intent = new Intent(context, Fav_Shlok_pager.class);
            Bundle extras = new Bundle();
            // Both casts need the lists to be ArrayList instances at runtime.
            extras.putParcelableArrayList("Fav_shloks", (ArrayList<? extends Parcelable>) shloks);
            extras.putStringArrayList("Fav_shlok_chap", (ArrayList<String>) chapterNames);
            extras.putInt("fav_shlok_no", i);
            intent.putExtras(extras);
            // FLAG_ACTIVITY_NEW_TASK lets startActivity run even when context is not an Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);

        }
    }
}
