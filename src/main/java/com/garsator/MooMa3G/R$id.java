/*
 * Holds 452 named int constants ranging from 2131361792 at decode to 2131362243 at
 * action_settings. Names are listed alphabetically while values follow a different order, so a
 * constant's position in the list says nothing about its size. Being compile-time constants, they
 * are inlined into callers and can label switch cases, where Java requires every label in one
 * switch to differ.
 */
package com.garsator.MooMa3G;

public final class R$id {
    public static final int LinearLayout_history_item = 2131361865;
    public static final int Qourse_rotate_toubg = 2131362003;
    public static final int about_me_email = 2131362046;
    public static final int about_me_phoneweb = 2131362047;
    public static final int about_me_server = 2131362048;
    public static final int about_me_version = 2131362044;
    public static final int about_me_weibo = 2131362045;
    public static final int action_settings = 2131362243;
    public static final int addsite_sina = 2131361820;
    public static final int addsite_tencent = 2131361824;
    public static final int app_icon = 2131361828;
    public static final int app_name = 2131361829;
    public static final int app_name_zimu = 2131361898;
    public static final int app_size = 2131361830;
    public static final int app_zhima = 2131361837;
    public static final int back_button = 2131361889;
    public static final int barcode_image_view = 2131362059;
    public static final int bmapsView = 2131361945;
    public static final int book_icon = 2131361838;
    public static final int book_name = 2131361839;
    public static final int book_size = 2131361840;
    public static final int bt_registory = 2131361819;
    public static final int button_add_share_sites = 2131362225;
    public static final int button_customized_left = 2131361831;
    public static final int button_customized_right = 2131361857;
    public static final int button_customized_title = 2131361832;
    public static final int button_forget_password = 2131361806;
    public static final int button_login = 2131361804;
    public static final int button_register = 2131361805;
    public static final int button_share_via_others = 2131362226;
    public static final int button_sinaweibo_bind = 2131361823;
    public static final int button_titlebar_back = 2131361939;
    public static final int button_titlebar_back_create = 2131362010;
    public static final int button_titlebar_title = 2131361940;
    public static final int button_titlebar_title_create = 2131362011;
    public static final int button_tweibo_bind = 2131361827;
    public static final int capture_view = 2131362007;
    public static final int card_download = 2131361949;
    public static final int cb_noupdata = 2131362211;
    public static final int cb_noupdata_select = 2131362212;
    public static final int chckbox_create_result_favorite = 2131361845;
    public static final int chckbox_scan_result_favorite = 2131362066;
    public static final int checkBox_sina = 2131362228;
    public static final int checkBox_t = 2131362231;
    public static final int checkbox_save_password = 2131361803;
    public static final int city_layout_FrameLayout = 2131361931;
    public static final int city_name = 2131361932;
    public static final int city_prange = 2131361933;
    public static final int collection_detail = 2131361842;
    public static final int collection_title = 2131361841;
    public static final int comp = 2131362116;
    public static final int contents_1_Address = 2131362090;
    public static final int contents_1_Address_ImageView = 2131362088;
    public static final int contents_1_Address_LinearLayout = 2131362089;
    public static final int contents_1_Author = 2131362093;
    public static final int contents_1_Author_ImageView = 2131362091;
    public static final int contents_1_Author_LinearLayout = 2131362092;
    public static final int contents_1_Barcode = 2131362072;
    public static final int contents_1_Detail = 2131362096;
    public static final int contents_1_Detail_ImageView = 2131362094;
    public static final int contents_1_Detail_LinearLayout = 2131362095;
    public static final int contents_1_ListInfo_ImageView = 2131362109;
    public static final int contents_1_Manufacturer = 2131362099;
    public static final int contents_1_Manufacturer_ImageView = 2131362097;
    public static final int contents_1_Manufacturer_LinearLayout = 2131362098;
    public static final int contents_1_Press = 2131362102;
    public static final int contents_1_Press_ImageView = 2131362100;
    public static final int contents_1_Press_LinearLayout = 2131362101;
    public static final int contents_1_Price = 2131362084;
    public static final int contents_1_Price_ImageView = 2131362082;
    public static final int contents_1_Price_LinearLayout = 2131362083;
    public static final int contents_1_Qs_info = 2131362105;
    public static final int contents_1_Qs_info_ImageView = 2131362103;
    public static final int contents_1_Qs_info_LinearLayout = 2131362104;
    public static final int contents_1_Source = 2131362087;
    public static final int contents_1_Source_ImageView = 2131362085;
    public static final int contents_1_Source_LinearLayout = 2131362086;
    public static final int contents_1_Spec = 2131362078;
    public static final int contents_1_Spec_ImageView = 2131362076;
    public static final int contents_1_Spec_LinearLayout = 2131362077;
    public static final int contents_1_Supplier = 2131362108;
    public static final int contents_1_Supplier_ImageView = 2131362106;
    public static final int contents_1_Supplier_LinearLayout = 2131362107;
    public static final int contents_1_mess = 2131362081;
    public static final int contents_1_mess_ImageView = 2131362079;
    public static final int contents_1_mess_LinearLayout = 2131362080;
    public static final int contents_1_name = 2131362075;
    public static final int contents_1_name_ImageView = 2131362073;
    public static final int contents_1_name_LinearLayout = 2131362074;
    public static final int contents_1_text_view = 2131362119;
    public static final int contents_List_ListInfo_info_LinearLayout = 2131362110;
    public static final int contents_List_imageview_info_icon = 2131362112;
    public static final int contents_List_imageview_info_icon_baidu = 2131362111;
    public static final int contents_card_address = 2131362128;
    public static final int contents_card_address_ImageView = 2131362126;
    public static final int contents_card_address_LinearLayout = 2131362127;
    public static final int contents_card_company = 2131362131;
    public static final int contents_card_company_ImageView = 2131362129;
    public static final int contents_card_company_LinearLayout = 2131362130;
    public static final int contents_card_email = 2131362122;
    public static final int contents_card_email_ImageView = 2131362114;
    public static final int contents_card_email_LinearLayout = 2131362121;
    public static final int contents_card_name = 2131362120;
    public static final int contents_card_tel = 2131362125;
    public static final int contents_card_tel_ImageView = 2131362123;
    public static final int contents_card_tel_LinearLayout = 2131362124;
    public static final int contents_card_title = 2131362134;
    public static final int contents_card_title_ImageView = 2131362132;
    public static final int contents_card_title_LinearLayout = 2131362133;
    public static final int contents_email_address = 2131362135;
    public static final int contents_email_body = 2131362137;
    public static final int contents_email_theme = 2131362136;
    public static final int contents_geo_address = 2131362140;
    public static final int contents_geo_jing = 2131362139;
    public static final int contents_geo_wei = 2131362138;
    public static final int contents_hou = 2131362218;
    public static final int contents_http = 2131362144;
    public static final int contents_http_name = 2131362142;
    public static final int contents_http_name_im = 2131362143;
    public static final int contents_http_name_layout = 2131362141;
    public static final int contents_password = 2131362151;
    public static final int contents_qian = 2131362219;
    public static final int contents_reflushbutton = 2131362220;
    public static final int contents_sms_body = 2131362146;
    public static final int contents_sms_number = 2131362145;
    public static final int contents_ssid = 2131362149;
    public static final int contents_tel = 2131362147;
    public static final int contents_text_view = 2131361859;
    public static final int contents_type = 2131362150;
    public static final int contents_video_view = 2131362215;
    public static final int contents_webview = 2131362217;
    public static final int contents_weixin = 2131362148;
    public static final int create_dai = 2131361930;
    public static final int create_imageview = 2131361928;
    public static final int create_linearlayout = 2131362058;
    public static final int create_listview = 2131362012;
    public static final int create_name = 2131361929;
    public static final int create_result_FrameLayout_save = 2131361848;
    public static final int create_result_FrameLayout_share = 2131361847;
    public static final int create_result__color_setting_bg = 2131361851;
    public static final int create_result__color_setting_bg_im = 2131361852;
    public static final int create_result__color_setting_dian = 2131361855;
    public static final int create_result__color_setting_dian_im = 2131361856;
    public static final int create_result__color_setting_jian = 2131361853;
    public static final int create_result__color_setting_jian_im = 2131361854;
    public static final int create_result__color_setting_mian = 2131361849;
    public static final int create_result__color_setting_mian_im = 2131361850;
    public static final int create_result_createim = 2131361846;
    public static final int create_result_sc_LinearLayout = 2131361844;
    public static final int create_result_title = 2131361843;
    public static final int create_view = 2131362013;
    public static final int ddddddddd = 2131362210;
    /**
     * Starts the run of the lowest values in the class. decode, decode_failed and decode_succeeded
     * take 2131361792 to 2131361794. launch_product_query, quit, restart_preview and
     * return_scan_result continue the run at 2131361795 to 2131361798, further down the list.
     */
    public static final int decode = 2131361792;
    public static final int decode_failed = 2131361793;
    public static final int decode_succeeded = 2131361794;
    public static final int done_button = 2131361890;
    public static final int editText_login = 2131361801;
    public static final int editText_password = 2131361802;
    public static final int editText_type_card_address = 2131362171;
    public static final int editText_type_card_email = 2131362170;
    public static final int editText_type_card_orgname = 2131362172;
    public static final int editText_type_card_tel = 2131362169;
    public static final int editText_type_card_titlename = 2131362173;
    public static final int editText_type_card_username = 2131362168;
    public static final int editText_type_email_subject = 2131362175;
    public static final int editText_type_email_text = 2131362176;
    public static final int editText_type_email_to = 2131362174;
    public static final int editText_type_phone_to = 2131362178;
    public static final int editText_type_sms_text = 2131362180;
    public static final int editText_type_sms_to = 2131362179;
    public static final int editText_type_text = 2131362181;
    public static final int editText_type_web = 2131362183;
    public static final int editText_weibo_share = 2131362223;
    public static final int et_nick_name = 2131361812;
    public static final int et_password = 2131361815;
    public static final int et_repeat_password = 2131361818;
    public static final int et_user_name = 2131361809;
    public static final int exit_later = 2131361861;
    public static final int exit_ok = 2131361860;
    public static final int favorite_list_item_upload = 2131361869;
    public static final int favorite_title = 2131361867;
    public static final int flashlight_LinearLayout = 2131361872;
    public static final int flashlight_iv = 2131361873;
    public static final int flashlight_tv = 2131361874;
    public static final int fr_FrameLayout = 2131362021;
    public static final int fr_create_view = 2131362008;
    public static final int fr_manual_LinearLayout = 2131362023;
    public static final int fr_more_view = 2131362026;
    public static final int fr_personal_view = 2131362049;
    public static final int fr_picture_LinearLayout = 2131362022;
    public static final int fr_piliang_LinearLayout = 2131362024;
    public static final int fr_scan_view = 2131361870;
    public static final int frist_camera = 2131362025;
    /**
     * frist_menu_iv1 to frist_menu_iv4 hold 2131361884 to 2131361887 in numeric order, directly
     * after the four sweeptheyard_FrameLayout constants at 2131361880 to 2131361883.
     */
    public static final int frist_menu_iv1 = 2131361884;
    public static final int frist_menu_iv2 = 2131361885;
    public static final int frist_menu_iv3 = 2131361886;
    public static final int frist_menu_iv4 = 2131361887;
    public static final int geo_bmapsView = 2131362177;
    public static final int help_contents = 2131361888;
    public static final int history_detail = 2131361868;
    public static final int history_list_item_checkbox = 2131361892;
    public static final int history_list_item_favorite = 2131361895;
    public static final int history_title = 2131361894;
    public static final int image = 2131361984;
    public static final int imageView_mooma3g_logo = 2131361800;
    public static final int image_2Dcode = 2131362224;
    public static final int image_sina_weibo_logo = 2131361821;
    public static final int image_t_weibo_logo = 2131362230;
    public static final int image_tweibo_logo = 2131361825;
    public static final int image_view = 2131361858;
    public static final int image_view_divid_qq = 2131362232;
    public static final int iv_download_icon = 2131361950;
    public static final int kuaidiSearch = 2131362113;
    /**
     * kuaidi_A to kuaidi_Z take 26 consecutive values, 2131361900 to 2131361925, in letter order,
     * and kuaidi_biaozhi sits one below at 2131361899. So kuaidi_A plus a letter's offset from A
     * gives that letter's constant, for example kuaidi_A + 2 = 2131361902 = kuaidi_C, but this
     * holds only while the run stays unbroken.
     */
    public static final int kuaidi_A = 2131361900;
    public static final int kuaidi_B = 2131361901;
    public static final int kuaidi_C = 2131361902;
    public static final int kuaidi_D = 2131361903;
    public static final int kuaidi_E = 2131361904;
    public static final int kuaidi_F = 2131361905;
    public static final int kuaidi_G = 2131361906;
    public static final int kuaidi_H = 2131361907;
    public static final int kuaidi_I = 2131361908;
    public static final int kuaidi_J = 2131361909;
    public static final int kuaidi_K = 2131361910;
    public static final int kuaidi_L = 2131361911;
    public static final int kuaidi_M = 2131361912;
    public static final int kuaidi_N = 2131361913;
    public static final int kuaidi_O = 2131361914;
    public static final int kuaidi_P = 2131361915;
    public static final int kuaidi_Q = 2131361916;
    public static final int kuaidi_R = 2131361917;
    public static final int kuaidi_S = 2131361918;
    public static final int kuaidi_T = 2131361919;
    public static final int kuaidi_U = 2131361920;
    public static final int kuaidi_V = 2131361921;
    public static final int kuaidi_W = 2131361922;
    public static final int kuaidi_X = 2131361923;
    public static final int kuaidi_Y = 2131361924;
    public static final int kuaidi_Z = 2131361925;
    public static final int kuaidi_biaozhi = 2131361899;
    public static final int kuaidi_comp_FrameLayout = 2131362115;
    public static final int kuaidi_detal = 2131361927;
    public static final int kuaidi_listView1 = 2131362118;
    public static final int kuaidi_search = 2131362117;
    public static final int kuaidi_time = 2131361926;
    public static final int launch_product_query = 2131361795;
    public static final int layout_nick_name = 2131361810;
    public static final int layout_password = 2131361813;
    public static final int layout_repeat_password = 2131361816;
    public static final int layout_sinaweibo = 2131362227;
    public static final int layout_tweibo = 2131362229;
    public static final int layout_user_name = 2131361807;
    public static final int listApp = 2131361833;
    public static final int listory_list_header = 2131361862;
    public static final int main_scan = 2131361878;
    public static final int manual_LinearLayout = 2131361875;
    public static final int manual_iv = 2131361876;
    public static final int manual_tiao_bt = 2131361944;
    public static final int manual_tiao_ed = 2131361943;
    public static final int manual_tiao_kd = 2131361942;
    public static final int manual_tiao_shangpin = 2131361941;
    public static final int manual_tv = 2131361877;
    public static final int map_progressBar1 = 2131361947;
    public static final int mapview_fangshi = 2131361946;
    public static final int menu_FrameLayout = 2131361879;
    public static final int menu_collection = 2131362237;
    public static final int menu_create = 2131362233;
    public static final int menu_encode = 2131362241;
    public static final int menu_help = 2131362239;
    public static final int menu_history = 2131362236;
    public static final int menu_history_clear_text = 2131362242;
    public static final int menu_settings = 2131362238;
    public static final int menu_share = 2131362235;
    public static final int menu_weibo_share = 2131362240;
    public static final int menu_wen = 2131362234;
    public static final int more_about_me = 2131362035;
    public static final int more_check_update = 2131362029;
    public static final int more_hezuo = 2131362034;
    public static final int more_recommend = 2131362033;
    public static final int more_retroaction = 2131362032;
    public static final int more_setting = 2131362028;
    public static final int page_number_view = 2131362157;
    public static final int personal_login = 2131362051;
    public static final int personal_my_card_LinearLayout = 2131362052;
    public static final int personal_my_card_iv = 2131362053;
    public static final int personal_my_favorite_LinearLayout = 2131362056;
    public static final int personal_my_favorite_iv = 2131362057;
    public static final int personal_my_history_LinearLayout = 2131362054;
    public static final int personal_my_history_iv = 2131362055;
    public static final int personal_mycard_2code = 2131361978;
    public static final int personal_mycard_LinearLayout_saveview = 2131361970;
    public static final int personal_mycard_TextView_address = 2131361976;
    public static final int personal_mycard_TextView_company = 2131361973;
    public static final int personal_mycard_TextView_email = 2131361975;
    public static final int personal_mycard_TextView_name = 2131361971;
    public static final int personal_mycard_TextView_position = 2131361972;
    public static final int personal_mycard_TextView_qq = 2131361977;
    public static final int personal_mycard_TextView_tel = 2131361974;
    public static final int personal_mycard_address = 2131361959;
    public static final int personal_mycard_company = 2131361957;
    public static final int personal_mycard_edit = 2131361979;
    public static final int personal_mycard_editText_address = 2131361960;
    public static final int personal_mycard_editText_company = 2131361958;
    public static final int personal_mycard_editText_email = 2131361962;
    public static final int personal_mycard_editText_name = 2131361952;
    public static final int personal_mycard_editText_position = 2131361954;
    public static final int personal_mycard_editText_qq = 2131361966;
    public static final int personal_mycard_editText_tel = 2131361956;
    public static final int personal_mycard_editText_web = 2131361968;
    public static final int personal_mycard_editText_weibo = 2131361964;
    public static final int personal_mycard_email = 2131361961;
    public static final int personal_mycard_name = 2131361951;
    public static final int personal_mycard_position = 2131361953;
    public static final int personal_mycard_qq = 2131361965;
    public static final int personal_mycard_save = 2131361980;
    public static final int personal_mycard_share = 2131361981;
    public static final int personal_mycard_tel = 2131361955;
    public static final int personal_mycard_web = 2131361967;
    public static final int personal_mycard_weibo = 2131361963;
    public static final int poiAddress = 2131361983;
    public static final int poiName = 2131361982;
    public static final int preview_view = 2131362005;
    public static final int progressBar1 = 2131361836;
    public static final int qhorse_PinPaiServer = 2131362001;
    public static final int qhorse_createweb = 2131361985;
    public static final int qhorse_createweb_LinearLayout = 2131361987;
    public static final int qhorse_createweb_call = 2131361989;
    public static final int qhorse_createweb_czy = 2131361995;
    public static final int qhorse_createweb_hsdl = 2131361991;
    public static final int qhorse_createweb_mlkc = 2131361997;
    public static final int qhorse_createweb_mqzz = 2131361998;
    public static final int qhorse_createweb_pfl = 2131361999;
    public static final int qhorse_createweb_qby = 2131361996;
    public static final int qhorse_createweb_qjn = 2131361993;
    public static final int qhorse_createweb_title = 2131361988;
    public static final int qhorse_createweb_up = 2131361990;
    public static final int qhorse_createweb_xmpp = 2131361992;
    public static final int qhorse_createweb_yzy = 2131361994;
    public static final int qhorse_createweb_zaktv = 2131362000;
    public static final int qhorse_pinpai = 2131361986;
    public static final int qhorse_pinpaiserver_call = 2131362002;
    public static final int query_button = 2131362155;
    public static final int query_text_view = 2131362154;
    public static final int quit = 2131361796;
    public static final int radioGroup_history_record = 2131361891;
    public static final int radiobutton_decode = 2131361863;
    public static final int radiobutton_encode = 2131361864;
    public static final int recommend_FrameLayout = 2131361834;
    public static final int recommend_FrameLayout_listApp = 2131362071;
    public static final int recommend_biaozhi = 2131361835;
    public static final int relativelayout_favorite_list_item = 2131361866;
    public static final int relativelayout_history_list_item = 2131361893;
    public static final int restart_preview = 2131361797;
    public static final int result_access_LinearLayout = 2131362069;
    public static final int result_button_view = 2131362064;
    public static final int result_collection_LinearLayout = 2131362065;
    public static final int result_list_view = 2131362156;
    public static final int result_share_LinearLayout = 2131362068;
    public static final int return_scan_result = 2131361798;
    public static final int saomiao = 2131361871;
    public static final int scan_frist_cityName = 2131362015;
    public static final int scan_frist_time_LinearLayout = 2131362014;
    public static final int scan_frist_time_date = 2131362017;
    public static final int scan_frist_time_yinoryang = 2131362016;
    public static final int scan_frist_weather_icon = 2131362018;
    public static final int scan_frist_weather_state = 2131362019;
    public static final int scan_frist_weather_temp = 2131362020;
    public static final int scan_layout_aboutme = 2131362043;
    public static final int scan_layout_an = 2131362027;
    public static final int scan_layout_settting = 2131362036;
    public static final int scan_more_newversion = 2131362031;
    public static final int scan_more_updatetip = 2131362030;
    public static final int scan_result_contest_LinearLayout = 2131362152;
    public static final int scan_result_contest_layout = 2131362070;
    public static final int scan_result_contest_layout_city = 2131362153;
    public static final int scan_result_favorite_text = 2131362067;
    public static final int scrollView1 = 2131361799;
    public static final int scrollView_editcard = 2131361948;
    public static final int scrollView_showcard = 2131361969;
    public static final int setting_save = 2131362041;
    public static final int setting_save_option = 2131362042;
    public static final int setting_tip = 2131362037;
    public static final int setting_tip_option = 2131362038;
    public static final int setting_vibration = 2131362039;
    public static final int setting_vibration_option = 2131362040;
    public static final int share_app_button = 2131362159;
    public static final int share_bookmark_button = 2131362160;
    public static final int share_clipboard_button = 2131362162;
    public static final int share_contact_button = 2131362161;
    public static final int share_content = 2131362221;
    public static final int share_text_view = 2131362163;
    public static final int shop_icon = 2131361935;
    public static final int shop_layout_FrameLayout = 2131361934;
    public static final int shop_name = 2131361936;
    public static final int shop_price = 2131361937;
    public static final int sicompany = 2131361896;
    public static final int sikd = 2131361897;
    public static final int snippet_view = 2131362158;
    public static final int spinneritem_icon = 2131362165;
    public static final int spinneritem_label = 2131362166;
    public static final int sweeptheyard_FrameLayout_1 = 2131361880;
    public static final int sweeptheyard_FrameLayout_2 = 2131361881;
    public static final int sweeptheyard_FrameLayout_3 = 2131361882;
    public static final int sweeptheyard_FrameLayout_4 = 2131361883;
    public static final int textview_sinaweibo = 2131361822;
    public static final int textview_tweibo = 2131361826;
    public static final int time_text_view = 2131362063;
    public static final int time_text_view_label = 2131362062;
    public static final int title_layout = 2131361938;
    public static final int title_layout_cr = 2131362009;
    public static final int tv_login_username = 2131362050;
    public static final int tv_nick_name = 2131361811;
    public static final int tv_password = 2131361814;
    public static final int tv_repeat_password = 2131361817;
    public static final int tv_text_title = 2131362222;
    public static final int tv_user_name = 2131361808;
    public static final int type_card_ren = 2131362167;
    public static final int type_text_view = 2131362061;
    public static final int type_text_view_label = 2131362060;
    public static final int type_url_shuqian = 2131362182;
    public static final int umeng_fb_age_spinner = 2131362207;
    public static final int umeng_fb_atomLinearLayout = 2131362184;
    public static final int umeng_fb_atom_left_margin = 2131362185;
    public static final int umeng_fb_atom_right_margin = 2131362189;
    public static final int umeng_fb_atomtxt = 2131362187;
    public static final int umeng_fb_bottom_sub = 2131362191;
    public static final int umeng_fb_btnSendFb = 2131362193;
    public static final int umeng_fb_bubble = 2131362186;
    public static final int umeng_fb_content = 2131362206;
    public static final int umeng_fb_conversation_title = 2131362190;
    public static final int umeng_fb_dev_reply = 2131362197;
    public static final int umeng_fb_editTxtFb = 2131362192;
    public static final int umeng_fb_exitBtn = 2131362201;
    public static final int umeng_fb_feedbackpreview = 2131362196;
    public static final int umeng_fb_gender_spinner = 2131362208;
    public static final int umeng_fb_goback_btn = 2131362204;
    public static final int umeng_fb_imgBtn_submitFb = 2131362194;
    public static final int umeng_fb_new_dev_reply_box = 2131362200;
    public static final int umeng_fb_new_reply_alert_title = 2131362199;
    public static final int umeng_fb_new_reply_notifier = 2131362195;
    public static final int umeng_fb_rootId = 2131362203;
    public static final int umeng_fb_see_detail_btn = 2131362202;
    public static final int umeng_fb_see_list_btn = 2131362205;
    public static final int umeng_fb_state_or_date = 2131362198;
    public static final int umeng_fb_stateOrTime = 2131362188;
    public static final int umeng_fb_submit = 2131362209;
    public static final int updata_later = 2131362213;
    public static final int updata_ok = 2131362214;
    public static final int update_progress = 2131362164;
    public static final int viewfinder_view = 2131362006;
    public static final int viewgroup = 2131362004;
    public static final int web_progressBar = 2131362216;
}
