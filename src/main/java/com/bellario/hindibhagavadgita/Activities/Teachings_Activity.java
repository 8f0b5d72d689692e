/*
 * Shows a fixed Hindi text of Gita teachings in a scrolling screen and keeps the reader's vertical
 * scroll position between visits. onCreate sets up the action bar, loads a font from the assets
 * and fills the TextView with HTML-formatted text. onPause writes the ScrollView's current offset
 * to private shared preferences, and onResume reads it back and scrolls there once the view has
 * been laid out. That stored offset is the only state passed from a pause to the next resume, and
 * it outlasts the activity instance because it lives in preferences.
 */
package com.bellario.hindibhagavadgita.Activities;

import androidx.appcompat.app.AppCompatActivity;

import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.view.MenuItem;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bellario.hindibhagavadgita.R;

public class Teachings_Activity extends AppCompatActivity{

    /**
     * Opened in onCreate and used by onPause and onResume, so both rely on onCreate having run
     * first.
     */
    public SharedPreferences preferences;
    /**
     * The container whose vertical offset is saved and restored. It is looked up in onCreate
     * before the pause and resume callbacks need it.
     */
    public ScrollView scrollView;
    /**
     * Holds the offset captured in onPause and is set back to 0 in onResume. The restore reads
     * preferences, not this field.
     */
    public int scrollPosition=0;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        String title = "गीता से शिक्षा";
        setContentView(R.layout.teachings_main);
        // Enabling home-as-up shows the back arrow, whose taps reach onOptionsItemSelected as
        // android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle(title);
        // The same file name and key must be used in onPause and onResume, or the restore silently
        // falls back to its default.
        preferences=getSharedPreferences("com.bhagwad_gita_hin",MODE_PRIVATE);
        scrollView=findViewById(R.id.horizontalScrollView1);
        // The loaded typeface is applied to the teachings text below, so the Devanagari text
        // renders in this font rather than the system default.
        Typeface type = Typeface.createFromAsset(getApplicationContext().getAssets(),"NotoSansR.ttf");

        TextView txt=findViewById(R.id.teach);
        txt.setVerticalScrollBarEnabled(true);
        // Lets the TextView scroll its own content. The position that is saved, however, comes
        // from the outer ScrollView, not from this view.
        txt.setMovementMethod(new ScrollingMovementMethod());
        txt.setTypeface(type);

