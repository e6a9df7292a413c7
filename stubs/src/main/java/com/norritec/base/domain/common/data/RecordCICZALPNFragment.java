/*
 * Stand-in for the host framework: the fields of the program record CICZALPN that the programs use.
 */
package com.norritec.base.domain.common.data;

import com.norritec.base.api.program.annotations.ArrayFieldRef;
import com.norritec.base.api.program.annotations.StringFieldRef;
import com.norritec.base.api.program.types.ArrayField;
import com.norritec.base.api.program.types.Record;
import com.norritec.base.api.program.types.RecordFragment;
import com.norritec.base.api.program.types.StringField;

public interface RecordCICZALPNFragment extends RecordFragment {

	@ArrayFieldRef(seq = 1, primaryName = "ALG-PARM-ARRAY", maxSize = 50)
	public ArrayField<AlgParmArray> refAlgParmArray();

	public interface AlgParmArray extends Record {

		@StringFieldRef(seq = 1, primaryName = "ALG-PARM-VAL", length = 254)
		public StringField refAlgParmVal();
	}
}
