/*
 * Stand-in for the host framework: the host program that builds a bill segment's item collection
 * (BBSI1) for the consumption period. The stand-in keeps no items (the item collection record,
 * BSITC, has no fields that a caller reads): unless the collection is to be retained
 * (RETAIN-ITEM-COLL-SW Y) it is rebuilt, that is cleared.
 */
package com.norritec.ccb.domain.billing.common;

import com.norritec.base.api.program.standard.StandardRecords;
import com.norritec.ccb.domain.admin.data.RecordCICBBLST;
import com.norritec.ccb.domain.billing.billSegment.entity.RecordCICBSITC;
import com.norritec.ccb.domain.billing.data.RecordCICBBSI1;

public class ProgramCIPBBSI1 {

	public static void invoke(StandardRecords standardParameters, RecordCICBBSI1 bbsi1, RecordCICBBLST bblst, RecordCICBSITC bsitc) {
		if (!bbsi1.refInputWrk().refRetainItemCollSw().isSwYes()) {
			bsitc.initialize();
		}
	}
}
