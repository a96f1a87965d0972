package ir.daldarel.app.scanyar;

import android.view.View;
import android.webkit.WebView;

class IntroClickListener implements View.OnClickListener {

    final MainActivity activity;

    IntroClickListener(MainActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {

        // The WebView is looked up on the activity, not on the clicked view, so gifNone must be in
        // the activity's current layout. If the id is missing, findViewById returns null and the
        // load call below throws.
        WebView webView = (WebView)this.activity.findViewById(R.id.gifNone);


        webView.loadDataWithBaseURL("", "<style>@font-face { font-family:'iransans'; src:url('file:///android_asset/fonts/iransans.ttf');body{background: -moz-linear-gradient(top,  #fcfcfc 0%, #f2f2f2 100%);background: -webkit-linear-gradient(top,  #fcfcfc 0%,#f2f2f2 100%);\n" +
                "background: linear-gradient(to bottom,  #fcfcfc 0%,#f2f2f2 100%);filter: progid:DXImageTransform.Microsoft.gradient( startColorstr='#fcfcfc', endColorstr='#f2f2f2',GradientType=0 );} div{} p {padding:5px 10px;font-size:16px;color:#777} li {padding:5px 30px;font-size:16px !important;color:#777} *{{pointer-events:none;}</style><body><div style='font-family:iransans;text-align:justify;line-height:40px;font-size:20px;color:#000;direction:rtl'><img style='display:block;margin:15% auto 10px;max-width:400px;width:60%;height:auto' src='file:///android_asset/img/logo_start.png' /><p style='padding:5px 10px;font-size:16px;color:#777'>اسکنیار اولین نرم افزاری است که قادر به ارائه خدمات صوتی، تصویری و متن بصورت کاملا اختصاصی در حوزه نشر بصورت صفحه به صفحه می باشد. این اپلیکیشن جهت معرفی محصولات و آموزش و انباشت اطلاعات اختصاصی بصورت موضوعی دارای ظرفیت فوق العاده ایی می باشد اسکنیار یک نرم افزار هوشمند موبایلی است که بصورت آنلاین و آفلاین با نظر مخاطب ارائه خدمات می نماید.\n" +
                "</p><p style='padding:5px 10px;font-size:16px;color:#777'>اسکنیار یک نرم افزار با قابلیت های فراوان می باشد، این نرم افزار باحجم بسیار پایین قادر است بصورت یک قلم قرآنی صوتی تصویری و متنی عمل نماید، بخشی از ویژگی های این قلم قرآنی به شرح ذیل می باشد:\n" +
                "</p><ul style='padding:5px 40px;font-size:16px;color:#777'>\n" +
                " \t<li>قرائت قرآن کریم توسط قاریان برتر جهان اسلام</li>\n" +
                " \t<li>انتخاب صوت قرائت به صورت ۱بار تکرار و ۳بار تکرار</li>\n" +
                " \t<li>ترجمه به زبان های فارسی ، انگلیسی، اردو، ترکی آذربایجانی ، چینی ، آیغوری و...</li>\n" +
                " \t<li>....</li>\n" +
                "</ul>\n" +
                "<p style='padding:5px 10px;font-size:16px;color:#777'>تیم تولید محتوای ما تلاش دارد در آینده نزدیک اجرای تصویری آیات صفحات قرآن بصورت ویدیو گرافی وفیلم های داستانی و پویانمایی متناسب با هرصفحه ارائه نماید.\n" +
                "</p><p style='padding:5px 10px;font-size:16px;color:#777'>اسکنیار می تواند یک قلم هوشمند برای اجرای صوتی تصویری مفاتیح الجنان، نهج البلاغه و یا هر کتاب پیشنهادی باشد.\n" +
                "</p><p style='padding:5px 10px;font-size:16px;color:#777'>اسکنیار می تواند یک بانک اطلاعات در حوزه مختلف فرهنگی، هنری، و تبلیغاتی باشد.\n" +
                "\n" +
                "</p><p style='padding:5px 10px;font-size:16px;color:#777'>اسکنیاردر حوزه ایثار، جهاد و شهادت جهت معرفی شهدا در گلزار های کشور بصورت یک قلم هوشمند و همچنین معرفی شهدا و آثار و مستندات صوتی و تصویری به یادگار مانده در هر حجمی عمل می نماید.\n" +
                "<br />اسکنیار قادر است راهنما و معرف چشم اندازهای ملی مذهبی در حوزه گردشگری باشد.<br />اسکنیار یک نرم افزار با قابلیت های متنوع می باشد، ما مفتخریم با استفاده از کارشناسان و همراهی تیم نرم افزاری پشتیبان این دستاورد باشیم.\n" +
                "<br />در همه حال پذیرای انتقادات، پیشنهادات و سفارش های شما هستیم، شما می توانید از طریق ابزارهای ذیل با ما در ارتباط باشید.\n" +
                "\n" +
                "</p><p style='padding:5px 10px;font-size:16px;color:#777'>سامانه پیامکی 300000000000\n" +
                "</p><p style='padding:5px 10px;font-size:16px;color:#777'>آدرس ایمیل: info@mail.example </p></p><br /><br /><br /></div></body>", "text/html", "UTF-8", (String)null);


        // Of the four layouts, only noneLayout is left visible, and every recycler is hidden as
        // well, so no list from an earlier screen shows over the intro. Any panel added to the
        // activity later needs a matching line here to stay hidden.
        this.activity.homeLayout.setVisibility(View.GONE);
        this.activity.webLayout.setVisibility(View.GONE);
        this.activity.noneLayout.setVisibility(View.VISIBLE);
        this.activity.pageLayout.setVisibility(View.GONE);
        this.activity.itemsRecycler.setVisibility(View.GONE);
        this.activity.audioRecycler.setVisibility(View.GONE);
        this.activity.videoRecycler.setVisibility(View.GONE);
        this.activity.moreRecycler.setVisibility(View.GONE);

    }
}
