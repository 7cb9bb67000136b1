/*
 * Sends lookups to remote services and maps their JSON replies onto the query bean classes.
 * Product and barcode lookups post an XML body built by XmlRequestBuilder; tracking and
 * recommended-app queries put their parameters in the URL and pass an empty body. Each public
 * method asks CommonUtil.isWapConnection for the wap flag and calls its private fetch method.
 * Every fetch retries once with wap false when the wap attempt returns an empty string. Each JSON
 * key is read only when present and non-null, so a missing key leaves its field unset instead of
 * throwing.
 */
package com.garsator.MooMa3G.client.android.UI.query;

import android.content.Context;

import com.garsator.MooMa3G.client.android.AppConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class QueryClient {
	/**
	 * Tagged with the simple class name, so entries appear under "QueryClient".
	 */
	private TagLogger logger = new TagLogger(QueryClient.class.getSimpleName());
	/**
	 * Builds request XML for the scanned text and type, posts it, and parses the reply into a new
	 * ProductInfo. Returns null when the reply is not valid JSON or any typed read fails.
	 * fetchBarcodeInfo differs here: it returns its partly filled bean.
	 */
	private ProductInfo fetchProductInfo(String paramText, String type, boolean wap, Context context) {
		// 获得的返回值
		String resultStr = null;
		ProductInfo productInfo = null;
		String urlPath = "http://203.0.113.10:1593/CodeParity/codeApi_qrsearch_";
		//通过根据type的值判断来获取请求的xml串
		String paramStr  = XmlRequestBuilder.buildXml(paramText, type, 112,
				context);
		if (AppConfig.debug) {
			logger.logDebug("paramStr:"+paramStr);
		}
		resultStr = HttpRequester.request(urlPath,paramStr,wap);
		// Only an empty reply on the wap path gets one direct retry. An empty non-wap reply goes
		// straight to parsing, where new JSONObject("") throws, so the method returns null.
		if(wap && resultStr.length()==0){
			resultStr=HttpRequester.request(urlPath, paramStr, false);
			
		}
		try {
			productInfo = new ProductInfo();
			JSONObject jsonObject=new JSONObject(resultStr);
			//来源
			if(!jsonObject.isNull("source")){
				productInfo.setSource(jsonObject.getString("source"));
			}
			//品名
			if(!jsonObject.isNull("name")){
				productInfo.setName(jsonObject.getString("name"));
			}
			//出版社
			if(!jsonObject.isNull("press")){
				productInfo.setPress(jsonObject.getString("press"));
			}
			//作者
			if(!jsonObject.isNull("author")){
				productInfo.setAuthor(jsonObject.getString("author"));
			}
			//图片
			if(!jsonObject.isNull("image_url")){
				productInfo.setImageUrl(jsonObject.getString("image_url"));
			}
			//小图标
			if(!jsonObject.isNull("image_url_small")){
				productInfo.setImageUrlSmall(jsonObject.getString("image_url_small"));
			}
			//描述
			if(!jsonObject.isNull("item_desc")){
				productInfo.setItemDesc(jsonObject.getString("item_desc"));
			}
			//类型
			if(!jsonObject.isNull("type")){
				jsonObject.getString("type");
			}
			//编码
			if(!jsonObject.isNull("barcode")){
				productInfo.setBarcode(jsonObject.getString("barcode"));
			}
			//地址
			if(!jsonObject.isNull("address")){
				productInfo.setAddress(jsonObject.getString("address"));
			}
			//供应商
			if(!jsonObject.isNull("supplier")){
				productInfo.setSupplier(jsonObject.getString("supplier"));
			}
			
			//生产商
			if(!jsonObject.isNull("manufacturer")){
				productInfo.setManufacturer(jsonObject.getString("manufacturer"));
			}
			//价格
			if(!jsonObject.isNull("price")){
				productInfo.setPrice(jsonObject.getString("price"));
			}
			//平均价格
			if(!jsonObject.isNull("avg_price")){
				// Price is parsed above, so avg_price fills price only when the price key was
				// absent or null. {"price":null,"avg_price":"8"} gives price "8" and avgPrice "8";
				// {"price":"9","avg_price":"8"} keeps price "9".
				String avgPrice=jsonObject.getString("avg_price");
				//如果价格为空则将平均价格赋给价格字段
				if(productInfo.getPrice()==null){
					productInfo.setPrice(avgPrice);
				}
				productInfo.setAvgPrice(avgPrice);
			}
			
			//规格
			if(!jsonObject.isNull("spec")){
				productInfo.setSpec(jsonObject.getString("spec"));
			}
			//prices 
			if(!jsonObject.isNull("prices")){
				JSONArray priceInfosArray=jsonObject.getJSONArray("prices");
				// An empty prices array leaves prices null rather than an empty list.
				if(priceInfosArray.length()>0){
					List priceInfos=new ArrayList();
					for(int j=0;j<priceInfosArray.length();j++){
						// Each array element becomes one StorePrice, even one with none of the
						// known keys. A non-object element makes getJSONObject throw, and the
						// whole lookup then returns null.
						StorePrice storePrice=new StorePrice();
						JSONObject priceInfoObject=priceInfosArray.getJSONObject(j);
						if(!priceInfoObject.isNull("price")){
							storePrice.setPrice(priceInfoObject.getString("price"));
						}
						if(!priceInfoObject.isNull("store_name")){
							storePrice.setStoreName(priceInfoObject.getString("store_name"));
						}
						if(!priceInfoObject.isNull("url")){
							storePrice.setUrl(priceInfoObject.getString("url"));
						}
						if(!priceInfoObject.isNull("list")){
							JSONArray listArray=priceInfoObject.getJSONArray("list");
							// The nested list follows the same rule: an empty array leaves the
							// StorePrice's list null, and each element becomes one ProductItem.
							if(listArray.length()>0){
								List list=new ArrayList();
								for(int k=0;k<listArray.length();k++){
									ProductItem item=new ProductItem();
									JSONObject listItem=listArray.getJSONObject(k);
									if(!listItem.isNull("img")){
										item.setImg(listItem.getString("img"));
									}
									if(!listItem.isNull("name")){
										item.setName(listItem.getString("name"));
									}
									if(!listItem.isNull("price")){
										item.setPrice(listItem.getString("price"));
									}
									if(!listItem.isNull("url")){
										item.setUrl(listItem.getString("url"));
									}
									list.add(item);
								}
								storePrice.setList(list);
							}
						}
						priceInfos.add(storePrice);
					}
					productInfo.setPrices(priceInfos);
				}
			}
			
			//stores
			if(!jsonObject.isNull("stores")){
				JSONArray storesArray=jsonObject.getJSONArray("stores");
				if(storesArray!=null&&storesArray.length()>0){
					List stores=new ArrayList();
					for(int j=0;j<storesArray.length();j++){
						// Each store element maps to one StoreInfo with whichever of name, phone
						// and address it carries.
						StoreInfo input=new StoreInfo();
						JSONObject storeObject=storesArray.getJSONObject(j);
						//名称
						if(!storeObject.isNull("name")){
							input.setName(storeObject.getString("name"));
						}
						if(!storeObject.isNull("phone")){
							input.setPhone(storeObject.getString("phone"));
						}
						if(!storeObject.isNull("address")){
							input.setAddress(storeObject.getString("address"));
						}
						stores.add(input);
					}
					productInfo.setStores(stores);
				}
			}
			
			
			//错误信息
			if(!jsonObject.isNull("message")){
				productInfo.setMessage(jsonObject.getString("message"));
			}
			
		} catch (JSONException e) {
			logger.logError(e);
			// The partly filled bean is dropped; callers see null for any parse failure.
			return null;
		}
		return productInfo;
	}
	
	
	/**
	 * @param postId
	 *            运单号
	 * @param type
	 *            快递类型代号
	 * @return 物流跟踪记录列表
	 */
	private List fetchExpressTrack(String postId, boolean wap, String type) {
		String urlPath = "http://www.kuaidi100.com/query";
		String paramStr = "";
		List list = null;
		// Parameters are appended unencoded, so postId and type must already be URL-safe. Type
		// "abc" and postId "123" give the query string ?type=abc&postid=123&id=1.
		String requestUrl=urlPath+"?type="+type+"&postid="+postId+"&id=1";
		String resultStr=HttpRequester.request(requestUrl,paramStr,wap);
		if(wap&&resultStr.length()==0){
			resultStr=HttpRequester.request(requestUrl,paramStr,false);
		}
		if (AppConfig.debug) {
			logger.logDebug("resultStr:"+resultStr);
		}
		
	    try {
			list=new ArrayList();
			JSONObject jsonObject=new JSONObject(resultStr);
			if(!jsonObject.isNull("status")){
				String status=jsonObject.getString("status");
				// getString turns a numeric 200 into "200", so status passes whether it is sent as
				// a string or a number.
				if(status.equals("200")){
					if(!jsonObject.isNull("data")){
						JSONArray dataList=jsonObject.getJSONArray("data");
						if(dataList.length()>0){
							for (int i = 0; i < dataList.length(); i++) {
								// One raw HashMap per step; a key missing from the element is
								// simply absent from its map.
								HashMap map=new HashMap();
								JSONObject ob=dataList.getJSONObject(i);
								if(!ob.isNull("context")){
									map.put("context",ob.getString("context"));
								}
								if(!ob.isNull("time")){
									map.put("time",ob.getString("time"));
								}
								list.add(map);
							}
						}
					}
				}
			}
		} catch (JSONException e) {
			logger.logError(e);
		}
		return list;
	}
	/**
	 * @return 推荐应用列表
	 */
	private List fetchRecommendApps(boolean wap) {
		String urlPath = "http://api.example/moomaApi.action?action=jp";
		String paramStr = "";
		List list = null;
		String resultStr=HttpRequester.request(urlPath,paramStr,wap);
		if(wap && resultStr.length()==0){
			resultStr=HttpRequester.request(urlPath, paramStr, false);
			
		}
		if (AppConfig.debug) {
			logger.logDebug("resultStr:"+resultStr);
		}
	    try {
			list=new ArrayList();
			JSONObject jsonObject=new JSONObject(resultStr);
			if(!jsonObject.isNull("state")){
				String result=jsonObject.getString("state");
				// This reply reports success under state, not under status as the tracking reply
				// does.
				if(result.equals("200")){
					if(!jsonObject.isNull("recommend")){
						JSONArray tranListArray=jsonObject.getJSONArray("recommend");
						if(tranListArray.length()>0){
							for (int i = 0; i < tranListArray.length(); i++) {
								HashMap map=new HashMap();
								JSONObject ob=tranListArray.getJSONObject(i);
								if(!ob.isNull("appName")){
									map.put("appName",ob.getString("appName"));
								}
								if(!ob.isNull("describe")){
									map.put("describe",ob.getString("describe"));
								}
								if(!ob.isNull("image")){
									map.put("image",ob.getString("image"));
								}
								if(!ob.isNull("url_Android")){
									map.put("url_Android",ob.getString("url_Android"));
								}
								if(!ob.isNull("url_Market")){
									map.put("url_Market",ob.getString("url_Market"));
								}
								list.add(map);
							}
						}
					}
				}
			}
		} catch (JSONException e) {
			logger.logError(e);
		}
		return list;
	}

	/**
	 * @param paramText
	 *            二维码中的文本
	 * @param codeType
	 *            编码类型
	 * @return 条码信息
	 */
	private BarcodeInfo fetchBarcodeInfo(String paramText, String codeType, boolean wap,
			Context context) {
		// 提交的参数
		String paramStr = null;
		// 获得的返回值
		String resultStr = null;
		BarcodeInfo barcodeInfo = null;
		//通过根据type的值判断来获取请求的xml串
		String urlPath = "http://203.0.113.10:1593/CodeParity/codeApi_qrsearch_";
		paramStr = XmlRequestBuilder.buildXml(paramText, codeType,111, context);
		
		if (AppConfig.debug) {
			logger.logDebug("paramStr:"+paramStr);
		}
		
		resultStr = HttpRequester.request(urlPath, paramStr, wap);
		if (wap && resultStr.length()==0) {
			resultStr=HttpRequester.request(urlPath, paramStr, false);
		}
		if (AppConfig.debug) {
			logger.logDebug("resultStr:"+resultStr);
		}
		//得出JSONObject
		try {
			barcodeInfo = new BarcodeInfo();
			JSONObject jsonObject=new JSONObject(resultStr);
			//编码
			if(!jsonObject.isNull("barcode")){
				barcodeInfo.setBarcode(jsonObject.getString("barcode"));
			}
			//品名
			if(!jsonObject.isNull("name")){
				barcodeInfo.setName(jsonObject.getString("name"));
			}
			//备注
			if(!jsonObject.isNull("remark")){
				// Remark is read before price, so price is still null here and takes the remark; a
				// later non-null price key overwrites it. Remark "x" with no price leaves price
				// "x"; remark "x" with price "5" ends with price "5".
				String remark=jsonObject.getString("remark");
				//如果价格为空则将备注赋给价格字段
				if(barcodeInfo.getPrice()==null){
					barcodeInfo.setPrice(remark);
				}
				barcodeInfo.setRemark(remark);
			}
			//来源
			if(!jsonObject.isNull("source")){
				barcodeInfo.setSource(jsonObject.getString("source"));
			}
			//出版社
			if(!jsonObject.isNull("press")){
				barcodeInfo.setPress(jsonObject.getString("press"));
			}
			
			//作者
			if(!jsonObject.isNull("author")){
				barcodeInfo.setAuthor(jsonObject.getString("author"));
			}
			//图片
			if(!jsonObject.isNull("image_url")){
				barcodeInfo.setImageUrl(jsonObject.getString("image_url"));
			}
			//图片小图标
			if(!jsonObject.isNull("image_url_small")){
				barcodeInfo.setImageUrlSmall(jsonObject.getString("image_url_small"));
			}
			//描述
			if(!jsonObject.isNull("item_desc")){
				barcodeInfo.setItemDesc(jsonObject.getString("item_desc"));
			}
			//类型
			if(!jsonObject.isNull("type")){
				jsonObject.getString("type");
			}
			//地址
			if(!jsonObject.isNull("address")){
				barcodeInfo.setAddress(jsonObject.getString("address"));
			}
			//供应商
			if(!jsonObject.isNull("supplier")){
				barcodeInfo.setSupplier(jsonObject.getString("supplier"));
			}
			//生产商
			if(!jsonObject.isNull("manufacturer")){
				barcodeInfo.setManufacturer(jsonObject.getString("manufacturer"));
			}
			//价格
			if(!jsonObject.isNull("price")){
				barcodeInfo.setPrice(jsonObject.getString("price"));
			}
			
			//规格
			if(!jsonObject.isNull("spec")){
				barcodeInfo.setSpec(jsonObject.getString("spec"));
			}
			//cityinfos
			if(!jsonObject.isNull("cityinfos")){
				JSONArray cityinfosArray=jsonObject.getJSONArray("cityinfos");
				// An empty cityinfos array leaves cityInfos null rather than an empty list.
				if(cityinfosArray.length()>0){
					List cityinfos=new ArrayList();
					for(int j=0;j<cityinfosArray.length();j++){
						// Each city element becomes one CityInfo. Its priceinfos entries become
						// PriceInfo rows, and that list stays null when the array is empty.
						CityInfo cityInfo=new CityInfo();
						JSONObject cityInfoObject=cityinfosArray.getJSONObject(j);
						//城市
						if(!cityInfoObject.isNull("city")){
							cityInfo.setCity(cityInfoObject.getString("city"));
						}
						//城市编号
						if(!cityInfoObject.isNull("id")){
							cityInfo.setId(cityInfoObject.getString("id"));
						}
						//范围 prange
						if(!cityInfoObject.isNull("prange")){
							cityInfo.setPrange(cityInfoObject.getString("prange"));
						}
						if(!cityInfoObject.isNull("priceinfos")){
							JSONArray priceInfosArray=cityInfoObject.getJSONArray("priceinfos");
							if(priceInfosArray.length()>0){
								List priceInfos=new ArrayList();
								for(int k=0;k<priceInfosArray.length();k++){
									PriceInfo priceInfo=new PriceInfo();
									JSONObject priceInfoObject=priceInfosArray.getJSONObject(k);
									if(!priceInfoObject.isNull("icon")){
										priceInfo.setIcon(priceInfoObject.getString("icon"));
									}
									if(!priceInfoObject.isNull("id")){
										priceInfo.setId(priceInfoObject.getString("id"));
									}
									if(!priceInfoObject.isNull("name")){
										priceInfo.setName(priceInfoObject.getString("name"));
									}
									if(!priceInfoObject.isNull("price")){
										priceInfo.setPrice(priceInfoObject.getString("price"));
									}
									priceInfos.add(priceInfo);
								}
								cityInfo.setPriceInfos(priceInfos);
							}
						}
						cityinfos.add(cityInfo);
					}
					barcodeInfo.setCityInfos(cityinfos);
				}
			}
			
		} catch (JSONException e) {
			logger.logError(e);
		}
		return barcodeInfo;
	}
	
	/**
	 * Held for the client's lifetime; used for the network check on every call and passed to the
	 * XML builder.
	 */
	private Context context;
	
	public QueryClient(Context context) {
		this.context=context;
	}

	/**
	 * The network type is checked again on every call, so a switch between Wi-Fi and mobile data
	 * applies from the next request.
	 */
	public final ProductInfo getProductInfo(String paramText, String type) {
		return fetchProductInfo(paramText, type,CommonUtil.isWapConnection(context),context);
	}
	public final List getRecommendApps() {
		return fetchRecommendApps(CommonUtil.isWapConnection(context));
	}
	public final List getExpressTrack(String postId, String type) {
		return fetchExpressTrack(postId, CommonUtil.isWapConnection(context), type);
	}
	public final BarcodeInfo getBarcodeInfo(String paramText, String codeType) {
		return fetchBarcodeInfo(paramText, codeType,CommonUtil.isWapConnection(context), context);
	}
	
}
