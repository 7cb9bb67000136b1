/*
 * Shows a scrolling list of courier companies with an A to Z side index that jumps the list to a
 * letter's section. On creation the activity builds the whole company table in memory as an
 * ordered list of key/value maps and hands it to the list through an adapter. It then registers
 * itself as the touch listener of all 26 letter views. A touch on a letter sets the text of the
 * floating letter label and calls findPosition, which scans the table for that letter's header row
 * and turns its ids value into a list index for setSelection. Correct jumps depend on the table's
 * order: ids run 1, 2, 3 and so on in list order, and every letter's section opens with a header
 * row.
 */
package com.garsator.MooMa3G.client.android.UI;

import com.garsator.MooMa3G.client.android.R;
import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The activity is its own View.OnTouchListener, so one onTouch method serves every letter of the
 * side index, and it can read the list, the table and the popup fields directly.
 */
public class KuaiDiCompanyListActivity extends Activity implements View.OnTouchListener {
	// 快递公司列表数据
	List companies = null;
	// 快递公司列表框
	public ListView listView = null;
	// 布局加载器
	public LayoutInflater inflater = null;
	// 首字母悬浮提示
	TextView letterPopup = null;
	
	/**
	 * These hold the 26 letter views of the side index, looked up in onCreate through R.id.letterA
	 * to R.id.letterZ. Each one gets this activity as its touch listener. onTouch tells the
	 * letters apart by view id and does not read these fields.
	 */
	private TextView letterA = null;
	private TextView letterB = null;
	private TextView letterC = null;
	private TextView letterD = null;
	private TextView letterE = null;
	private TextView letterF = null;
	private TextView letterG = null;
	private TextView letterH = null;
	private TextView letterI = null;
	private TextView letterJ = null;
	private TextView letterK = null;
	private TextView letterL = null;
	private TextView letterM = null;
	private TextView letterN = null;
	private TextView letterO = null;
	private TextView letterP = null;
	private TextView letterQ = null;
	private TextView letterR = null;
	private TextView letterS = null;
	private TextView letterT = null;
	private TextView letterU = null;
	private TextView letterV = null;
	private TextView letterW = null;
	private TextView letterX = null;
	private TextView letterY = null;
	private TextView letterZ = null;
	
