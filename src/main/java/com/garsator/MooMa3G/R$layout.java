/*
 * Holds 82 named int constants in name order whose values rise by one per entry, from 2130903040
 * at activity_login to 2130903121 at wifi_picker_list_item. A name's position in the list
 * therefore gives its offset from the first value: scan_result is 40 entries after activity_login
 * and holds 2130903080. Like the other constant classes, they are inlined into callers at compile
 * time.
 */
package com.garsator.MooMa3G;

public final class R$layout {
    public static final int activity_login = 2130903040;
    public static final int activity_personal_registry = 2130903041;
    public static final int activity_share_add_site = 2130903042;
    public static final int apklistitem = 2130903043;
    public static final int applist = 2130903044;
    public static final int applistitem = 2130903045;
    public static final int bookmark_picker_list_item = 2130903046;
    public static final int collection_list_item = 2130903047;
    public static final int create_result = 2130903048;
    public static final int customized_title = 2130903049;
    public static final int encode = 2130903050;
    public static final int exit_dialog = 2130903051;
    public static final int favorite_list = 2130903052;
    public static final int favorite_list_header = 2130903053;
    public static final int favorite_list_item = 2130903054;
    public static final int fr_scan = 2130903055;
    public static final int frist_scan_main_activity = 2130903056;
    public static final int help = 2130903057;
    public static final int history_list = 2130903058;
    public static final int history_list_header = 2130903059;
    public static final int history_list_item = 2130903060;
    public static final int kdlistitem = 2130903061;
    public static final int kuaidilist = 2130903062;
    public static final int kuaidilist_item = 2130903063;
    public static final int list_item = 2130903064;
    public static final int list_item_bijia = 2130903065;
    public static final int manual_tiao = 2130903066;
    public static final int mapview = 2130903067;
    public static final int personal_mycard_edit = 2130903068;
    public static final int personal_mycard_show = 2130903069;
    public static final int poi_result_list = 2130903070;
    public static final int popview = 2130903071;
    public static final int qhorse_createweb_server = 2130903072;
    public static final int qhourse_rotate = 2130903073;
    public static final int recommendlist = 2130903074;
    public static final int scan_capture = 2130903075;
    public static final int scan_create = 2130903076;
    public static final int scan_frist = 2130903077;
    public static final int scan_more = 2130903078;
    public static final int scan_personal = 2130903079;
    public static final int scan_result = 2130903080;
    public static final int scan_result_1_book = 2130903081;
    public static final int scan_result_1_kuaidi = 2130903082;
    public static final int scan_result_1_text = 2130903083;
    public static final int scan_result_2_card = 2130903084;
    public static final int scan_result_2_email = 2130903085;
    public static final int scan_result_2_geo = 2130903086;
    public static final int scan_result_2_http = 2130903087;
    public static final int scan_result_2_sms = 2130903088;
    public static final int scan_result_2_tel = 2130903089;
    public static final int scan_result_2_text = 2130903090;
    public static final int scan_result_2_weixin = 2130903091;
    public static final int scan_result_2_wifi = 2130903092;
    public static final int scan_result_listview_bijia = 2130903093;
    public static final int scan_result_webbijia = 2130903094;
    public static final int search_book_contents = 2130903095;
    public static final int search_book_contents_header = 2130903096;
    public static final int search_book_contents_list_item = 2130903097;
    public static final int share = 2130903098;
    public static final int softupdate_progress = 2130903099;
    public static final int spinneritem = 2130903100;
    public static final int type_card = 2130903101;
    public static final int type_email = 2130903102;
    public static final int type_geo = 2130903103;
    public static final int type_phone = 2130903104;
    public static final int type_sms = 2130903105;
    public static final int type_text = 2130903106;
    public static final int type_url = 2130903107;
    public static final int umeng_fb_atom = 2130903108;
    public static final int umeng_fb_conversation = 2130903109;
    public static final int umeng_fb_conversation_item = 2130903110;
    public static final int umeng_fb_conversations = 2130903111;
    public static final int umeng_fb_conversations_item = 2130903112;
    public static final int umeng_fb_list_item = 2130903113;
    public static final int umeng_fb_new_reply_alert_dialog = 2130903114;
    public static final int umeng_fb_send_feedback = 2130903115;
    public static final int updata_dialog = 2130903116;
    public static final int videopaly = 2130903117;
    public static final int weburl = 2130903118;
    public static final int weibo_share = 2130903119;
    public static final int welcome = 2130903120;
    public static final int wifi_picker_list_item = 2130903121;
}
