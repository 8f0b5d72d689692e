/*
 * Shows each Tag's text in a quotes_card row. Each created holder sets its text to the
 * NotoSansR.ttf font from the app assets.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bellario.hindibhagavadgita.R;

import java.util.List;

import app.model.Tag;

public class QuotesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<Tag> quotes;
    public Context context;

    public QuotesAdapter(List<Tag> quotes, Context context) {

        this.quotes = quotes;
        this.context=context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.quotes_card, parent, false);
        return new QuotesAdapter.QuoteHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final QuotesAdapter.QuoteHolder quoteHolder=(QuotesAdapter.QuoteHolder)holder;
        Tag currentQuote = quotes.get(position);
        quoteHolder.quoteView.setText(currentQuote.text);
    }

    @Override
    public int getItemCount() {
        return quotes.size();
    }

    /**
     * An inner class so it can use the adapter's context to open the font asset.
     */
    public class QuoteHolder extends RecyclerView.ViewHolder {

        public TextView quoteView;
        public QuoteHolder(@NonNull View itemView) {
            super(itemView);
            quoteView=itemView.findViewById(R.id.quote);



            // Loaded once per created holder, not per bind. createFromAsset throws if the asset is
            // missing.
            Typeface tf = Typeface.createFromAsset(context.getAssets(), "NotoSansR.ttf");
            quoteView.setTypeface(tf);

        }
    }
}
