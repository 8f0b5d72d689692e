/*
 * Looks up the title TextView and the clickable container once per inflated row. ChapterAdapter
 * then fills the title and attaches its click listener to the container.
 */
package app.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bellario.hindibhagavadgita.R;

public class ChapterHolder extends RecyclerView.ViewHolder {


    public TextView chapterName;
    public RelativeLayout layout;


    public ChapterHolder(@NonNull View itemView) {
        super(itemView);
        chapterName = itemView.findViewById(R.id.chapter_name);
        layout = itemView.findViewById(R.id.layout_cons);

    }





}
