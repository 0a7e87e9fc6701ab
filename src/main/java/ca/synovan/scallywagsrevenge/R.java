package ca.synovan.scallywagsrevenge;

public final class R {
    public static final class array {
        public static final int gameover_messages=0x7f060001;
        public static final int gameover_post_messages=0x7f060002;
        public static final int length=0x7f060000;
    }
    public static final class attr {
        /**  AdMob SDK Settings
             ================================================================================
         */
        public static final int backgroundColor=0x7f010001;
        public static final int isGoneWithoutAd=0x7f010005;
        public static final int keywords=0x7f010003;
        public static final int refreshInterval=0x7f010004;
        public static final int testing=0x7f010000;
        public static final int textColor=0x7f010002;
    }
    public static final class drawable {
        public static final int alert_dialog_icon=0x7f020000;
        public static final int background=0x7f020001;
        public static final int exit=0x7f020002;
        public static final int feedback=0x7f020003;
        public static final int gleam01=0x7f020004;
        public static final int gleam02=0x7f020005;
        public static final int gleam03=0x7f020006;
        public static final int gleam04=0x7f020007;
        public static final int howtoplay=0x7f020008;
        public static final int icon=0x7f020009;
        public static final int menubackground=0x7f02000a;
        public static final int moregames=0x7f02000b;
        public static final int n0=0x7f02000c;
        public static final int n1=0x7f02000d;
        public static final int n2=0x7f02000e;
        public static final int n3=0x7f02000f;
        public static final int n4=0x7f020010;
        public static final int n5=0x7f020011;
        public static final int n6=0x7f020012;
        public static final int n7=0x7f020013;
        public static final int n8=0x7f020014;
        public static final int n9=0x7f020015;
        public static final int negative=0x7f020016;
        public static final int negativecoin01=0x7f020017;
        public static final int negativecoin02=0x7f020018;
        public static final int negativecoin03=0x7f020019;
        public static final int negativecoin04=0x7f02001a;
        public static final int negativecoin05=0x7f02001b;
        public static final int negativecoin06=0x7f02001c;
        public static final int negativecoin07=0x7f02001d;
        public static final int negativecoin08=0x7f02001e;
        public static final int negativecoin09=0x7f02001f;
        public static final int negativecoin10=0x7f020020;
        public static final int negativecoin11=0x7f020021;
        public static final int positivecoin01=0x7f020022;
        public static final int positivecoin02=0x7f020023;
        public static final int positivecoin03=0x7f020024;
        public static final int positivecoin04=0x7f020025;
        public static final int positivecoin05=0x7f020026;
        public static final int positivecoin06=0x7f020027;
        public static final int positivecoin07=0x7f020028;
        public static final int positivecoin08=0x7f020029;
        public static final int positivecoin09=0x7f02002a;
        public static final int positivecoin10=0x7f02002b;
        public static final int positivecoin11=0x7f02002c;
        public static final int settings=0x7f02002d;
        public static final int start=0x7f02002e;
    }
    public static final class id {
        public static final int adView=0x7f080001;
        public static final int exit_button=0x7f080009;
        public static final int feedbackWebView=0x7f080000;
        public static final int feedback_button=0x7f080007;
        public static final int gamePanel=0x7f080003;
        public static final int howToPlayWebView=0x7f080002;
        public static final int howtoplay_button=0x7f080005;
        public static final int moreGamesWebView=0x7f08000a;
        public static final int moregames_button=0x7f080008;
        public static final int settings_button=0x7f080006;
        public static final int start_button=0x7f080004;
    }
    public static final class layout {
        public static final int feedback=0x7f030000;
        public static final int howtoplay=0x7f030001;
        public static final int main=0x7f030002;
        public static final int menu=0x7f030003;
        public static final int moregames=0x7f030004;
    }
    public static final class raw {
        public static final int coin=0x7f050000;
        public static final int music=0x7f050001;
    }
    public static final class string {
        public static final int app_name=0x7f070000;
        public static final int button_close=0x7f070013;
        public static final int button_no=0x7f07000a;
        public static final int button_yes=0x7f07000b;
        public static final int feedback_title=0x7f070007;
        public static final int feedback_url=0x7f07000e;
        public static final int game_preferences_category=0x7f070001;
        public static final int gameover_title=0x7f070019;
        public static final int howtoplay_title=0x7f070008;
        public static final int howtoplay_url=0x7f070010;
        public static final int long_label=0x7f070018;
        public static final int medium_label=0x7f070017;
        public static final int moregames_title=0x7f070006;
        public static final int moregames_url=0x7f07000f;
        public static final int music_summary=0x7f070003;
        public static final int music_title=0x7f070002;
        public static final int new_game_title=0x7f070015;
        public static final int noconnection_message=0x7f07000d;
        public static final int noconnection_title=0x7f07000c;
        public static final int playagain_message=0x7f07001d;
        public static final int quit_title=0x7f070009;
        public static final int settings_title=0x7f070014;
        public static final int short_label=0x7f070016;
        public static final int sounds_summary=0x7f070005;
        public static final int sounds_title=0x7f070004;
        public static final int vibration_summary=0x7f070011;
        public static final int vibration_title=0x7f070012;
        public static final int winner_cpu=0x7f07001b;
        public static final int winner_human=0x7f07001a;
        public static final int winner_tie=0x7f07001c;
    }
    public static final class styleable {
        /** Attributes that can be used with a com_admob_android_ads_AdView.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #com_admob_android_ads_AdView_backgroundColor ca.synovan.scallywagsrevenge:backgroundColor}</code></td><td></td></tr>
           <tr><td><code>{@link #com_admob_android_ads_AdView_isGoneWithoutAd ca.synovan.scallywagsrevenge:isGoneWithoutAd}</code></td><td></td></tr>
           <tr><td><code>{@link #com_admob_android_ads_AdView_keywords ca.synovan.scallywagsrevenge:keywords}</code></td><td></td></tr>
           <tr><td><code>{@link #com_admob_android_ads_AdView_refreshInterval ca.synovan.scallywagsrevenge:refreshInterval}</code></td><td></td></tr>
           <tr><td><code>{@link #com_admob_android_ads_AdView_testing ca.synovan.scallywagsrevenge:testing}</code></td><td></td></tr>
           <tr><td><code>{@link #com_admob_android_ads_AdView_textColor ca.synovan.scallywagsrevenge:textColor}</code></td><td></td></tr>
           </table>
           @see #com_admob_android_ads_AdView_backgroundColor
           @see #com_admob_android_ads_AdView_isGoneWithoutAd
           @see #com_admob_android_ads_AdView_keywords
           @see #com_admob_android_ads_AdView_refreshInterval
           @see #com_admob_android_ads_AdView_testing
           @see #com_admob_android_ads_AdView_textColor
         */
        public static final int[] com_admob_android_ads_AdView={
            0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003,
            0x7f010004, 0x7f010005
        };
        /**
          <p>This symbol is the offset where the {@link ca.synovan.scallywagsrevenge.R.attr#backgroundColor}
          attribute's value can be found in the {@link #com_admob_android_ads_AdView} array.


          <p>Must be a color value, in the form of "<code>#<i>rgb</i></code>",
          "<code>#<i>argb</i></code>", "<code>#<i>rrggbb</i></code>", or
          "<code>#<i>aarrggbb</i></code>".
          
          <p>This may also be a reference to a resource (in the form
          "<code>@[<i>package</i>:]<i>type</i>/<i>name</i></code>") or
          theme attribute (in the form
          "<code>?[<i>package</i>:][<i>type</i>/]<i>name</i></code>")
          containing a value of this type.
          @attr name ca.synovan.scallywagsrevenge:backgroundColor
        */
        public static final int com_admob_android_ads_AdView_backgroundColor=1;
        /**
          <p>This symbol is the offset where the {@link ca.synovan.scallywagsrevenge.R.attr#isGoneWithoutAd}
          attribute's value can be found in the {@link #com_admob_android_ads_AdView} array.


          <p>May be a boolean value, such as "<code>true</code>" or
          "<code>false</code>".
          
          <p>This may also be a reference to a resource (in the form
          "<code>@[<i>package</i>:]<i>type</i>/<i>name</i></code>") or
          theme attribute (in the form
          "<code>?[<i>package</i>:][<i>type</i>/]<i>name</i></code>")
          containing a value of this type.
          @attr name ca.synovan.scallywagsrevenge:isGoneWithoutAd
        */
        public static final int com_admob_android_ads_AdView_isGoneWithoutAd=5;
        /**
          <p>This symbol is the offset where the {@link ca.synovan.scallywagsrevenge.R.attr#keywords}
          attribute's value can be found in the {@link #com_admob_android_ads_AdView} array.


          <p>Must be a string value, using '\\' to escape characters (such as
          '\\n' for a newline).
          
          <p>This may also be a reference to a resource (in the form
          "<code>@[<i>package</i>:]<i>type</i>/<i>name</i></code>") or
          theme attribute (in the form
          "<code>?[<i>package</i>:][<i>type</i>/]<i>name</i></code>")
          containing a value of this type.
          @attr name ca.synovan.scallywagsrevenge:keywords
        */
        public static final int com_admob_android_ads_AdView_keywords=3;
        /**
          <p>This symbol is the offset where the {@link ca.synovan.scallywagsrevenge.R.attr#refreshInterval}
          attribute's value can be found in the {@link #com_admob_android_ads_AdView} array.


          <p>Must be an integer value, such as "<code>100</code>".
          
          <p>This may also be a reference to a resource (in the form
          "<code>@[<i>package</i>:]<i>type</i>/<i>name</i></code>") or
          theme attribute (in the form
          "<code>?[<i>package</i>:][<i>type</i>/]<i>name</i></code>")
          containing a value of this type.
          @attr name ca.synovan.scallywagsrevenge:refreshInterval
        */
        public static final int com_admob_android_ads_AdView_refreshInterval=4;
        /**
          <p>This symbol is the offset where the {@link ca.synovan.scallywagsrevenge.R.attr#testing}
          attribute's value can be found in the {@link #com_admob_android_ads_AdView} array.


          <p>May be a boolean value, such as "<code>true</code>" or
          "<code>false</code>".
          
          <p>This may also be a reference to a resource (in the form
          "<code>@[<i>package</i>:]<i>type</i>/<i>name</i></code>") or
          theme attribute (in the form
          "<code>?[<i>package</i>:][<i>type</i>/]<i>name</i></code>")
          containing a value of this type.
          @attr name ca.synovan.scallywagsrevenge:testing
        */
        public static final int com_admob_android_ads_AdView_testing=0;
        /**
          <p>This symbol is the offset where the {@link ca.synovan.scallywagsrevenge.R.attr#textColor}
          attribute's value can be found in the {@link #com_admob_android_ads_AdView} array.


          <p>Must be a color value, in the form of "<code>#<i>rgb</i></code>",
          "<code>#<i>argb</i></code>", "<code>#<i>rrggbb</i></code>", or
          "<code>#<i>aarrggbb</i></code>".
          
          <p>This may also be a reference to a resource (in the form
          "<code>@[<i>package</i>:]<i>type</i>/<i>name</i></code>") or
          theme attribute (in the form
          "<code>?[<i>package</i>:][<i>type</i>/]<i>name</i></code>")
          containing a value of this type.
          @attr name ca.synovan.scallywagsrevenge:textColor
        */
        public static final int com_admob_android_ads_AdView_textColor=2;
    };
    public static final class xml {
        public static final int settings=0x7f040000;
    }
}
