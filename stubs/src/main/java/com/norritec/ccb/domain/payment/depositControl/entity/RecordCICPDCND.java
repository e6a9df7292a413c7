/*
 * Stand-in for the host framework: the data record of the deposit control maintenance (the control and its characteristics).
 */
package com.norritec.ccb.domain.payment.depositControl.entity;

import com.norritec.base.api.program.annotations.GroupRef;
import com.norritec.base.api.program.annotations.NumberFieldRef;
import com.norritec.base.api.program.annotations.StringFieldRef;
import com.norritec.base.api.program.types.NumberField;
import com.norritec.base.api.program.types.Record;
import com.norritec.base.api.program.types.StringField;
import com.norritec.base.support.program.types.RecordFactory;

public interface RecordCICPDCND extends Record {

	@GroupRef(seq = 1, primaryName = "PDCNT")
	public Pdcnt refPdcnt();

	@GroupRef(seq = 2, primaryName = "PDCCC")
	public RecordCICPDCCC refPdccc();

	public interface Pdcnt extends Record {
		@StringFieldRef(seq = 1, primaryName = "DEP-CTL-ID", length = 12)
		public StringField refDepCtlId();

		@StringFieldRef(seq = 2, primaryName = "TNDR-SOURCE-CD", length = 12)
		public StringField refTndrSourceCd();

		@NumberFieldRef(seq = 3, primaryName = "VERSION", precision = 5)
		public NumberField refVersion();
	}

	public interface Factory {
		final RecordFactory<RecordCICPDCND> FACTORY = RecordFactory.getFactory(RecordCICPDCND.class);
	}
}
