/*
 * Holds 339 named int constants spanning 2131427328 to 2131427666. Names run in character order,
 * with uppercase before lowercase, so the UM names and Unknow_error come before action_settings,
 * while values follow an order of their own. As compile-time constants they are copied into every
 * class that reads them, so a change here needs those classes rebuilt.
 */
package com.garsator.MooMa3G;

public final class R$string {
    /**
     * The UM-prefixed constants lead the list by name, but their values lie near the top of the
     * range, between 2131427638 and 2131427666.
     */
    public static final int UMContentTooLong = 2131427639;
    public static final int UMDeleteFeedback = 2131427660;
    public static final int UMDeleteMsg = 2131427662;
    public static final int UMDeleteThread = 2131427658;
    public static final int UMEmptyFbNotAllowed = 2131427638;
    public static final int UMFbList_ListItem_State_Fail = 2131427643;
    public static final int UMFbList_ListItem_State_ReSend = 2131427640;
    public static final int UMFbList_ListItem_State_Resending = 2131427642;
    public static final int UMFbList_ListItem_State_Sending = 2131427641;
    public static final int UMFb_Atom_State_Fail = 2131427644;
    public static final int UMFb_Atom_State_Resending = 2131427646;
    public static final int UMFb_Atom_State_Sending = 2131427645;
    public static final int UMFeedbackContent = 2131427651;
    public static final int UMFeedbackConversationTitle = 2131427649;
    public static final int UMFeedbackGoBack = 2131427653;
    public static final int UMFeedbackGotIt = 2131427654;
    public static final int UMFeedbackListTitle = 2131427648;
    public static final int UMFeedbackSeeDetail = 2131427655;
    public static final int UMFeedbackSummit = 2131427652;
    public static final int UMFeedbackTitle = 2131427650;
    public static final int UMFeedbackUmengTitle = 2131427647;
    public static final int UMNewReplyAlertTitle = 2131427657;
    public static final int UMNewReplyFlick = 2131427663;
    public static final int UMNewReplyHint = 2131427665;
    public static final int UMNewReplyTitle = 2131427664;
    public static final int UMResendFeedback = 2131427661;
    public static final int UMViewFeedback = 2131427659;
    public static final int UMViewFeedbackTip = 2131427666;
    public static final int UMViewThread = 2131427656;
    public static final int Unknow_error = 2131427565;
    public static final int Wifi_picker_name = 2131427335;
    public static final int action_settings = 2131427476;
    public static final int add_share_sites = 2131427484;
    public static final int addwxfriend = 2131427594;
    public static final int app_name = 2131427330;
    public static final int app_name1 = 2131427332;
    public static final int app_names = 2131427331;
    public static final int app_picker_name = 2131427333;
    public static final int auth_fail = 2131427475;
    public static final int binding = 2131427477;
    public static final int bookmark_picker_name = 2131427334;
    public static final int button_add_calendar = 2131427336;
    public static final int button_add_contact = 2131427337;
    public static final int button_back = 2131427338;
    public static final int button_book_search = 2131427339;
    public static final int button_cancel = 2131427340;
    public static final int button_custom_product_search = 2131427341;
    public static final int button_dial = 2131427342;
    public static final int button_done = 2131427343;
    public static final int button_email = 2131427344;
    public static final int button_get_directions = 2131427345;
    public static final int button_google_shopper = 2131427346;
    public static final int button_mms = 2131427347;
    public static final int button_nodenglu = 2131427349;
    public static final int button_nozhaohui = 2131427350;
    public static final int button_ok = 2131427348;
    public static final int button_open_browser = 2131427351;
    public static final int button_product_search = 2131427352;
    public static final int button_search_book_contents = 2131427353;
    public static final int button_share_app = 2131427354;
    public static final int button_share_bookmark = 2131427355;
    public static final int button_share_by_email = 2131427356;
    public static final int button_share_by_sms = 2131427357;
    public static final int button_share_clipboard = 2131427358;
    public static final int button_share_contact = 2131427359;
    public static final int button_show_map = 2131427360;
    public static final int button_sms = 2131427361;
    public static final int button_web_search = 2131427362;
    public static final int button_wifi = 2131427363;
    public static final int call = 2131427581;
    public static final int cancel = 2131427478;
    public static final int capture_aboutme = 2131427512;
    public static final int capture_access = 2131427486;
    public static final int capture_bulkscanning = 2131427487;
    public static final int capture_bulkscanning1 = 2131427488;
    public static final int capture_checkupdate = 2131427508;
    public static final int capture_checkupdatenotip = 2131427510;
    public static final int capture_checkupdatetip = 2131427509;
    public static final int capture_collection = 2131427485;
    public static final int capture_create = 2131427493;
    public static final int capture_feedback = 2131427511;
    public static final int capture_find_password_fail = 2131427499;
    public static final int capture_find_password_success = 2131427498;
    public static final int capture_flashlight = 2131427490;
    public static final int capture_forgotpassword = 2131427497;
    public static final int capture_hezuo = 2131427513;
    public static final int capture_hezuotip = 2131427514;
    public static final int capture_manualinput = 2131427492;
    public static final int capture_mycard = 2131427500;
    public static final int capture_myfavorite = 2131427505;
    public static final int capture_myhistory = 2131427504;
    public static final int capture_mynews = 2131427502;
    public static final int capture_myorder = 2131427503;
    public static final int capture_password_hint = 2131427495;
    public static final int capture_picture = 2131427491;
    public static final int capture_recommend = 2131427515;
    public static final int capture_recommendation = 2131427507;
    public static final int capture_recommendtip = 2131427516;
    public static final int capture_register = 2131427496;
    public static final int capture_settingd = 2131427506;
    public static final int capture_share = 2131427489;
    public static final int capture_username_hint = 2131427494;
    public static final int captureactivity_aboutme = 2131427552;
    public static final int captureactivity_back = 2131427522;
    public static final int captureactivity_createqr = 2131427519;
    public static final int captureactivity_flashlight = 2131427517;
    public static final int captureactivity_more = 2131427521;
    public static final int captureactivity_no = 2131427525;
    public static final int captureactivity_ok = 2131427524;
    public static final int captureactivity_personal = 2131427520;
    public static final int captureactivity_scanqr = 2131427518;
    public static final int captureactivity_tip = 2131427523;
    public static final int card_download = 2131427572;
    public static final int card_update = 2131427571;
    public static final int checkup_version = 2131427574;
    public static final int codepicture = 2131427585;
    public static final int codeplay = 2131427587;
    public static final int codevideo = 2131427586;
    public static final int collection_clear_one_history_text = 2131427381;
    public static final int collection_clear_text = 2131427382;
    public static final int collection_email_title = 2131427383;
    public static final int collection_empty = 2131427384;
    public static final int collection_empty_detail = 2131427380;
    public static final int collection_send = 2131427385;
    public static final int collection_title = 2131427386;
    public static final int contact_IM = 2131427532;
    public static final int contact_address = 2131427530;
    public static final int contact_address_hit = 2131427535;
    public static final int contact_homepage = 2131427531;
    public static final int contact_name = 2131427528;
    public static final int contact_name_hit = 2131427533;
    public static final int contact_phone = 2131427529;
    public static final int contact_phone_hit = 2131427534;
    public static final int contents_contact = 2131427364;
    public static final int contents_email = 2131427365;
    public static final int contents_location = 2131427366;
    public static final int contents_phone = 2131427367;
    public static final int contents_sms = 2131427368;
    public static final int contents_text = 2131427369;
    public static final int create_code_type = 2131427573;
    /**
     * At 2131427414 this value falls between msg_sbc_no_page_returned (2131427413) and
     * msg_sbc_page (2131427415), so the msg_sbc_ names do not form an unbroken numeric run.
     */
    public static final int create_result_save = 2131427414;
    public static final int create_save_geo_lat_invalid = 2131427614;
    public static final int create_save_geo_long_invalid = 2131427615;
    public static final int create_save_success = 2131427609;
    public static final int create_save_tel_invalid = 2131427612;
    public static final int create_save_url_invalid = 2131427613;
    public static final int create_type_card = 2131427602;
    public static final int create_type_email = 2131427605;
    public static final int create_type_email_invalid = 2131427610;
    public static final int create_type_geo = 2131427608;
    public static final int create_type_phone = 2131427606;
    public static final int create_type_sms = 2131427607;
    public static final int create_type_text = 2131427603;
    public static final int create_type_text_invalid = 2131427611;
    public static final int create_type_url = 2131427604;
    public static final int decode_record = 2131427592;
    public static final int decode_result = 2131427526;
    public static final int download_card = 2131427637;
    public static final int download_fail = 2131427636;
    public static final int download_success = 2131427635;
    public static final int encode = 2131427482;
    public static final int encode_card = 2131427595;
    public static final int encode_record = 2131427593;
    public static final int encode_result = 2131427527;
    public static final int favorite_download = 2131427570;
    public static final int favorite_fail = 2131427601;
    public static final int favorite_success = 2131427600;
    public static final int favorite_title = 2131427377;
    public static final int favorite_update = 2131427569;
    public static final int forget_psword = 2131427556;
    public static final int foundnewversion = 2131427577;
    public static final int geo_cannot_locate = 2131427618;
    public static final int geo_cannot_locate_network_err = 2131427619;
    public static final int geo_disable = 2131427617;
    public static final int geo_locate = 2131427616;
    public static final int geo_locate_success = 2131427620;
    public static final int hello_world = 2131427625;
    public static final int hint_login = 2131427557;
    public static final int hint_psword = 2131427558;
    public static final int history_clear_one_history_text = 2131427370;
    public static final int history_clear_text = 2131427371;
    public static final int history_del_Prompt_text = 2131427379;
    public static final int history_del_Prompt_title = 2131427378;
    public static final int history_delete_from_server = 2131427627;
    public static final int history_download_from_server = 2131427628;
    public static final int history_email_title = 2131427372;
    public static final int history_empty = 2131427373;
    public static final int history_empty_detail = 2131427374;
    public static final int history_send = 2131427375;
    public static final int history_title = 2131427376;
    public static final int history_update_to_server = 2131427626;
    public static final int iscodepicture = 2131427590;
    public static final int loadinghou = 2131427580;
    public static final int login = 2131427553;
    public static final int login_connecting = 2131427561;
    public static final int login_failed = 2131427560;
    public static final int login_save_password = 2131427623;
    public static final int login_success = 2131427559;
    public static final int logout = 2131427555;
    public static final int logout_prompt = 2131427622;
    public static final int menu_app_share = 2131427394;
    public static final int menu_collection = 2131427391;
    /**
     * menu_create and menu_wen hold the two lowest values in the class, 2131427328 and 2131427329,
     * followed by app_name at 2131427330.
     */
    public static final int menu_create = 2131427328;
    public static final int menu_encode_mecard = 2131427387;
    public static final int menu_encode_vcard = 2131427388;
    public static final int menu_help = 2131427389;
    public static final int menu_history = 2131427390;
    public static final int menu_settings = 2131427392;
    public static final int menu_share = 2131427393;
    public static final int menu_weibo_share = 2131427395;
    public static final int menu_wen = 2131427329;
    public static final int msg_bulk_mode_scanned = 2131427396;
    public static final int msg_camera_framework_bug = 2131427397;
    public static final int msg_default_format = 2131427398;
    public static final int msg_default_meta = 2131427399;
    public static final int msg_default_mms_subject = 2131427400;
    public static final int msg_default_status = 2131427401;
    public static final int msg_default_time = 2131427402;
    public static final int msg_default_type = 2131427403;
    public static final int msg_encode_contents_failed = 2131427404;
    public static final int msg_google_books = 2131427405;
    public static final int msg_google_product = 2131427406;
    public static final int msg_google_shopper_missing = 2131427407;
    public static final int msg_install_google_shopper = 2131427408;
    public static final int msg_intent_failed = 2131427409;
    public static final int msg_redirect = 2131427410;
    public static final int msg_sbc_book_not_searchable = 2131427411;
    public static final int msg_sbc_failed = 2131427412;
    public static final int msg_sbc_no_page_returned = 2131427413;
    public static final int msg_sbc_page = 2131427415;
    public static final int msg_sbc_results = 2131427416;
    public static final int msg_sbc_searching_book = 2131427417;
    public static final int msg_sbc_snippet_unavailable = 2131427418;
    public static final int msg_sbc_unknown_page = 2131427419;
    public static final int msg_share_explanation = 2131427420;
    public static final int msg_share_subject_line = 2131427421;
    public static final int msg_share_text = 2131427422;
    public static final int msg_sure = 2131427423;
    public static final int msg_unmount_usb = 2131427424;
    public static final int mycard_edit = 2131427501;
    public static final int newupdate = 2131427591;
    public static final int noconnect = 2131427575;
    public static final int ok = 2131427579;
    public static final int opengeo = 2131427589;
    public static final int openurl = 2131427588;
    public static final int personal_forgetpassword = 2131427568;
    public static final int personal_login = 2131427566;
    public static final int personal_register = 2131427567;
    /**
     * The 32 preferences_ constants from here to preferences_vibrate_title rise by one per line,
     * from 2131427425 to 2131427456.
     */
    public static final int preferences_actions_title = 2131427425;
    public static final int preferences_auto_focus_title = 2131427426;
    public static final int preferences_bulk_mode_summary = 2131427427;
    public static final int preferences_bulk_mode_title = 2131427428;
    public static final int preferences_copy_to_clipboard_title = 2131427429;
    public static final int preferences_custom_product_search_summary = 2131427430;
    public static final int preferences_custom_product_search_title = 2131427431;
    public static final int preferences_decode_1D_title = 2131427432;
    public static final int preferences_decode_Data_Matrix_title = 2131427433;
    public static final int preferences_decode_QR_title = 2131427434;
    public static final int preferences_device_bug_workarounds_title = 2131427435;
    public static final int preferences_disable_continuous_focus_summary = 2131427436;
    public static final int preferences_disable_continuous_focus_title = 2131427437;
    public static final int preferences_disable_exposure_title = 2131427438;
    public static final int preferences_front_light_auto = 2131427439;
    public static final int preferences_front_light_off = 2131427440;
    public static final int preferences_front_light_on = 2131427441;
    public static final int preferences_front_light_summary = 2131427442;
    public static final int preferences_front_light_title = 2131427443;
    public static final int preferences_general_title = 2131427444;
    public static final int preferences_name = 2131427445;
    public static final int preferences_play_beep_title = 2131427446;
    public static final int preferences_remember_duplicates_summary = 2131427447;
    public static final int preferences_remember_duplicates_title = 2131427448;
    public static final int preferences_result_title = 2131427449;
    public static final int preferences_scanning_title = 2131427450;
    public static final int preferences_search_country = 2131427451;
    public static final int preferences_supplemental_summary = 2131427452;
    public static final int preferences_supplemental_title = 2131427453;
    public static final int preferences_try_bsplus = 2131427454;
    public static final int preferences_try_bsplus_summary = 2131427455;
    public static final int preferences_vibrate_title = 2131427456;
    public static final int prompt_login = 2131427629;
    public static final int qqzone = 2131427481;
    public static final int register = 2131427554;
    public static final int register_failed = 2131427564;
    public static final int register_repeat_user = 2131427563;
    public static final int register_success = 2131427562;
    public static final int result_address_book = 2131427457;
    public static final int result_calendar = 2131427458;
    public static final int result_email_address = 2131427459;
    public static final int result_geo = 2131427460;
    public static final int result_isbn = 2131427461;
    public static final int result_product = 2131427462;
    public static final int result_sms = 2131427463;
    public static final int result_tel = 2131427464;
    public static final int result_text = 2131427465;
    public static final int result_uri = 2131427466;
    public static final int result_wifi = 2131427467;
    public static final int saveren = 2131427582;
    public static final int sbc_name = 2131427468;
    public static final int sendemail = 2131427583;
    public static final int sendnews = 2131427584;
    public static final int share = 2131427474;
    public static final int share_addsite_prompt = 2131427631;
    public static final int share_marksite_prompt = 2131427632;
    public static final int share_name = 2131427469;
    public static final int share_others = 2131427483;
    public static final int share_sub = 2131427596;
    public static final int share_text = 2131427597;
    public static final int share_title_prompt = 2131427630;
    public static final int sinaweibo = 2131427479;
    public static final int sms_recipient = 2131427598;
    public static final int sms_text = 2131427599;
    public static final int timeout = 2131427576;
    public static final int title_activity_personal_registry = 2131427624;
    public static final int title_activity_share_add_site = 2131427548;
    public static final int title_activity_weibo_share = 2131427547;
    public static final int tweibo = 2131427480;
    public static final int type_card_tag_hit = 2131427551;
    public static final int type_email_subject_hint = 2131427539;
    public static final int type_email_text_hint = 2131427541;
    public static final int type_email_to_hint = 2131427540;
    public static final int type_geo_address_hint = 2131427545;
    public static final int type_geo_latitude_hint = 2131427543;
    public static final int type_geo_longitude_and_latitude_hint = 2131427542;
    public static final int type_geo_longitude_hint = 2131427544;
    public static final int type_sms_text_hint = 2131427538;
    public static final int type_sms_to_hint = 2131427537;
    public static final int type_text_hit = 2131427536;
    public static final int type_text_tag_hit = 2131427549;
    public static final int type_web_tag_hit = 2131427550;
    public static final int updatetip = 2131427578;
    public static final int upload_fail = 2131427634;
    public static final int upload_success = 2131427633;
    public static final int url_upload = 2131427546;
    public static final int web_title = 2131427621;
    public static final int weibo_share_prompt = 2131427473;
    public static final int wifi_changing_network = 2131427470;
    public static final int wifi_ssid_label = 2131427471;
    public static final int wifi_type_label = 2131427472;
}