	/**
	 * 创建快递公司列表实体数据
	 * @return 公司数据
	 */
	private static List createCompanyList(){
		// Rows are appended in display order, and each row's ids equals its position plus one: ids
		// 1 is at index 0 and ids 153 at index 152. findPosition depends on this match, so
		// inserting a row in the middle means renumbering every later ids value, or the letter
		// jumps land one row off or worse.
		List list = new ArrayList();
		// One variable is reused, but each block assigns a fresh HashMap before filling it, so no
		// two rows share a map. Putting into the same instance again would make several list
		// entries point at one map holding only the last values written.
		HashMap map = null;
		
		// A区
		map = new HashMap();
		// This is the section header row for A: its name is empty, its code equals the letter and
		// its phone is "0". It is the first row with first_letter A, so findPosition("A") stops
		// here and returns 1 - 1 = 0, the top of the list.
		map.put("ids", 1);
		map.put("name", "");
		map.put("code", "A");
		// first_letter is the only key findPosition matches on, compared after trim. It has to be
		// the same uppercase letter that onTouch passes in, or the section can never be found.
		map.put("first_letter", "A");
		map.put("phone", "0");
		list.add(map);
		
		map = new HashMap();
		// Company rows carry a display name, a lowercase code and a contact phone. The phone is
		// free text that may hold dashes, an extension, parentheses or nothing at all, so it is
		// not a number to parse.
		map.put("ids", 2);
		map.put("name", "AAE");
		map.put("code", "aae");
		map.put("first_letter", "A");
		map.put("phone", "4006100400");
		list.add(map);
		
		map = new HashMap();
		map.put("ids", 3);
		map.put("name", "安信达");
		map.put("code", "anxindakuaixi");
		map.put("first_letter", "A");
		map.put("phone", "021-54224681");
		list.add(map);
		
		map = new HashMap();
		map.put("ids", 4);
		map.put("name", "澳大利亚邮政");
		map.put("code", "auspost");
		map.put("first_letter", "A");
		map.put("phone", "61388479045");
		list.add(map);
		
		// B区
		map = new HashMap();
		// The header for B has ids 5, so findPosition("B") returns 4. That is the index right
		// after A's four rows, its header plus three companies.
		map.put("ids", 5);
		map.put("name", "");
		map.put("code", "B");
		map.put("first_letter", "B");
		map.put("phone", "0");
		list.add(map);
		
		map = new HashMap();
		map.put("ids", 6);
		map.put("name", "BHT");
		map.put("code", "bht");
		map.put("first_letter", "B");
		map.put("phone", "010-58633508");
		list.add(map);
		
		map = new HashMap();
		map.put("ids", 7);
		map.put("name", "邦送物流");
		map.put("code", "bangsongwuliu");
		map.put("first_letter", "B");
		map.put("phone", "021-20965696");
		list.add(map);
		
		map = new HashMap();
		map.put("ids", 8);
		map.put("name", "百福东方");
		map.put("code", "baifudongfang");
		map.put("first_letter", "B");
		map.put("phone", "010-57169000");
		list.add(map);
		
		// C区
		map = new HashMap();
		// The header for C has ids 9, so findPosition("C") returns 8, the row right after B's
		// header and its three companies.
		map.put("ids", 9);
		map.put("name", "");
		map.put("code", "C");
		map.put("first_letter", "C");
		map.put("phone", "0");
		list.add(map);
		
		map = new HashMap();
		map.put("ids", 10);
		map.put("name", "中国东方（COE）");
		map.put("code", "coe");
		map.put("first_letter", "C");
		map.put("phone", "0755-83575000");
		list.add(map);
		
		map = new HashMap();
		map.put("ids", 11);
		map.put("name", "城市100\t");
		map.put("code", "city100");
		map.put("first_letter", "C");
		map.put("phone", "010-52932760");
		list.add(map);
		
		map = new HashMap();
		map.put("ids", 12);
		map.put("name", "希伊艾斯(CCES)");
		map.put("code", "cces");
		map.put("first_letter", "C");
		// A company row can have an empty phone string. That is distinct from the "0" stored in
		// the header rows.
		map.put("phone", "");
		list.add(map);
		
		map = new HashMap();
		map.put("ids", 13);
		map.put("name", "传喜物流");
		map.put("code", "chuanxiwuliu");
		map.put("first_letter", "C");
		map.put("phone", "400-777-5656");
		list.add(map);
		
		map = new HashMap();
		map.put("ids", 14);
		map.put("name", "加拿大邮政");
		map.put("code", "canpost");
		map.put("first_letter", "C");
		map.put("phone", "1-866-607-6301");
		list.add(map);
		
		map = new HashMap();
		map.put("ids", 15);
		map.put("name", "希伊艾斯（CCES）");
		// Code values repeat within the table: cces appears here and at ids 12, and ems at ids 24
		// and 25. A code therefore does not identify a single row, only ids does. Both rows still
		// appear as separate list entries.
		map.put("code", "cces");
		map.put("first_letter", "C");
		map.put("phone", "0755-83575000");
		list.add(map);
		
		// D区
		map = new HashMap();
		// The header for D has ids 16, so touching D selects index 15.
		map.put("ids", 16);
		map.put("name", "");
		map.put("code", "D");
		map.put("first_letter", "D");
		map.put("phone", "0");
		list.add(map);
		
		map = new HashMap();
		map.put("ids", 17);
		map.put("name", "德邦物流");
		map.put("code", "debangwuliu");
		map.put("first_letter", "D");
		map.put("phone", "400-886-1888");
		list.add(map);
		
		map = new HashMap();
		map.put("ids", 18);
		map.put("name", "DPEX");
		map.put("code", "dpex");
		map.put("first_letter", "D");
		map.put("phone", "021-64659883");
		list.add(map);
		
		map = new HashMap();
		map.put("ids", 19);
		map.put("name", "DHL");
		map.put("code", "dhl");
		map.put("first_letter", "D");
		map.put("phone", "800-810-8000");
		list.add(map);
		
		map = new HashMap();
		map.put("ids", 20);
		map.put("name", "D速快递");
		map.put("code", "dsukuaidi");
		map.put("first_letter", "D");
		map.put("phone", "0531-88636363");
		list.add(map);
		
		map = new HashMap();
		map.put("ids", 21);
		map.put("name", "递四方");
		map.put("code", "disifang");
		map.put("first_letter", "D");
		map.put("phone", "0755-33933895");
		list.add(map);
		
		map = new HashMap();
		map.put("ids", 22);
		map.put("name", "大田物流");
		map.put("code", "datianwuliu");
		map.put("first_letter", "D");
		map.put("phone", "400-626-1166");
		list.add(map);
		
		// E区
		map = new HashMap();
		// The header for E has ids 23, so touching E selects index 22. E has only two company rows
		// after it.
		map.put("ids", 23);
		map.put("name", "");
		map.put("code", "E");
		map.put("first_letter", "E");
		map.put("phone", "0");
		list.add(map);
		
		map = new HashMap();
		map.put("ids", 24);
		map.put("name", "E邮宝");
		map.put("code", "ems");
		map.put("first_letter", "E");
		map.put("phone", "11183");
		list.add(map);
		
		map = new HashMap();
		map.put("ids", 25);
		map.put("name", "EMS");
		map.put("code", "ems");
		map.put("first_letter", "E");
		map.put("phone", "11183");
		list.add(map);
		
		// F区
		map = new HashMap();
		// The header for F has ids 26, so touching F selects index 25.
		map.put("ids", 26);
		map.put("name", "");
		map.put("code", "F");
		map.put("first_letter", "F");
		map.put("phone", "0");
		list.add(map);
		
		map = new HashMap();
		map.put("ids", 27);
		map.put("name", "FedEx-美国");
		map.put("code", "fedexus");
		map.put("first_letter", "F");
		map.put("phone", "800-463-3339");
		list.add(map);
		
		map = new HashMap();
		map.put("ids", 28);
		map.put("name", "飞康达物流");
		map.put("code", "feikangda");
		map.put("first_letter", "F");
		map.put("phone", "010-84223376");
		list.add(map);
		
		map = new HashMap();
		map.put("ids", 29);
		map.put("name", "飞快达");
		map.put("code", "feikuaida");
		map.put("first_letter", "F");
		map.put("phone", "");
		list.add(map);
		
		map = new HashMap();
		map.put("ids", 30);
		map.put("name", "风行天下");
		map.put("code", "fengxingtianxia");
		map.put("first_letter", "F");
		map.put("phone", "");
		list.add(map);
		
		map = new HashMap();
		map.put("ids", 31);
		map.put("name", "飞豹快递");
		map.put("code", "feibaokuaidi");
		map.put("first_letter", "F");
		map.put("phone", "400-000-5566");
		list.add(map);
		
		map = new HashMap();
		map.put("ids", 32);
		map.put("name", "Fedex（国际）");
		map.put("code", "fedex");
		map.put("first_letter", "F");
		map.put("phone", "400-886-1888");
		list.add(map);
		
		// G区
		map = new HashMap();
		// The header for G has ids 33, so touching G selects index 32.
		map.put("ids", 33);
		map.put("name", "");
		map.put("code", "G");
		map.put("first_letter", "G");
		map.put("phone", "0");
		list.add(map);
		
		map = new HashMap();
		map.put("ids", 34);
		map.put("name", "广东邮政");
		// This row has code "G" and phone "0" like a header but carries a name. findPosition stops
		// at the header with ids 33 first, so this row does not change where G jumps.
		map.put("code", "G");
		map.put("first_letter", "G");
		map.put("phone", "0");
		list.add(map);
		
		map = new HashMap();
		map.put("ids", 35);
		map.put("name", "GLS");
		map.put("code", "gls");
		map.put("first_letter", "G");
		map.put("phone", "");
		list.add(map);
		
		map = new HashMap();
		map.put("ids", 36);
		map.put("name", "共速达");
		map.put("code", "gongsuda");
		map.put("first_letter", "G");
		map.put("phone", "400-111-0005");
		list.add(map);
		
		map = new HashMap();
		map.put("ids", 37);
		map.put("name", "国通快递");
		map.put("code", "guotongkuaidi");
		map.put("first_letter", "G");
		map.put("phone", "400-111-1123");
		list.add(map);
		
		map = new HashMap();
		map.put("ids", 38);
		map.put("name", "港中能达");
		map.put("code", "ganzhongnengda");
		map.put("first_letter", "G");
		map.put("phone", "400-620-1111");
		list.add(map);
		
		// H区
		map = new HashMap();
		// The header for H has ids 39, so touching H selects index 38.
		map.put("ids", 39);
		map.put("name", "");
		map.put("code", "H");
		map.put("first_letter", "H");
		map.put("phone", "0");
		list.add(map);
		
		map = new HashMap();
		map.put("ids", 40);
		map.put("name", "华宇物流");
		map.put("code", "tiandihuayu");
		map.put("first_letter", "H");
		map.put("phone", "400-808-6666");
		list.add(map);
		
		map = new HashMap();
		map.put("ids", 41);
		map.put("name", "恒路物流");
		map.put("code", "hengluwuliu");
		map.put("first_letter", "H");
		map.put("phone", "400-182-6666");
		list.add(map);
		
		map = new HashMap();
		map.put("ids", 42);
		map.put("name", "华夏龙");
		map.put("code", "huaxialongwuliu");
		map.put("first_letter", "H");
		map.put("phone", "0755-61211999");
		list.add(map);
		
		map = new HashMap();
		map.put("ids", 43);
		map.put("name", "海航天天");
		map.put("code", "tiantian");
		map.put("first_letter", "H");
		map.put("phone", "400-820-8198");
		list.add(map);
		
		map = new HashMap();
		map.put("ids", 44);
		map.put("name", "海外环球");
		map.put("code", "haiwaihuanqiu");
		map.put("first_letter", "H");
		map.put("phone", "010-59790107");
		list.add(map);
		
		map = new HashMap();
		map.put("ids", 45);
		map.put("name", "河北建华");
		map.put("code", "hebeijianhua");
		map.put("first_letter", "H");
		map.put("phone", "0311-86123186");
		list.add(map);
		
		map = new HashMap();
		map.put("ids", 46);
		map.put("name", "海盟速递");
		map.put("code", "haimengsudi");
		map.put("first_letter", "H");
		map.put("phone", "400-080-6369");
		list.add(map);
		
		map = new HashMap();
		map.put("ids", 47);
		map.put("name", "华企快运");
		map.put("code", "huaqikuaiyun");
		map.put("first_letter", "H");
		map.put("phone", "400-626-2356");
		list.add(map);
		
		map = new HashMap();
		map.put("ids", 48);
		map.put("name", "汇通快运");
		map.put("code", "huitongkuaidi");
		map.put("first_letter", "H");
		map.put("phone", "021-62963636");
		list.add(map);
		
		// I区
		map = new HashMap();
		map.put("ids", 49);
		map.put("name", "");
		map.put("code", "I");
		map.put("first_letter", "I");
		map.put("phone", "0");
		list.add(map);
		
		// J区
		map = new HashMap();
		// The header for J has ids 50, so touching J selects index 49.
		map.put("ids", 50);
		map.put("name", "");
		map.put("code", "J");
		map.put("first_letter", "J");
		map.put("phone", "0");
		list.add(map);
		
		map = new HashMap();
		map.put("ids", 51);
		map.put("name", "佳怡物流");
		map.put("code", "jiayiwuliu");
		map.put("first_letter", "J");
		map.put("phone", "400-660-5656");
		list.add(map);
		
		map = new HashMap();
		map.put("ids", 52);
		map.put("name", "加运美");
		map.put("code", "jiayunmeiwuliu");
		map.put("first_letter", "J");
		map.put("phone", "0769-85515555");
		list.add(map);
		
		map = new HashMap();
		map.put("ids", 53);
		map.put("name", "京广速递");
		map.put("code", "jinguangsudikuaijian");
		map.put("first_letter", "J");
		map.put("phone", "0769-83660666-60");
		list.add(map);
		
		map = new HashMap();
		map.put("ids", 54);
		map.put("name", "急先达");
		map.put("code", "jixianda");
		map.put("first_letter", "J");
		map.put("phone", "400-694-1256");
		list.add(map);
		
		map = new HashMap();
		map.put("ids", 55);
		map.put("name", "晋越快递");
		map.put("code", "jinyuekuaidi");
		map.put("first_letter", "J");
		map.put("phone", "0769-85158039");
		list.add(map);
		
		map = new HashMap();
		map.put("ids", 56);
		map.put("name", "捷特快递");
		map.put("code", "jietekuaidi");
		map.put("first_letter", "J");
		map.put("phone", "400-820-8585");
		list.add(map);
		
		map = new HashMap();
		map.put("ids", 57);
		map.put("name", "金大物流");
		map.put("code", "jindawuliu");
		map.put("first_letter", "J");
		map.put("phone", "0755-82262209");
		list.add(map);
		
		map = new HashMap();
		map.put("ids", 58);
		map.put("name", "嘉里大通");
		map.put("code", "jialidatong");
		map.put("first_letter", "J");
		map.put("phone", "400-610-3188");
		list.add(map);
		
		map = new HashMap();
		map.put("ids", 59);
		map.put("name", "佳吉物流");
		map.put("code", "jiajiwuliu");
		map.put("first_letter", "J");
		map.put("phone", "400-820-5566");
		list.add(map);
		
		map = new HashMap();
		map.put("ids", 60);
		map.put("name", "快捷速递");
		map.put("code", "kuaijiesudi");
		// A row's section comes from its first_letter and its position, not from the spelling of
		// its code or name. This row has first_letter J and sits inside the J block.
		map.put("first_letter", "J");
		map.put("phone", "400-830-4888");
		list.add(map);
		
		// K区
		map = new HashMap();
		// The header for K has ids 61, so touching K selects index 60. K holds one company row.
		map.put("ids", 61);
		map.put("name", "");
		map.put("code", "K");
		map.put("first_letter", "K");
		map.put("phone", "0");
		list.add(map);
		
		map = new HashMap();
		map.put("ids", 62);
		map.put("name", "康力物流");
		map.put("code", "kangliwuliu");
		map.put("first_letter", "K");
		map.put("phone", "400-156-5156");
		list.add(map);
		
		// L区
		map = new HashMap();
		// The header for L has ids 63, so touching L selects index 62.
		map.put("ids", 63);
		map.put("name", "");
		map.put("code", "L");
		map.put("first_letter", "L");
		map.put("phone", "0");
		list.add(map);
		
		map = new HashMap();
		map.put("ids", 64);
		map.put("name", "龙邦物流");
		map.put("code", "longbanwuliu");
		map.put("first_letter", "L");
		map.put("phone", "021-39283333");
		list.add(map);
		
		map = new HashMap();
		map.put("ids", 65);
		map.put("name", "蓝镖快递");
		map.put("code", "lanbiaokuaidi");
		map.put("first_letter", "L");
		map.put("phone", "0769-82898999");
		list.add(map);
		
		map = new HashMap();
		map.put("ids", 66);
		map.put("name", "乐捷递");
		map.put("code", "lejiedi");
		map.put("first_letter", "L");
		map.put("phone", "400-618-1400");
		list.add(map);
		
		map = new HashMap();
		map.put("ids", 67);
		map.put("name", "联邦快递");
		map.put("code", "lianbangkuaidi");
		map.put("first_letter", "L");
		map.put("phone", "400-889-1888");
		list.add(map);
		
		map = new HashMap();
		map.put("ids", 68);
		map.put("name", "立即送");
		map.put("code", "lijisong");
		map.put("first_letter", "L");
		map.put("phone", "400-028-5666");
		list.add(map);
		
		map = new HashMap();
		map.put("ids", 69);
		map.put("name", "隆浪快递");
		map.put("code", "longlangkuaidi");
		map.put("first_letter", "L");
		map.put("phone", "021-31171576");
		list.add(map);
		
		map = new HashMap();
		map.put("ids", 70);
		map.put("name", "联昊通");
		map.put("code", "lianhaowuliu");
		map.put("first_letter", "L");
		map.put("phone", "0769-88620000");
		list.add(map);
		
		// M区
		map = new HashMap();
		// The header for M has ids 71, so touching M selects index 70.
		map.put("ids", 71);
		map.put("name", "");
		map.put("code", "M");
		map.put("first_letter", "M");
		map.put("phone", "0");
		list.add(map);
		
		map = new HashMap();
		map.put("ids", 72);
		map.put("name", "门对门");
		map.put("code", "menduimen");
		map.put("first_letter", "M");
		map.put("phone", "400-700-7676");
		list.add(map);
		
		map = new HashMap();
		map.put("ids", 73);
		map.put("name", "美国快递");
		map.put("code", "meiguokuaidi");
		map.put("first_letter", "M");
		map.put("phone", "888-611-1888");
		list.add(map);
		
		map = new HashMap();
		map.put("ids", 74);
		map.put("name", "明亮物流");
		map.put("code", "mingliangwuliu\t");
		map.put("first_letter", "M");
		map.put("phone", "400-035-6568");
		list.add(map);
		
		map = new HashMap();
		map.put("ids", 75);
		map.put("name", "民航快递");
		map.put("code", "minghangkuaidi");
		map.put("first_letter", "M");
		map.put("phone", "400-817-4008");
		list.add(map);
		
		// N区
		map = new HashMap();
		// The header for N has ids 76, so touching N selects index 75.
		map.put("ids", 76);
		map.put("name", "");
		map.put("code", "N");
		map.put("first_letter", "N");
		map.put("phone", "0");
		list.add(map);
		
		map = new HashMap();
		map.put("ids", 77);
		map.put("name", "新蛋奥硕物流");
		map.put("code", "neweggozzo");
		map.put("first_letter", "N");
		map.put("phone", "400-820-4400");
		list.add(map);
		
		// O区
		map = new HashMap();
		// The header for O has ids 78, so touching O selects index 77.
		map.put("ids", 78);
		map.put("name", "");
		map.put("code", "O");
		map.put("first_letter", "O");
		map.put("phone", "0");
		list.add(map);
		
		map = new HashMap();
		map.put("ids", 79);
		map.put("name", "onTrac");
		map.put("code", "ontrac");
		map.put("first_letter", "O");
		map.put("phone", "800-334-5000");
		list.add(map);
		
		map = new HashMap();
		map.put("ids", 80);
		map.put("name", "OCS");
		map.put("code", "ocs");
		map.put("first_letter", "O");
		map.put("phone", "400-118-8588");
		list.add(map);
		
		// P区
		map = new HashMap();
		// P has only its header. With ids 81, touching P selects index 80, and Q's header follows
		// at index 81.
		map.put("ids", 81);
		map.put("name", "");
		map.put("code", "P");
		map.put("first_letter", "P");
		map.put("phone", "0");
		list.add(map);
		
		// Q区
		map = new HashMap();
		// The header for Q has ids 82, so touching Q selects index 81.
		map.put("ids", 82);
		map.put("name", "");
		map.put("code", "Q");
		map.put("first_letter", "Q");
		map.put("phone", "0");
		list.add(map);
		
		map = new HashMap();
		map.put("ids", 83);
		map.put("name", "全际通");
		map.put("code", "quanjitong");
		map.put("first_letter", "Q");
		map.put("phone", "400-0179-888");
		list.add(map);
		
		map = new HashMap();
		map.put("ids", 84);
		map.put("name", "全日通");
		map.put("code", "quanritongkuaidi");
		map.put("first_letter", "Q");
		map.put("phone", "020-86298999");
		list.add(map);
		
		map = new HashMap();
		map.put("ids", 85);
		map.put("name", "全一快递");
		map.put("code", "quanyikuaidi");
		map.put("first_letter", "Q");
		map.put("phone", "400-663-1111");
		list.add(map);
		
		map = new HashMap();
		map.put("ids", 86);
		map.put("name", "全峰快递");
		map.put("code", "quanfengkuaidi");
		map.put("first_letter", "Q");
		map.put("phone", "400-100-0001");
		list.add(map);
		
		map = new HashMap();
		map.put("ids", 87);
		map.put("name", "全晨快递");
		map.put("code", "quanchenkuaidi");
		map.put("first_letter", "Q");
		map.put("phone", "0769-82026703");
		list.add(map);
		
		// R区
		map = new HashMap();
		// The header for R has ids 88, so touching R selects index 87.
		map.put("ids", 88);
		map.put("name", "");
		map.put("code", "R");
		map.put("first_letter", "R");
		map.put("phone", "0");
		list.add(map);
		
		map = new HashMap();
		map.put("ids", 89);
		map.put("name", "如风达快递");
		map.put("code", "rufengda");
		map.put("first_letter", "R");
		map.put("phone", "400-010-6660");
		list.add(map);
		
		// S区
		map = new HashMap();
		// The header for S has ids 90, so touching S selects index 89. S is one of the longest
		// sections, running to ids 104.
		map.put("ids", 90);
		map.put("name", "");
		map.put("code", "S");
		map.put("first_letter", "S");
		map.put("phone", "0");
		list.add(map);
		
		map = new HashMap();
		map.put("ids", 91);
		map.put("name", "申通速运");
		map.put("code", "shentong");
		map.put("first_letter", "S");
		map.put("phone", "400-889-5543");
		list.add(map);
		
		map = new HashMap();
		map.put("ids", 92);
		map.put("name", "顺丰速运");
		map.put("code", "shunfeng");
		map.put("first_letter", "S");
		map.put("phone", "400-811-1111");
		list.add(map);
		
		map = new HashMap();
		map.put("ids", 93);
		map.put("name", "三态速递");
		map.put("code", "santaisudi");
		map.put("first_letter", "S");
		map.put("phone", "400-881-8106");
		list.add(map);
		
		map = new HashMap();
		map.put("ids", 94);
		map.put("name", "盛辉物流");
		map.put("code", "shenghuiwuliu");
		map.put("first_letter", "S");
		map.put("phone", "4008-222-222");
		list.add(map);
		
		map = new HashMap();
		map.put("ids", 95);
		map.put("name", "速尔物流");
		map.put("code", "suer");
		map.put("first_letter", "S");
		map.put("phone", "4008822168");
		list.add(map);
		
		map = new HashMap();
		map.put("ids", 96);
		map.put("name", "盛丰物流");
		map.put("code", "shengfengwuliu");
		map.put("first_letter", "S");
		map.put("phone", "0591-83621111");
		list.add(map);
		
		map = new HashMap();
		map.put("ids", 97);
		map.put("name", "上大物流");
		map.put("code", "shangda");
		map.put("first_letter", "S");
		map.put("phone", "021-54477891");
		list.add(map);
		
		map = new HashMap();
		map.put("ids", 98);
		map.put("name", "三态速递");
		map.put("code", "santaisudi");
		map.put("first_letter", "S");
		map.put("phone", "400-881-8106");
		list.add(map);
		
		map = new HashMap();
		map.put("ids", 99);
		map.put("name", "山东海红");
		map.put("code", "haihongwangsong");
		map.put("first_letter", "S");
		map.put("phone", "400-632-9988");
		list.add(map);
		
		map = new HashMap();
		map.put("ids", 100);
		map.put("name", "赛澳递");
		map.put("code", "saiaodi");
		map.put("first_letter", "S");
		map.put("phone", "4000-345-888");
		list.add(map);
		
		map = new HashMap();
		map.put("ids", 101);
		map.put("name", "山西红马甲");
		map.put("code", "sxhongmajia");
		map.put("first_letter", "S");
		map.put("phone", "0351-5225858");
		list.add(map);
		
		map = new HashMap();
		map.put("ids", 102);
		map.put("name", "圣安物流");
		map.put("code", "shenganwuliu");
		map.put("first_letter", "S");
		map.put("phone", "4006-618-169");
		list.add(map);
		
		map = new HashMap();
		map.put("ids", 103);
		map.put("name", "穗佳物流");
		map.put("code", "suijiawuliu");
		map.put("first_letter", "S");
		map.put("phone", "400-880-9771");
		list.add(map);
		
		map = new HashMap();
		map.put("ids", 104);
		map.put("name", "七天连锁");
		map.put("code", "sevendays");
		map.put("first_letter", "S");
		map.put("phone", "400-882-1202");
		list.add(map);
		
		// T区
		map = new HashMap();
		// The header for T has ids 105, so touching T selects index 104.
		map.put("ids", 105);
		map.put("name", "");
		map.put("code", "T");
		map.put("first_letter", "T");
		map.put("phone", "0");
		list.add(map);
		
		map = new HashMap();
		map.put("ids", 106);
		map.put("name", "天天快递");
		map.put("code", "tiantian");
		map.put("first_letter", "T");
		map.put("phone", "400-820-8198");
		list.add(map);
		
		map = new HashMap();
		map.put("ids", 107);
		map.put("name", "TNT");
		map.put("code", "tnt");
		map.put("first_letter", "T");
		map.put("phone", "800-820-9868");
		list.add(map);
		
		map = new HashMap();
		map.put("ids", 108);
		map.put("name", "通和天下");
		map.put("code", "tonghetianxia");
		map.put("first_letter", "T");
		map.put("phone", "400-0056-516");
		list.add(map);
		
		map = new HashMap();
		map.put("ids", 109);
		map.put("name", "天地华宇");
		map.put("code", "tiandihuayu");
		map.put("first_letter", "T");
		map.put("phone", "400-808-6666");
		list.add(map);
		
		// U区
		map = new HashMap();
		// The header for U has ids 110, so touching U selects index 109.
		map.put("ids", 110);
		map.put("name", "");
		map.put("code", "U");
		map.put("first_letter", "U");
		map.put("phone", "0");
		list.add(map);
		
		map = new HashMap();
		map.put("ids", 111);
		map.put("name", "USPS");
		map.put("code", "usps");
		map.put("first_letter", "U");
		map.put("phone", "800-275-8777");
		list.add(map);
		
		map = new HashMap();
		map.put("ids", 112);
		map.put("name", "UPS");
		map.put("code", "ups");
		map.put("first_letter", "U");
		map.put("phone", "400-820-8388");
		list.add(map);
		
		// V区
		map = new HashMap();
		// V has only its header. With ids 113, touching V selects index 112, directly above W's
		// header.
		map.put("ids", 113);
		map.put("name", "");
		map.put("code", "V");
		map.put("first_letter", "V");
		map.put("phone", "0");
		list.add(map);
		
		// W区
		map = new HashMap();
		// The header for W has ids 114, so touching W selects index 113.
		map.put("ids", 114);
		map.put("name", "");
		map.put("code", "W");
		map.put("first_letter", "W");
		map.put("phone", "0");
		list.add(map);
		
		map = new HashMap();
		map.put("ids", 115);
		map.put("name", "万象物流");
		map.put("code", "wxwl");
		map.put("first_letter", "W");
		map.put("phone", "400-820-8088");
		list.add(map);
		
		map = new HashMap();
		map.put("ids", 116);
		map.put("name", "微特派");
		map.put("code", "weitepai");
		map.put("first_letter", "W");
		map.put("phone", "400-606-0909");
		list.add(map);
		
		map = new HashMap();
		map.put("ids", 117);
		map.put("name", "万家物流");
		map.put("code", "wanjiawuliu");
		map.put("first_letter", "W");
		map.put("phone", "021-51937018");
		list.add(map);
		
		// X区
		map = new HashMap();
		// The header for X has ids 118, so touching X selects index 117.
		map.put("ids", 118);
		map.put("name", "");
		map.put("code", "X");
		map.put("first_letter", "X");
		map.put("phone", "0");
		list.add(map);
		
		map = new HashMap();
		map.put("ids", 119);
		map.put("name", "信丰物流");
		map.put("code", "xinfengwuliu");
		map.put("first_letter", "X");
		map.put("phone", "400-830-6333");
		list.add(map);
		
		map = new HashMap();
		map.put("ids", 120);
		map.put("name", "星晨急便");
		map.put("code", "xingchengjibian");
		map.put("first_letter", "X");
		map.put("phone", "400-668-8400");
		list.add(map);
		
		map = new HashMap();
		map.put("ids", 121);
		map.put("name", "鑫飞鸿");
		map.put("code", "xinhongyukuaidi");
		map.put("first_letter", "X");
		map.put("phone", "021-69781999");
		list.add(map);
		
		map = new HashMap();
		map.put("ids", 122);
		map.put("name", "香港邮政");
		map.put("code", "hkpost");
		map.put("first_letter", "X");
		// This shows another phone format, an area code in parentheses with no dashes. The phone
		// string is kept exactly as written.
		map.put("phone", "(852)29212222");
		list.add(map);
		
		map = new HashMap();
		map.put("ids", 123);
		map.put("name", "新邦物流");
		map.put("code", "xinbangwuliu");
		map.put("first_letter", "X");
		map.put("phone", "4008-000-222");
		list.add(map);
		
		// Y区
		map = new HashMap();
		// The header for Y has ids 124, so touching Y selects index 123. Y runs to ids 141, the
		// largest section.
		map.put("ids", 124);
		map.put("name", "");
		map.put("code", "Y");
		map.put("first_letter", "Y");
		map.put("phone", "0");
		list.add(map);
		
		map = new HashMap();
		map.put("ids", 125);
		map.put("name", "韵达快运");
		map.put("code", "yunda");
		map.put("first_letter", "Y");
		map.put("phone", "400-821-6789");
		list.add(map);
		
		map = new HashMap();
		map.put("ids", 126);
		map.put("name", "优速物流");
		map.put("code", "youshuwuliu");
		map.put("first_letter", "Y");
		map.put("phone", "400-1111-119");
		list.add(map);
		
		map = new HashMap();
		map.put("ids", 127);
		map.put("name", "运通快递");
		map.put("code", "yuntongkuaidi");
		map.put("first_letter", "Y");
		map.put("phone", "0769-81156999");
		list.add(map);
		
		map = new HashMap();
		map.put("ids", 128);
		map.put("name", "远成物流");
		map.put("code", "yuanchengwuliu");
		map.put("first_letter", "Y");
		map.put("phone", "400-820-1646");
		list.add(map);
		
		map = new HashMap();
		map.put("ids", 129);
		map.put("name", "亚风速递");
		map.put("code", "yafengsudi");
		map.put("first_letter", "Y");
		map.put("phone", "400-628-0018");
		list.add(map);
		
		map = new HashMap();
		map.put("ids", 130);
		map.put("name", "一邦速递");
		map.put("code", "yibangwuliu");
		map.put("first_letter", "Y");
		map.put("phone", "");
		list.add(map);
		
		map = new HashMap();
		map.put("ids", 131);
		map.put("name", "优速物流");
		map.put("code", "youshuwuliu");
		map.put("first_letter", "Y");
		map.put("phone", "400-1111-119");
		list.add(map);
		
		map = new HashMap();
		map.put("ids", 132);
		map.put("name", "源伟丰快递");
		map.put("code", "yuanweifeng");
		map.put("first_letter", "Y");
		map.put("phone", "");
		list.add(map);
		
		map = new HashMap();
		map.put("ids", 133);
		map.put("name", "元智捷诚");
		map.put("code", "yuanzhijiecheng");
		map.put("first_letter", "Y");
		map.put("phone", "400-081-2345");
		list.add(map);
		
		map = new HashMap();
		map.put("ids", 134);
		map.put("name", "越丰物流");
		map.put("code", "yuefengwuliu");
		map.put("first_letter", "Y");
		map.put("phone", "852-23909969");
		list.add(map);
		
		map = new HashMap();
		map.put("ids", 135);
		map.put("name", "源安达");
		map.put("code", "yuananda");
		map.put("first_letter", "Y");
		map.put("phone", "0769-85021875");
		list.add(map);
		
		map = new HashMap();
		map.put("ids", 136);
		map.put("name", "原飞航");
		map.put("code", "yuanfeihangwuliu");
		map.put("first_letter", "Y");
		map.put("phone", "0755-29778899");
		list.add(map);
		
		map = new HashMap();
		map.put("ids", 137);
		map.put("name", "邮政国内");
		map.put("code", "youzhengguonei");
		map.put("first_letter", "Y");
		map.put("phone", "11185");
		list.add(map);
		
		map = new HashMap();
		map.put("ids", 138);
		map.put("name", "邮政国际");
		map.put("code", "youzhengguoji");
		map.put("first_letter", "Y");
		map.put("phone", "11185");
		list.add(map);
		
		map = new HashMap();
		map.put("ids", 139);
		map.put("name", "银捷速递");
		map.put("code", "yinjiesudi");
		map.put("first_letter", "Y");
		map.put("phone", "0755-88250666");
		list.add(map);
		
		map = new HashMap();
		map.put("ids", 140);
		map.put("name", "一统飞鸿");
		map.put("code", "yitongfeihong");
		map.put("first_letter", "Y");
		// Phone strings can carry an extension after a dash. Nothing in this class splits or
		// validates them.
		map.put("phone", "61501533-608");
		list.add(map);
		
		map = new HashMap();
		map.put("ids", 141);
		map.put("name", "圆通速递");
		map.put("code", "yuantong");
		map.put("first_letter", "Y");
		map.put("phone", "021-69777888");
		list.add(map);
		
		// Z区
		map = new HashMap();
		// The header for Z has ids 142, so touching Z selects index 141. Z is the last section and
		// ends at ids 153, the final row.
		map.put("ids", 142);
		map.put("name", "");
		map.put("code", "Z");
		map.put("first_letter", "Z");
		map.put("phone", "0");
		list.add(map);
		
		map = new HashMap();
		map.put("ids", 143);
		map.put("name", "芝麻开门");
		map.put("code", "zhimakaimen");
		map.put("first_letter", "Z");
		map.put("phone", "4001-056-056");
		list.add(map);
		
		map = new HashMap();
		map.put("ids", 144);
		map.put("name", "中通速递");
		map.put("code", "zhongtong");
		map.put("first_letter", "Z");
		map.put("phone", "021-39777777");
		list.add(map);
		
		map = new HashMap();
		map.put("ids", 145);
		map.put("name", "宅急送");
		map.put("code", "zhaijisong");
		map.put("first_letter", "Z");
		map.put("phone", "400-6789-000");
		list.add(map);
		
		map = new HashMap();
		map.put("ids", 146);
		map.put("name", "中铁物流");
		map.put("code", "ztky");
		map.put("first_letter", "Z");
		map.put("phone", "400-000-5566");
		list.add(map);
		
		map = new HashMap();
		map.put("ids", 147);
		map.put("name", "中铁快运");
		map.put("code", "zhongtiewuliu");
		map.put("first_letter", "Z");
		map.put("phone", "95572");
		list.add(map);
		
		map = new HashMap();
		map.put("ids", 148);
		map.put("name", "中邮物流");
		map.put("code", "zhongyouwuliu");
		map.put("first_letter", "Z");
		map.put("phone", "11183");
		list.add(map);
		
		map = new HashMap();
		map.put("ids", 149);
		map.put("name", "忠信达");
		map.put("code", "zhongxinda");
		map.put("first_letter", "Z");
		map.put("phone", "400-646-6665");
		list.add(map);
		
		map = new HashMap();
		map.put("ids", 150);
		map.put("name", "中速快件");
		map.put("code", "zhongsukuaidi");
		map.put("first_letter", "Z");
		map.put("phone", "11183");
		list.add(map);
		
		map = new HashMap();
		map.put("ids", 151);
		map.put("name", "郑州建华");
		map.put("code", "zhengzhoujianhua");
		map.put("first_letter", "Z");
		map.put("phone", "0371-65995266");
		list.add(map);
		
		map = new HashMap();
		map.put("ids", 152);
		map.put("name", "中天万运");
		map.put("code", "zhongtianwanyun");
		map.put("first_letter", "Z");
		map.put("phone", "0531-68850629");
		list.add(map);
		
		map = new HashMap();
		map.put("ids", 153);
		map.put("name", "忠信达快递");
		map.put("code", "zhongxinda");
		map.put("first_letter", "Z");
		map.put("phone", "");
		list.add(map);
		
		// The finished list has 153 rows. onCreate stores it in companies, and no method in this
		// class adds or removes rows afterwards, so ids and positions stay aligned while the
		// activity lives.
		return list;
	}
	
