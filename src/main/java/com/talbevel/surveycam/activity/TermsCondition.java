/*
 * Shows a fixed terms-and-conditions text on a screen with a toolbar and a back button. onCreate
 * inflates the layout, installs the toolbar as the action bar, and then calls init followed by
 * customFont. init finds the views, hides the logout button, sets the title and renders a long
 * embedded HTML string into the terms TextView. It also registers the activity as the back
 * button's click listener. customFont then restyles views that init has already found, so the two
 * must run in that order. Pressing the back button reaches onClick, which finishes the activity.
 */
package com.talbevel.surveycam.activity;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.talbevel.surveycam.R;
import com.talbevel.surveycam.common.AppController;

/**
 * A read-only screen: it has no input fields, and its only behaviour beyond display is the click
 * handling it receives as its own View.OnClickListener. Implementing the listener on the activity
 * itself, rather than with an anonymous class, lets init register it with
 * setOnClickListener(this). onClick can then tell buttons apart only by view id.
 */
public class TermsCondition extends AppCompatActivity implements View.OnClickListener {
    Context context;
    /**
     * Both buttons come from the shared toolbar layout. They are assigned in init and later read
     * by customFont, so they are null until init has run.
     */
    Button btnlogout,btnback;
    /**
     * txtActionTitle is the toolbar's title view, and txttermsofcond is the body that receives the
     * rendered terms markup. Like the buttons, both stay null until init assigns them.
     */
    TextView txtActionTitle,txttermsofcond;
    /**
     * Kept as a field only so that onCreate can hand it to setSupportActionBar. Nothing else in
     * this class reads it afterwards.
     */
    private Toolbar toolbar;
    public TermsCondition(){
        context=this;
    }
    /**
     * The order matters: setContentView must come before any findViewById call, or every lookup
     * returns null. init must come before customFont, because customFont dereferences the view
     * fields that init fills. The superclass call goes first, as the platform requires for this
     * lifecycle callback. savedInstanceState is only passed through, because the screen keeps no
     * state of its own to restore.
     */
    protected void onCreate (Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // This inflates the layout that must contain toolbar, btnlogout, btnback, txtActionTitle
        // and txttermsofcond. If any of these ids is missing, the matching findViewById call
        // returns null, and the first method call on that field throws a NullPointerException.
        setContentView(R.layout.activity_terms_condition);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        // This hands the toolbar to AppCompat as the action bar. AppCompat throws an
        // IllegalStateException here if the activity's theme already supplies a window action bar,
        // so the theme used for this screen must be a no-action-bar variant.
        setSupportActionBar(toolbar);
        init();
        customFont();
    }
    /**
     * This method wires the whole screen in one pass. It runs once per onCreate, so after a
     * configuration change the activity is recreated and the markup is parsed again from scratch.
     */
    private void init() {
        // The two buttons and the title view are looked up before any of them is touched. The cast
        // only checks the declared type, so a view of a different class under the same id would
        // throw a ClassCastException here.
        btnlogout=(Button) findViewById(R.id.btnlogout);
        btnback=(Button) findViewById(R.id.btnback);
        txtActionTitle=(TextView) findViewById(R.id.txtActionTitle);

        // INVISIBLE hides the logout button but keeps its space in the toolbar, unlike GONE. This
        // keeps the title in the same position as on screens that show the button. customFont
        // still styles this button even though it is never visible here.
        btnlogout.setVisibility(View.INVISIBLE);
        // The back button is made visible explicitly because this is the only control on the
        // screen. Without it, the user would depend on the system back key to leave.
        btnback.setVisibility(View.VISIBLE);
        // The title is a fixed English literal, not a string resource, so it does not follow the
        // device locale.
        txtActionTitle.setText("Terms & Conditions");

        StringBuffer stringBuffer = new StringBuffer();
        // The body view is looked up here rather than with the other views above. It must be
        // assigned before either branch below calls setText on it.
        this.txttermsofcond = (TextView) this.findViewById(R.id.txttermsofcond);
        // The branch exists only to choose the Html.fromHtml overload. The two-argument form with
        // a mode flag is available from API 24. On older devices only the one-argument form
        // exists, so they must take the else branch. Both branches pass the same markup, so any
        // wording change to the terms has to be made in both string literals, or older and newer
        // devices will show different terms.
        if(Build.VERSION.SDK_INT>=24){
            // FROM_HTML_MODE_LEGACY keeps the parsing close to what the one-argument call gives
            // older devices. That call is the same parse the legacy mode names. Html.fromHtml
            // returns a Spanned that the TextView shows as styled text. Java's string
            // concatenation turns the many quoted pieces into one compile-time constant. The
            // embedded \n characters are treated as ordinary whitespace by the HTML parser, so
            // visible line breaks come only from P and BR elements. The pound sign and curly
            // quotes in the text require the source file to be compiled with an encoding that
            // matches how it is stored.
            txttermsofcond.setText(Html.fromHtml("<!DOCTYPE HTML PUBLIC \"-//W3C//DTD HTML 4.0 Transitional//EN\">\n" +
                    "<HTML>\n" +
                    "<BODY LANG=\"en-US\" DIR=\"LTR\">\n" +
                    "<P STYLE=\"margin-bottom: 0in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=5 STYLE=\"font-size: 30pt\"><SPAN LANG=\"en-GB\"><b>Information</b></SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0.1in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=3 STYLE=\"font-size: 11pt\"><SPAN LANG=\"en-GB\">This\n" +
                    "page (together with the documents referred to in it) sets out the\n" +
                    "terms and conditions on which we supply the Services available in our\n" +
                    "app SurveyCam to you. Please read these terms and conditions\n" +
                    "carefully before registering with us. You should understand that by\n" +
                    "using the Services through our app, you agree to be bound by these\n" +
                    "terms and conditions. We recommend that you print a copy of these\n" +
                    "terms and conditions for future reference.</SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0.1in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=3 STYLE=\"font-size: 11pt\"><SPAN LANG=\"en-GB\">If\n" +
                    "you proceed with the use of SurveyCam you accept and are bound by\n" +
                    "these terms and Conditions. Please understand that if you choose not\n" +
                    "to accept these terms and conditions you must not use SurveyCam.</SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=5 STYLE=\"font-size: 30pt\"><SPAN LANG=\"en-GB\"><b>Definitions</b>.</SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=4 STYLE=\"font-size: 20pt\"><SPAN LANG=\"en-GB\"><b>Account</b></SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0.1in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=3 STYLE=\"font-size: 11pt\"><SPAN LANG=\"en-GB\">Means\n" +
                    "the level and nature of Services requested by you upon registration\n" +
                    "on the app, or as subsequently upgraded or amended (subject to\n" +
                    "payment of all costs required in relation to your Account);</SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=4 STYLE=\"font-size: 20pt\"><SPAN LANG=\"en-GB\"><b>App</b></SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0.1in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=3 STYLE=\"font-size: 11pt\"><SPAN LANG=\"en-GB\">Means\n" +
                    "application the function of which is to provide all or part of the\n" +
                    "Services such as but not limited to SurveyCam which can be downloaded\n" +
                    "by you for personal use, such download to be accessed through apps\n" +
                    "stores such as Google Play and iTunes. </SPAN></FONT></FONT></FONT>\n" +
                    "</P>\n" +
                    "<P STYLE=\"margin-bottom: 0.1in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=4 STYLE=\"font-size: 20pt\"><SPAN LANG=\"en-GB\"><b>Confidential\n" +
                    "Information</b></SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0.1in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=3 STYLE=\"font-size: 11pt\"><SPAN LANG=\"en-GB\">Means\n" +
                    "all confidential information relating to us or functions and delivery\n" +
                    "of the Services including any ideas, business methods, finance,\n" +
                    "prices, business, financial, marketing, development or manpower\n" +
                    "plans, computer systems and software; Services including but not\n" +
                    "limited to know-how or other matters connected with the Services and\n" +
                    "information concerning our relationships with actual or potential\n" +
                    "clients, customers or suppliers and any other information which, if\n" +
                    "disclosed, will be liable to cause harm to us or our actual or\n" +
                    "potential customers and/or clients and/or suppliers;</SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=4 STYLE=\"font-size: 20pt\"><SPAN LANG=\"en-GB\"><b>Contract</b></SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0.1in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=3 STYLE=\"font-size: 11pt\"><SPAN LANG=\"en-GB\">Means\n" +
                    "this agreement for the provision of Services, including the details\n" +
                    "of the nature of the Account and types of Services chosen by you and\n" +
                    "accepted by us, and subject to these terms and conditions;</SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=4 STYLE=\"font-size: 20pt\"><SPAN LANG=\"en-GB\"><b>Force\n" +
                    "Majeure Event</b></SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0.1in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=3 STYLE=\"font-size: 11pt\"><SPAN LANG=\"en-GB\">Means\n" +
                    "an event outside our control as defined in paragraph 15;</SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=4 STYLE=\"font-size: 20pt\"><SPAN LANG=\"en-GB\"><b>Month</b></SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0.1in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=3 STYLE=\"font-size: 11pt\"><SPAN LANG=\"en-GB\">Means\n" +
                    "a calendar month;</SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=4 STYLE=\"font-size: 20pt\"><SPAN LANG=\"en-GB\"><b>Services</b></SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0.1in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=3 STYLE=\"font-size: 11pt\"><SPAN LANG=\"en-GB\">Means\n" +
                    "the functionality provided by and contained within the online\n" +
                    "management of data using the administration functionality which sends\n" +
                    "and received data to the SurveyCam app, including but not limited to\n" +
                    "sending checklists, inspection schedules, automated alert messages,\n" +
                    "capture, processing and uploading your Video recordings with related\n" +
                    "time and location data, providing you and your nominated message\n" +
                    "recipients with access to those recordings, data and providing you\n" +
                    "with account information, and creating, uploading and storing\n" +
                    "encrypted reports and inspections to a secure cloud-based server.</SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=4 STYLE=\"font-size: 20pt\"><SPAN LANG=\"en-GB\"><b>Site</b></SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0.1in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=3 STYLE=\"font-size: 11pt\"><SPAN LANG=\"en-GB\">Means\n" +
                    "the website ‘appsite.example’ operated by us;</SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0.1in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=4><SPAN LANG=\"en-GB\">We,\n" +
                    "us or our</SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0.1in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=3 STYLE=\"font-size: 11pt\"><SPAN LANG=\"en-GB\">means\n" +
                    "Examplecorp Limited. We are a limited liability company registered in\n" +
                    "England and Wales</SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=4 STYLE=\"font-size: 20pt\"><SPAN LANG=\"en-GB\"><b>Video</b></SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0.1in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=3 STYLE=\"font-size: 11pt\"><SPAN LANG=\"en-GB\">Means\n" +
                    "the video and videos content produced, generated or acquired by you\n" +
                    "and or your friends, family, colleagues, employers and associates as\n" +
                    "permitted by you through the use of the Services</SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=4 STYLE=\"font-size: 20pt\"><SPAN LANG=\"en-GB\"><b>You\n" +
                    "or your</b></SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0.1in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=3 STYLE=\"font-size: 11pt\"><SPAN LANG=\"en-GB\">Means\n" +
                    "the person or organization registering on the Services and utilising\n" +
                    "the Services.</SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=5 STYLE=\"font-size: 30pt\"><SPAN LANG=\"en-GB\"><b>2\n" +
                    "Service Availability</b></SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0.1in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=3 STYLE=\"font-size: 11pt\"><SPAN LANG=\"en-GB\">2.1\n" +
                    "Some restrictions are placed on the extent to which the Services are\n" +
                    "available to specific countries.</SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0.1in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=3 STYLE=\"font-size: 11pt\"><SPAN LANG=\"en-GB\">2.2\n" +
                    "We shall provide access to the Services to you as follows:</SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0.1in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=3 STYLE=\"font-size: 11pt\"><SPAN LANG=\"en-GB\">2.2.1\n" +
                    "we reserve the right to control, direct and establish technical\n" +
                    "procedures for the use of the Services and you agree to follow our\n" +
                    "reasonable instructions and procedures with respect to the use of the\n" +
                    "same. We also reserve the right to make operational changes to the\n" +
                    "Services, including any personal or user identifiers allocated to\n" +
                    "you.</SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0.1in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=3 STYLE=\"font-size: 11pt\"><SPAN LANG=\"en-GB\">2.2.2\n" +
                    "we warrant that we have obtained and will use reasonable endeavours\n" +
                    "to ensure that we retain all necessary consents, licences or\n" +
                    "agreements required for the provision of the Services;</SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0.1in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=3 STYLE=\"font-size: 11pt\"><SPAN LANG=\"en-GB\">2.2.3\n" +
                    "we will use our reasonable endeavours to maintain 24 hour access to\n" +
                    "the Services and Products but cannot guarantee continuous,\n" +
                    "uninterrupted use especially where it is necessary to carry out\n" +
                    "routine maintenance, repairs, reconfigurations or upgrades or in\n" +
                    "circumstances beyond our control including any Force Majeure Event.\n" +
                    "We will not be liable for a failure to provide a continuous Service\n" +
                    "or continuous access to the Services;</SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0.1in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=3 STYLE=\"font-size: 11pt\"><SPAN LANG=\"en-GB\">2.2.4\n" +
                    "we reserve the right (but do not assume the obligation), to inspect\n" +
                    "the Video content and materials relating to your use of the Services,\n" +
                    "in Accounts, files, emails, and postings, etc to ascertain compliance\n" +
                    "with this Agreement or any laws, regulations or codes applicable to\n" +
                    "this Agreement or to your use of the Service. In the event of any\n" +
                    "breach or purported breach, the provisions of paragraph 2.5 shall\n" +
                    "apply and we will be entitled to permit all relevant authorities in\n" +
                    "inspect the same.</SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0.1in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=3 STYLE=\"font-size: 11pt\"><SPAN LANG=\"en-GB\">2.3\n" +
                    "We grant to you and you accept a non-exclusive and non-transferable\n" +
                    "license to use any software provide by us to access and utilise the\n" +
                    "Services, for the sole purpose of enabling you to use the Services.\n" +
                    "You acknowledge that the title to all software is and shall remain\n" +
                    "with us. You recognise that any software used in relation to the\n" +
                    "Services constitutes our valuable trade secrets. You undertake to use\n" +
                    "your best efforts to protect and keep confidential all software used\n" +
                    "by you in relation to the Services, and shall make no attempt to\n" +
                    "examine, copy, alter, reverse engineer, disassemble or tamper with\n" +
                    "such software.</SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0.1in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=3 STYLE=\"font-size: 11pt\"><SPAN LANG=\"en-GB\">2.4\n" +
                    "You acknowledge that we are entirely dependent on our suppliers and\n" +
                    "other service providers in relation to the quality and accessibility\n" +
                    "of our Services and we shall not be liable to you or any third party\n" +
                    "on the event of a failure of the Services arising from any failure,\n" +
                    "including but not limited to failings in any network, hosting or\n" +
                    "connection infrastructure.</SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0.1in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=3 STYLE=\"font-size: 11pt\"><SPAN LANG=\"en-GB\">2.5\n" +
                    "We may, where reasonable from time to time (and without notice),\n" +
                    "suspend the Services under paragraph 2.2.3 or where you fail to\n" +
                    "comply with your obligations under the Contract.</SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0.1in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=3 STYLE=\"font-size: 11pt\"><SPAN LANG=\"en-GB\">2.6\n" +
                    "Where we suspend performance of or access to the Services pending\n" +
                    "compliance by you with the Contract, such suspension may result in:</SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0.1in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=3 STYLE=\"font-size: 11pt\"><SPAN LANG=\"en-GB\">2.6.1\n" +
                    "Services being designated ‘temporarily out of service’; and</SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0.1in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=3 STYLE=\"font-size: 11pt\"><SPAN LANG=\"en-GB\">2.6.2\n" +
                    "your access to the Services being restricted or denied; and</SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0.1in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=3 STYLE=\"font-size: 11pt\"><SPAN LANG=\"en-GB\">2.6.3\n" +
                    "access of your associates to your Videos being restricted or denied.\n" +
                    "You will resume normal access to the Services and Videos following\n" +
                    "compliance with the Contract.</SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=5 STYLE=\"font-size: 30pt\"><SPAN LANG=\"en-GB\"><b>3\n" +
                    "Your Status</b></SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0.1in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=3 STYLE=\"font-size: 11pt\"><SPAN LANG=\"en-GB\">3.1\n" +
                    "By opening an Account through our Site, you warrant that:</SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0.1in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=3 STYLE=\"font-size: 11pt\"><SPAN LANG=\"en-GB\">3.1.1\n" +
                    "you are authorised and entitled to enter into binding contracts; and</SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0.1in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=3 STYLE=\"font-size: 11pt\"><SPAN LANG=\"en-GB\">3.1.2\n" +
                    "you are at least 18 years old or have the consent of a parent or\n" +
                    "guardian (if an individual); and</SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0.1in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=3 STYLE=\"font-size: 11pt\"><SPAN LANG=\"en-GB\">3.1.3\n" +
                    "you are resident in one of the Serviced Countries; and</SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0.1in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=3 STYLE=\"font-size: 11pt\"><SPAN LANG=\"en-GB\">3.1.4\n" +
                    "you are accessing our site from a Serviced Country.</SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0.1in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=3 STYLE=\"font-size: 11pt\"><SPAN LANG=\"en-GB\">3.2\n" +
                    "You acknowledge and agree that you are responsible for obtaining and\n" +
                    "maintaining your own compatible devices being all such equipment,\n" +
                    "software and communication lines, including any public lines required\n" +
                    "by you properly to access the Services, and will use the Services\n" +
                    "precisely as described by us. We have no responsibility for or\n" +
                    "liability with respect to your equipment or any failure by you to\n" +
                    "access the Services or Videos.</SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0.1in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=3 STYLE=\"font-size: 11pt\"><SPAN LANG=\"en-GB\">3.3\n" +
                    "You will ensure at all times that your use of any Services is in\n" +
                    "accordance with all applicable data protection and other laws,\n" +
                    "licences, codes of practice and regulations including all local,\n" +
                    "national and international laws applicable to the place in which you\n" +
                    "use the Serives.</SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0.1in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=3 STYLE=\"font-size: 11pt\"><SPAN LANG=\"en-GB\">3.4\n" +
                    "You acknowledge that all information and facilities offered as part\n" +
                    "of the Services are not, in general, subject to the same legislation\n" +
                    "applicable to your country of use and accordingly you transact and\n" +
                    "utilise the Services entirely at your own risk.</SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0.1in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=3 STYLE=\"font-size: 11pt\"><SPAN LANG=\"en-GB\">3.5\n" +
                    "The Services are provided subject to the condition that there will be\n" +
                    "no abuse or fraudulent use thereof. Abuse and fraudulent use of\n" +
                    "Services shall include (without limitation):</SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0.1in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=3 STYLE=\"font-size: 11pt\"><SPAN LANG=\"en-GB\">3.5.1\n" +
                    "obtaining, or attempting to obtain, the Service by rearranging,\n" +
                    "tampering with, or making connections with any of our facilities, or\n" +
                    "by any trick, scheme, false representation or false credit device, or\n" +
                    "by or through any other fraudulent means or devices whatsoever, with\n" +
                    "intent to avoid payment, in whole or in part, of the regular charges\n" +
                    "for the Services;</SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0.1in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=3 STYLE=\"font-size: 11pt\"><SPAN LANG=\"en-GB\">3.5.2\n" +
                    "attempting to, or actually obtaining, accessing, altering, or\n" +
                    "destroying the data files, programs, procedures and/or information\n" +
                    "comprising part of the Services;</SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0.1in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=3 STYLE=\"font-size: 11pt\"><SPAN LANG=\"en-GB\">3.5.3\n" +
                    "assisting another to perform the acts prohibited in 3.5.1 or 3.5.2\n" +
                    "above;</SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0.1in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=3 STYLE=\"font-size: 11pt\"><SPAN LANG=\"en-GB\">3.5.4\n" +
                    "using the Services in such a manner as to interfere unreasonably with\n" +
                    "the use of the Services by any other user or authorised person.</SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0.1in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=3 STYLE=\"font-size: 11pt\"><SPAN LANG=\"en-GB\">3.6\n" +
                    "You undertake for yourself and for any other party using your access\n" +
                    "to the Services:</SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0.1in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=3 STYLE=\"font-size: 11pt\"><SPAN LANG=\"en-GB\">3.6.1\n" +
                    "not to make use of the Services, create Video nor send any message,\n" +
                    "email or other communication which, under the law of this Agreement,\n" +
                    "including but not limited to the Data Protection Act of 1988 and\n" +
                    "obligations required by the Information Commissioners Office, or\n" +
                    "under international conventions, codes or regulations applicable to\n" +
                    "the use of or access to the Services:</SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0.1in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=3 STYLE=\"font-size: 11pt\"><SPAN LANG=\"en-GB\">3.6.1.1\n" +
                    "is in breach of those laws, codes or regulations including but not\n" +
                    "limited to infringement of copyright and other intellectual property\n" +
                    "rights, defamation, theft, fraud, drug-trafficking, money laundering\n" +
                    "and terrorism;</SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0.1in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=3 STYLE=\"font-size: 11pt\"><SPAN LANG=\"en-GB\">3.6.1.2\n" +
                    "may incite violence, sadism, cruelty or racial hatred;</SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0.1in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=3 STYLE=\"font-size: 11pt\"><SPAN LANG=\"en-GB\">3.6.1.3\n" +
                    "may facilitate prostitution or paedophilia;</SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0.1in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=3 STYLE=\"font-size: 11pt\"><SPAN LANG=\"en-GB\">3.6.1.4\n" +
                    "is pornographic, obscene, indecent, abusive, offensive or menacing.</SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0.1in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=3 STYLE=\"font-size: 11pt\"><SPAN LANG=\"en-GB\">3.6.2\n" +
                    "not to create and/or introduce into the Services any virus, worm,\n" +
                    "trojan horse, cancel-bot or other destructive or contaminating\n" +
                    "program or advise any other party how to do so;</SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0.1in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=3 STYLE=\"font-size: 11pt\"><SPAN LANG=\"en-GB\">3.6.3\n" +
                    "to use any up to date virus scanning program on all material\n" +
                    "downloaded from the Services;</SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0.1in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=3 STYLE=\"font-size: 11pt\"><SPAN LANG=\"en-GB\">3.6.4\n" +
                    "not to invade the privacy of other users of the Services nor to\n" +
                    "collect or transfer personal information or data on individuals\n" +
                    "without their consent;</SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0.1in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=3 STYLE=\"font-size: 11pt\"><SPAN LANG=\"en-GB\">3.6.5\n" +
                    "to maintain confidentiality of your login names, passwords and other\n" +
                    "Confidential Information relating to your access to the Services;</SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0.1in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=3 STYLE=\"font-size: 11pt\"><SPAN LANG=\"en-GB\">3.6.6\n" +
                    "when giving any payment or credit card information via the Services,\n" +
                    "to ensure that the same is accurate, complete and up to date and that\n" +
                    "you have the authority to give such information.</SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0.1in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=3 STYLE=\"font-size: 11pt\"><SPAN LANG=\"en-GB\">3.7\n" +
                    "You undertake to indemnify us and keep us indemnified at all times in\n" +
                    "full against all actions, proceedings, costs, claims, demands,\n" +
                    "liabilities and expenses whatsoever (including legal and other fees\n" +
                    "and disbursements) sustained, incurred or paid by us directly or\n" +
                    "indirectly in respect of:</SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0.1in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=3 STYLE=\"font-size: 11pt\"><SPAN LANG=\"en-GB\">3.7.1\n" +
                    "access to and/or use of your Account and/or the Services by you;</SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0.1in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=3 STYLE=\"font-size: 11pt\"><SPAN LANG=\"en-GB\">3.7.2\n" +
                    "any information, data or Video produced, transmitted, downloaded or\n" +
                    "uploaded by you whether in relation to copyright infringement or\n" +
                    "otherwise;</SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0.1in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=3 STYLE=\"font-size: 11pt\"><SPAN LANG=\"en-GB\">3.8\n" +
                    "You acknowledge that the operation of the Services using the internet\n" +
                    "and/or phone and data networks (and/or such other telecommunication\n" +
                    "networks) can never be completely error free and we give no warranty\n" +
                    "to their efficacy. We will use all reasonable endeavours to maintain\n" +
                    "your access to the Services.</SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0.1in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=3 STYLE=\"font-size: 11pt\"><SPAN LANG=\"en-GB\">3.9\n" +
                    "You acknowledge that our provision of the Services to you will\n" +
                    "require us to transfer your materials, information and Video content\n" +
                    "through the internet (or such other telecommunication networks), and\n" +
                    "you hereby grant us a transferable, royalty free licence to use such\n" +
                    "materials, information and Video content in our provision of the\n" +
                    "Services and Products.</SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=5 STYLE=\"font-size: 30pt\"><SPAN LANG=\"en-GB\"><b>4\n" +
                    "How the Contract Is Formed Between You and Us</b></SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0.1in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=3 STYLE=\"font-size: 11pt\"><SPAN LANG=\"en-GB\">4.1\n" +
                    "After choosing an Account and the type of Services for which you wish\n" +
                    "to use, you will be able to access the appropriate Service, which may\n" +
                    "be subject to a payment. Your order constitutes an offer to us to use\n" +
                    "the Services and we reserve the right to decline at our own\n" +
                    "discretion at any time, by giving notice to you in writing.</SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0.1in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=3 STYLE=\"font-size: 11pt\"><SPAN LANG=\"en-GB\">4.2\n" +
                    "The Contract will relate only to the type of Account and to those\n" +
                    "Services whose availability you have authorized access.</SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=5 STYLE=\"font-size: 30pt\"><SPAN LANG=\"en-GB\"><b>5\n" +
                    "Our Status</b></SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0.1in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=3 STYLE=\"font-size: 11pt\"><SPAN LANG=\"en-GB\">Please\n" +
                    "note that we may provide links in our Services to the websites or\n" +
                    "services of other companies, such as but not limited to hosting and\n" +
                    "telecommunications services, whether affiliated with us or not. We\n" +
                    "cannot provide any undertaking, that services you may use or purchase\n" +
                    "from third party sellers through our Site, or from companies to whose\n" +
                    "website we have provided a link on our Service, will be of\n" +
                    "satisfactory quality, and any such warranties are DISCLAIMED by us\n" +
                    "absolutely. This DISCLAIMER does not affect your statutory rights\n" +
                    "against the third party. We may disclose your confidential\n" +
                    "information related to that transaction to the third party seller in\n" +
                    "accordance with our privacy policy.</SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=5 STYLE=\"font-size: 30pt\"><SPAN LANG=\"en-GB\"><b>6\n" +
                    "Confidential Information</b></SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0.1in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=3 STYLE=\"font-size: 11pt\"><SPAN LANG=\"en-GB\">6.1\n" +
                    "You undertake to treat all Confidential Information as confidential\n" +
                    "and not to disclose such Confidential Information except as provided\n" +
                    "by paragraph 6.3 below.</SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0.1in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=3 STYLE=\"font-size: 11pt\"><SPAN LANG=\"en-GB\">6.2\n" +
                    "You further undertake only to use any Confidential Information for\n" +
                    "the purposes of utilising the Services and to use your best\n" +
                    "endeavours to prevent disclosure of the same by your associates.</SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0.1in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=3 STYLE=\"font-size: 11pt\"><SPAN LANG=\"en-GB\">6.3\n" +
                    "The restrictions imposed by paragraph 6.1 shall not apply to the\n" +
                    "disclosure of any Confidential Information:</SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0.1in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=3 STYLE=\"font-size: 11pt\"><SPAN LANG=\"en-GB\">6.3.1\n" +
                    "which comes into the public domain otherwise than as a result of a\n" +
                    "breach of an undertaking of confidentiality or which is obtainable\n" +
                    "with no more than reasonable diligence from sources other than us;</SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0.1in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=3 STYLE=\"font-size: 11pt\"><SPAN LANG=\"en-GB\">6.3.2\n" +
                    "which is required by law to be disclosed to any person who is\n" +
                    "authorised by law to receive the same; and</SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0.1in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=3 STYLE=\"font-size: 11pt\"><SPAN LANG=\"en-GB\">6.3.3\n" +
                    "to a court or administrative tribunal in the course of proceedings to\n" +
                    "which you are a party.</SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0.1in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=3 STYLE=\"font-size: 11pt\"><SPAN LANG=\"en-GB\">6.4\n" +
                    "You agree that the obligations under this paragraph 5 shall continue\n" +
                    "in force without limit in time notwithstanding the expiry or\n" +
                    "termination of the Contract for any reason.</SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=5 STYLE=\"font-size: 30pt\"><SPAN LANG=\"en-GB\"><b>7\n" +
                    "Availability and Termination</b></SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0.1in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=3 STYLE=\"font-size: 11pt\"><SPAN LANG=\"en-GB\">7.1\n" +
                    "The Services will be available from the date on which you enter into\n" +
                    "this Agreement unless there are exceptional circumstances.</SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0.1in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=3 STYLE=\"font-size: 11pt\"><SPAN LANG=\"en-GB\">7.2\n" +
                    "Termination of the Services can be exercised by you or us at any time\n" +
                    "subject to the provisions in clause 9 of the Contract.</SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=5 STYLE=\"font-size: 30pt\"><SPAN LANG=\"en-GB\"><b>8\n" +
                    "Risk and Title</b></SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0.1in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=3 STYLE=\"font-size: 11pt\"><SPAN LANG=\"en-GB\">The\n" +
                    "Services will be used by you at your sole risk.</SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=5 STYLE=\"font-size: 30pt\"><SPAN LANG=\"en-GB\"><b>9\n" +
                    "Price and Payment</b></SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0.1in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=3 STYLE=\"font-size: 11pt\"><SPAN LANG=\"en-GB\">9.1\n" +
                    "The price of any part or all of the Service and the applicable\n" +
                    "Account tariffs will be made available within the Service. The\n" +
                    "pricing is:<BR>Subscription to the online administration Service\n" +
                    "from: £200 per month.</SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0.1in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=3 STYLE=\"font-size: 11pt\"><SPAN LANG=\"en-GB\">Use\n" +
                    "of SurveyCam app: FREE<BR>For details of the Services provided please\n" +
                    "visit our Website.<BR>Please note that you may be charged in a\n" +
                    "different currency at an exchange rate set by your Account.</SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0.1in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=3 STYLE=\"font-size: 11pt\"><SPAN LANG=\"en-GB\">9.2\n" +
                    "Where you are required to make tax payments in respect of your\n" +
                    "utilisation of the Services, an option to include tax as part of your\n" +
                    "payment may form part of the payment process. For the avoidance of\n" +
                    "doubt, payment of any local taxes or legally enforceable surcharges\n" +
                    "is to be made by you even if the details of such payment is not\n" +
                    "notified by us.</SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0.1in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=3 STYLE=\"font-size: 11pt\"><SPAN LANG=\"en-GB\">9.3\n" +
                    "Prices are liable to change at any time.</SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0.1in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=3 STYLE=\"font-size: 11pt\"><SPAN LANG=\"en-GB\">9.4\n" +
                    "Payment for all Services will be required in advance and the Services\n" +
                    "may be suspended in part or in full without notice if the appropriate\n" +
                    "payment has not been made.</SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0.1in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=3 STYLE=\"font-size: 11pt\"><SPAN LANG=\"en-GB\">9.5\n" +
                    "As part of our ongoing development and promotion of the Services, we\n" +
                    "may make additional or supplemental services available to you at\n" +
                    "reduced or nil cost.</SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0.1in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=3 STYLE=\"font-size: 11pt\"><SPAN LANG=\"en-GB\">9.6\n" +
                    "Payment will be charged to you directly.</SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0.1in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=3 STYLE=\"font-size: 11pt\"><SPAN LANG=\"en-GB\">9.7\n" +
                    "Subscription automatically renews when agreement is made by you to do\n" +
                    "so.</SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0.1in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=3 STYLE=\"font-size: 11pt\"><SPAN LANG=\"en-GB\">9.8\n" +
                    "Your account will be charged for renewal within 24-hours prior to the\n" +
                    "end of the current period, and identify the cost of the renewal</SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0.1in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=3 STYLE=\"font-size: 11pt\"><SPAN LANG=\"en-GB\">9.9\n" +
                    "Subscriptions may be managed by you and auto-renewal may be turned\n" +
                    "off after purchase</SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0.1in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=3 STYLE=\"font-size: 11pt\"><SPAN LANG=\"en-GB\">9.10\n" +
                    "No cancellation of the current subscription is allowed during active\n" +
                    "subscription period</SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0.1in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=3 STYLE=\"font-size: 11pt\"><SPAN LANG=\"en-GB\">9.11\n" +
                    "Any unused portion of a free trial period, if offered, will be\n" +
                    "forfeited when you purchase a subscription.</SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=5 STYLE=\"font-size: 30pt\"><SPAN LANG=\"en-GB\"><b>10\n" +
                    "Dispute Resolution</b></SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0.1in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=3 STYLE=\"font-size: 11pt\"><SPAN LANG=\"en-GB\">10.1\n" +
                    "If a dispute arises in connection with this Contract, the parties\n" +
                    "shall, in the first instance, use their reasonable endeavours to\n" +
                    "negotiate in good faith and settle amicably the dispute within two\n" +
                    "weeks from the day the dispute first arises.</SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0.1in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=3 STYLE=\"font-size: 11pt\"><SPAN LANG=\"en-GB\">10.2\n" +
                    "Should the parties not be able to resolve the dispute between them\n" +
                    "within two weeks then the dispute shall be referred to senior\n" +
                    "executives of Examplecorp Ltd who have the authority to settle the same.</SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0.1in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=3 STYLE=\"font-size: 11pt\"><SPAN LANG=\"en-GB\">10.3\n" +
                    "If the senior executives are unable to resolve the dispute within a\n" +
                    "further two weeks, then the parties will attempt to settle the\n" +
                    "dispute by mediation in accordance with the Centre for Dispute\n" +
                    "Resolution (CEDR) Model Mediation Procedure in the Uk.</SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0.1in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=3 STYLE=\"font-size: 11pt\"><SPAN LANG=\"en-GB\">10.4\n" +
                    "To initiate a mediation under paragraph 11.3, a party must give\n" +
                    "notice in writing (ADR Notice) to the other party requesting a\n" +
                    "mediation in accordance with this paragraph 11. A copy of the ADR\n" +
                    "Notice shall be sent to CEDR by the party giving it.</SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0.1in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=3 STYLE=\"font-size: 11pt\"><SPAN LANG=\"en-GB\">10.5\n" +
                    "The procedure in the CEDR’s Model Mediation Procedure will be\n" +
                    "amended to take account of:</SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0.1in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=3 STYLE=\"font-size: 11pt\"><SPAN LANG=\"en-GB\">10.5.1\n" +
                    "any relevant provisions in this Contract; and</SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0.1in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=3 STYLE=\"font-size: 11pt\"><SPAN LANG=\"en-GB\">10.5.2\n" +
                    "any other additional agreement which the parties may enter into in\n" +
                    "relation to the conduct of the mediation.</SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0.1in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=3 STYLE=\"font-size: 11pt\"><SPAN LANG=\"en-GB\">10.6\n" +
                    "The mediation will start no later than 28 days after the date of any\n" +
                    "ADR Notice.</SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0.1in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=3 STYLE=\"font-size: 11pt\"><SPAN LANG=\"en-GB\">10.7\n" +
                    "Neither party may terminate the mediation until the other party has\n" +
                    "made its opening presentation and the mediator has met each party for\n" +
                    "at least fifteen minutes, in person on by conference call.\n" +
                    "Thereafter, paragraph 14 of the CEDR’s Model Mediation Procedure\n" +
                    "will apply.</SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0.1in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=3 STYLE=\"font-size: 11pt\"><SPAN LANG=\"en-GB\">10.8\n" +
                    "The dispute procedure described in this paragraph 10 shall not apply\n" +
                    "where we claim an infringement of copyright or other intellectual\n" +
                    "property right relating to our Service. In these circumstances we may\n" +
                    "invoke the jurisdiction of the courts of England and Wales (including\n" +
                    "for the grant of interim or full injunctions) or the jurisdiction of\n" +
                    "the place in which the Services have been used or in which an\n" +
                    "infringement of the law has taken place.</SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=5 STYLE=\"font-size: 30pt\"><SPAN LANG=\"en-GB\"><b>11\n" +
                    "Our Liability</b></SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0.1in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=3 STYLE=\"font-size: 11pt\"><SPAN LANG=\"en-GB\">11.1\n" +
                    "Our liability for losses you suffer as a result of us breaking this\n" +
                    "Contract is strictly limited to the purchase price of the Service\n" +
                    "purchased.</SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0.1in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=3 STYLE=\"font-size: 11pt\"><SPAN LANG=\"en-GB\">11.2\n" +
                    "This does not include or limit in any way our liability:</SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0.1in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=3 STYLE=\"font-size: 11pt\"><SPAN LANG=\"en-GB\">11.2.1\n" +
                    "for death, loss, personal injury or any unwanted outcome as a\n" +
                    "consequence of using the Service or caused by our negligence;</SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0.1in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=3 STYLE=\"font-size: 11pt\"><SPAN LANG=\"en-GB\">11.2.2\n" +
                    "for fraud or fraudulent misrepresentation; or</SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0.1in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=3 STYLE=\"font-size: 11pt\"><SPAN LANG=\"en-GB\">11.2.3\n" +
                    "for any matter for which it would be illegal for us to exclude, or\n" +
                    "attempt to exclude, our liability, such as but not limited to any\n" +
                    "legal obligation we may have to provide access to your Videos and\n" +
                    "data by third parties.</SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0.1in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=3 STYLE=\"font-size: 11pt\"><SPAN LANG=\"en-GB\">11.3\n" +
                    "We are not responsible for indirect losses which happen as a side\n" +
                    "effect of the main loss or damage, including but not limited to:</SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0.1in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=3 STYLE=\"font-size: 11pt\"><SPAN LANG=\"en-GB\">11.3.1\n" +
                    "loss of income or revenue;</SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0.1in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=3 STYLE=\"font-size: 11pt\"><SPAN LANG=\"en-GB\">11.3.2\n" +
                    "loss of business;</SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0.1in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=3 STYLE=\"font-size: 11pt\"><SPAN LANG=\"en-GB\">11.3.3\n" +
                    "loss of profits or contracts;</SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0.1in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=3 STYLE=\"font-size: 11pt\"><SPAN LANG=\"en-GB\">11.3.4\n" +
                    "loss of anticipated savings;</SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0.1in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=3 STYLE=\"font-size: 11pt\"><SPAN LANG=\"en-GB\">11.3.5\n" +
                    "loss of data; or</SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0.1in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=3 STYLE=\"font-size: 11pt\"><SPAN LANG=\"en-GB\">11.3.6\n" +
                    "your personal loss however arising and whether caused by tort\n" +
                    "(including negligence), breach of contract or otherwise. provided\n" +
                    "that this clause does not affect your statutory rights.</SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0.1in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=3 STYLE=\"font-size: 11pt\"><SPAN LANG=\"en-GB\">11.4\n" +
                    "Please note that you must comply with all applicable laws and\n" +
                    "regulations of the country in which you will be using the Services.\n" +
                    "We will not be liable for any breach by you of any such laws.</SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=5 STYLE=\"font-size: 30pt\"><SPAN LANG=\"en-GB\"><b>12\n" +
                    "Written Communications</b></SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0.1in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=3 STYLE=\"font-size: 11pt\"><SPAN LANG=\"en-GB\">Applicable\n" +
                    "laws require that some of the information or communications we send\n" +
                    "to you should be in writing. When using our Services, you accept that\n" +
                    "communication with us will be mainly electronic. We will contact you\n" +
                    "by e-mail or provide you with information by posting notices on our\n" +
                    "Services. For contractual purposes, you agree to this electronic\n" +
                    "means of communication and you acknowledge that all contracts,\n" +
                    "notices, information and other communications that we provide to you\n" +
                    "electronically comply with any legal requirement that such\n" +
                    "communications be in writing. This condition does not affect your\n" +
                    "statutory rights.</SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=5 STYLE=\"font-size: 30pt\"><SPAN LANG=\"en-GB\"><b>13\n" +
                    "Notices</b></SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0.1in\"><A NAME=\"_GoBack\"></A><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=3 STYLE=\"font-size: 11pt\"><SPAN LANG=\"en-GB\">All\n" +
                    "notices given by you to us must be given to Examplecorp. We may give\n" +
                    "notice to you at either the e-mail or other electronic address you\n" +
                    "provide to us when placing an order, or in any of the ways specified\n" +
                    "in paragraph 13. Notice will be deemed received and properly served\n" +
                    "immediately when posted on our Services or 24 hours after an e-mail\n" +
                    "is sent, or three days after the date of posting of any letter</SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=5 STYLE=\"font-size: 30pt\"><SPAN LANG=\"en-GB\"><b>14\n" +
                    "Transfer of Rights and Obligations</b></SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0.1in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=3 STYLE=\"font-size: 11pt\"><SPAN LANG=\"en-GB\">14.1\n" +
                    "The Contract between you and us is binding on you and any person to\n" +
                    "whom you authorize access to your Account and/or your Videos and with\n" +
                    "whom you communicate using the Services and us and on our respective\n" +
                    "successors and assigns.</SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0.1in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=3 STYLE=\"font-size: 11pt\"><SPAN LANG=\"en-GB\">14.2\n" +
                    "You may not transfer, assign, charge or otherwise dispose of a\n" +
                    "Contract, or any of your rights or obligations arising under it,\n" +
                    "without our prior written consent.</SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0.1in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=3 STYLE=\"font-size: 11pt\"><SPAN LANG=\"en-GB\">14.3\n" +
                    "We may transfer, assign, charge, sub-contract or otherwise dispose of\n" +
                    "a Contract, or any of our rights or obligations arising under it, at\n" +
                    "any time during the term of the Contract.</SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=5 STYLE=\"font-size: 30pt\"><SPAN LANG=\"en-GB\"><b>15\n" +
                    "Events Outside Our Control</b></SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0.1in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=3 STYLE=\"font-size: 11pt\"><SPAN LANG=\"en-GB\">15.1\n" +
                    "We will not be liable or responsible for any failure to perform, or\n" +
                    "delay in performance of, any of our obligations under a Contract that\n" +
                    "is caused by a Force Majeure Event.</SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0.1in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=3 STYLE=\"font-size: 11pt\"><SPAN LANG=\"en-GB\">15.2\n" +
                    "A Force Majeure Event includes any act, event, non-happening,\n" +
                    "omission or accident beyond our reasonable control and includes in\n" +
                    "particular (without limitation) the following:</SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0.1in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=3 STYLE=\"font-size: 11pt\"><SPAN LANG=\"en-GB\">15.2.1\n" +
                    "strikes, lock-outs or other industrial action;</SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0.1in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=3 STYLE=\"font-size: 11pt\"><SPAN LANG=\"en-GB\">15.2.2\n" +
                    "civil commotion, riot, invasion, terrorist attack or threat of\n" +
                    "terrorist attack, war (whether declared or not) or threat or\n" +
                    "preparation for war;</SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0.1in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=3 STYLE=\"font-size: 11pt\"><SPAN LANG=\"en-GB\">15.2.3\n" +
                    "fire, explosion, storm, flood, earthquake, subsidence, epidemic or\n" +
                    "other natural disaster;</SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0.1in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=3 STYLE=\"font-size: 11pt\"><SPAN LANG=\"en-GB\">15.2.4\n" +
                    "impossibility of the use of railways, shipping, aircraft, motor\n" +
                    "transport or other means of public or private transport;</SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0.1in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=3 STYLE=\"font-size: 11pt\"><SPAN LANG=\"en-GB\">15.2.5\n" +
                    "impossibility of the use of public or private telecommunications\n" +
                    "networks;</SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0.1in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=3 STYLE=\"font-size: 11pt\"><SPAN LANG=\"en-GB\">15.2.6\n" +
                    "the acts, decrees, legislation, regulations or restrictions of any\n" +
                    "government.</SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0.1in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=3 STYLE=\"font-size: 11pt\"><SPAN LANG=\"en-GB\">15.3\n" +
                    "Our performance under any Contract is deemed to be suspended for the\n" +
                    "period that the Force Majeure Event continues, and we will have an\n" +
                    "extension of time for performance for the duration of that period. We\n" +
                    "will use our reasonable endeavours to bring the Force Majeure Event\n" +
                    "to a close or to find a solution by which our obligations under the\n" +
                    "Contract may be performed despite the Force Majeure Event.</SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0.1in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=3 STYLE=\"font-size: 11pt\"><SPAN LANG=\"en-GB\">15.4\n" +
                    "You accept that in providing our Services we are dependent upon many\n" +
                    "and various third party communications, software, IT, hosting and\n" +
                    "network and data services over which we have no control and for which\n" +
                    "we will not be held liable or responsible.</SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=5 STYLE=\"font-size: 30pt\"><SPAN LANG=\"en-GB\"><b>16\n" +
                    "Events In Our Control</b></SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0.1in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=3 STYLE=\"font-size: 11pt\"><SPAN LANG=\"en-GB\">16.1\n" +
                    "If we fail, at any time during the term of a Contract, to insist upon\n" +
                    "strict performance of any of your obligations under the Contract or\n" +
                    "any of these terms and conditions, or if we fail to exercise any of\n" +
                    "the rights or remedies to which we are entitled under the Contract,\n" +
                    "this shall not constitute a waiver of such rights or remedies and\n" +
                    "shall not relieve you from compliance with such obligations.</SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0.1in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=3 STYLE=\"font-size: 11pt\"><SPAN LANG=\"en-GB\">16.2\n" +
                    "A waiver by us of any default shall not constitute a waiver of any\n" +
                    "subsequent default.</SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0.1in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=3 STYLE=\"font-size: 11pt\"><SPAN LANG=\"en-GB\">16.3\n" +
                    "No waiver by us of any of these terms and conditions shall be\n" +
                    "effective unless it is expressly stated to be a waiver and is\n" +
                    "communicated to you in writing in accordance with paragraph 14.</SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=5 STYLE=\"font-size: 30pt\"><SPAN LANG=\"en-GB\"><b>17\n" +
                    "Severability</b></SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0.1in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=3 STYLE=\"font-size: 11pt\"><SPAN LANG=\"en-GB\">17.1\n" +
                    "If any of these terms and conditions or any provisions of a Contract\n" +
                    "are determined by any competent authority to be invalid, unlawful or\n" +
                    "unenforceable to any extent, such term, condition or provision will\n" +
                    "to that extent be severed from the remaining terms, conditions and\n" +
                    "provisions which will continue to be valid to the fullest extent\n" +
                    "permitted by law.</SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=5 STYLE=\"font-size: 30pt\"><SPAN LANG=\"en-GB\"><b>18\n" +
                    "Entire Agreement</b></SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0.1in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=3 STYLE=\"font-size: 11pt\"><SPAN LANG=\"en-GB\">18.1\n" +
                    "These terms and conditions and any document expressly referred to in\n" +
                    "them represent the entire agreement between us in relation to the\n" +
                    "subject matter of any Contract and supersede any prior agreement,\n" +
                    "understanding or arrangement between us, whether oral or in writing.</SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0.1in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=3 STYLE=\"font-size: 11pt\"><SPAN LANG=\"en-GB\">18.2\n" +
                    "We each acknowledge that, in entering into a Contract, neither of us\n" +
                    "has relied on any representation, undertaking or promise given by the\n" +
                    "other or implied from anything said or written in negotiations\n" +
                    "between us prior to such Contract except as expressly stated in these\n" +
                    "terms and conditions.</SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0.1in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=3 STYLE=\"font-size: 11pt\"><SPAN LANG=\"en-GB\">18.3\n" +
                    "Neither of us shall have any remedy in respect of any untrue\n" +
                    "statement made by the other, whether orally or in writing, prior to\n" +
                    "the date of any Contract (unless such untrue statement was made\n" +
                    "fraudulently) and the other party’s only remedy shall be for breach\n" +
                    "of contract as provided in these terms and conditions.</SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=5 STYLE=\"font-size: 30pt\"><SPAN LANG=\"en-GB\"><b>19\n" +
                    "Our Right to Vary These Terms and Conditions</b></SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0.1in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=3 STYLE=\"font-size: 11pt\"><SPAN LANG=\"en-GB\">19.1\n" +
                    "We have the right to revise and amend these terms and conditions from\n" +
                    "time to time to reflect changes in market conditions affecting our\n" +
                    "business, Services provision, changes in technology, changes in\n" +
                    "payment methods, changes in relevant laws and regulatory requirements\n" +
                    "and changes in our system’s capabilities.</SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0.1in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=3 STYLE=\"font-size: 11pt\"><SPAN LANG=\"en-GB\">19.2\n" +
                    "You will be subject to the policies and terms and conditions in force\n" +
                    "at the time that you request Services from us, unless any change to\n" +
                    "those policies or these terms and conditions is required to be made\n" +
                    "by law or governmental authority (in which case it will apply to\n" +
                    "orders previously placed by you as applicable), or if we notify you\n" +
                    "of the change to those policies or these terms and conditions (in\n" +
                    "which case we have the right to assume that you have accepted the\n" +
                    "change to the terms and conditions, unless you notify us to the\n" +
                    "contrary within seven working days of receipt by you of the\n" +
                    "notification).</SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=5 STYLE=\"font-size: 30pt\"><SPAN LANG=\"en-GB\"><b>20\n" +
                    "Law and Jurisdiction</b></SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0.1in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=3 STYLE=\"font-size: 11pt\"><SPAN LANG=\"en-GB\">Contracts\n" +
                    "for the purchase of Services through our Site will be governed by\n" +
                    "English law. Subject to the operation of paragraph 11, any dispute\n" +
                    "arising from, or related to, such Contracts shall be subject to the\n" +
                    "non-exclusive jurisdiction of the courts of England and Wales.</SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0.1in\"><FONT COLOR=\"#000000\">&nbsp;</FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0.1in\"><FONT COLOR=\"#000000\">&nbsp;</FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0in\"><BR>\n" +
                    "</P>\n" +
                    "</BODY>\n" +
                    "</HTML>",Html.FROM_HTML_MODE_LEGACY));
        }else{
            // This is the path for devices below API 24. The one-argument Html.fromHtml is
            // deprecated from API 24 onward but is the only overload available here. It parses the
            // same markup as the branch above. The string must stay character-for-character in
            // step with that branch, including the trailing empty paragraphs and non-breaking
            // spaces that add blank space after the last section.
            txttermsofcond.setText(Html.fromHtml("<!DOCTYPE HTML PUBLIC \"-//W3C//DTD HTML 4.0 Transitional//EN\">\n" +
                    "<HTML>\n" +
                    "<BODY LANG=\"en-US\" DIR=\"LTR\">\n" +
                    "<P STYLE=\"margin-bottom: 0in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=5 STYLE=\"font-size: 30pt\"><SPAN LANG=\"en-GB\"><b>Information</b></SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0.1in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=3 STYLE=\"font-size: 11pt\"><SPAN LANG=\"en-GB\">This\n" +
                    "page (together with the documents referred to in it) sets out the\n" +
                    "terms and conditions on which we supply the Services available in our\n" +
                    "app SurveyCam to you. Please read these terms and conditions\n" +
                    "carefully before registering with us. You should understand that by\n" +
                    "using the Services through our app, you agree to be bound by these\n" +
                    "terms and conditions. We recommend that you print a copy of these\n" +
                    "terms and conditions for future reference.</SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0.1in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=3 STYLE=\"font-size: 11pt\"><SPAN LANG=\"en-GB\">If\n" +
                    "you proceed with the use of SurveyCam you accept and are bound by\n" +
                    "these terms and Conditions. Please understand that if you choose not\n" +
                    "to accept these terms and conditions you must not use SurveyCam.</SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=5 STYLE=\"font-size: 30pt\"><SPAN LANG=\"en-GB\"><b>Definitions</b>.</SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=4 STYLE=\"font-size: 20pt\"><SPAN LANG=\"en-GB\"><b>Account</b></SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0.1in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=3 STYLE=\"font-size: 11pt\"><SPAN LANG=\"en-GB\">Means\n" +
                    "the level and nature of Services requested by you upon registration\n" +
                    "on the app, or as subsequently upgraded or amended (subject to\n" +
                    "payment of all costs required in relation to your Account);</SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=4 STYLE=\"font-size: 20pt\"><SPAN LANG=\"en-GB\"><b>App</b></SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0.1in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=3 STYLE=\"font-size: 11pt\"><SPAN LANG=\"en-GB\">Means\n" +
                    "application the function of which is to provide all or part of the\n" +
                    "Services such as but not limited to SurveyCam which can be downloaded\n" +
                    "by you for personal use, such download to be accessed through apps\n" +
                    "stores such as Google Play and iTunes. </SPAN></FONT></FONT></FONT>\n" +
                    "</P>\n" +
                    "<P STYLE=\"margin-bottom: 0.1in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=4 STYLE=\"font-size: 20pt\"><SPAN LANG=\"en-GB\"><b>Confidential\n" +
                    "Information</b></SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0.1in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=3 STYLE=\"font-size: 11pt\"><SPAN LANG=\"en-GB\">Means\n" +
                    "all confidential information relating to us or functions and delivery\n" +
                    "of the Services including any ideas, business methods, finance,\n" +
                    "prices, business, financial, marketing, development or manpower\n" +
                    "plans, computer systems and software; Services including but not\n" +
                    "limited to know-how or other matters connected with the Services and\n" +
                    "information concerning our relationships with actual or potential\n" +
                    "clients, customers or suppliers and any other information which, if\n" +
                    "disclosed, will be liable to cause harm to us or our actual or\n" +
                    "potential customers and/or clients and/or suppliers;</SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=4 STYLE=\"font-size: 20pt\"><SPAN LANG=\"en-GB\"><b>Contract</b></SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0.1in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=3 STYLE=\"font-size: 11pt\"><SPAN LANG=\"en-GB\">Means\n" +
                    "this agreement for the provision of Services, including the details\n" +
                    "of the nature of the Account and types of Services chosen by you and\n" +
                    "accepted by us, and subject to these terms and conditions;</SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=4 STYLE=\"font-size: 20pt\"><SPAN LANG=\"en-GB\"><b>Force\n" +
                    "Majeure Event</b></SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0.1in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=3 STYLE=\"font-size: 11pt\"><SPAN LANG=\"en-GB\">Means\n" +
                    "an event outside our control as defined in paragraph 15;</SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=4 STYLE=\"font-size: 20pt\"><SPAN LANG=\"en-GB\"><b>Month</b></SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0.1in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=3 STYLE=\"font-size: 11pt\"><SPAN LANG=\"en-GB\">Means\n" +
                    "a calendar month;</SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=4 STYLE=\"font-size: 20pt\"><SPAN LANG=\"en-GB\"><b>Services</b></SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0.1in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=3 STYLE=\"font-size: 11pt\"><SPAN LANG=\"en-GB\">Means\n" +
                    "the functionality provided by and contained within the online\n" +
                    "management of data using the administration functionality which sends\n" +
                    "and received data to the SurveyCam app, including but not limited to\n" +
                    "sending checklists, inspection schedules, automated alert messages,\n" +
                    "capture, processing and uploading your Video recordings with related\n" +
                    "time and location data, providing you and your nominated message\n" +
                    "recipients with access to those recordings, data and providing you\n" +
                    "with account information, and creating, uploading and storing\n" +
                    "encrypted reports and inspections to a secure cloud-based server.</SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=4 STYLE=\"font-size: 20pt\"><SPAN LANG=\"en-GB\"><b>Site</b></SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0.1in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=3 STYLE=\"font-size: 11pt\"><SPAN LANG=\"en-GB\">Means\n" +
                    "the website ‘appsite.example’ operated by us;</SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0.1in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=4><SPAN LANG=\"en-GB\">We,\n" +
                    "us or our</SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0.1in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=3 STYLE=\"font-size: 11pt\"><SPAN LANG=\"en-GB\">means\n" +
                    "Examplecorp Limited. We are a limited liability company registered in\n" +
                    "England and Wales</SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=4 STYLE=\"font-size: 20pt\"><SPAN LANG=\"en-GB\"><b>Video</b></SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0.1in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=3 STYLE=\"font-size: 11pt\"><SPAN LANG=\"en-GB\">Means\n" +
                    "the video and videos content produced, generated or acquired by you\n" +
                    "and or your friends, family, colleagues, employers and associates as\n" +
                    "permitted by you through the use of the Services</SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=4 STYLE=\"font-size: 20pt\"><SPAN LANG=\"en-GB\"><b>You\n" +
                    "or your</b></SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0.1in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=3 STYLE=\"font-size: 11pt\"><SPAN LANG=\"en-GB\">Means\n" +
                    "the person or organization registering on the Services and utilising\n" +
                    "the Services.</SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=5 STYLE=\"font-size: 30pt\"><SPAN LANG=\"en-GB\"><b>2\n" +
                    "Service Availability</b></SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0.1in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=3 STYLE=\"font-size: 11pt\"><SPAN LANG=\"en-GB\">2.1\n" +
                    "Some restrictions are placed on the extent to which the Services are\n" +
                    "available to specific countries.</SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0.1in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=3 STYLE=\"font-size: 11pt\"><SPAN LANG=\"en-GB\">2.2\n" +
                    "We shall provide access to the Services to you as follows:</SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0.1in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=3 STYLE=\"font-size: 11pt\"><SPAN LANG=\"en-GB\">2.2.1\n" +
                    "we reserve the right to control, direct and establish technical\n" +
                    "procedures for the use of the Services and you agree to follow our\n" +
                    "reasonable instructions and procedures with respect to the use of the\n" +
                    "same. We also reserve the right to make operational changes to the\n" +
                    "Services, including any personal or user identifiers allocated to\n" +
                    "you.</SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0.1in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=3 STYLE=\"font-size: 11pt\"><SPAN LANG=\"en-GB\">2.2.2\n" +
                    "we warrant that we have obtained and will use reasonable endeavours\n" +
                    "to ensure that we retain all necessary consents, licences or\n" +
                    "agreements required for the provision of the Services;</SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0.1in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=3 STYLE=\"font-size: 11pt\"><SPAN LANG=\"en-GB\">2.2.3\n" +
                    "we will use our reasonable endeavours to maintain 24 hour access to\n" +
                    "the Services and Products but cannot guarantee continuous,\n" +
                    "uninterrupted use especially where it is necessary to carry out\n" +
                    "routine maintenance, repairs, reconfigurations or upgrades or in\n" +
                    "circumstances beyond our control including any Force Majeure Event.\n" +
                    "We will not be liable for a failure to provide a continuous Service\n" +
                    "or continuous access to the Services;</SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0.1in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=3 STYLE=\"font-size: 11pt\"><SPAN LANG=\"en-GB\">2.2.4\n" +
                    "we reserve the right (but do not assume the obligation), to inspect\n" +
                    "the Video content and materials relating to your use of the Services,\n" +
                    "in Accounts, files, emails, and postings, etc to ascertain compliance\n" +
                    "with this Agreement or any laws, regulations or codes applicable to\n" +
                    "this Agreement or to your use of the Service. In the event of any\n" +
                    "breach or purported breach, the provisions of paragraph 2.5 shall\n" +
                    "apply and we will be entitled to permit all relevant authorities in\n" +
                    "inspect the same.</SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0.1in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=3 STYLE=\"font-size: 11pt\"><SPAN LANG=\"en-GB\">2.3\n" +
                    "We grant to you and you accept a non-exclusive and non-transferable\n" +
                    "license to use any software provide by us to access and utilise the\n" +
                    "Services, for the sole purpose of enabling you to use the Services.\n" +
                    "You acknowledge that the title to all software is and shall remain\n" +
                    "with us. You recognise that any software used in relation to the\n" +
                    "Services constitutes our valuable trade secrets. You undertake to use\n" +
                    "your best efforts to protect and keep confidential all software used\n" +
                    "by you in relation to the Services, and shall make no attempt to\n" +
                    "examine, copy, alter, reverse engineer, disassemble or tamper with\n" +
                    "such software.</SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0.1in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=3 STYLE=\"font-size: 11pt\"><SPAN LANG=\"en-GB\">2.4\n" +
                    "You acknowledge that we are entirely dependent on our suppliers and\n" +
                    "other service providers in relation to the quality and accessibility\n" +
                    "of our Services and we shall not be liable to you or any third party\n" +
                    "on the event of a failure of the Services arising from any failure,\n" +
                    "including but not limited to failings in any network, hosting or\n" +
                    "connection infrastructure.</SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0.1in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=3 STYLE=\"font-size: 11pt\"><SPAN LANG=\"en-GB\">2.5\n" +
                    "We may, where reasonable from time to time (and without notice),\n" +
                    "suspend the Services under paragraph 2.2.3 or where you fail to\n" +
                    "comply with your obligations under the Contract.</SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0.1in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=3 STYLE=\"font-size: 11pt\"><SPAN LANG=\"en-GB\">2.6\n" +
                    "Where we suspend performance of or access to the Services pending\n" +
                    "compliance by you with the Contract, such suspension may result in:</SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0.1in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=3 STYLE=\"font-size: 11pt\"><SPAN LANG=\"en-GB\">2.6.1\n" +
                    "Services being designated ‘temporarily out of service’; and</SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0.1in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=3 STYLE=\"font-size: 11pt\"><SPAN LANG=\"en-GB\">2.6.2\n" +
                    "your access to the Services being restricted or denied; and</SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0.1in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=3 STYLE=\"font-size: 11pt\"><SPAN LANG=\"en-GB\">2.6.3\n" +
                    "access of your associates to your Videos being restricted or denied.\n" +
                    "You will resume normal access to the Services and Videos following\n" +
                    "compliance with the Contract.</SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=5 STYLE=\"font-size: 30pt\"><SPAN LANG=\"en-GB\"><b>3\n" +
                    "Your Status</b></SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0.1in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=3 STYLE=\"font-size: 11pt\"><SPAN LANG=\"en-GB\">3.1\n" +
                    "By opening an Account through our Site, you warrant that:</SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0.1in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=3 STYLE=\"font-size: 11pt\"><SPAN LANG=\"en-GB\">3.1.1\n" +
                    "you are authorised and entitled to enter into binding contracts; and</SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0.1in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=3 STYLE=\"font-size: 11pt\"><SPAN LANG=\"en-GB\">3.1.2\n" +
                    "you are at least 18 years old or have the consent of a parent or\n" +
                    "guardian (if an individual); and</SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0.1in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=3 STYLE=\"font-size: 11pt\"><SPAN LANG=\"en-GB\">3.1.3\n" +
                    "you are resident in one of the Serviced Countries; and</SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0.1in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=3 STYLE=\"font-size: 11pt\"><SPAN LANG=\"en-GB\">3.1.4\n" +
                    "you are accessing our site from a Serviced Country.</SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0.1in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=3 STYLE=\"font-size: 11pt\"><SPAN LANG=\"en-GB\">3.2\n" +
                    "You acknowledge and agree that you are responsible for obtaining and\n" +
                    "maintaining your own compatible devices being all such equipment,\n" +
                    "software and communication lines, including any public lines required\n" +
                    "by you properly to access the Services, and will use the Services\n" +
                    "precisely as described by us. We have no responsibility for or\n" +
                    "liability with respect to your equipment or any failure by you to\n" +
                    "access the Services or Videos.</SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0.1in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=3 STYLE=\"font-size: 11pt\"><SPAN LANG=\"en-GB\">3.3\n" +
                    "You will ensure at all times that your use of any Services is in\n" +
                    "accordance with all applicable data protection and other laws,\n" +
                    "licences, codes of practice and regulations including all local,\n" +
                    "national and international laws applicable to the place in which you\n" +
                    "use the Serives.</SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0.1in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=3 STYLE=\"font-size: 11pt\"><SPAN LANG=\"en-GB\">3.4\n" +
                    "You acknowledge that all information and facilities offered as part\n" +
                    "of the Services are not, in general, subject to the same legislation\n" +
                    "applicable to your country of use and accordingly you transact and\n" +
                    "utilise the Services entirely at your own risk.</SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0.1in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=3 STYLE=\"font-size: 11pt\"><SPAN LANG=\"en-GB\">3.5\n" +
                    "The Services are provided subject to the condition that there will be\n" +
                    "no abuse or fraudulent use thereof. Abuse and fraudulent use of\n" +
                    "Services shall include (without limitation):</SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0.1in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=3 STYLE=\"font-size: 11pt\"><SPAN LANG=\"en-GB\">3.5.1\n" +
                    "obtaining, or attempting to obtain, the Service by rearranging,\n" +
                    "tampering with, or making connections with any of our facilities, or\n" +
                    "by any trick, scheme, false representation or false credit device, or\n" +
                    "by or through any other fraudulent means or devices whatsoever, with\n" +
                    "intent to avoid payment, in whole or in part, of the regular charges\n" +
                    "for the Services;</SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0.1in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=3 STYLE=\"font-size: 11pt\"><SPAN LANG=\"en-GB\">3.5.2\n" +
                    "attempting to, or actually obtaining, accessing, altering, or\n" +
                    "destroying the data files, programs, procedures and/or information\n" +
                    "comprising part of the Services;</SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0.1in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=3 STYLE=\"font-size: 11pt\"><SPAN LANG=\"en-GB\">3.5.3\n" +
                    "assisting another to perform the acts prohibited in 3.5.1 or 3.5.2\n" +
                    "above;</SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0.1in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=3 STYLE=\"font-size: 11pt\"><SPAN LANG=\"en-GB\">3.5.4\n" +
                    "using the Services in such a manner as to interfere unreasonably with\n" +
                    "the use of the Services by any other user or authorised person.</SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0.1in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=3 STYLE=\"font-size: 11pt\"><SPAN LANG=\"en-GB\">3.6\n" +
                    "You undertake for yourself and for any other party using your access\n" +
                    "to the Services:</SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0.1in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=3 STYLE=\"font-size: 11pt\"><SPAN LANG=\"en-GB\">3.6.1\n" +
                    "not to make use of the Services, create Video nor send any message,\n" +
                    "email or other communication which, under the law of this Agreement,\n" +
                    "including but not limited to the Data Protection Act of 1988 and\n" +
                    "obligations required by the Information Commissioners Office, or\n" +
                    "under international conventions, codes or regulations applicable to\n" +
                    "the use of or access to the Services:</SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0.1in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=3 STYLE=\"font-size: 11pt\"><SPAN LANG=\"en-GB\">3.6.1.1\n" +
                    "is in breach of those laws, codes or regulations including but not\n" +
                    "limited to infringement of copyright and other intellectual property\n" +
                    "rights, defamation, theft, fraud, drug-trafficking, money laundering\n" +
                    "and terrorism;</SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0.1in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=3 STYLE=\"font-size: 11pt\"><SPAN LANG=\"en-GB\">3.6.1.2\n" +
                    "may incite violence, sadism, cruelty or racial hatred;</SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0.1in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=3 STYLE=\"font-size: 11pt\"><SPAN LANG=\"en-GB\">3.6.1.3\n" +
                    "may facilitate prostitution or paedophilia;</SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0.1in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=3 STYLE=\"font-size: 11pt\"><SPAN LANG=\"en-GB\">3.6.1.4\n" +
                    "is pornographic, obscene, indecent, abusive, offensive or menacing.</SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0.1in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=3 STYLE=\"font-size: 11pt\"><SPAN LANG=\"en-GB\">3.6.2\n" +
                    "not to create and/or introduce into the Services any virus, worm,\n" +
                    "trojan horse, cancel-bot or other destructive or contaminating\n" +
                    "program or advise any other party how to do so;</SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0.1in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=3 STYLE=\"font-size: 11pt\"><SPAN LANG=\"en-GB\">3.6.3\n" +
                    "to use any up to date virus scanning program on all material\n" +
                    "downloaded from the Services;</SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0.1in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=3 STYLE=\"font-size: 11pt\"><SPAN LANG=\"en-GB\">3.6.4\n" +
                    "not to invade the privacy of other users of the Services nor to\n" +
                    "collect or transfer personal information or data on individuals\n" +
                    "without their consent;</SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0.1in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=3 STYLE=\"font-size: 11pt\"><SPAN LANG=\"en-GB\">3.6.5\n" +
                    "to maintain confidentiality of your login names, passwords and other\n" +
                    "Confidential Information relating to your access to the Services;</SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0.1in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=3 STYLE=\"font-size: 11pt\"><SPAN LANG=\"en-GB\">3.6.6\n" +
                    "when giving any payment or credit card information via the Services,\n" +
                    "to ensure that the same is accurate, complete and up to date and that\n" +
                    "you have the authority to give such information.</SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0.1in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=3 STYLE=\"font-size: 11pt\"><SPAN LANG=\"en-GB\">3.7\n" +
                    "You undertake to indemnify us and keep us indemnified at all times in\n" +
                    "full against all actions, proceedings, costs, claims, demands,\n" +
                    "liabilities and expenses whatsoever (including legal and other fees\n" +
                    "and disbursements) sustained, incurred or paid by us directly or\n" +
                    "indirectly in respect of:</SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0.1in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=3 STYLE=\"font-size: 11pt\"><SPAN LANG=\"en-GB\">3.7.1\n" +
                    "access to and/or use of your Account and/or the Services by you;</SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0.1in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=3 STYLE=\"font-size: 11pt\"><SPAN LANG=\"en-GB\">3.7.2\n" +
                    "any information, data or Video produced, transmitted, downloaded or\n" +
                    "uploaded by you whether in relation to copyright infringement or\n" +
                    "otherwise;</SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0.1in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=3 STYLE=\"font-size: 11pt\"><SPAN LANG=\"en-GB\">3.8\n" +
                    "You acknowledge that the operation of the Services using the internet\n" +
                    "and/or phone and data networks (and/or such other telecommunication\n" +
                    "networks) can never be completely error free and we give no warranty\n" +
                    "to their efficacy. We will use all reasonable endeavours to maintain\n" +
                    "your access to the Services.</SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0.1in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=3 STYLE=\"font-size: 11pt\"><SPAN LANG=\"en-GB\">3.9\n" +
                    "You acknowledge that our provision of the Services to you will\n" +
                    "require us to transfer your materials, information and Video content\n" +
                    "through the internet (or such other telecommunication networks), and\n" +
                    "you hereby grant us a transferable, royalty free licence to use such\n" +
                    "materials, information and Video content in our provision of the\n" +
                    "Services and Products.</SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=5 STYLE=\"font-size: 30pt\"><SPAN LANG=\"en-GB\"><b>4\n" +
                    "How the Contract Is Formed Between You and Us</b></SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0.1in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=3 STYLE=\"font-size: 11pt\"><SPAN LANG=\"en-GB\">4.1\n" +
                    "After choosing an Account and the type of Services for which you wish\n" +
                    "to use, you will be able to access the appropriate Service, which may\n" +
                    "be subject to a payment. Your order constitutes an offer to us to use\n" +
                    "the Services and we reserve the right to decline at our own\n" +
                    "discretion at any time, by giving notice to you in writing.</SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0.1in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=3 STYLE=\"font-size: 11pt\"><SPAN LANG=\"en-GB\">4.2\n" +
                    "The Contract will relate only to the type of Account and to those\n" +
                    "Services whose availability you have authorized access.</SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=5 STYLE=\"font-size: 30pt\"><SPAN LANG=\"en-GB\"><b>5\n" +
                    "Our Status</b></SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0.1in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=3 STYLE=\"font-size: 11pt\"><SPAN LANG=\"en-GB\">Please\n" +
                    "note that we may provide links in our Services to the websites or\n" +
                    "services of other companies, such as but not limited to hosting and\n" +
                    "telecommunications services, whether affiliated with us or not. We\n" +
                    "cannot provide any undertaking, that services you may use or purchase\n" +
                    "from third party sellers through our Site, or from companies to whose\n" +
                    "website we have provided a link on our Service, will be of\n" +
                    "satisfactory quality, and any such warranties are DISCLAIMED by us\n" +
                    "absolutely. This DISCLAIMER does not affect your statutory rights\n" +
                    "against the third party. We may disclose your confidential\n" +
                    "information related to that transaction to the third party seller in\n" +
                    "accordance with our privacy policy.</SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=5 STYLE=\"font-size: 30pt\"><SPAN LANG=\"en-GB\"><b>6\n" +
                    "Confidential Information</b></SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0.1in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=3 STYLE=\"font-size: 11pt\"><SPAN LANG=\"en-GB\">6.1\n" +
                    "You undertake to treat all Confidential Information as confidential\n" +
                    "and not to disclose such Confidential Information except as provided\n" +
                    "by paragraph 6.3 below.</SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0.1in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=3 STYLE=\"font-size: 11pt\"><SPAN LANG=\"en-GB\">6.2\n" +
                    "You further undertake only to use any Confidential Information for\n" +
                    "the purposes of utilising the Services and to use your best\n" +
                    "endeavours to prevent disclosure of the same by your associates.</SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0.1in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=3 STYLE=\"font-size: 11pt\"><SPAN LANG=\"en-GB\">6.3\n" +
                    "The restrictions imposed by paragraph 6.1 shall not apply to the\n" +
                    "disclosure of any Confidential Information:</SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0.1in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=3 STYLE=\"font-size: 11pt\"><SPAN LANG=\"en-GB\">6.3.1\n" +
                    "which comes into the public domain otherwise than as a result of a\n" +
                    "breach of an undertaking of confidentiality or which is obtainable\n" +
                    "with no more than reasonable diligence from sources other than us;</SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0.1in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=3 STYLE=\"font-size: 11pt\"><SPAN LANG=\"en-GB\">6.3.2\n" +
                    "which is required by law to be disclosed to any person who is\n" +
                    "authorised by law to receive the same; and</SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0.1in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=3 STYLE=\"font-size: 11pt\"><SPAN LANG=\"en-GB\">6.3.3\n" +
                    "to a court or administrative tribunal in the course of proceedings to\n" +
                    "which you are a party.</SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0.1in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=3 STYLE=\"font-size: 11pt\"><SPAN LANG=\"en-GB\">6.4\n" +
                    "You agree that the obligations under this paragraph 5 shall continue\n" +
                    "in force without limit in time notwithstanding the expiry or\n" +
                    "termination of the Contract for any reason.</SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=5 STYLE=\"font-size: 30pt\"><SPAN LANG=\"en-GB\"><b>7\n" +
                    "Availability and Termination</b></SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0.1in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=3 STYLE=\"font-size: 11pt\"><SPAN LANG=\"en-GB\">7.1\n" +
                    "The Services will be available from the date on which you enter into\n" +
                    "this Agreement unless there are exceptional circumstances.</SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0.1in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=3 STYLE=\"font-size: 11pt\"><SPAN LANG=\"en-GB\">7.2\n" +
                    "Termination of the Services can be exercised by you or us at any time\n" +
                    "subject to the provisions in clause 9 of the Contract.</SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=5 STYLE=\"font-size: 30pt\"><SPAN LANG=\"en-GB\"><b>8\n" +
                    "Risk and Title</b></SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0.1in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=3 STYLE=\"font-size: 11pt\"><SPAN LANG=\"en-GB\">The\n" +
                    "Services will be used by you at your sole risk.</SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=5 STYLE=\"font-size: 30pt\"><SPAN LANG=\"en-GB\"><b>9\n" +
                    "Price and Payment</b></SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0.1in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=3 STYLE=\"font-size: 11pt\"><SPAN LANG=\"en-GB\">9.1\n" +
                    "The price of any part or all of the Service and the applicable\n" +
                    "Account tariffs will be made available within the Service. The\n" +
                    "pricing is:<BR>Subscription to the online administration Service\n" +
                    "from: £200 per month.</SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0.1in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=3 STYLE=\"font-size: 11pt\"><SPAN LANG=\"en-GB\">Use\n" +
                    "of SurveyCam app: FREE<BR>For details of the Services provided please\n" +
                    "visit our Website.<BR>Please note that you may be charged in a\n" +
                    "different currency at an exchange rate set by your Account.</SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0.1in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=3 STYLE=\"font-size: 11pt\"><SPAN LANG=\"en-GB\">9.2\n" +
                    "Where you are required to make tax payments in respect of your\n" +
                    "utilisation of the Services, an option to include tax as part of your\n" +
                    "payment may form part of the payment process. For the avoidance of\n" +
                    "doubt, payment of any local taxes or legally enforceable surcharges\n" +
                    "is to be made by you even if the details of such payment is not\n" +
                    "notified by us.</SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0.1in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=3 STYLE=\"font-size: 11pt\"><SPAN LANG=\"en-GB\">9.3\n" +
                    "Prices are liable to change at any time.</SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0.1in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=3 STYLE=\"font-size: 11pt\"><SPAN LANG=\"en-GB\">9.4\n" +
                    "Payment for all Services will be required in advance and the Services\n" +
                    "may be suspended in part or in full without notice if the appropriate\n" +
                    "payment has not been made.</SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0.1in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=3 STYLE=\"font-size: 11pt\"><SPAN LANG=\"en-GB\">9.5\n" +
                    "As part of our ongoing development and promotion of the Services, we\n" +
                    "may make additional or supplemental services available to you at\n" +
                    "reduced or nil cost.</SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0.1in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=3 STYLE=\"font-size: 11pt\"><SPAN LANG=\"en-GB\">9.6\n" +
                    "Payment will be charged to you directly.</SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0.1in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=3 STYLE=\"font-size: 11pt\"><SPAN LANG=\"en-GB\">9.7\n" +
                    "Subscription automatically renews when agreement is made by you to do\n" +
                    "so.</SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0.1in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=3 STYLE=\"font-size: 11pt\"><SPAN LANG=\"en-GB\">9.8\n" +
                    "Your account will be charged for renewal within 24-hours prior to the\n" +
                    "end of the current period, and identify the cost of the renewal</SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0.1in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=3 STYLE=\"font-size: 11pt\"><SPAN LANG=\"en-GB\">9.9\n" +
                    "Subscriptions may be managed by you and auto-renewal may be turned\n" +
                    "off after purchase</SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0.1in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=3 STYLE=\"font-size: 11pt\"><SPAN LANG=\"en-GB\">9.10\n" +
                    "No cancellation of the current subscription is allowed during active\n" +
                    "subscription period</SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0.1in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=3 STYLE=\"font-size: 11pt\"><SPAN LANG=\"en-GB\">9.11\n" +
                    "Any unused portion of a free trial period, if offered, will be\n" +
                    "forfeited when you purchase a subscription.</SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=5 STYLE=\"font-size: 30pt\"><SPAN LANG=\"en-GB\"><b>10\n" +
                    "Dispute Resolution</b></SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0.1in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=3 STYLE=\"font-size: 11pt\"><SPAN LANG=\"en-GB\">10.1\n" +
                    "If a dispute arises in connection with this Contract, the parties\n" +
                    "shall, in the first instance, use their reasonable endeavours to\n" +
                    "negotiate in good faith and settle amicably the dispute within two\n" +
                    "weeks from the day the dispute first arises.</SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0.1in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=3 STYLE=\"font-size: 11pt\"><SPAN LANG=\"en-GB\">10.2\n" +
                    "Should the parties not be able to resolve the dispute between them\n" +
                    "within two weeks then the dispute shall be referred to senior\n" +
                    "executives of Examplecorp Ltd who have the authority to settle the same.</SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0.1in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=3 STYLE=\"font-size: 11pt\"><SPAN LANG=\"en-GB\">10.3\n" +
                    "If the senior executives are unable to resolve the dispute within a\n" +
                    "further two weeks, then the parties will attempt to settle the\n" +
                    "dispute by mediation in accordance with the Centre for Dispute\n" +
                    "Resolution (CEDR) Model Mediation Procedure in the Uk.</SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0.1in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=3 STYLE=\"font-size: 11pt\"><SPAN LANG=\"en-GB\">10.4\n" +
                    "To initiate a mediation under paragraph 11.3, a party must give\n" +
                    "notice in writing (ADR Notice) to the other party requesting a\n" +
                    "mediation in accordance with this paragraph 11. A copy of the ADR\n" +
                    "Notice shall be sent to CEDR by the party giving it.</SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0.1in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=3 STYLE=\"font-size: 11pt\"><SPAN LANG=\"en-GB\">10.5\n" +
                    "The procedure in the CEDR’s Model Mediation Procedure will be\n" +
                    "amended to take account of:</SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0.1in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=3 STYLE=\"font-size: 11pt\"><SPAN LANG=\"en-GB\">10.5.1\n" +
                    "any relevant provisions in this Contract; and</SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0.1in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=3 STYLE=\"font-size: 11pt\"><SPAN LANG=\"en-GB\">10.5.2\n" +
                    "any other additional agreement which the parties may enter into in\n" +
                    "relation to the conduct of the mediation.</SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0.1in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=3 STYLE=\"font-size: 11pt\"><SPAN LANG=\"en-GB\">10.6\n" +
                    "The mediation will start no later than 28 days after the date of any\n" +
                    "ADR Notice.</SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0.1in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=3 STYLE=\"font-size: 11pt\"><SPAN LANG=\"en-GB\">10.7\n" +
                    "Neither party may terminate the mediation until the other party has\n" +
                    "made its opening presentation and the mediator has met each party for\n" +
                    "at least fifteen minutes, in person on by conference call.\n" +
                    "Thereafter, paragraph 14 of the CEDR’s Model Mediation Procedure\n" +
                    "will apply.</SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0.1in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=3 STYLE=\"font-size: 11pt\"><SPAN LANG=\"en-GB\">10.8\n" +
                    "The dispute procedure described in this paragraph 10 shall not apply\n" +
                    "where we claim an infringement of copyright or other intellectual\n" +
                    "property right relating to our Service. In these circumstances we may\n" +
                    "invoke the jurisdiction of the courts of England and Wales (including\n" +
                    "for the grant of interim or full injunctions) or the jurisdiction of\n" +
                    "the place in which the Services have been used or in which an\n" +
                    "infringement of the law has taken place.</SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=5 STYLE=\"font-size: 30pt\"><SPAN LANG=\"en-GB\"><b>11\n" +
                    "Our Liability</b></SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0.1in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=3 STYLE=\"font-size: 11pt\"><SPAN LANG=\"en-GB\">11.1\n" +
                    "Our liability for losses you suffer as a result of us breaking this\n" +
                    "Contract is strictly limited to the purchase price of the Service\n" +
                    "purchased.</SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0.1in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=3 STYLE=\"font-size: 11pt\"><SPAN LANG=\"en-GB\">11.2\n" +
                    "This does not include or limit in any way our liability:</SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0.1in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=3 STYLE=\"font-size: 11pt\"><SPAN LANG=\"en-GB\">11.2.1\n" +
                    "for death, loss, personal injury or any unwanted outcome as a\n" +
                    "consequence of using the Service or caused by our negligence;</SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0.1in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=3 STYLE=\"font-size: 11pt\"><SPAN LANG=\"en-GB\">11.2.2\n" +
                    "for fraud or fraudulent misrepresentation; or</SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0.1in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=3 STYLE=\"font-size: 11pt\"><SPAN LANG=\"en-GB\">11.2.3\n" +
                    "for any matter for which it would be illegal for us to exclude, or\n" +
                    "attempt to exclude, our liability, such as but not limited to any\n" +
                    "legal obligation we may have to provide access to your Videos and\n" +
                    "data by third parties.</SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0.1in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=3 STYLE=\"font-size: 11pt\"><SPAN LANG=\"en-GB\">11.3\n" +
                    "We are not responsible for indirect losses which happen as a side\n" +
                    "effect of the main loss or damage, including but not limited to:</SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0.1in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=3 STYLE=\"font-size: 11pt\"><SPAN LANG=\"en-GB\">11.3.1\n" +
                    "loss of income or revenue;</SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0.1in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=3 STYLE=\"font-size: 11pt\"><SPAN LANG=\"en-GB\">11.3.2\n" +
                    "loss of business;</SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0.1in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=3 STYLE=\"font-size: 11pt\"><SPAN LANG=\"en-GB\">11.3.3\n" +
                    "loss of profits or contracts;</SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0.1in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=3 STYLE=\"font-size: 11pt\"><SPAN LANG=\"en-GB\">11.3.4\n" +
                    "loss of anticipated savings;</SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0.1in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=3 STYLE=\"font-size: 11pt\"><SPAN LANG=\"en-GB\">11.3.5\n" +
                    "loss of data; or</SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0.1in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=3 STYLE=\"font-size: 11pt\"><SPAN LANG=\"en-GB\">11.3.6\n" +
                    "your personal loss however arising and whether caused by tort\n" +
                    "(including negligence), breach of contract or otherwise. provided\n" +
                    "that this clause does not affect your statutory rights.</SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0.1in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=3 STYLE=\"font-size: 11pt\"><SPAN LANG=\"en-GB\">11.4\n" +
                    "Please note that you must comply with all applicable laws and\n" +
                    "regulations of the country in which you will be using the Services.\n" +
                    "We will not be liable for any breach by you of any such laws.</SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=5 STYLE=\"font-size: 30pt\"><SPAN LANG=\"en-GB\"><b>12\n" +
                    "Written Communications</b></SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0.1in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=3 STYLE=\"font-size: 11pt\"><SPAN LANG=\"en-GB\">Applicable\n" +
                    "laws require that some of the information or communications we send\n" +
                    "to you should be in writing. When using our Services, you accept that\n" +
                    "communication with us will be mainly electronic. We will contact you\n" +
                    "by e-mail or provide you with information by posting notices on our\n" +
                    "Services. For contractual purposes, you agree to this electronic\n" +
                    "means of communication and you acknowledge that all contracts,\n" +
                    "notices, information and other communications that we provide to you\n" +
                    "electronically comply with any legal requirement that such\n" +
                    "communications be in writing. This condition does not affect your\n" +
                    "statutory rights.</SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=5 STYLE=\"font-size: 30pt\"><SPAN LANG=\"en-GB\"><b>13\n" +
                    "Notices</b></SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0.1in\"><A NAME=\"_GoBack\"></A><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=3 STYLE=\"font-size: 11pt\"><SPAN LANG=\"en-GB\">All\n" +
                    "notices given by you to us must be given to Examplecorp. We may give\n" +
                    "notice to you at either the e-mail or other electronic address you\n" +
                    "provide to us when placing an order, or in any of the ways specified\n" +
                    "in paragraph 13. Notice will be deemed received and properly served\n" +
                    "immediately when posted on our Services or 24 hours after an e-mail\n" +
                    "is sent, or three days after the date of posting of any letter</SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=5 STYLE=\"font-size: 30pt\"><SPAN LANG=\"en-GB\"><b>14\n" +
                    "Transfer of Rights and Obligations</b></SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0.1in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=3 STYLE=\"font-size: 11pt\"><SPAN LANG=\"en-GB\">14.1\n" +
                    "The Contract between you and us is binding on you and any person to\n" +
                    "whom you authorize access to your Account and/or your Videos and with\n" +
                    "whom you communicate using the Services and us and on our respective\n" +
                    "successors and assigns.</SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0.1in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=3 STYLE=\"font-size: 11pt\"><SPAN LANG=\"en-GB\">14.2\n" +
                    "You may not transfer, assign, charge or otherwise dispose of a\n" +
                    "Contract, or any of your rights or obligations arising under it,\n" +
                    "without our prior written consent.</SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0.1in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=3 STYLE=\"font-size: 11pt\"><SPAN LANG=\"en-GB\">14.3\n" +
                    "We may transfer, assign, charge, sub-contract or otherwise dispose of\n" +
                    "a Contract, or any of our rights or obligations arising under it, at\n" +
                    "any time during the term of the Contract.</SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=5 STYLE=\"font-size: 30pt\"><SPAN LANG=\"en-GB\"><b>15\n" +
                    "Events Outside Our Control</b></SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0.1in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=3 STYLE=\"font-size: 11pt\"><SPAN LANG=\"en-GB\">15.1\n" +
                    "We will not be liable or responsible for any failure to perform, or\n" +
                    "delay in performance of, any of our obligations under a Contract that\n" +
                    "is caused by a Force Majeure Event.</SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0.1in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=3 STYLE=\"font-size: 11pt\"><SPAN LANG=\"en-GB\">15.2\n" +
                    "A Force Majeure Event includes any act, event, non-happening,\n" +
                    "omission or accident beyond our reasonable control and includes in\n" +
                    "particular (without limitation) the following:</SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0.1in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=3 STYLE=\"font-size: 11pt\"><SPAN LANG=\"en-GB\">15.2.1\n" +
                    "strikes, lock-outs or other industrial action;</SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0.1in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=3 STYLE=\"font-size: 11pt\"><SPAN LANG=\"en-GB\">15.2.2\n" +
                    "civil commotion, riot, invasion, terrorist attack or threat of\n" +
                    "terrorist attack, war (whether declared or not) or threat or\n" +
                    "preparation for war;</SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0.1in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=3 STYLE=\"font-size: 11pt\"><SPAN LANG=\"en-GB\">15.2.3\n" +
                    "fire, explosion, storm, flood, earthquake, subsidence, epidemic or\n" +
                    "other natural disaster;</SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0.1in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=3 STYLE=\"font-size: 11pt\"><SPAN LANG=\"en-GB\">15.2.4\n" +
                    "impossibility of the use of railways, shipping, aircraft, motor\n" +
                    "transport or other means of public or private transport;</SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0.1in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=3 STYLE=\"font-size: 11pt\"><SPAN LANG=\"en-GB\">15.2.5\n" +
                    "impossibility of the use of public or private telecommunications\n" +
                    "networks;</SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0.1in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=3 STYLE=\"font-size: 11pt\"><SPAN LANG=\"en-GB\">15.2.6\n" +
                    "the acts, decrees, legislation, regulations or restrictions of any\n" +
                    "government.</SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0.1in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=3 STYLE=\"font-size: 11pt\"><SPAN LANG=\"en-GB\">15.3\n" +
                    "Our performance under any Contract is deemed to be suspended for the\n" +
                    "period that the Force Majeure Event continues, and we will have an\n" +
                    "extension of time for performance for the duration of that period. We\n" +
                    "will use our reasonable endeavours to bring the Force Majeure Event\n" +
                    "to a close or to find a solution by which our obligations under the\n" +
                    "Contract may be performed despite the Force Majeure Event.</SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0.1in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=3 STYLE=\"font-size: 11pt\"><SPAN LANG=\"en-GB\">15.4\n" +
                    "You accept that in providing our Services we are dependent upon many\n" +
                    "and various third party communications, software, IT, hosting and\n" +
                    "network and data services over which we have no control and for which\n" +
                    "we will not be held liable or responsible.</SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=5 STYLE=\"font-size: 30pt\"><SPAN LANG=\"en-GB\"><b>16\n" +
                    "Events In Our Control</b></SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0.1in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=3 STYLE=\"font-size: 11pt\"><SPAN LANG=\"en-GB\">16.1\n" +
                    "If we fail, at any time during the term of a Contract, to insist upon\n" +
                    "strict performance of any of your obligations under the Contract or\n" +
                    "any of these terms and conditions, or if we fail to exercise any of\n" +
                    "the rights or remedies to which we are entitled under the Contract,\n" +
                    "this shall not constitute a waiver of such rights or remedies and\n" +
                    "shall not relieve you from compliance with such obligations.</SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0.1in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=3 STYLE=\"font-size: 11pt\"><SPAN LANG=\"en-GB\">16.2\n" +
                    "A waiver by us of any default shall not constitute a waiver of any\n" +
                    "subsequent default.</SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0.1in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=3 STYLE=\"font-size: 11pt\"><SPAN LANG=\"en-GB\">16.3\n" +
                    "No waiver by us of any of these terms and conditions shall be\n" +
                    "effective unless it is expressly stated to be a waiver and is\n" +
                    "communicated to you in writing in accordance with paragraph 14.</SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=5 STYLE=\"font-size: 30pt\"><SPAN LANG=\"en-GB\"><b>17\n" +
                    "Severability</b></SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0.1in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=3 STYLE=\"font-size: 11pt\"><SPAN LANG=\"en-GB\">17.1\n" +
                    "If any of these terms and conditions or any provisions of a Contract\n" +
                    "are determined by any competent authority to be invalid, unlawful or\n" +
                    "unenforceable to any extent, such term, condition or provision will\n" +
                    "to that extent be severed from the remaining terms, conditions and\n" +
                    "provisions which will continue to be valid to the fullest extent\n" +
                    "permitted by law.</SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=5 STYLE=\"font-size: 30pt\"><SPAN LANG=\"en-GB\"><b>18\n" +
                    "Entire Agreement</b></SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0.1in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=3 STYLE=\"font-size: 11pt\"><SPAN LANG=\"en-GB\">18.1\n" +
                    "These terms and conditions and any document expressly referred to in\n" +
                    "them represent the entire agreement between us in relation to the\n" +
                    "subject matter of any Contract and supersede any prior agreement,\n" +
                    "understanding or arrangement between us, whether oral or in writing.</SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0.1in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=3 STYLE=\"font-size: 11pt\"><SPAN LANG=\"en-GB\">18.2\n" +
                    "We each acknowledge that, in entering into a Contract, neither of us\n" +
                    "has relied on any representation, undertaking or promise given by the\n" +
                    "other or implied from anything said or written in negotiations\n" +
                    "between us prior to such Contract except as expressly stated in these\n" +
                    "terms and conditions.</SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0.1in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=3 STYLE=\"font-size: 11pt\"><SPAN LANG=\"en-GB\">18.3\n" +
                    "Neither of us shall have any remedy in respect of any untrue\n" +
                    "statement made by the other, whether orally or in writing, prior to\n" +
                    "the date of any Contract (unless such untrue statement was made\n" +
                    "fraudulently) and the other party’s only remedy shall be for breach\n" +
                    "of contract as provided in these terms and conditions.</SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=5 STYLE=\"font-size: 30pt\"><SPAN LANG=\"en-GB\"><b>19\n" +
                    "Our Right to Vary These Terms and Conditions</b></SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0.1in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=3 STYLE=\"font-size: 11pt\"><SPAN LANG=\"en-GB\">19.1\n" +
                    "We have the right to revise and amend these terms and conditions from\n" +
                    "time to time to reflect changes in market conditions affecting our\n" +
                    "business, Services provision, changes in technology, changes in\n" +
                    "payment methods, changes in relevant laws and regulatory requirements\n" +
                    "and changes in our system’s capabilities.</SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0.1in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=3 STYLE=\"font-size: 11pt\"><SPAN LANG=\"en-GB\">19.2\n" +
                    "You will be subject to the policies and terms and conditions in force\n" +
                    "at the time that you request Services from us, unless any change to\n" +
                    "those policies or these terms and conditions is required to be made\n" +
                    "by law or governmental authority (in which case it will apply to\n" +
                    "orders previously placed by you as applicable), or if we notify you\n" +
                    "of the change to those policies or these terms and conditions (in\n" +
                    "which case we have the right to assume that you have accepted the\n" +
                    "change to the terms and conditions, unless you notify us to the\n" +
                    "contrary within seven working days of receipt by you of the\n" +
                    "notification).</SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=5 STYLE=\"font-size: 30pt\"><SPAN LANG=\"en-GB\"><b>20\n" +
                    "Law and Jurisdiction</b></SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0.1in\"><FONT COLOR=\"#000000\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=3 STYLE=\"font-size: 11pt\"><SPAN LANG=\"en-GB\">Contracts\n" +
                    "for the purchase of Services through our Site will be governed by\n" +
                    "English law. Subject to the operation of paragraph 11, any dispute\n" +
                    "arising from, or related to, such Contracts shall be subject to the\n" +
                    "non-exclusive jurisdiction of the courts of England and Wales.</SPAN></FONT></FONT></FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0.1in\"><FONT COLOR=\"#000000\">&nbsp;</FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0.1in\"><FONT COLOR=\"#000000\">&nbsp;</FONT></P>\n" +
                    "<P STYLE=\"margin-bottom: 0in\"><BR>\n" +
                    "</P>\n" +
                    "</BODY>\n" +
                    "</HTML>"));
        }
        // The listener is attached only after the text has been set. The back button therefore
        // cannot fire before the screen is fully populated. It is the only view in this class that
        // is given a click listener, so it is the only source of onClick calls.
        btnback.setOnClickListener(this);
    }

