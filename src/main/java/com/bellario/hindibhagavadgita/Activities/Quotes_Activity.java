/*
 * Shows a fixed list of thirty numbered Hindi teachings in a vertical RecyclerView and remembers
 * how far the reader scrolled. onCreate fills the quote list, binds it to a QuotesAdapter and
 * opens a private SharedPreferences file. onPause writes the index of the first visible row to
 * that file under "scroll_position", and onResume reads it back and scrolls there. Android runs
 * onCreate before onResume and onPause, so the recycler view and preferences fields are set before
 * either the save or the restore uses them.
 */
package com.bellario.hindibhagavadgita.Activities;

import androidx.appcompat.app.AppCompatActivity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.util.helper.QuoteListHelper;
import app.adapter.QuotesAdapter;
import app.model.Tag;

import com.bellario.hindibhagavadgita.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Screen that lists the quotes and uses the action bar's up arrow to close itself.
 */
public class Quotes_Activity extends AppCompatActivity {


    public RecyclerView recyclerView;
    /**
     * Display order of the rows: index 0 is the first row at the top of the list.
     */
    public List<Tag> quotes;
    public QuotesAdapter quoteAdapter;
    /**
     * Last first-visible row index taken in onPause. It is set back to 0 after onResume restores
     * it, so the stored preference, not this field, carries the position between visits.
     */
    public long scrollPosition;
    public SharedPreferences preferences;

    /**
     * The list is created here, empty, so that onCreate can add entries to it before the adapter
     * is built.
     */
    public Quotes_Activity() {
        quotes = new ArrayList<>();
        scrollPosition = 0;
    }


    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The layout must contain recycler_view, because the lookup below depends on it.
        setContentView(R.layout.quote_main);

        // Enabling the up arrow makes taps on it arrive in onOptionsItemSelected as
        // android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("उपदेश");
        recyclerView  = findViewById(R.id.recycler_view);

