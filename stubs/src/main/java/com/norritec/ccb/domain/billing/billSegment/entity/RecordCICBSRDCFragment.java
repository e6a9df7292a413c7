/*
 * Stand-in for the host framework: the fields of the program record CICBSRDC that the programs use.
 */
package com.norritec.ccb.domain.billing.billSegment.entity;

import com.norritec.base.api.program.annotations.ArrayFieldRef;
import com.norritec.base.api.program.annotations.ExtendedStringFieldType;
import com.norritec.base.api.program.annotations.NumberFieldRef;
import com.norritec.base.api.program.annotations.Signed;
import com.norritec.base.api.program.annotations.StringFieldRef;
import com.norritec.base.api.program.types.ArrayField;
import com.norritec.base.api.program.types.NumberField;
import com.norritec.base.api.program.types.Record;
import com.norritec.base.api.program.types.RecordFragment;
import com.norritec.base.api.program.types.StringField;

public interface RecordCICBSRDCFragment extends RecordFragment {

	@NumberFieldRef(seq = 1, primaryName = "BILL-SEGMENT-READ-CNT", precision = 5)
	public NumberField refBillSegmentReadCnt();

	@ArrayFieldRef(seq = 2, primaryName = "BILL-SEGMENT-READ", maxSize = 50)
	public ArrayField<BillSegmentRead> refBillSegmentRead();

	public interface BillSegmentRead extends Record {

		@StringFieldRef(seq = 1, primaryName = "SP-ID", length = 12)
		public StringField refSpId();

		@StringFieldRef(seq = 2, primaryName = "SEQNO", length = 30)
		public StringField refSeqno();

		@NumberFieldRef(seq = 3, primaryName = "REG-CONST", precision = 12, scale = 6, signed = Signed.TRUE)
		public NumberField refRegConst();

		@StringFieldRef(seq = 4, primaryName = "USAGE-FLG", length = 4)
		public StringField refUsageFlg();

		@NumberFieldRef(seq = 5, primaryName = "USE-PCT", precision = 15, signed = Signed.TRUE)
		public NumberField refUsePct();

		@StringFieldRef(seq = 6, primaryName = "HOW-TO-USE-FLG", length = 4)
		public StringField refHowToUseFlg();

		@StringFieldRef(seq = 7, primaryName = "MSR-PEAK-QTY-SW", length = 1)
		public StringField refMsrPeakQtySw();

		@StringFieldRef(seq = 8, primaryName = "UOM-CD", length = 12)
		public StringField refUomCd();

		@StringFieldRef(seq = 9, primaryName = "TOU-CD", length = 12)
		public StringField refTouCd();

		@StringFieldRef(seq = 10, primaryName = "START-REG-READ-ID", length = 12)
		public StringField refStartRegReadId();

		@StringFieldRef(seq = 11, primaryName = "START-READ-DTTM", length = 26, extendedType = ExtendedStringFieldType.DATE_TIME)
		public StringField refStartReadDttm();

		@NumberFieldRef(seq = 12, primaryName = "START-REG-READING", precision = 15, scale = 6, signed = Signed.TRUE)
		public NumberField refStartRegReading();

		@StringFieldRef(seq = 13, primaryName = "END-REG-READ-ID", length = 12)
		public StringField refEndRegReadId();

		@StringFieldRef(seq = 14, primaryName = "END-READ-DTTM", length = 26, extendedType = ExtendedStringFieldType.DATE_TIME)
		public StringField refEndReadDttm();

		@NumberFieldRef(seq = 15, primaryName = "END-REG-READING", precision = 15, scale = 6, signed = Signed.TRUE)
		public NumberField refEndRegReading();

		@StringFieldRef(seq = 16, primaryName = "FINAL-UOM-CD", length = 12)
		public StringField refFinalUomCd();

		@StringFieldRef(seq = 17, primaryName = "FINAL-TOU-CD", length = 12)
		public StringField refFinalTouCd();

		@NumberFieldRef(seq = 18, primaryName = "MSR-QTY", precision = 15, scale = 6, signed = Signed.TRUE)
		public NumberField refMsrQty();

		@NumberFieldRef(seq = 19, primaryName = "FINAL-REG-QTY", precision = 15, scale = 6, signed = Signed.TRUE)
		public NumberField refFinalRegQty();
	}
}