    /**
     * This is called on the main thread for views whose listener is this activity. Only btnback is
     * registered in init, so in practice v is always that button. The switch is still keyed on the
     * view id, so adding another button means adding a case here as well as a setOnClickListener
     * call.
     */
    public void onClick(View v) {
        // Any id without a matching case falls out of the switch and does nothing. A newly
        // registered view would silently be ignored until a case is added for it.
        switch (v.getId()) {
            case R.id.btnback:
                // finish() closes this screen and returns to whatever activity started it. Nothing
                // is saved or returned as a result, because the screen only displays fixed text.
                finish();
                break;
        }
    }

    /**
     * This must run after init, because it passes the view fields to the application object. If it
     * runs before init, those fields are still null. txttermsofcond is not passed here, so the
     * body text keeps whatever typeface the layout and the markup give it.
     */
    public void customFont() {
        // The cast assumes the application object is an AppController. If the manifest names a
        // different application class, this line throws a ClassCastException as soon as the screen
        // opens.
        AppController controller = (AppController) this.getApplication();

        // Each call hands one view to the application-level helper. The title and both buttons are
        // all styled with the same helper. Styling is applied even to the hidden logout button, so
        // it already matches if another screen or a later change makes it visible.
        controller.setTypefaceHelveticaLight(txtActionTitle);
        controller.setTypefaceHelveticaLight(btnlogout);
        controller.setTypefaceHelveticaLight(btnback);
    }
}