        // Entries are added in the order written, so the printed number is one more than the list
        // index. The entries mix QuoteListHelper.addQuote calls with direct Tag construction, and
        // all of them target the same quotes list.
        QuoteListHelper.addQuote("1. यह ब\u095cे ही शोक की बात है कि हम लोग ब\u095cा भारी पाप करने का निश्चय कर बैठते हैं तथा राज्य और सुख के लोभ से अपने स्वजनों का नाश करने को तैयार हैं।", quotes);
        QuoteListHelper.addQuote("2. हे अर्जुन, तुम ज्ञानियों की तरह बात करते हो, लेकिन जिनके लिए शोक नहीं करना चाहिए, उनके लिए शोक करते हो। मृत या जीवित, ज्ञानी किसी के लिए शोक नहीं करते। ", quotes);
        QuoteListHelper.addQuote("3. हे अर्जुन विषम परिस्थितियों में कायरता को प्राप्त करना, श्रेष्ठ मनुष्यों के आचरण के विपरीत है। ना तो ये स्वर्ग प्राप्ति का साधन है और ना ही इससे कीर्ति प्राप्त होगी।", quotes);
        QuoteListHelper.addQuote("4. जैसे इसी जन्म में जीवात्मा बाल, युवा और वृद्ध शरीर को प्राप्त करती है। वैसे ही जीवात्मा मरने के बाद भी नया शरीर प्राप्त करती है। इसलिए वीर पुरुष को मृत्यु से घबराना नहीं चाहिए। ", quotes);
        QuoteListHelper.addQuote("5. न यह शरीर तुम्हारा है, न तुम शरीर के हो। यह अग्नि, जल, वायु, पृथ्वी, आकाश से मिलकर बना है और इसी में मिल जायेगा। परन्तु आत्मा स्थिर है – फिर तुम क्या हो? ", quotes);
        QuoteListHelper.addQuote("6. आत्मा अजर अमर है। जो लोग इस आत्मा को मारने वाला या मरने वाला मानते हैं, वे दोनों ही नासमझ हैं आत्मा ना किसी को मारता है और ना ही किसी के द्वारा मारा जा सकता है।", quotes);
        QuoteListHelper.addQuote("7. आत्मा ना कभी जन्म लेती है और ना मरती ही है। शरीर का नाश होने पर भी इसका नाश नहीं होता। ", quotes);
        QuoteListHelper.addQuote("8. जैसे मनुष्य अपने पुराने वस्त्रों को उतारकर दूसरे नए वस्त्र धारण करता है, वैसे ही जीव मृत्यु के बाद अपने पुराने शरीर को त्यागकर नया शरीर प्राप्त करता है।", quotes);
        QuoteListHelper.addQuote("9. शस्त्र इस आत्मा को काट नहीं सकते, अग्नि इसको जला नहीं सकती, जल इसको गीला नहीं कर सकता और वायु इसे सुखा नहीं सकती।", quotes);
        QuoteListHelper.addQuote("10. जन्म लेने वाले की मृत्यु निश्चित है और मरने वाले का जन्म निश्चित है। अतः जो अटल है उसके लिए तुम्हें शोक नहीं करना चाहिए ", quotes);
        QuoteListHelper.addQuote("11. परिवर्तन संसार का नियम है। जिसे तुम मृत्यु समझते हो, वही तो जीवन है। एक क्षण में तुम करो\u0921\u093cों के स्वामी बन जाते हो, दूसरे ही क्षण में तुम दरिद्र हो जाते हो। मेरा-तेरा, छोटा-ब\u0921\u093cा, अपना-पराया, मन से मिटा दो, फिर सब तुम्हारा है, तुम सबके हो। ", quotes);
        QuoteListHelper.addQuote("12. हे अर्जुन! सभी प्राणी जन्म से पहले अप्रकट थे और मृत्यु के बाद फिर अप्रकट हो जायेंगे। केवल जन्म और मृत्यु के बीच प्रकट दिखते हैं, फिर इसमें शोक करने की क्या बात है? ", quotes);
        QuoteListHelper.addQuote("13. जो हुआ, वह अच्छा हुआ, जो हो रहा है, वह अच्छा हो रहा है, जो होगा, वह भी अच्छा ही होगा। तुम भूत का पश्चाताप न करो। भविष्य की चिन्ता न करो। वर्तमान चल रहा है। ", quotes);
        QuoteListHelper.addQuote("14. युद्ध में मरकर तुम स्वर्ग जाओगे या विजयी होकर पृथ्वी का राज्य भोगोगे; इसलिए हे कौन्तेय, तुम युद्ध के लिए निश्चय करके ख\u095cे हो जाओ", quotes);
        QuoteListHelper.addQuote("15. सुख – दुःख, लाभ – हानि और जीत – हार की चिंता ना करके मनुष्य को अपनी शक्ति के अनुसार कर्तव्य -कर्म करना चाहिए। ऐसे भाव से कर्म करने पर मनुष्य को पाप नहीं लगता ", quotes);
        QuoteListHelper.addQuote("16. खाली हाथ आये और खाली हाथ वापस चले। जो आज तुम्हारा है, कल और किसी का था, परसों किसी और का होगा। तुम इसे अपना समझ कर मग्न हो रहे हो। बस यही प्रसन्नता तुम्हारे दु:खों का कारण है।", quotes);
        QuoteListHelper.addQuote("17. केवल कर्म करना ही मनुष्य के वश में है, कर्मफल नहीं। इसलिए तुम कर्मफल की आशक्ति में ना फंसो तथा अपने कर्म का त्याग भी ना करो ", quotes);
        QuoteListHelper.addQuote("18. दुःख से जिसका मन परेशान नहीं होता, सुख की जिसको आकांक्षा नहीं होती तथा जिसके मन में राग, भय और क्रोध नष्ट हो गए हैं, ऐसा मुनि आत्मज्ञानी कहलाता है।", quotes);
        QuoteListHelper.addQuote("19. क्रोध से सम्मोहन और अविवेक उत्पन्न होता है, सम्मोहन से मन भृष्ट हो जाता है। मन नष्ट होने पर बुद्धि का नाश होता है और बुद्धि का नाश होने से मनुष्य का पतन होता है।", quotes);
        QuoteListHelper.addQuote("20. जैसे जल में तैरती नाव को तूफान उसे अपने लक्ष्य से दूर ले जाता है, वैसे ही इन्द्रिय सुख मनुष्य को गलत रास्ते की ओर ले जाता है।", quotes);
        // Entries from here on are built as Tag objects and added straight to the list, in
        // sequence after entry 20.
        quotes.add(new Tag("21. जो मनुष्य सब कामनाओं तो त्यागकर, इच्छा रहित, ममता रहित तथा अहंकार रहित होकर विचरण करता है, वही शांति प्राप्त करता है।", "", ""));
        quotes.add(new Tag("22. श्रेष्ठ मनुष्य जैसा आचरण करता है, दूसरे लोग भी वैसा ही आचरण करते हैं। वह जो प्रमाण देता है, जनसमुदाय उसी का अनुसरण करते हैं। ", " ", ""));
        quotes.add(new Tag("23. हे अर्जुन, मेरे और तुम्हारे बहुत सारे जन्म हो चुके हैं, मैं सबको जानता हूँ परन्तु तुम नहीं जानते|", " ", " "));
        quotes.add(new Tag("24. हे अर्जुन, मेरे जन्म और कर्म दिव्य हैं, इसे जो मनुष्य भली भांति जान लेता है, उसका मरने के बाद पुनर्जन्म नहीं होता तथा वह मेरे लोक, परमधाम को प्राप्त होता है। ", " ", ""));
        quotes.add(new Tag("25. अपने आप जो कुछ भी प्राप्त हो, उसमें संतुष्ट रहने वाला, ईर्ष्या से रहित, सफलता और असफलता में समभाव वाला कर्मयोगी कर्म करता हुआ भी कर्म के बन्धनों से नहीं बंधता है। ", "", ""));
        QuoteListHelper.addQuote("26. सभी प्राणी मेरे लिए बराबर हैं, न मेरा कोई अप्रिय है और न प्रिय; परन्तु जो श्रद्धा और प्रेम से मेरी उपासना करते हैं, वे मेरे समीप रहते हैं और मैं भी उनके निकट रहता हूँ।", quotes);
        QuoteListHelper.addQuote("27. काम, क्रोध और लोभ, ये जीव को नरक की ओर ले जाने वाले तीन द्वार हैं, इसलिए इन तीनों का त्याग करना चाहिए|", quotes);
        QuoteListHelper.addQuote("28. अनजाने में जिन्होंने अपराध किया हो उनका अपराध क्षमा किया जाना चाहिए, क्योंकि हर मौके या स्थान पर समझदारी मनुष्य का साथ दे जाए ऐसा हो नहीं पाता है । भूल हो जाना असामान्य नहीं, अतः भूलवश हो गये अनुचित कार्य को क्षम्य माना जाना चाहिए । ", quotes);
        QuoteListHelper.addQuote("29. दूसरे के मर्म को चोट न पहुंचाए, चुभने वाली बातें न बोले, घटिया तरीके से दूसरे को वश में न करे, दूसरे को उद्विग्न करने एवं ताप पहुंचाने वाली, पापी जनों के आचरण वाली बोली न बोले । ", quotes);
        quotes.add(new Tag("30. जो मनुष्य बैठा रहता है, उसका सौभाग्य (भग) भी रुका रहता है । जो उठ ख\u095cा होता है उसका सौभाग्य भी उसी प्रकार उठता है ।"));