	/**
	 * 从快递公司数据中，获取该首字母下第一个快递公司的定位值
	 * @param letter 首字母
	 * @return 定位值
	 */
	private int findPosition(String letter){
		// first starts true, and the matching branch sets it false and breaks at once. The loop
		// therefore ends on the first row whose first_letter equals letter, and later rows of that
		// letter are never read.
		boolean first = true;
		// ret is 0 when no row matches. onTouch turns that into a jump to the top of the list.
		int ret = 0;
		
		// This is a linear scan in list order over at most the 153 rows. It runs again for every
		// touch event the letter strip delivers.
		for (int i = 0, len = companies.size(); i < len; i++) {
			// The stored letter is trimmed but the argument is not, and equals is case sensitive,
			// so "c" or " C" finds nothing and the method returns 0. A row without a first_letter
			// key would throw a NullPointerException on toString.
			if (letter.equals(((HashMap)companies.get(i)).get("first_letter").toString().trim())) {
				// ids is read back through toString and Integer.valueOf, so it works whether it
				// was stored as an Integer or as numeric text. A non-numeric value throws
				// NumberFormatException.
				ret = Integer.valueOf(((HashMap)companies.get(i)).get("ids").toString().trim()).intValue();
				
				if (first) {
					// ids counts from 1 while list positions count from 0, so one is subtracted.
					// For example, the C header has ids 9 and sits at index 8.
					ret--;
					first = false;
					break;
				}
			}
		}
		
		return ret;
	}
	
