/*
 * Stand-in for the host framework: the fields of the program record ZBTPN (the run parameters of a
 * batch thread) that the programs use.
 */
package com.norritec.base.domain.common.data;

import com.norritec.base.api.program.annotations.ExtendedStringFieldType;
import com.norritec.base.api.program.annotations.GroupRef;
import com.norritec.base.api.program.annotations.NumberFieldRef;
import com.norritec.base.api.program.annotations.StringFieldRef;
import com.norritec.base.api.program.types.NumberField;
import com.norritec.base.api.program.types.Record;
import com.norritec.base.api.program.types.RecordFragment;
import com.norritec.base.api.program.types.StringField;

public interface RecordCICZBTPNFragment extends RecordFragment {

	@GroupRef(seq = 1, primaryName = "OUTPUT-WRK")
	public OutputWrk refOutputWrk();

	public interface OutputWrk extends Record {

		@StringFieldRef(seq = 1, primaryName = "BATCH-CD", length = 8)
		public StringField refBatchCd();

		@NumberFieldRef(seq = 2, primaryName = "BATCH-NBR", precision = 10)
		public NumberField refBatchNbr();

		@NumberFieldRef(seq = 3, primaryName = "BATCH-THREAD-NBR", precision = 10)
		public NumberField refBatchThreadNbr();

		@NumberFieldRef(seq = 4, primaryName = "BATCH-THREAD-CNT", precision = 10)
		public NumberField refBatchThreadCnt();

		@StringFieldRef(seq = 5, primaryName = "BATCH-BUS-DT", length = 10, extendedType = ExtendedStringFieldType.DATE)
		public StringField refBatchBusDt();

		@NumberFieldRef(seq = 6, primaryName = "MAX-REC-TO-COMMIT", precision = 10)
		public NumberField refMaxRecToCommit();

		@NumberFieldRef(seq = 7, primaryName = "MAX-TIMEOUT-MINUTES", precision = 10)
		public NumberField refMaxTimeoutMinutes();
	}
}
