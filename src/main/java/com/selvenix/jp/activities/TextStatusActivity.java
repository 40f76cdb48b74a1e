/*
 * Shows a scrolling list of fixed Navratri greeting texts under a self-refreshing AppLovin MAX
 * banner. onCreate starts the Audience Network and AppLovin SDKs and then loads the banner. It
 * then builds an in-memory list of quotes_model entries from string literals and passes it to
 * quotes_adapters, which backs a vertical RecyclerView. The banner view is the only state that
 * onCreate and onDestroy share; onDestroy releases it. The list texts come from string literals
 * only, not from storage or the network.
 */
package com.selvenix.jp.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.mediation.ads.MaxAdView;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.facebook.ads.AudienceNetworkAds;
import com.selvenix.jp.R;
import com.selvenix.jp.adapters.quotes_adapters;
import com.selvenix.jp.models.quotes_model;

import java.util.ArrayList;

/**
 * A single screen whose content is entirely built in onCreate; it has no other callbacks besides
 * onDestroy.
 */
public class TextStatusActivity extends AppCompatActivity {

    /**
     * Held as a field, not a local, so onDestroy can reach the same banner instance that onCreate
     * started.
     */
    private MaxAdView adView;
    private RecyclerView quotes_recycler;
    /**
     * Created once per onCreate over qList and attached to quotes_recycler.
     */
    private quotes_adapters qAdapter;
    /**
     * Insertion order is the order in which entries are handed to the adapter; each element wraps
     * one complete greeting string.
     */
    private ArrayList<quotes_model> qList;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before any findViewById call, since the banner and the RecyclerView are looked
        // up in this layout.
        setContentView(R.layout.activity_text_status);

        // Starts the Audience Network SDK before the AppLovin setup and the banner load below.
        AudienceNetworkAds.initialize(this);
        // The mediation provider is set on the shared SDK instance before initializeSdk is called,
        // so initialization runs with the provider already chosen.
        AppLovinSdk.getInstance( this ).setMediationProvider( "max" );
        // The completion callback is empty, so nothing here waits for initialization; the banner
        // load below runs right away, independent of when this callback fires.
        AppLovinSdk.initializeSdk( this, new AppLovinSdk.SdkInitializationListener() { @Override public void onSdkInitialized(final AppLovinSdkConfiguration configuration)
        {
        }
        } );
        // The MaxAdView is declared in the layout under the id banner_container, and the generic
        // findViewById returns it without an explicit cast.
        adView = findViewById(R.id.banner_container);
        // Requests the first ad immediately; later reloads come from the auto-refresh started
        // next.
        adView.loadAd();
        // Once started, the banner keeps reloading on its own timer without further calls from
        // this activity, until onDestroy destroys it.
        adView.startAutoRefresh();

        getSupportActionBar().setTitle("Text Status");
        quotes_recycler= findViewById(R.id.quotes_recycler);
        // Lets the RecyclerView skip remeasuring itself when adapter contents change, which suits
        // a list whose size is fixed once set here.
        quotes_recycler.setHasFixedSize(true);
        // A LinearLayoutManager with default arguments lays items out vertically, top to bottom in
        // list order.
        quotes_recycler.setLayoutManager(new LinearLayoutManager(this));

        // Built fresh on every onCreate, so a recreated activity (for example after rotation)
        // rebuilds all 34 entries from scratch.
        qList= new ArrayList<>();


