/*
 * Stand-in for the host framework: the fields of the program record CICRBFVC that the programs use.
 */
package com.norritec.ccb.domain.rate.data;

import com.norritec.base.api.program.annotations.ArrayFieldRef;
import com.norritec.base.api.program.annotations.NumberFieldRef;
import com.norritec.base.api.program.annotations.StringFieldRef;
import com.norritec.base.api.program.types.ArrayField;
import com.norritec.base.api.program.types.NumberField;
import com.norritec.base.api.program.types.Record;
import com.norritec.base.api.program.types.RecordFragment;
import com.norritec.base.api.program.types.StringField;

public interface RecordCICRBFVCFragment extends RecordFragment {

	@ArrayFieldRef(seq = 1, primaryName = "BF-VALUE", maxSize = 50)
	public ArrayField<BfValue> refBfValue();

	@NumberFieldRef(seq = 2, primaryName = "BF-VALUE-CNT", precision = 5)
	public NumberField refBfValueCnt();

	public interface BfValue extends Record {

		@StringFieldRef(seq = 1, primaryName = "VAL", length = 254)
		public StringField refVal();
	}
}
