/*
 * Stand-in for the host framework: the fields of the program record ZBTCH (a batch program's run
 * control: counts, restart data, timeout, unit of work) that the programs use. Flag codes are the
 * stand-in's.
 */
package com.norritec.base.domain.common.data;

import com.norritec.base.api.program.annotations.ExtendedStringFieldType;
import com.norritec.base.api.program.annotations.FieldChoices;
import com.norritec.base.api.program.annotations.GroupRef;
import com.norritec.base.api.program.annotations.NumberFieldRef;
import com.norritec.base.api.program.annotations.StringFieldRef;
import com.norritec.base.api.program.annotations.StringFieldSetter;
import com.norritec.base.api.program.annotations.StringFieldTester;
import com.norritec.base.api.program.types.NumberField;
import com.norritec.base.api.program.types.Record;
import com.norritec.base.api.program.types.RecordFragment;
import com.norritec.base.api.program.types.StringField;

public interface RecordCICZBTCHFragment extends RecordFragment {

	@StringFieldRef(seq = 1, primaryName = "MORE-TO-PROCESS-FLG", length = 1)
	public MoreToProcessFlgStringField refMoreToProcessFlg();

	@StringFieldRef(seq = 2, primaryName = "TRANSACTION-FLG", length = 1)
	public TransactionFlgStringField refTransactionFlg();

	@NumberFieldRef(seq = 3, primaryName = "PROC-CNT", precision = 10)
	public NumberField refProcCnt();

	@NumberFieldRef(seq = 4, primaryName = "TEMP-PROC-CNT", precision = 10)
	public NumberField refTempProcCnt();

	@NumberFieldRef(seq = 5, primaryName = "ERROR-CNT", precision = 10)
	public NumberField refErrorCnt();

	@NumberFieldRef(seq = 6, primaryName = "NON-SEVERE-ERR-CNT", precision = 10)
	public NumberField refNonSevereErrCnt();

	@NumberFieldRef(seq = 7, primaryName = "TOT-PROC-NON-SEVERE-CNT", precision = 10)
	public NumberField refTotProcNonSevereCnt();

	@StringFieldRef(seq = 8, primaryName = "TIMEOUT-DTTM", length = 26, extendedType = ExtendedStringFieldType.DATE_TIME)
	public StringField refTimeoutDttm();

	@GroupRef(seq = 9, primaryName = "RESTART-INFO")
	public RestartInfo refRestartInfo();

	@FieldChoices
	public interface MoreToProcessFlgStringField extends StringField {
		@StringFieldTester(values = "Y")
		public boolean isMoreToProcess();

		@StringFieldSetter("Y")
		public void setMoreToProcess();

		@StringFieldTester(values = "N")
		public boolean isNoMoreToProcess();

		@StringFieldSetter("N")
		public void setNoMoreToProcess();
	}

	@FieldChoices
	public interface TransactionFlgStringField extends StringField {
		@StringFieldTester(values = "W")
		public boolean isReadyToWork();

		@StringFieldSetter("W")
		public void setReadyToWork();

		@StringFieldTester(values = "R")
		public boolean isReadyToRollback();

		@StringFieldSetter("R")
		public void setReadyToRollback();

		@StringFieldTester(values = "T")
		public boolean isReadyToTimeout();

		@StringFieldSetter("T")
		public void setReadyToTimeout();
	}

	public interface RestartInfo extends Record {

		@StringFieldRef(seq = 1, primaryName = "RESTART-DATA", length = 254)
		public RestartDataStringField refRestartData();

		public interface RestartDataStringField extends StringField {
		}
	}
}