        // Each entry is one String. Single "\n" breaks the verse into lines, and "\n\n" leaves a
        // blank line before the closing greeting.
        qList.add(new quotes_model(
                " सर्वमंगल मांगल्ये शिवे सर्वार्थ साधिके।\n" +
                        "शरण्ये त्र्यंबके गौरी नारायणि नमोऽस्तुते।।\n\n" +
                        "Happy  Navratri  ❤️"
        ));
        qList.add(new quotes_model(
                "हे मां तुमसे विश्वास ना उठने देना\n" +
                        "बन के रोशनी तुम राह दिखा देना,\n"+
                        "और बिग\u095cे काम बना देना।\n\n" +
                        "Happy Navratri ❤️"
        ));
        qList.add(new quotes_model(
                "जो भी जाता है मां के द्वार\n"+
                        "मां भरती है झोली खाली\n" +
                        "मां विपदा मिटाने वाली\n" +
                        "मां संकट हरने वाली।\n\n" +
                        "Happy Navratri ❤️"
        ));
        qList.add(new quotes_model(
                "सारा जहान है जिसकी शरण में\n"+
                        "नमन है उस मां के चरण में,\n" +
                        "हम हैं मां के चरणों की धूल\n" +
                        "आओ मां को च\u0922\u093cाएं श्रद्धा के फूल।\n\n" +
                        "Happy Navratri ❤️"
        ));
        qList.add(new quotes_model(
                "हमको था जिसका इंतजार वो घ\u0921\u093cी आ गई,\n"+
                        "होकर सिंह पर सवार माता रानी आ गई\n" +
                        "होगी अब मन की हर मुराद पूरी,\n" +
                        "हरने सारे दुख माता अपने द्वार आ गई।\n" +
                        "नवरात्रि की पावन शुभकामनाएं।\n\n"+
                        "Happy Navratri ❤️"
        ));
        qList.add(new quotes_model(
                "प्यार का तराना उपहार हो,\n"+
                        "खुशियों का नजराना बेशुमार हो,\n" +
                        "ऐसा नवरात्री उत्सव इस साल हो!\n\n" +
                        "Happy Navratri ❤️"
                        ));
        qList.add(new quotes_model(
              "खुशी आप सबको इतनी मिले\n" +
                      "कभी ना हो दुखों का सामना,\n" +
                      "यही है हमारी तरफ से\n" +
                      "आपको नवरात्रि की शुभकामना!\n\n" +
                      "Happy Navratri ❤️"
        ));
        qList.add(new quotes_model(
                "रूठी है तो मना लेंगे\n" +
                        "पास अपने बुला लेंगे,\n" +
                        "मइया है वो दिल की भोली\n" +
                        "बातों में उसे रिझा लेंगे।\n\n" +
                        "Happy Navratri ❤️"
        ));
        // From this entry on, several greetings are written in Latin-script transliteration rather
        // than Devanagari, still one String per entry.
        qList.add(new quotes_model(
                "Kabhi Na Ho Dukhon Ka Samna, \n" +
                        "Pag Pag Maa Durga Ka Aashirwad Mile, \n" +
                        "Navratri Ki Aapko Dheron Shubh Kamnayein.\n\n" +
                        "Happy Navratri ❤️"
        ));
        qList.add(new quotes_model(
                "Maa Shakti ka vaas ho, \n" +
                        "Sankton ka naash ho, \n" +
                        "Har ghar me sukh-shaanti ka vaas ho, \n\n" +
                        "Jai Mata Di! Happy Navratri!  ❤️"
        ));
        // Acrostic entry: the first letters of its first eight lines spell NAVRATRA, followed by
        // two closing lines. It has no "\n\n" before the closing lines.
        qList.add(new quotes_model(
                "N-Nav Chetna\n" +
                        "A-Akhand Jyoti\n" +
                        "V-Vighna Nashak\n" +
                        "R-Ratjageshwari\n" +
                        "A-Anand dayi\n" +
                        "T-Trikal darshi\n" +
                        "R-Rakhan karti\n" +
                        "A-Anand mayi Maaa\n" +
                        "Nav Durga bless u.\n" +
                        "Wish you and your Family Happy Navratri."
        ));
        // Back to Devanagari verses. This one puts a single "\n" between every line, so no blank
        // line separates the closing wish.
        qList.add(new quotes_model(
                "“या देवी सर्वभूतेषु\n"+
                        "दुर्गा रुपेण संस्थिताः।\n"+
                        "नमस्तस्यै\n"+
                        "नमस्तस्यै नमस्तस्यै\n"+
                        "नमो नमः।\n"+
                        "।ॐ श्री दुर्गे नमः।\n"+
                        "आपको नवरात्रि की शुभकामनाएँ।"
        ));
        qList.add(new quotes_model(
                "सर्वमंगल मांगल्ये शिवे सर्वार्थ साधिके। \n" +
                        "शरण्ये त्र्यंबके गौरी नारायणि नमोऽस्तुते।।\n\n"+
                        " जय माता दी। शुभ नवरात्रि"
        ));
        // The first two pieces are joined with a trailing space and no "\n", so both verse halves
        // stay on one line before the blank line.
        qList.add(new quotes_model(
                "ॐ जयन्ती मंगला काली भद्रकाली कपालिनी। "+
                        "दुर्गा क्षमा शिवा धात्री स्वाहा स्वधा नमोऽस्तुते।।\n\n"+
                        "जय माता दी। शुभ नवरात्रि"
        ));
        qList.add(new quotes_model(
                "नव दीप जले, \n"+
                        "नव फूल खिले,\n"+
                        "नित नयी बहार मिले, \n"+
                        "नवरात्रि के इस पावन पर्व पर \n"+
                        "आपको माता रानी का आशीर्वाद मिले।\n\n"+
                        "Happy Navratri ❤️"
        ));
        // Concatenation without "\n" keeps the first three pieces as one running line, separated
        // only by their trailing spaces.
        qList.add(new quotes_model(
                "सुख, शान्ति एवम समृध्दि की मंगलमय कामनाओं के साथ आप एवं "+
                        "आपके पूरे परिवार को "+
                        "नवरात्रि की हार्दिक शुभकामनायें।\n\n"+
                        "Happy Navratri ❤️"
        ));
        qList.add(new quotes_model(
                "मां दुर्गा, मां अंबे, मां जगदंबे,\n"+
                        "मां भवानी, मां शीतला, मां वैष्णो, मां चंडी,\n"+
                        "माता रानी मेरी और आपकी मनोकामना पूरी करें!\n\n"+
                        "शुभ नवरात्रि ❤️"
        ));
        qList.add(new quotes_model(
                "सुबह सुबह लो मां का नाम,\n"+
                        "पूरे होंगे अधूरे बिग\u0921\u093cे काम!\n\n"+
                        "शुभ नवरात्रि"
        ));
        qList.add(new quotes_model(
                "माता का जब पर्व है आता;\n" +
                        "ढेरों खुशियां साथ है लाता;\n" +
                        "इस बार माँ आपको वो सबकुछ दे;\n" +
                        "जो कुछ आपका दिल है चाहता।\n\n" +
                        "नवरात्रि की शुभ कामनायें!"
        ));
        // Same verses as an earlier entry but written as a single literal with no "\n", so it has
        // no forced line breaks.
        qList.add(new quotes_model(
                "नव दीप जले, नव फूल खिले, नित नयी बहार मिले, नवरात्रि के इस पावन पर्व पर आपको माता रानी का आशीर्वाद मिले।"
        ));
        qList.add(new quotes_model(
                "लाल रंग की चुनरी से सजा माँ का दरबार, \n" +
                        "हर्षित हुआ मन, \n" +
                        "पुलकित हुआ संसार, \n" +
                        "नन्हें-नन्हें कदमों से माँ आयें \n" +
                        "आपके द्वार।\n\n " +
                        "जय माता दी।"
        ));
        // The three pieces are concatenated with no "\n" at all, so the whole entry is one line of
        // text.
        qList.add(new quotes_model(
                "कितना भी लिखो इसके लिये कम है, " +
                        "सचहै ये कि ” माँ ” तू है, तो हम है.." +
                        "शुभ नवरात्रि"
        ));
        qList.add(new quotes_model(
                "माता रानी वरदान ना देना हमे !!\n" +
                        "बस थोडा सा प्यार देना हमे !!\n" +
                        "तेरे चरणों में बीते ये जीवन सारा !!\n" +
                        "एक बस यही आशीर्वाद देना हमे !!\n\n" +
                        "शुभ नवरात्रि"
        ));
        qList.add(new quotes_model(
                "पग-पग में फूल खिले,\n" +
                        "\u0959ुशी आप सबको इतनी मिले,\n" +
                        "कभी ना हो दुखों का सामना,\n" +
                        "यही हैं आपको नवरात्री की शुभकामना\n\n" +
                        "Jai Mata Di"
        ));
        qList.add(new quotes_model(
                "प्यार का तराना उपहार हो,\n" +
                        "खुशियों का न\u095bराना बेशुमार हो,\n" +
                        "ना रहे कोई गम का एहसास\n" +
                        "ऐसा नवरात्र उत्सव इस साल हो..!!\n\n" +
                        "Happy Navratri ❤️"
        ));
        qList.add(new quotes_model(
                "माँ तेरे चरणों में स्वर्ग हैं\n" +
                        "माँ तेरे आशीष में प्रेम हैं\n" +
                        "माँ तेरी भक्ति में शक्ति हैं..\n" +
                        "माँ तेरी आराधना में शांति हैं..\n\n" +
                        "शुभ नवरात्रि"
        ));
        qList.add(new quotes_model(
                "devi ke kadam aapke ghar me aayen,\n" +
                        "aap khushali se nahayen,\n" +
                        "pareshaniya aapse aankhen churayen,\n" +
                        "NAVRATRI ki aapko bahut sari shubh kamnayen\n\n" +
                        "JAI MATA DI"
        ));
        qList.add(new quotes_model(
                "Lakshmi Ka Hath Ho,\n" +
                        "Saraswati Ka Sath Ho,\n" +
                        "Ganesh Ka Niwas Ho,\n" +
                        "Aur Maa Durga Ke Ashirwad Se\n" +
                        "Aapke Jeevan Mai Prakash Hi Prakash Ho.\n\n" +
                        "HAPPY Durga Puja."
        ));
        qList.add(new quotes_model(
                "Jagat Paalan Haar Hai Maa,\n" +
                        "Mukti Ka Dham Hai Maa.\n" +
                        "Hamari Bakti Ke Adhar Hai Maa,\n" +
                        "Ham Sab Ki Raksha Ki Avatar Hai Maa.\n\n" +
                        "‘Happy Navaraatri’"
        ));
        qList.add(new quotes_model(
                "Chand ki chandani, Basant ki bahar.\n" +
                        "Phoolo ki khushbu, Apno ka pyar.\n" +
                        "Mubarak ho aapko NAVRATRI ka Tyohar.\n" +
                        "Sada khush rahe aap aur apka Parivar.\n\n" +
                        "Happy Navratri ❤️"
        ));
        qList.add(new quotes_model(
                "Maa Ka Tyohaar Aaaya Hai, \n" +
                        "Anginat Khushiyan Laya Hai, \n" +
                        "Har Manokamna Poori Ho Aapki, \n" +
                        "Vardaani Ka Ashish Chhaaya Hai.\n\n" +
                        " Happy Navratri. ❤️"
        ));
        // Single English-language greeting; the first two pieces are joined by the leading space
        // on the second piece.
        qList.add(new quotes_model(
                "With the blessings of the Mother Goddess, may you achieve success in all your endeavours." +
                        " A very Happy Navratri to you and your family. Jai Mata Di.\n\n" +
                        "Happy Navratri ❤️"
        ));
        // Not a greeting: a request to rate the app. It is placed second to last, so it appears
        // near the end of the list.
        qList.add(new quotes_model("If you like our app please rate us 5 star* on google play store"));
        // Shortest entry, and the last item in the list.
        qList.add(new quotes_model("Happy Navratri ❤️"));
        // The adapter is given the list built above and this activity as its Context. Entries are
        // only added before this call, so the list is complete when the adapter first sees it.
        qAdapter= new quotes_adapters(qList , this);
        // Attaching the adapter last means the RecyclerView is already sized and laid out when the
        // first items bind.
        quotes_recycler.setAdapter(qAdapter);
    }

    @Override
    protected void onDestroy() {
        // Destroys the banner before the superclass teardown, ending the auto-refresh started in
        // onCreate. adView was assigned in onCreate, so it is set whenever onCreate completed.
        adView.destroy();
        super.onDestroy();
    }
}
