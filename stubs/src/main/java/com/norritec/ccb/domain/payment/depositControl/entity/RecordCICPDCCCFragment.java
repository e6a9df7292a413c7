/*
 * Stand-in for the host framework: the fields of the deposit control characteristics: the count and the rows.
 */
package com.norritec.ccb.domain.payment.depositControl.entity;

import com.norritec.base.api.program.annotations.ArrayFieldRef;
import com.norritec.base.api.program.annotations.GroupRef;
import com.norritec.base.api.program.annotations.NumberFieldRef;
import com.norritec.base.api.program.annotations.StringFieldRef;
import com.norritec.base.api.program.types.ArrayField;
import com.norritec.base.api.program.types.NumberField;
import com.norritec.base.api.program.types.Record;
import com.norritec.base.api.program.types.RecordFragment;
import com.norritec.base.api.program.types.StringField;

public interface RecordCICPDCCCFragment extends RecordFragment {

	@NumberFieldRef(seq = 1, primaryName = "DEP-CTL-CHAR-COLL-CNT", precision = 3)
	public NumberField refDepCtlCharCollCnt();

	@ArrayFieldRef(seq = 2, primaryName = "DEP-CTL-CHAR-COLL", maxSize = 30)
	public ArrayField<DepCtlCharColl> refDepCtlCharColl();

	public interface DepCtlCharColl extends Record {
		@GroupRef(seq = 1, primaryName = "PDCCT")
		public Pdcct refPdcct();
	}

	public interface Pdcct extends Record {
		@StringFieldRef(seq = 1, primaryName = "DEP-CTL-ID", length = 12)
		public StringField refDepCtlId();

		@StringFieldRef(seq = 2, primaryName = "CHAR-TYPE-CD", length = 8)
		public StringField refCharTypeCd();

		@NumberFieldRef(seq = 3, primaryName = "SEQ-NUM", precision = 3)
		public NumberField refSeqNum();

		@StringFieldRef(seq = 4, primaryName = "CHAR-VAL", length = 16)
		public StringField refCharVal();

		@StringFieldRef(seq = 5, primaryName = "ADHOC-CHAR-VAL", length = 254)
		public StringField refAdhocCharVal();

		@StringFieldRef(seq = 6, primaryName = "CHAR-VAL-FK1", length = 50)
		public StringField refCharValFk1();

		@StringFieldRef(seq = 7, primaryName = "CHAR-VAL-FK2", length = 50)
		public StringField refCharValFk2();

		@StringFieldRef(seq = 8, primaryName = "CHAR-VAL-FK3", length = 50)
		public StringField refCharValFk3();

		@StringFieldRef(seq = 9, primaryName = "CHAR-VAL-FK4", length = 50)
		public StringField refCharValFk4();

		@StringFieldRef(seq = 10, primaryName = "CHAR-VAL-FK5", length = 50)
		public StringField refCharValFk5();

		@NumberFieldRef(seq = 11, primaryName = "VERSION", precision = 5)
		public NumberField refVersion();
	}
}
