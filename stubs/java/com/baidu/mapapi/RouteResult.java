// Stand-in for the Baidu map SDK v1 (com.baidu.mapapi): what the three route results share.
package com.baidu.mapapi;

import java.util.ArrayList;
import java.util.List;

class RouteResult<P> {
	MKPlanNode start;
	MKPlanNode end;
	final List<P> plans = new ArrayList<P>();

	public MKPlanNode getStart() {
		return start;
	}

	public MKPlanNode getEnd() {
		return end;
	}

	public int getNumPlan() {
		return plans.size();
	}

	public P getPlan(int index) {
		return plans.get(index);
	}
}
