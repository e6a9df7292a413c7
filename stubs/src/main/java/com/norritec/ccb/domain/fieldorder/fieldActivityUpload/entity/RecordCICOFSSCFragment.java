/*
 * Stand-in for the host framework: the fields of the step collection: the count and the steps.
 */
package com.norritec.ccb.domain.fieldorder.fieldActivityUpload.entity;

import com.norritec.base.api.program.annotations.ArrayFieldRef;
import com.norritec.base.api.program.annotations.GroupRef;
import com.norritec.base.api.program.annotations.NumberFieldRef;
import com.norritec.base.api.program.types.ArrayField;
import com.norritec.base.api.program.types.NumberField;
import com.norritec.base.api.program.types.Record;
import com.norritec.base.api.program.types.RecordFragment;

public interface RecordCICOFSSCFragment extends RecordFragment {

	@NumberFieldRef(seq = 1, primaryName = "FA-STEP-COLL-CNT", precision = 3)
	public NumberField refFaStepCollCnt();

	@ArrayFieldRef(seq = 2, primaryName = "FA-STEP-COLL", maxSize = 10)
	public ArrayField<FaStepColl> refFaStepColl();

	public interface FaStepColl extends Record {
		@GroupRef(seq = 1, primaryName = "OFSST")
		public RecordCICOFSST refOfsst();
	}
}
