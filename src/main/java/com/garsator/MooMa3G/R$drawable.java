/*
 * Holds 437 named int constants declared in name order, with values that climb by one in that same
 * order from 2130837504 at about_me to 2130837940 at yingyong. Names sort character by character
 * rather than by the number inside them, which the b-series shows. Because these are compile-time
 * constants, readers get the number copied in at build time, so renaming or renumbering one here
 * means rebuilding every class that uses it.
 */
package com.garsator.MooMa3G;

public final class R$drawable {
    public static final int about_me = 2130837504;
    public static final int about_me_abme = 2130837505;
    public static final int about_me_company = 2130837506;
    public static final int about_me_email = 2130837507;
    public static final int about_me_horsebg = 2130837508;
    public static final int about_me_myweb = 2130837509;
    public static final int about_me_servertel = 2130837510;
    public static final int about_me_weibo = 2130837511;
    /**
     * Because names sort as text, b10 through b19 come right after b1, so b2 takes 2130837524
     * rather than b1 + 1. An index n therefore can't be turned into the constant for bn by adding
     * n to b0: b0 + 2 gives 2130837514, which is b10, not b2.
     */
    public static final int b0 = 2130837512;
    public static final int b1 = 2130837513;
    public static final int b10 = 2130837514;
    public static final int b11 = 2130837515;
    public static final int b12 = 2130837516;
    public static final int b13 = 2130837517;
    public static final int b14 = 2130837518;
    public static final int b15 = 2130837519;
    public static final int b16 = 2130837520;
    public static final int b17 = 2130837521;
    public static final int b18 = 2130837522;
    public static final int b19 = 2130837523;
    public static final int b2 = 2130837524;
    public static final int b20 = 2130837525;
    public static final int b21 = 2130837526;
    public static final int b22 = 2130837527;
    public static final int b23 = 2130837528;
    public static final int b24 = 2130837529;
    public static final int b25 = 2130837530;
    public static final int b26 = 2130837531;
    public static final int b27 = 2130837532;
    public static final int b28 = 2130837533;
    public static final int b29 = 2130837534;
    public static final int b3 = 2130837535;
    public static final int b30 = 2130837536;
    public static final int b31 = 2130837537;
    public static final int b4 = 2130837538;
    public static final int b5 = 2130837539;
    public static final int b6 = 2130837540;
    public static final int b7 = 2130837541;
    public static final int b8 = 2130837542;
    public static final int b9 = 2130837543;
    public static final int back = 2130837544;
    public static final int back1 = 2130837545;
    public static final int bg_selected = 2130837546;
    public static final int btn_orange_bg11 = 2130837547;
    public static final int btn_orange_bg22 = 2130837548;
    public static final int c0 = 2130837549;
    public static final int capture = 2130837550;
    public static final int card2 = 2130837551;
    public static final int card_download = 2130837552;
    public static final int check_update = 2130837553;
    public static final int checkbox1 = 2130837554;
    public static final int checkbox2 = 2130837555;
    public static final int checkbox_selector = 2130837556;
    public static final int checkbox_star_selector = 2130837557;
    public static final int compass_degree = 2130837558;
    public static final int create_add = 2130837559;
    public static final int create_added = 2130837560;
    public static final int create_kuaidi = 2130837561;
    public static final int create_ma = 2130837562;
    public static final int create_result_bg = 2130837563;
    public static final int create_result_jia = 2130837564;
    public static final int create_result_jian = 2130837565;
    public static final int create_result_save = 2130837566;
    public static final int create_result_saved = 2130837567;
    public static final int create_result_share = 2130837568;
    public static final int create_result_shared = 2130837569;
    public static final int create_scan = 2130837570;
    public static final int create_scaned = 2130837571;
    public static final int create_wifi = 2130837572;
    public static final int createwifi = 2130837573;
    public static final int createyard = 2130837574;
    public static final int createyarded = 2130837575;
    public static final int daochu = 2130837576;
    public static final int daochued = 2130837577;
    public static final int delete_pressed = 2130837578;
    public static final int delete_release = 2130837579;
    public static final int do_pressed = 2130837580;
    public static final int do_release = 2130837581;
    public static final int do_share_encode = 2130837582;
    public static final int download_pressed = 2130837583;
    public static final int download_release = 2130837584;
    public static final int email2 = 2130837585;
    public static final int exit_horse = 2130837586;
    public static final int exit_tip_bg = 2130837587;
    public static final int favorite_download = 2130837588;
    public static final int flashlight = 2130837589;
    public static final int flashlight1 = 2130837590;
    public static final int flashlightg = 2130837591;
    public static final int forget_password = 2130837592;
    public static final int forget_passworded = 2130837593;
    public static final int frist_button = 2130837594;
    public static final int frist_button_bottom = 2130837595;
    public static final int frist_button_left = 2130837596;
    public static final int frist_button_right = 2130837597;
    public static final int frist_icontip = 2130837598;
    public static final int frist_yang = 2130837599;
    public static final int frist_yin = 2130837600;
    public static final int geo2 = 2130837601;
    public static final int history_decode = 2130837602;
    public static final int history_decode_pressed = 2130837603;
    public static final int history_decode_release = 2130837604;
    public static final int history_encode = 2130837605;
    public static final int iamge_progress = 2130837606;
    public static final int ic_bgcolor_color = 2130837607;
    public static final int ic_bgcolor_color_down = 2130837608;
    public static final int ic_colorpicker_color = 2130837609;
    public static final int ic_eyes_color = 2130837610;
    public static final int ic_eyes_color_down = 2130837611;
    public static final int ic_fgcolor_color = 2130837612;
    public static final int ic_fgcolor_color_down = 2130837613;
    public static final int ic_gdcolor_color = 2130837614;
    public static final int ic_gdcolor_color_down = 2130837615;
    public static final int icon = 2130837616;
    public static final int icon1 = 2130837617;
    public static final int icon2 = 2130837618;
    public static final int iconmarka = 2130837619;
    public static final int input_box = 2130837620;
    public static final int item_bk = 2130837621;
    public static final int jiantou = 2130837622;
    public static final int kuaidi_shoudong = 2130837623;
    public static final int left = 2130837624;
    public static final int lefted = 2130837625;
    public static final int lianxiren = 2130837626;
    public static final int link2 = 2130837627;
    public static final int loading = 2130837628;
    public static final int log_in = 2130837629;
    public static final int log_ined = 2130837630;
    public static final int login = 2130837631;
    public static final int login1 = 2130837632;
    public static final int login_bg = 2130837633;
    public static final int login_pressed = 2130837634;
    public static final int login_prompt = 2130837635;
    public static final int login_release = 2130837636;
    public static final int login_save_password_select = 2130837637;
    public static final int login_save_password_selected = 2130837638;
    public static final int manual = 2130837639;
    public static final int manual_eg = 2130837640;
    public static final int manual_ok = 2130837641;
    public static final int manual_oked = 2130837642;
    public static final int manualg = 2130837643;
    public static final int map_icon = 2130837644;
    public static final int message2 = 2130837645;
    public static final int more = 2130837646;
    public static final int more_right = 2130837647;
    public static final int more_selected = 2130837648;
    public static final int more_sheng = 2130837649;
    public static final int mored = 2130837650;
    public static final int mycard_download_pressed = 2130837651;
    public static final int mycard_download_release = 2130837652;
    public static final int mycard_upload = 2130837653;
    public static final int mycard_upload_pressed = 2130837654;
    public static final int mycard_upload_release = 2130837655;
    public static final int mypaint = 2130837656;
    public static final int navigation_bar = 2130837657;
    public static final int navigation_bared = 2130837658;
    public static final int newersion = 2130837659;
    public static final int option = 2130837660;
    public static final int optioned = 2130837661;
    public static final int panel = 2130837662;
    public static final int persinal_bg = 2130837663;
    public static final int persinal_bg1 = 2130837664;
    public static final int persinal_show0 = 2130837665;
    public static final int persinal_show1 = 2130837666;
    public static final int persinal_show2 = 2130837667;
    public static final int personal = 2130837668;
    public static final int personal_my_card = 2130837669;
    public static final int personal_my_carded = 2130837670;
    public static final int personal_my_favorite = 2130837671;
    public static final int personal_my_favorited = 2130837672;
    public static final int personal_my_history = 2130837673;
    public static final int personal_my_historyed = 2130837674;
    public static final int personal_my_news = 2130837675;
    public static final int personal_my_newsed = 2130837676;
    public static final int personal_my_order = 2130837677;
    public static final int personal_my_ordered = 2130837678;
    public static final int personal_mycard_2codebg = 2130837679;
    public static final int personal_mycard_back = 2130837680;
    public static final int personal_mycard_backed = 2130837681;
    public static final int personal_mycard_bg1 = 2130837682;
    public static final int personal_mycard_bottom_bg = 2130837683;
    public static final int personal_mycard_edit = 2130837684;
    public static final int personal_mycard_edited = 2130837685;
    public static final int personal_mycard_save = 2130837686;
    public static final int personal_mycard_saved = 2130837687;
    public static final int personal_mycard_share = 2130837688;
    public static final int personal_mycard_shared = 2130837689;
    public static final int personal_tipbg = 2130837690;
    public static final int personaled = 2130837691;
    public static final int picture = 2130837692;
    public static final int pictureg = 2130837693;
    public static final int pop = 2130837694;
    public static final int popup_bg = 2130837695;
    public static final int q_chengshgiyuan = 2130837696;
    public static final int q_hsdl = 2130837697;
    public static final int q_lxwm = 2130837698;
    public static final int q_mqzz = 2130837699;
    public static final int q_mskc = 2130837700;
    public static final int q_pfl = 2130837701;
    public static final int q_qby = 2130837702;
    public static final int q_qjn = 2130837703;
    public static final int q_xmpp = 2130837704;
    public static final int q_yzy = 2130837705;
    public static final int q_za = 2130837706;
    public static final int qhorse_pinpaiserver_call = 2130837707;
    public static final int qhorse_recommend = 2130837708;
    public static final int qhorse_server = 2130837709;
    public static final int qhouse_create_baner = 2130837710;
    public static final int qhouse_create_bottom = 2130837711;
    public static final int qhouse_create_up = 2130837712;
    public static final int qhouse_create_xiaoma = 2130837713;
    public static final int qhouse_tou = 2130837714;
    public static final int qhouse_toubg = 2130837715;
    public static final int qqzone_disable = 2130837716;
    public static final int qqzone_enable = 2130837717;
    public static final int radiu = 2130837718;
    public static final int radiuall = 2130837719;
    public static final int radiualled = 2130837720;
    public static final int radiuallkuaidi = 2130837721;
    public static final int radiuallload = 2130837722;
    public static final int radiuallmap = 2130837723;
    public static final int radiuallmore = 2130837724;
    public static final int radiualltext = 2130837725;
    public static final int radiualltiaoma = 2130837726;
    public static final int radiubottmxian = 2130837727;
    public static final int radiubottmxian1 = 2130837728;
    public static final int radiubottmxian2 = 2130837729;
    public static final int radiubottom = 2130837730;
    public static final int radiubottomed = 2130837731;
    public static final int radiued = 2130837732;
    public static final int radiuexit = 2130837733;
    public static final int radiupicture = 2130837734;
    public static final int radiutop = 2130837735;
    public static final int radiutoped = 2130837736;
    public static final int register = 2130837737;
    public static final int register_pressed = 2130837738;
    public static final int register_release = 2130837739;
    public static final int retroaction = 2130837740;
    public static final int retroaction_email = 2130837741;
    public static final int retroaction_emailed = 2130837742;
    public static final int retroaction_send = 2130837743;
    public static final int retroaction_sended = 2130837744;
    public static final int right = 2130837745;
    public static final int scan_email = 2130837746;
    public static final int scan_emailed = 2130837747;
    public static final int scan_frist_title = 2130837748;
    public static final int scan_frist_wel = 2130837749;
    public static final int scan_geo = 2130837750;
    public static final int scan_geoed = 2130837751;
    public static final int scan_play = 2130837752;
    public static final int scan_played = 2130837753;
    public static final int scan_ren = 2130837754;
    public static final int scan_rened = 2130837755;
    public static final int scan_tel = 2130837756;
    public static final int scan_teled = 2130837757;
    public static final int scan_web = 2130837758;
    public static final int scan_webed = 2130837759;
    public static final int scan_xinxi = 2130837760;
    public static final int scan_xinxied = 2130837761;
    public static final int scanmask = 2130837762;
    public static final int scantiptext = 2130837763;
    public static final int search_plate_global = 2130837764;
    public static final int seekbar_style = 2130837765;
    public static final int setting = 2130837766;
    public static final int setting_off = 2130837767;
    public static final int setting_on = 2130837768;
    public static final int setting_piliang = 2130837769;
    public static final int setting_save = 2130837770;
    public static final int setting_tip = 2130837771;
    public static final int setting_vibration = 2130837772;
    public static final int share = 2130837773;
    public static final int share_addsite = 2130837774;
    public static final int share_auth = 2130837775;
    public static final int share_divider = 2130837776;
    public static final int share_sina = 2130837777;
    public static final int share_title = 2130837778;
    public static final int share_unauth = 2130837779;
    public static final int share_via_app = 2130837780;
    public static final int share_via_barcode = 2130837781;
    public static final int shared = 2130837782;
    public static final int shuqian = 2130837783;
    public static final int shuqianicon = 2130837784;
    public static final int sinaweibo_disable = 2130837785;
    public static final int sinaweibo_enable = 2130837786;
    public static final int star = 2130837787;
    public static final int star_disable = 2130837788;
    public static final int star_enable = 2130837789;
    public static final int stared = 2130837790;
    public static final int statusbar = 2130837791;
    public static final int sweeptheyard = 2130837792;
    public static final int sweeptheyarded = 2130837793;
    public static final int tele2 = 2130837794;
    public static final int tip = 2130837795;
    public static final int titlebar_back = 2130837796;
    public static final int titlebar_dao = 2130837797;
    public static final int titlebar_del = 2130837798;
    public static final int to_detail = 2130837799;
    public static final int tweibo_disable = 2130837800;
    public static final int tweibo_enable = 2130837801;
    public static final int type_addr = 2130837802;
    public static final int type_app = 2130837803;
    public static final int type_card = 2130837804;
    public static final int type_card_icon = 2130837805;
    public static final int type_email = 2130837806;
    public static final int type_email_icon = 2130837807;
    public static final int type_geo_icon = 2130837808;
    public static final int type_image = 2130837809;
    public static final int type_kuaidi = 2130837810;
    public static final int type_link = 2130837811;
    public static final int type_phone_icon = 2130837812;
    public static final int type_pictureandward_icon = 2130837813;
    public static final int type_sms = 2130837814;
    public static final int type_tel = 2130837815;
    public static final int type_text = 2130837816;
    public static final int type_text_icon = 2130837817;
    public static final int type_tiao = 2130837818;
    public static final int type_tiao_icon = 2130837819;
    public static final int type_txt = 2130837820;
    public static final int type_video = 2130837821;
    public static final int type_video_icon = 2130837822;
    public static final int type_web_icon = 2130837823;
    public static final int type_wifi = 2130837824;
    public static final int type_xinxi_icon = 2130837825;
    public static final int umeng_fb_bar_bg = 2130837826;
    public static final int umeng_fb_blank_selector = 2130837827;
    public static final int umeng_fb_bottom_banner = 2130837828;
    public static final int umeng_fb_dev_bubble = 2130837829;
    public static final int umeng_fb_gradient_green = 2130837830;
    public static final int umeng_fb_gradient_orange = 2130837831;
    public static final int umeng_fb_gray_frame = 2130837832;
    public static final int umeng_fb_list_item = 2130837833;
    public static final int umeng_fb_list_item_pressed = 2130837834;
    public static final int umeng_fb_list_item_selector = 2130837835;
    public static final int umeng_fb_point_new = 2130837836;
    public static final int umeng_fb_point_normal = 2130837837;
    public static final int umeng_fb_see_list_normal = 2130837838;
    public static final int umeng_fb_see_list_pressed = 2130837839;
    public static final int umeng_fb_see_list_selector = 2130837840;
    public static final int umeng_fb_statusbar_icon = 2130837841;
    public static final int umeng_fb_submit_selector = 2130837842;
    public static final int umeng_fb_top_banner = 2130837843;
    public static final int umeng_fb_user_bubble = 2130837844;
    public static final int umeng_fb_write_normal = 2130837845;
    public static final int umeng_fb_write_pressed = 2130837846;
    public static final int umeng_fb_write_selector = 2130837847;
    public static final int unmark = 2130837848;
    public static final int updata_later = 2130837849;
    public static final int updata_ok = 2130837850;
    public static final int updatad = 2130837851;
    public static final int update_tip_bg = 2130837852;
    public static final int update_xian = 2130837853;
    public static final int upload_done = 2130837854;
    public static final int upload_notdone = 2130837855;
    public static final int wcc_21yaodian = 2130837856;
    public static final int wcc_2688wangdian = 2130837857;
    public static final int wcc_360buy = 2130837858;
    public static final int wcc_aidebao = 2130837859;
    public static final int wcc_auchan = 2130837860;
    public static final int wcc_baijiaff = 2130837861;
    public static final int wcc_beijinghualian = 2130837862;
    public static final int wcc_chinayancao = 2130837863;
    public static final int wcc_dangdangwang = 2130837864;
    public static final int wcc_darunfa = 2130837865;
    public static final int wcc_doushijiu = 2130837866;
    public static final int wcc_fenlidao = 2130837867;
    public static final int wcc_guanggoushucheng = 2130837868;
    public static final int wcc_gunhegouwu = 2130837869;
    public static final int wcc_honglilai = 2130837870;
    public static final int wcc_huaguan = 2130837871;
    public static final int wcc_hualongchaoshi = 2130837872;
    public static final int wcc_huarunwanjia = 2130837873;
    public static final int wcc_hudongchubanwang = 2130837874;
    public static final int wcc_jiadeli = 2130837875;
    public static final int wcc_jiaguangyuan = 2130837876;
    public static final int wcc_jialefu = 2130837877;
    public static final int wcc_jiataiyang = 2130837878;
    public static final int wcc_jimaisheng = 2130837879;
    public static final int wcc_jinggang = 2130837880;
    public static final int wcc_jingkelong = 2130837881;
    public static final int wcc_jinkoushipin = 2130837882;
    public static final int wcc_jiuxiangyi = 2130837883;
    public static final int wcc_jiuyang = 2130837884;
    public static final int wcc_jnc = 2130837885;
    public static final int wcc_kuaisongwang = 2130837886;
    public static final int wcc_legou = 2130837887;
    public static final int wcc_letianmate = 2130837888;
    public static final int wcc_lijiabaobei = 2130837889;
    public static final int wcc_longgongshang = 2130837890;
    public static final int wcc_lotus = 2130837891;
    public static final int wcc_maifalong = 2130837892;
    public static final int wcc_meilianmeichaoshi = 2130837893;
    public static final int wcc_meitehao = 2130837894;
    public static final int wcc_minshengjiale = 2130837895;
    public static final int wcc_ncs = 2130837896;
    public static final int wcc_peisongwang = 2130837897;
    public static final int wcc_renrenle = 2130837898;
    public static final int wcc_rongyuanxbhbld = 2130837899;
    public static final int wcc_shijilianhua = 2130837900;
    public static final int wcc_shunkelong = 2130837901;
    public static final int wcc_shuntianfu = 2130837902;
    public static final int wcc_suguo = 2130837903;
    public static final int wcc_supu = 2130837904;
    public static final int wcc_walmart = 2130837905;
    public static final int wcc_weipinhui = 2130837906;
    public static final int wcc_weiweiwang = 2130837907;
    public static final int wcc_wenxuanwang = 2130837908;
    public static final int wcc_womaiwang = 2130837909;
    public static final int wcc_wumei = 2130837910;
    public static final int wcc_xianglixiangqing = 2130837911;
    public static final int wcc_xingushudian = 2130837912;
    public static final int wcc_xinhuadugwgc = 2130837913;
    public static final int wcc_xinyijia = 2130837914;
    public static final int wcc_xundd = 2130837915;
    public static final int wcc_yamasun = 2130837916;
    public static final int wcc_yihaodian = 2130837917;
    public static final int wcc_yijiaren = 2130837918;
    public static final int wcc_yimaide = 2130837919;
    public static final int wcc_yinjiagongjiu = 2130837920;
    public static final int wcc_ylsc = 2130837921;
    public static final int wcc_yonghun = 2130837922;
    public static final int wcc_yuandagouwu = 2130837923;
    public static final int wcc_zglsw = 2130837924;
    public static final int wcc_zhongbaicangchu = 2130837925;
    public static final int weather = 2130837926;
    public static final int weather_sky = 2130837927;
    public static final int webbg = 2130837928;
    public static final int webexit = 2130837929;
    public static final int webexited = 2130837930;
    public static final int webhou = 2130837931;
    public static final int webhoued = 2130837932;
    public static final int webqian = 2130837933;
    public static final int webqianed = 2130837934;
    public static final int webru = 2130837935;
    public static final int webrued = 2130837936;
    public static final int welcome = 2130837937;
    public static final int word2 = 2130837938;
    public static final int xinxinniang = 2130837939;
    public static final int yingyong = 2130837940;
}
