/*
 * Stand-in for the host framework: a meter row (CI_MTR) as the meter row maintenance reads and writes it.
 */
package com.norritec.ccb.domain.meterread.meter.entity;

import com.norritec.base.api.program.annotations.FieldChoices;
import com.norritec.base.api.program.annotations.NumberFieldRef;
import com.norritec.base.api.program.annotations.StringFieldRef;
import com.norritec.base.api.program.annotations.StringFieldSetter;
import com.norritec.base.api.program.annotations.StringFieldTester;
import com.norritec.base.api.program.types.NumberField;
import com.norritec.base.api.program.types.Record;
import com.norritec.base.api.program.types.StringField;
import com.norritec.base.support.program.types.RecordFactory;

public interface RecordCICMMTRT extends Record {

	@StringFieldRef(seq = 1, primaryName = "MTR-ID", length = 10)
	public StringField refMtrId();

	@StringFieldRef(seq = 2, primaryName = "BADGE-NBR", length = 30)
	public StringField refBadgeNbr();

	@StringFieldRef(seq = 3, primaryName = "SERIAL-NBR", length = 16)
	public StringField refSerialNbr();

	@StringFieldRef(seq = 4, primaryName = "MTR-TYPE-CD", length = 8)
	public StringField refMtrTypeCd();

	@StringFieldRef(seq = 5, primaryName = "MTR-STATUS-FLG", length = 2)
	public MtrStatusFlgStringField refMtrStatusFlg();

	@NumberFieldRef(seq = 6, primaryName = "VERSION", precision = 5)
	public NumberField refVersion();

	@FieldChoices
	public interface MtrStatusFlgStringField extends StringField {
		@StringFieldTester(values = "A")
		public boolean isMtrStatusFlgActive();

		@StringFieldSetter("A")
		public void setMtrStatusFlgActive();

		@StringFieldTester(values = "F")
		public boolean isMtrStatusFlgFaulty();

		@StringFieldSetter("F")
		public void setMtrStatusFlgFaulty();

		@StringFieldTester(values = "O")
		public boolean isMtrStatusFlgOrdered();

		@StringFieldSetter("O")
		public void setMtrStatusFlgOrdered();

		@StringFieldTester(values = "R")
		public boolean isMtrStatusFlgRetired();

		@StringFieldSetter("R")
		public void setMtrStatusFlgRetired();
	}

	public interface Factory {
		final RecordFactory<RecordCICMMTRT> FACTORY = RecordFactory.getFactory(RecordCICMMTRT.class);
	}
}
