/*
 * Stand-in for the host framework: the data record of the field activity upload maintenance (what is defaulted, the SP, the steps).
 */
package com.norritec.ccb.domain.fieldorder.fieldActivityUpload.entity;

import com.norritec.base.api.program.annotations.FieldChoices;
import com.norritec.base.api.program.annotations.GroupRef;
import com.norritec.base.api.program.annotations.StringFieldRef;
import com.norritec.base.api.program.annotations.StringFieldSetter;
import com.norritec.base.api.program.annotations.StringFieldTester;
import com.norritec.base.api.program.types.Record;
import com.norritec.base.api.program.types.StringField;
import com.norritec.base.support.program.types.RecordFactory;

public interface RecordCICOFSUD extends Record {

	@StringFieldRef(seq = 1, primaryName = "FA-UPLOAD-ID", length = 12)
	public StringField refFaUploadId();

	@StringFieldRef(seq = 2, primaryName = "DEFAULT-FOR-FLG", length = 4)
	public DefaultForFlgStringField refDefaultForFlg();

	@GroupRef(seq = 3, primaryName = "SP-ID-INFO")
	public SpIdInfo refSpIdInfo();

	@GroupRef(seq = 4, primaryName = "OFSSC")
	public RecordCICOFSSC refOfssc();

	@FieldChoices
	public interface DefaultForFlgStringField extends StringField {
		@StringFieldTester(values = "MRAD")
		public boolean isDefaultForMrAddSw();

		@StringFieldSetter("MRAD")
		public void setDefaultForMrAddSw();
	}

	public interface SpIdInfo extends Record {
		@StringFieldRef(seq = 1, primaryName = "SP-ID", length = 10)
		public StringField refSpId();
	}

	public interface Factory {
		final RecordFactory<RecordCICOFSUD> FACTORY = RecordFactory.getFactory(RecordCICOFSUD.class);
	}
}
