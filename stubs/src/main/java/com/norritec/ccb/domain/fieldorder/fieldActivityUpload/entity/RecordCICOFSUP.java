/*
 * Stand-in for the host framework: the page record of the field activity upload maintenance (page status).
 */
package com.norritec.ccb.domain.fieldorder.fieldActivityUpload.entity;

import com.norritec.base.api.program.annotations.StringFieldRef;
import com.norritec.base.api.program.types.Record;
import com.norritec.base.api.program.types.StringField;
import com.norritec.base.support.program.types.RecordFactory;
import com.norritec.ccb.domain.common.data.FieldCICZPMS8;

public interface RecordCICOFSUP extends Record {

	@StringFieldRef(seq = 1, primaryName = "PAGE-MAINT-STAT-FLG", length = 2)
	public FieldCICZPMS8 refPageMaintStatFlg();

	@StringFieldRef(seq = 2, primaryName = "PAGE-ACTION-FLG", length = 2)
	public StringField refPageActionFlg();

	public interface Factory {
		final RecordFactory<RecordCICOFSUP> FACTORY = RecordFactory.getFactory(RecordCICOFSUP.class);
	}
}