        // The adapter is created only after all thirty entries are in place, and it receives the
        // application context rather than the activity.
        quoteAdapter = new QuotesAdapter(quotes,getApplicationContext());
        recyclerView.setAdapter(quoteAdapter);
        // The list is vertical and not reversed, so index 0 sits at the top. onPause and onResume
        // cast the layout manager to LinearLayoutManager, and that cast relies on this line.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL,false));

        // MODE_PRIVATE keeps the file readable only by this app. It is opened here, at the end of
        // onCreate, because onResume reads from it straight afterwards.
        preferences = getSharedPreferences("com.bhagwad_gita_hin",MODE_PRIVATE);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem)
    {
        // The up arrow arrives as android.R.id.home. finish() closes this screen. The call to
        // super still runs and its result is returned.
        if(menuItem.getItemId() == android.R.id.home)
        {
            Quotes_Activity.this.finish();
        }
        return super.onOptionsItemSelected(menuItem);
    }


    @Override
    public void onPause(){

        super.onPause();

        // Worked example: if the rows numbered 10 and 11 fill the top of the screen, the first
        // visible index is 9, and 9 is what gets stored.
        scrollPosition = ((LinearLayoutManager)recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
        // apply() commits the edit in the background, so onPause does not wait on disk I/O.
        preferences.edit().putLong("scroll_position", scrollPosition).apply();
    }

    @Override
    public void onResume(){

        super.onResume();

        // On the first visit nothing has been saved yet, so the default of 0 starts the reader at
        // the top of the list.
        long oldScrollPosition = preferences.getLong("scroll_position", 0);
        ((LinearLayoutManager)recyclerView.getLayoutManager()).scrollToPosition((int)oldScrollPosition);
        // The field is cleared after the restore. The next onPause records a fresh position in any
        // case.
        scrollPosition = 0;

    }
}
