/*
 * Stand-in for the host framework: a step of a field activity upload (the meter badge and the read date-time).
 */
package com.norritec.ccb.domain.fieldorder.fieldActivityUpload.entity;

import com.norritec.base.api.program.annotations.ExtendedStringFieldType;
import com.norritec.base.api.program.annotations.NumberFieldRef;
import com.norritec.base.api.program.annotations.StringFieldRef;
import com.norritec.base.api.program.types.NumberField;
import com.norritec.base.api.program.types.Record;
import com.norritec.base.api.program.types.StringField;
import com.norritec.base.support.program.types.RecordFactory;

public interface RecordCICOFSST extends Record {

	@NumberFieldRef(seq = 1, primaryName = "SEQ-NUM", precision = 3)
	public NumberField refSeqNum();

	@StringFieldRef(seq = 2, primaryName = "BADGE-NBR", length = 30)
	public StringField refBadgeNbr();

	@StringFieldRef(seq = 3, primaryName = "READ-DTTM", length = 26, extendedType = ExtendedStringFieldType.DATE_TIME)
	public StringField refReadDttm();

	public interface Factory {
		final RecordFactory<RecordCICOFSST> FACTORY = RecordFactory.getFactory(RecordCICOFSST.class);
	}
}