        // Html.fromHtml turns the br, h4 and font color tags into styled spans, and the headings
        // get the #F50057 colour. Line breaks in the Java source are not breaks in the output;
        // only br and h4 blocks separate the sections.
        txt.setText(Html.fromHtml(
                "गीता का उपदेश महाभारत के युद्ध में अपने शिष्य अर्जुन को भगवान् श्रीकृष्ण ने दिए थे जिसे हम गीता सार " +
                        " या गीता उपदेश भी कहते हैं। " +
                            "<br><br>" +

                        " <h4><font color='#F50057'>महाभारत का युद्ध</font> </h4>" +

                        "कुरुक्षेत्र की भूमि पर चचेरे भाइयों के बीच होने जा रहे महायुद्ध में एक तरफ कौरव और दूसरी तरफ पांडवों की सेना खड़ी थी। अपने सामने प्रतिद्वंदी शत्रु के रूप में खड़े परिजनों, गुरु और मार्गदर्शकों को देखकर अर्जुन के हाथ कांपने लगे। जिनके साथ उन्होंने " +
                        "अपना बचपन व्यतीत किया था, आज कैसे वो उन पर प्रहार कर सकते थे। " +
                         "जिन्होंने उन्हें एक सफल जीवन से जुड़ी हर शिक्षा प्रदान की, आज उन्हें अपने शत्रु के तौर पर समाप्त करना था।" +
                        " <br><br>" +
                        "अर्जुन ने अपनी स्थिति अपने सारथी और मित्र भगवान श्रीकृष्ण को बताई। ऐसे में अर्जुन के मानसिक द्वंद को शांत करने के लिए भगवान कृष्ण उनके उपदेशक भी बने। उन्होंने रणभूमि में अर्जुन को जीवन की वास्तविकता और मनुष्य धर्म से जुड़े कुछ ऐसे उपदेश दिए जिन्हें “गीता” में संग्रहित किया गया। हिन्दू धर्म की पवित्र पुस्तक गीता, भगवान श्रीकृष्ण के उन्हीं उपदेशों का संग्रहण है, जो उन्होंने महाभारत के युद्ध के दौरान अपने मार्ग से भटक रहे अर्जुन को प्रदान किए थे।" +

                        "<br><br>" +
                        " <h4><font color='#F50057'>गीता</font></h4>" +
                        "उस समय भगवान कृष्ण द्वारा कहे गए उपदेशों ने ना सिर्फ अर्जुन की दुविधा को शांत किया बल्कि आज भी वह मनुष्य के कई सवालों का जवाब हैं। गीता के उपदेश मनुष्य जीवन की कई समस्याओं का समाधान तो हैं ही लेकिन साथ ही साथ यह एक सफल जीवन जीने में भी मददगार साबित हो सकते हैं।" +


                        " <h4><font color='#F50057'>मानव शरीर अस्थायी और आत्मा स्थायी है</font> </h4>" +


                         " गीता के श्लोक में भगवान कृष्ण ने मानव शरीर को मात्र एक कपड़े का टुकड़ा कहा है। ऐसा कपड़ा जिसे आत्मा हर जन्म में बदलती है। अर्थात मानव शरीर, आत्मा का अस्थायी वस्त्र है, जिसे हर जन्म में बदला जाता है। इसका तात्पर्य यह है कि हमें शरीर से नहीं उसकी आत्मा से व्यक्ति की पहचान करनी चाहिए।" +

                        " <h4><font color='#F50057'>क्रोध भ्रम पैदा करता है</font> </h4>" +

                         " हम क्रोध को एक सामान्य भावना मानते हैं लेकिन ये सामान्य भावना व्यक्ति के भीतर भ्रम की स्थिति पैदा करती है। इसके फलस्वरूप हमारा मस्तिष्क सही और गलत के बीच अंतर करना छोड़ देता है, इसलिए इंसान को क्रोध के हालातों से बचकर हमेशा शांत रहना चाहिए।" +

                         "    <h4><font color='#F50057'>जीवन में किसी भी प्रकार की अति से बचें</font> </h4>" +

                        "ये तो आपने कई बार सुना होगा कि किसी भी प्रकार की अधिकता इंसान के लिए घातक सिद्ध होती है। संबंधों में कड़वाहट हो या फिर मधुरता, खुशी हो या गम, हमें कभी भी “अति” नहीं करनी चाहिए। जीवन में संतुलन बनाए रखना बहुत जरूरी है।" +

                         " <h4><font color='#F50057'>स्वार्थी न बनें</font> </h4>" +

                        " इंसान का स्वार्थ उसे अन्य लोगों से दूर ले जाकर नकारात्मक हालातों की ओर धकेलता है। परिणामस्वरूप व्यक्ति अकेला रह जाता है। स्वार्थ शीशे में फैली धूल की तरह है, जिसकी वजह से व्यक्ति अपना प्रतिबिंब ही नहीं देख पाता। अगर जीवन में खुश रहना चाहते हैं तो स्वार्थ को कभी अपने पास भी ना आने दें।" +

                         " <h4><font color='#F50057'>ईश्वर सदैव तुम्हारे साथ है</font> </h4>" +

                        "कहा जाता है जिसका कोई नहीं होता उसका भगवान होता है, स्पष्ट है कि ईश्वर हमेशा अपने मनुष्यों का साथ देता है। जब व्यक्ति इस प्रभावशाली सत्य को स्वीकार कर लेता है तो उसका जीवन पूरी तरह बदल जाता है। इंसान बस उस सर्वोच्च ताकत के हाथ की एक कठपुतली है, इसलिए कभी उसे अपने भविष्य या अतीत की चिंता नहीं करनी चाहिए।" +


                        " <h4><font color='#F50057'>कर्म करते रहना चाहिए</font> </h4>" +
                        " इंसान को कभी अपने कर्तव्यों से मुंह नहीं मोड़ना चाहिए। उसका जीवन उसके कर्मों के आधार पर ही फल देगा, इसलिए कर्म करने में कभी हिचकना नहीं चाहिए, जीवन में स्थायित्व और निष्क्रियता शिथिलता प्रदान करती है।" +


                         " <h4><font color='#F50057'>फल की इच्छा ना करें</font> </h4>" +

                         " आपके कर्म का क्या फल होगा, आप इस कदम को उठाने के पश्चात संतुष्ट रहेंगे या नहीं, इंसान को ऐसी किसी भी चिंता को अपने भीतर स्थान नहीं देना चाहिए। कहने का तात्पर्य यह है कि कर्म करते समय इंसान को फल या परिणाम की चिंता से मुक्त रहना चाहिए।" +

                         " <h4><font color='#F50057'>अपनी इच्छाओं को नियंत्रित रखें</font> </h4>" +

                         " इंसान की इच्छाएं ही उसकी सभी परेशानी की जड़ हैं। जितनी ज्यादा इच्छाएं होंगी, उतना ही ज्यादा व्यक्ति परेशान रहेगा। इसलिए हमें हमेशा अपनी इच्छाओं को नियंत्रित रखना चाहिए।" +


                         " <h4><font color='#F50057'>शक करने की आदत से बचें</font> </h4>" +

                         " संदेह या शक, मजबूत से मजबूत रिश्ते को भी खोखला कर देता है। जिज्ञासा होना लाजमी है लेकिन पूर्ण सत्य की खोज या फिर संदेह की आदत इंसान के दुख का कारण बनती है।" +


                         " <h4><font color='#F50057'>मृत्यु से कैसा भय</font> </h4>" +

                        " इस जीवन का मात्र एक ही सत्य है और वो है मृत्यु। जब इस बात को हम जानते ही हैं तो इंसान मौत से डरता क्यों हैं? जीवन की अटल सच्चाई से भयभीत होना वर्तमान खुशियों को बाधित करता है। इसलिए किसी भी प्रकार का डर नहीं रखना चाहिए।")

                );

    }

    public boolean onOptionsItemSelected(MenuItem item) {

        // Only the up arrow is handled here. After finish the call still falls through to the
        // superclass with the same item.
        if (item.getItemId() == android.R.id.home)
            finish();
        return super.onOptionsItemSelected(item);

    }
    /**
     * Runs each time the screen leaves the foreground, so the latest position is stored even if
     * the activity is later destroyed.
     */
    public void onPause() {
        super.onPause();
        // Offset in pixels from the top of the content. For example, a reader scrolled 1200 px
        // down stores 1200.
        scrollPosition=scrollView.getScrollY();
        // apply writes in the background without blocking the pause. The key spelling must match
        // the one read in onResume exactly.
        preferences.edit().putInt("scroll_position_teaxhings",scrollPosition).apply();
    }
    public void onResume()
    {
        super.onResume();

       // Restore the scroll position saved in onPause once the view is laid out
       final int savedScrollY;
       // Defaults to 0 when nothing has been saved yet, so the first visit starts at the top.
       savedScrollY=preferences.getInt("scroll_position_teaxhings",0);
        // Posting delays the scroll until the view has been laid out. Scrolling earlier would be
        // clamped because the content has no height yet. For example, a stored 1200 is then
        // animated to y = 1200.
        scrollView.post(new Runnable() {
            public void run() {
                scrollView.smoothScrollTo(0, savedScrollY); }
        });

        // Clears the field once the restore has been scheduled. The posted runnable uses its own
        // captured copy, savedScrollY.
        scrollPosition=0;

    }

}
