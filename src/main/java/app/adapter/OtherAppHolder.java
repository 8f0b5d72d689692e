/*
 * Holds the icon and name views of one other_app_card row, looked up once so OtherAppsAdapter can
 * fill them on every bind.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bellario.hindibhagavadgita.R;

public class OtherAppHolder extends RecyclerView.ViewHolder {

    public ImageView image;
    public TextView appName;
    public OtherAppHolder(View itemView) {
        super(itemView);
        image=itemView.findViewById(R.id.image);
        appName=itemView.findViewById(R.id.app_name);

    }
}