	/**
	 * Builds the table first, then wires the list, the popup, the title, the close button and the
	 * letter strip. companies is filled before the adapter is created and before any touch
	 * listener is attached, so findPosition always has data to scan.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// The layout must contain list, letterPopup, txtListLeftTitle and letterA to letterZ,
		// because these are used below without a null check. A layout missing one of them throws a
		// NullPointerException during onCreate. btnClose is the only lookup that is checked.
		setContentView(R.layout.kuaidi_company_list);
		
		// The table is rebuilt on every creation, including a re-creation after a configuration
		// change. Nothing is read from savedInstanceState.
		companies = createCompanyList();
		
		listView = (ListView)this.findViewById(R.id.list);
		// Opaque white is the list's scrolling cache color.
		listView.setCacheColorHint(Color.WHITE);
		
		letterPopup = (TextView)this.findViewById(R.id.letterPopup);
		// GONE also removes the popup from layout, so it takes no space until some code makes it
		// visible.
		letterPopup.setVisibility(View.GONE);
		
		// The adapter receives the activity itself and is created only after companies is filled.
		CompanyListAdapter adapter = new CompanyListAdapter(this);
		
		inflater = this.getLayoutInflater();
		listView.setAdapter(adapter);
		
		Button btnClose = (Button)this.findViewById(R.id.btnClose);
		TextView txtListLeftTitle = (TextView)this.findViewById(R.id.txtListLeftTitle);
		
		// The close button is optional in the layout. Without it, no close listener is attached
		// and the rest of the setup continues unchanged.
		if (btnClose != null) btnClose.setOnClickListener(new CloseClickListener(this));
		
		txtListLeftTitle.setText("快递公司");
		
		// Row taps and scroll events go to separate listener objects, each of which is handed this
		// activity.
		listView.setOnItemClickListener(new CompanyItemClickListener(this));
		listView.setOnScrollListener(new LetterScrollListener(this));
		
		// 首字母索引
		letterA = (TextView)this.findViewById(R.id.letterA);
		letterB = (TextView)this.findViewById(R.id.letterB);
		letterC = (TextView)this.findViewById(R.id.letterC);
		letterD = (TextView)this.findViewById(R.id.letterD);
		letterE = (TextView)this.findViewById(R.id.letterE);
		letterF = (TextView)this.findViewById(R.id.letterF);
		letterG = (TextView)this.findViewById(R.id.letterG);
		letterH = (TextView)this.findViewById(R.id.letterH);
		letterI = (TextView)this.findViewById(R.id.letterI);
		letterJ = (TextView)this.findViewById(R.id.letterJ);
		letterK = (TextView)this.findViewById(R.id.letterK);
		letterL = (TextView)this.findViewById(R.id.letterL);
		letterM = (TextView)this.findViewById(R.id.letterM);
		letterN = (TextView)this.findViewById(R.id.letterN);
		letterO = (TextView)this.findViewById(R.id.letterO);
		letterP = (TextView)this.findViewById(R.id.letterP);
		letterQ = (TextView)this.findViewById(R.id.letterQ);
		letterR = (TextView)this.findViewById(R.id.letterR);
		letterS = (TextView)this.findViewById(R.id.letterS);
		letterT = (TextView)this.findViewById(R.id.letterT);
		letterU = (TextView)this.findViewById(R.id.letterU);
		letterV = (TextView)this.findViewById(R.id.letterV);
		letterW = (TextView)this.findViewById(R.id.letterW);
		letterX = (TextView)this.findViewById(R.id.letterX);
		letterY = (TextView)this.findViewById(R.id.letterY);
		letterZ = (TextView)this.findViewById(R.id.letterZ);
		
		// A single listener serves all 26 letters. onTouch tells which letter was touched from the
		// view's id, not from which field holds the view.
		letterA.setOnTouchListener(this);
		letterB.setOnTouchListener(this);
		letterC.setOnTouchListener(this);
		letterD.setOnTouchListener(this);
		letterE.setOnTouchListener(this);
		letterF.setOnTouchListener(this);
		letterG.setOnTouchListener(this);
		letterH.setOnTouchListener(this);
		letterI.setOnTouchListener(this);
		letterJ.setOnTouchListener(this);
		letterK.setOnTouchListener(this);
		letterL.setOnTouchListener(this);
		letterM.setOnTouchListener(this);
		letterN.setOnTouchListener(this);
		letterO.setOnTouchListener(this);
		letterP.setOnTouchListener(this);
		letterQ.setOnTouchListener(this);
		letterR.setOnTouchListener(this);
		letterS.setOnTouchListener(this);
		letterT.setOnTouchListener(this);
		letterU.setOnTouchListener(this);
		letterV.setOnTouchListener(this);
		letterW.setOnTouchListener(this);
		letterX.setOnTouchListener(this);
		letterY.setOnTouchListener(this);
		letterZ.setOnTouchListener(this);
	}
	
	/**
	 * Turns a touch on a letter view into a jump to that letter's section: it sets the floating
	 * label's text, finds the header row and scrolls the list there. It runs for every event of a
	 * gesture, so holding or dragging on a letter calls findPosition and setSelection over and
	 * over with the same result.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// ret stays 0 when the view's id matches none of the letter cases, which sends the list to
		// its top.
		int ret = 0;
		
		// Dispatch is by view id, so these cases must use the same ids the letters were looked up
		// with in onCreate.
		switch (v.getId()) {
			case R.id.letterA:
				// Every action branch writes the same letter, so the label text does not depend on
				// the action. An action not listed here, such as a cancel, leaves the text alone
				// but still reaches findPosition below, because that call sits outside the if
				// chain.
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
		        	letterPopup.setText("A");
		        } else if (event.getAction() == MotionEvent.ACTION_UP) {
		        	letterPopup.setText("A");
		        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
		        	letterPopup.setText("A");
		        } else if (event.getAction() == MotionEvent.ACTION_SCROLL) {
		        	letterPopup.setText("A");
		        }
				
				// A's header has ids 1, so ret becomes 0 and the list scrolls to its first row.
				ret = findPosition("A");
				break;
				
			case R.id.letterB:
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
		        	letterPopup.setText("B");
		        } else if (event.getAction() == MotionEvent.ACTION_UP) {
		        	letterPopup.setText("B");
		        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
		        	letterPopup.setText("B");
		        } else if (event.getAction() == MotionEvent.ACTION_SCROLL) {
		        	letterPopup.setText("B");
		        }
				
				// B's header has ids 5, so ret becomes 4.
				ret = findPosition("B");
				break;
				
			case R.id.letterC:
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
		        	letterPopup.setText("C");
		        } else if (event.getAction() == MotionEvent.ACTION_UP) {
		        	letterPopup.setText("C");
		        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
		        	letterPopup.setText("C");
		        } else if (event.getAction() == MotionEvent.ACTION_SCROLL) {
		        	letterPopup.setText("C");
		        }
				
				// C's header has ids 9, so ret becomes 8.
				ret = findPosition("C");
				break;
				
			case R.id.letterD:
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
		        	letterPopup.setText("D");
		        } else if (event.getAction() == MotionEvent.ACTION_UP) {
		        	letterPopup.setText("D");
		        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
		        	letterPopup.setText("D");
		        } else if (event.getAction() == MotionEvent.ACTION_SCROLL) {
		        	letterPopup.setText("D");
		        }
				
				ret = findPosition("D");
				break;
				
			case R.id.letterE:
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
		        	letterPopup.setText("E");
		        } else if (event.getAction() == MotionEvent.ACTION_UP) {
		        	letterPopup.setText("E");
		        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
		        	letterPopup.setText("E");
		        } else if (event.getAction() == MotionEvent.ACTION_SCROLL) {
		        	letterPopup.setText("E");
		        }
				
				ret = findPosition("E");
				break;
				
			case R.id.letterF:
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
		        	letterPopup.setText("F");
		        } else if (event.getAction() == MotionEvent.ACTION_UP) {
		        	letterPopup.setText("F");
		        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
		        	letterPopup.setText("F");
		        } else if (event.getAction() == MotionEvent.ACTION_SCROLL) {
		        	letterPopup.setText("F");
		        }
				
				ret = findPosition("F");
				break;
				
			case R.id.letterG:
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
		        	letterPopup.setText("G");
		        } else if (event.getAction() == MotionEvent.ACTION_UP) {
		        	letterPopup.setText("G");
		        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
		        	letterPopup.setText("G");
		        } else if (event.getAction() == MotionEvent.ACTION_SCROLL) {
		        	letterPopup.setText("G");
		        }
				
				ret = findPosition("G");
				break;
				
			case R.id.letterH:
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
		        	letterPopup.setText("H");
		        } else if (event.getAction() == MotionEvent.ACTION_UP) {
		        	letterPopup.setText("H");
		        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
		        	letterPopup.setText("H");
		        } else if (event.getAction() == MotionEvent.ACTION_SCROLL) {
		        	letterPopup.setText("H");
		        }
				
				ret = findPosition("H");
				break;
				
			case R.id.letterI:
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
		        	letterPopup.setText("I");
		        } else if (event.getAction() == MotionEvent.ACTION_UP) {
		        	letterPopup.setText("I");
		        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
		        	letterPopup.setText("I");
		        } else if (event.getAction() == MotionEvent.ACTION_SCROLL) {
		        	letterPopup.setText("I");
		        }
				
				ret = findPosition("I");
				break;
				
			case R.id.letterJ:
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
		        	letterPopup.setText("J");
		        } else if (event.getAction() == MotionEvent.ACTION_UP) {
		        	letterPopup.setText("J");
		        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
		        	letterPopup.setText("J");
		        } else if (event.getAction() == MotionEvent.ACTION_SCROLL) {
		        	letterPopup.setText("J");
		        }
				
				ret = findPosition("J");
				break;
				
			case R.id.letterK:
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
		        	letterPopup.setText("K");
		        } else if (event.getAction() == MotionEvent.ACTION_UP) {
		        	letterPopup.setText("K");
		        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
		        	letterPopup.setText("K");
		        } else if (event.getAction() == MotionEvent.ACTION_SCROLL) {
		        	letterPopup.setText("K");
		        }
				
				ret = findPosition("K");
				break;
				
			case R.id.letterL:
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
		        	letterPopup.setText("L");
		        } else if (event.getAction() == MotionEvent.ACTION_UP) {
		        	letterPopup.setText("L");
		        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
		        	letterPopup.setText("L");
		        } else if (event.getAction() == MotionEvent.ACTION_SCROLL) {
		        	letterPopup.setText("L");
		        }
				
				ret = findPosition("L");
				break;
				
			case R.id.letterM:
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
		        	letterPopup.setText("M");
		        } else if (event.getAction() == MotionEvent.ACTION_UP) {
		        	letterPopup.setText("M");
		        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
		        	letterPopup.setText("M");
		        } else if (event.getAction() == MotionEvent.ACTION_SCROLL) {
		        	letterPopup.setText("M");
		        }
				
				ret = findPosition("M");
				break;
				
			case R.id.letterN:
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
		        	letterPopup.setText("N");
		        } else if (event.getAction() == MotionEvent.ACTION_UP) {
		        	letterPopup.setText("N");
		        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
		        	letterPopup.setText("N");
		        } else if (event.getAction() == MotionEvent.ACTION_SCROLL) {
		        	letterPopup.setText("N");
		        }
				
				ret = findPosition("N");
				break;
				
			case R.id.letterO:
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
		        	letterPopup.setText("O");
		        } else if (event.getAction() == MotionEvent.ACTION_UP) {
		        	letterPopup.setText("O");
		        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
		        	letterPopup.setText("O");
		        } else if (event.getAction() == MotionEvent.ACTION_SCROLL) {
		        	letterPopup.setText("O");
		        }
				
				ret = findPosition("O");
				break;
				
			case R.id.letterP:
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
		        	letterPopup.setText("P");
		        } else if (event.getAction() == MotionEvent.ACTION_UP) {
		        	letterPopup.setText("P");
		        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
		        	letterPopup.setText("P");
		        } else if (event.getAction() == MotionEvent.ACTION_SCROLL) {
		        	letterPopup.setText("P");
		        }
				
				// P has just its header, so ret becomes 80, with Q's header at 81 next.
				ret = findPosition("P");
				break;
				
			case R.id.letterQ:
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
		        	letterPopup.setText("Q");
		        } else if (event.getAction() == MotionEvent.ACTION_UP) {
		        	letterPopup.setText("Q");
		        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
		        	letterPopup.setText("Q");
		        } else if (event.getAction() == MotionEvent.ACTION_SCROLL) {
		        	letterPopup.setText("Q");
		        }
				
				ret = findPosition("Q");
				break;
				
			case R.id.letterR:
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
		        	letterPopup.setText("R");
		        } else if (event.getAction() == MotionEvent.ACTION_UP) {
		        	letterPopup.setText("R");
		        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
		        	letterPopup.setText("R");
		        } else if (event.getAction() == MotionEvent.ACTION_SCROLL) {
		        	letterPopup.setText("R");
		        }
				
				ret = findPosition("R");
				break;
				
			case R.id.letterS:
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
		        	letterPopup.setText("S");
		        } else if (event.getAction() == MotionEvent.ACTION_UP) {
		        	letterPopup.setText("S");
		        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
		        	letterPopup.setText("S");
		        } else if (event.getAction() == MotionEvent.ACTION_SCROLL) {
		        	letterPopup.setText("S");
		        }
				
				ret = findPosition("S");
				break;
				
			case R.id.letterT:
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
		        	letterPopup.setText("T");
		        } else if (event.getAction() == MotionEvent.ACTION_UP) {
		        	letterPopup.setText("T");
		        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
		        	letterPopup.setText("T");
		        } else if (event.getAction() == MotionEvent.ACTION_SCROLL) {
		        	letterPopup.setText("T");
		        }
				
				ret = findPosition("T");
				break;
				
			case R.id.letterU:
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
		        	letterPopup.setText("U");
		        } else if (event.getAction() == MotionEvent.ACTION_UP) {
		        	letterPopup.setText("U");
		        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
		        	letterPopup.setText("U");
		        } else if (event.getAction() == MotionEvent.ACTION_SCROLL) {
		        	letterPopup.setText("U");
		        }
				
				ret = findPosition("U");
				break;
				
			case R.id.letterV:
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
		        	letterPopup.setText("V");
		        } else if (event.getAction() == MotionEvent.ACTION_UP) {
		        	letterPopup.setText("V");
		        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
		        	letterPopup.setText("V");
		        } else if (event.getAction() == MotionEvent.ACTION_SCROLL) {
		        	letterPopup.setText("V");
		        }
				
				// V has just its header, so ret becomes 112.
				ret = findPosition("V");
				break;
				
			case R.id.letterW:
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
		        	letterPopup.setText("W");
		        } else if (event.getAction() == MotionEvent.ACTION_UP) {
		        	letterPopup.setText("W");
		        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
		        	letterPopup.setText("W");
		        }
				
				ret = findPosition("W");
				break;
				
			case R.id.letterX:
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
		        	letterPopup.setText("X");
		        } else if (event.getAction() == MotionEvent.ACTION_UP) {
		        	letterPopup.setText("X");
		        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
		        	letterPopup.setText("X");
		        } else if (event.getAction() == MotionEvent.ACTION_SCROLL) {
		        	letterPopup.setText("X");
		        }
				
				ret = findPosition("X");
				break;
				
			case R.id.letterY:
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
		        	letterPopup.setText("Y");
		        } else if (event.getAction() == MotionEvent.ACTION_UP) {
		        	letterPopup.setText("Y");
		        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
		        	letterPopup.setText("Y");
		        } else if (event.getAction() == MotionEvent.ACTION_SCROLL) {
		        	letterPopup.setText("Y");
		        }
				
				ret = findPosition("Y");
				break;
				
			case R.id.letterZ:
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
		        	letterPopup.setText("Z");
		        } else if (event.getAction() == MotionEvent.ACTION_UP) {
		        	letterPopup.setText("Z");
		        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
		        	letterPopup.setText("Z");
		        } else if (event.getAction() == MotionEvent.ACTION_SCROLL) {
		        	letterPopup.setText("Z");
		        }
				
				// Z's header has ids 142, so ret becomes 141. Because only a dozen rows follow it,
				// the list may not be able to scroll far enough to put this row at the very top.
				ret = findPosition("Z");
				break;
		}
		
		// setSelection runs for every handled event, including the up that ends the gesture. A
		// plain tap therefore positions the list at least once.
		listView.setSelection(ret);
		
		// Returning true consumes the event, so the letter view keeps getting the rest of the
		// gesture. A later MOVE over another letter still arrives at the first letter's view and
		// keeps that first letter.
		return true;
	}

    /**
     * Reports the pause to the analytics agent before the framework's own pause handling runs.
     */
    @Override
    protected void onPause() {
    	MobclickAgent.onPause(this);
        super.onPause();
    }

    /**
     * Reports the resume to the analytics agent. It pairs with the onPause call above, so the two
     * calls must be kept or removed together.
     */
    @Override
    protected void onResume() {
    	MobclickAgent.onResume(this);
        super.onResume();
    }
}
