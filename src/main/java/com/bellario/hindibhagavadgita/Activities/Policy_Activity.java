/*
 * Builds the whole screen in onCreate. It sets the action-bar title and up arrow, loads a font
 * from the assets and renders one HTML string into the layout's text view. onOptionsItemSelected
 * acts only on the up arrow and passes every item on to the superclass.
 */
package com.bellario.hindibhagavadgita.Activities;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bellario.hindibhagavadgita.R;

/**
 * Shows the app's privacy policy as a fixed Hindi text. Reuses the teachings layout.
 */
public class Policy_Activity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.teachings_main);
        // getSupportActionBar returns null when the theme provides no action bar, so these calls
        // depend on the activity's theme supplying one.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("प्राइवेसी पॉलिसी");
        // The font file must be present in the assets folder, because createFromAsset throws if it
        // cannot load it.
        Typeface type = Typeface.createFromAsset(getApplicationContext().getAssets(), "NotoSansR.ttf");

        TextView txt = findViewById(R.id.teach);
        txt.setTypeface(type);
        // fromHtml turns the h4 tags into heading spans and the font tags into coloured text, so
        // each section title shows coloured above its paragraph.
        txt.setText(Html.fromHtml(
                "<h4><font color='#F50057'>ऑफ़लाइन ऐप</font></h4>" +
                        "श्रीमद्\u200dभगवद्\u200dगीता के सभी अध्याय और श्लोक ऐप के भीतर ही हैं, इन्हें पढ़ने के लिए इंटरनेट की आवश्यकता नहीं है।" +

                        "<h4><font color='#F50057'>आपका डेटा</font></h4>" +
                        "यह ऐप आपकी कोई व्यक्तिगत जानकारी (Personal Data) एकत्र नहीं करता और न ही कहीं भेजता है। " +
                        "फेवरेट अध्याय और श्लोक, थीम, सेटिंग्स और पढ़ने की पिछली जगह केवल आपके फ़ोन पर (SharedPreferences में) सहेजे जाते हैं। ऐप हटाने पर ये भी मिट जाते हैं।" +

                        "<h4><font color='#F50057'>इंटरनेट का उपयोग</font></h4>" +
                        "\"अन्य ऐप्स\" की सूची एक ऑनलाइन डेटाबेस से पढ़ी जाती है। विज्ञापन (Ads) और स्टोर के लिंक दूसरी सेवाओं (जैसे Google Play) को खोलते हैं, जिन पर उनकी अपनी प्राइवेसी पॉलिसी लागू होती है।" +

                        "<h4><font color='#F50057'>संपर्क</font></h4>" +
                        "कोई प्रश्न या सुझाव हो तो हमें feedback@mail.example पर मेल करें।"));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up button closes this screen.
        if (item.getItemId() == android.R.id.home)
            finish();
        // For home, finish has already been called. Returning the superclass result keeps default
        // handling for every other item.
        return super.onOptionsItemSelected(item);
    }
}
