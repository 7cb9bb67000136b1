/*
 * Opens an HTTP connection to the stored address, streams the response line by line, and uses the
 * activity's shared inTitle flag to pick which lines join htmlSource. The finally block then cuts
 * out the text between the tags and re-decodes it when marker characters show up. It sends message
 * 3 only when something was collected, so the handler runs only for a fetch that produced text.
 */
package com.garsator.MooMa3G.client.android.UI;

import android.util.Log;

import com.garsator.MooMa3G.client.android.AppConfig;
import com.garsator.MooMa3G.client.android.result.DecodeResult;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Background thread that reads the page at url line by line, collects its title text into
 * activity.htmlSource, then posts message 3 to activity.resultHandler. It writes activity fields
 * from this thread.
 */
final class HtmlTitleFetchThread extends Thread{
    final ResultViewActivity activity;
    private final String url;
    /**
     * url is not checked here; a malformed or unreachable address surfaces as an exception inside
     * run and is caught there.
     */
    HtmlTitleFetchThread(ResultViewActivity activity, String url){
        this.activity = activity;
        this.url = url;
    }
    @Override
    public final void run() {
        HttpURLConnection conn = null;
        BufferedReader br = null;
        try{
            URL reqUrl = new URL(url);//指定请求地址
            // openConnection does not send the request yet; that happens when getInputStream is
            // first called two lines below.
            conn = (HttpURLConnection) reqUrl.openConnection();//打开连接
            conn.setDoInput(true);//设置允许读取数据
            // InputStreamReader without a charset uses the platform default, so a page in another
            // encoding can arrive mis-decoded, which is what the marker check further down looks
            // for.
            br = new BufferedReader(new InputStreamReader(conn.getInputStream()));//获取输入流并包装成BufferedReader
            String line;//循环读取每一行
            // A title spanning several lines is collected because inTitle turns on at the line
            // with "<title>" and off at the line with "</title>". Lines are appended from the
            // opening line up to and including the closing line.
            while((line = br.readLine())!=null){
                // For well-formed text, encoding to UTF-8 and decoding back yields the same
                // characters, so the visible effect is the trim before the tag checks.
                byte[] temp = line.getBytes("UTF-8");
                line = new String(temp, "UTF-8").trim();
                // Example: lines "<title>", "Foo", "</title>" are appended at the inTitle check,
                // the inTitle check and the closing-line branch, giving "<title>Foo</title>". A
                // single line "<title>Foo</title>" skips both of those and is appended once by the
                // check that both tags are present.
                if(line.contains("<title>")){
                    activity.inTitle = true;
                }
                if(line.contains("</title>")){
                    // the closing line of a title that began on an earlier line
                    if(activity.inTitle && !line.contains("<title>")){
                        activity.htmlSource += line;
                    }
                    activity.inTitle = false;
                }
                if(activity.inTitle){
                    activity.htmlSource += line;
                }
                if(line.contains("<title>")&&line.contains("</title>")){
                    activity.htmlSource += line;
                }
            }
            // Closing here and again in finally has no further effect, because closing an already
            // closed reader does nothing.
            br.close();//关闭流
        }
        catch(Exception e){
            // Any failure, from a bad URL to a read error, ends the loop; lines already appended
            // stay in htmlSource.
            e.printStackTrace();//捕捉和打印异常
            System.out.println("\u6ca1\u6709\u7ed3\u679c\uff01"+e);//输出“没有结果”
        }finally{
            // finally runs after success and failure alike, so whatever was collected is still
            // trimmed, checked and reported.
            try{
                if(br != null){
                    br.close();
                }
            }catch(IOException e){
                e.printStackTrace();
            }
            if(conn != null){
                conn.disconnect();
            }
            if(AppConfig.debug){
                Log.e("wop", "   jieqian htmlSource  =  "+activity.htmlSource);
            }
            // When nothing was collected, no message is sent.
            if(activity.htmlSource != null && !activity.htmlSource.equals("")){
                try {
                    // 7 is the length of "<title>". Example: "<title>Foo</title>" gives startIndex
                    // 0 and endIndex 10, so substring(7, 10) is "Foo".
                    int startIndex = activity.htmlSource.indexOf("<title>");
                    if(activity.htmlSource.contains("</title>")){
                        int endIndex = activity.htmlSource.indexOf("</title>");
                        activity.htmlSource = activity.htmlSource.substring(startIndex+7,endIndex);
                    }else{
                        // With no closing tag, for example when the read stopped mid-title,
                        // everything after the opening tag is kept.
                        activity.htmlSource = activity.htmlSource.substring(startIndex+7,activity.htmlSource.length());
                    }
                    
                    // garbled-looking title: decode it again as GB2312 when it is GB2312 read as
                    // ISO-8859-1
                    if(activity.htmlSource.contains("\u00c3")|activity.htmlSource.contains("\u00c2")|activity.htmlSource.contains("\u00a3")|
                            activity.htmlSource.contains("\u00f3")|activity.htmlSource.contains("\u00bd")|activity.htmlSource.contains("\u00d0")|
                            activity.htmlSource.contains("\u00c5")|activity.htmlSource.contains("\u001a")){
                        // A title that is not such a misreading is kept as it is.
                        activity.htmlSource = DecodeResult.redecodeGb2312(activity.htmlSource);
                    }else if(activity.htmlSource.contains("\ufffd")){
                        // still unreadable: log the title under several charset conversions

                        Log.e("dddd", "A4idr  =  "+new String( activity.htmlSource.toString().getBytes("Unicode"),
                                "ISO-8859-1"));
                        // These logs run whether or not AppConfig.debug is set and only print
                        // conversions; htmlSource is left unchanged on this branch.
                        Log.e("dddd", "A4idr  =  "+new String( activity.htmlSource.toString().getBytes("Unicode"),"utf-8"));
                        Log.e("dddd", "A4idr  =  "+new String( activity.htmlSource.toString().getBytes("Unicode"),"GB2312"));
                        Log.e("dddd", "A4idr  =  "+new String( activity.htmlSource.toString().getBytes("Unicode"),"GBK"));

                        Log.e("dddd", "A4idr  =  "+new String( activity.htmlSource.toString().getBytes("ISO8859-1")
                                ,"Unicode"));
                        Log.e("dddd", "A4idr  =  "+new String( activity.htmlSource.toString().getBytes("ISO8859-1")
                                ,"utf-8"));
                        Log.e("dddd", "A4idr  =  "+new String( activity.htmlSource.toString().getBytes("ISO8859-1")
                                ,"GB2312"));
                        Log.e("dddd", "A4idr  =  "+new String( activity.htmlSource.toString().getBytes("ISO8859-1")
                                ,"gbk"));

                        Log.e("dddd", "A4idr  =  "+new String( activity.htmlSource.toString().getBytes("utf-8")
                                ,"ISO-8859-1"));
                        Log.e("dddd", "A4idr  =  "+new String( activity.htmlSource.toString().getBytes("utf-8")
                                ,"Unicode"));
                        Log.e("dddd", "A4idr  =  "+new String( activity.htmlSource.toString().getBytes("utf-8")
                                ,"GB2312"));
                        Log.e("dddd", "A4idr  =  "+new String( activity.htmlSource.toString().getBytes("utf-8")
                                ,"GBK"));

                        Log.e("dddd", "A4idr  =  "+new String( activity.htmlSource.toString().getBytes("GB2312")
                                ,"ISO-8859-1"));
                        Log.e("dddd", "A4idr  =  "+new String( activity.htmlSource.toString().getBytes("GB2312")
                                ,"utf-8"));

                        Log.e("dddd", "ddddasd  =  "+new String( activity.htmlSource.toString().getBytes("gbk")
                                ,"utf-8"));

                        Log.e("dddd", "A4idr  =  "+new String( activity.htmlSource.toString().getBytes("GB2312")
                                ,"Unicode"));
                        Log.e("dddd", "A4idr  =  "+new String( activity.htmlSource.toString().getBytes("GB2312")
                                ,"GBK"));

                        Log.e("dddd", "A4idr  =  "+new String( activity.htmlSource.toString().getBytes("GBK")
                                ,"ISO-8859-1"));
                        Log.e("dddd", "A4idr  =  "+new String( activity.htmlSource.toString().getBytes("GBK")
                                ,"utf-8"));
                        Log.e("dddd", "A4idr  =  "+new String( activity.htmlSource.toString().getBytes("GBK")
                                ,"GB2312"));
                        Log.e("dddd", "A4idr  =  "+new String( activity.htmlSource.toString().getBytes("GBK")
                                ,"Unicode"));
                    }
                } catch (UnsupportedEncodingException e) {
                    // An unsupported charset name skips the remaining conversions, but the message
                    // below is still sent.
                    e.printStackTrace();
                }
                // Sent only after htmlSource holds its final value, so the receiver reads the
                // extracted title, not the raw tag text.
                activity.resultHandler.sendEmptyMessage(3);
                if(AppConfig.debug){
                    Log.e("wop", "  after htmlSource  =  "+activity.htmlSource);
                }
            }
        }
    }
}
