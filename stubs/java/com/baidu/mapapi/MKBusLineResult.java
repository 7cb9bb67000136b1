// Stand-in for the Baidu map SDK v1 (com.baidu.mapapi): only named by the app's listeners, never filled.
package com.baidu.mapapi;

public class MKBusLineResult {
}
