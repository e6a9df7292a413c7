/*
 * Stand-in for the host framework: the fields of the program record CICBSRDC that the programs use.
 */
package com.norritec.ccb.domain.billing.billSegment.entity;

import com.norritec.base.api.program.annotations.ArrayFieldRef;
import com.norritec.base.api.program.annotations.NumberFieldRef;
import com.norritec.base.api.program.types.ArrayField;
import com.norritec.base.api.program.types.NumberField;
import com.norritec.base.api.program.types.Record;
import com.norritec.base.api.program.types.RecordFragment;

public interface RecordCICBSRDCFragment extends RecordFragment {

	@NumberFieldRef(seq = 1, primaryName = "BILL-SEGMENT-READ-CNT", precision = 5)
	public NumberField refBillSegmentReadCnt();

	@ArrayFieldRef(seq = 2, primaryName = "BILL-SEGMENT-READ", maxSize = 50)
	public ArrayField<BillSegmentRead> refBillSegmentRead();

	public interface BillSegmentRead extends Record {
	}
}
