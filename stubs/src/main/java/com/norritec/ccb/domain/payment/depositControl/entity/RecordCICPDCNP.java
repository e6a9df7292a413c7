/*
 * Stand-in for the host framework: the page record of the deposit control maintenance (page status, page action: DF default, AD add, CH change, RD read).
 */
package com.norritec.ccb.domain.payment.depositControl.entity;

import com.norritec.base.api.program.annotations.FieldChoices;
import com.norritec.base.api.program.annotations.StringFieldRef;
import com.norritec.base.api.program.annotations.StringFieldSetter;
import com.norritec.base.api.program.annotations.StringFieldTester;
import com.norritec.base.api.program.types.Record;
import com.norritec.base.api.program.types.StringField;
import com.norritec.base.support.program.types.RecordFactory;
import com.norritec.ccb.domain.common.data.FieldCICZPMS8;

public interface RecordCICPDCNP extends Record {

	@StringFieldRef(seq = 1, primaryName = "PAGE-MAINT-STAT-FLG", length = 2)
	public FieldCICZPMS8 refPageMaintStatFlg();

	@StringFieldRef(seq = 2, primaryName = "PAGE-ACTION-FLG", length = 2)
	public PageActionFlgStringField refPageActionFlg();

	@FieldChoices
	public interface PageActionFlgStringField extends StringField {
		@StringFieldTester(values = "DF")
		public boolean isPageActionDefault();

		@StringFieldSetter("DF")
		public void setPageActionDefault();

		@StringFieldTester(values = "AD")
		public boolean isPageActionAdd();

		@StringFieldSetter("AD")
		public void setPageActionAdd();

		@StringFieldTester(values = "CH")
		public boolean isPageActionChange();

		@StringFieldSetter("CH")
		public void setPageActionChange();

		@StringFieldTester(values = "RD")
		public boolean isPageActionRead();

		@StringFieldSetter("RD")
		public void setPageActionRead();
	}

	public interface Factory {
		final RecordFactory<RecordCICPDCNP> FACTORY = RecordFactory.getFactory(RecordCICPDCNP.class);
	}
}
