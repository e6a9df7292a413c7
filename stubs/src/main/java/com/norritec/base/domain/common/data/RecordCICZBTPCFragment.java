/*
 * Stand-in for the host framework: the fields of the program record ZBTPC (the named parameters of
 * a batch run) that the programs use.
 */
package com.norritec.base.domain.common.data;

import com.norritec.base.api.program.annotations.ArrayFieldRef;
import com.norritec.base.api.program.annotations.NumberFieldRef;
import com.norritec.base.api.program.annotations.StringFieldRef;
import com.norritec.base.api.program.types.ArrayField;
import com.norritec.base.api.program.types.NumberField;
import com.norritec.base.api.program.types.Record;
import com.norritec.base.api.program.types.RecordFragment;
import com.norritec.base.api.program.types.StringField;

public interface RecordCICZBTPCFragment extends RecordFragment {

	@NumberFieldRef(seq = 1, primaryName = "PARM-CNT", precision = 3)
	public NumberField refParmCnt();

	@ArrayFieldRef(seq = 2, primaryName = "PARM-LIST", maxSize = 50)
	public ArrayField<ParmList> refParmList();

	public interface ParmList extends Record {

		@StringFieldRef(seq = 1, primaryName = "PARM-NAME", length = 50)
		public StringField refParmName();

		@StringFieldRef(seq = 2, primaryName = "PARM-VAL", length = 254)
		public StringField refParmVal();
	}
}
