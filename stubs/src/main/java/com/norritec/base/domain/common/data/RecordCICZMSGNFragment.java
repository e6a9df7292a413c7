/*
 * Stand-in for the host framework: the fields of ZMSGN. Severity E error, S severe, W warning, I information; type 1 application message.
 */
package com.norritec.base.domain.common.data;

import com.norritec.base.api.program.annotations.ArrayFieldRef;
import com.norritec.base.api.program.annotations.FieldChoices;
import com.norritec.base.api.program.annotations.GroupRef;
import com.norritec.base.api.program.annotations.NumberFieldRef;
import com.norritec.base.api.program.annotations.NumberFieldSetter;
import com.norritec.base.api.program.annotations.NumberFieldTester;
import com.norritec.base.api.program.annotations.StringFieldRef;
import com.norritec.base.api.program.annotations.StringFieldSetter;
import com.norritec.base.api.program.annotations.StringFieldTester;
import com.norritec.base.api.program.types.ArrayField;
import com.norritec.base.api.program.types.NumberField;
import com.norritec.base.api.program.types.Record;
import com.norritec.base.api.program.types.RecordFragment;
import com.norritec.base.api.program.types.StringField;

public interface RecordCICZMSGNFragment extends RecordFragment {

	@NumberFieldRef(seq = 1, primaryName = "MESSAGE-CAT-NBR", precision = 5)
	public NumberField refMessageCatNbr();

	@NumberFieldRef(seq = 2, primaryName = "MESSAGE-NBR", precision = 5)
	public FieldCICZMSX8 refMessageNbr();

	@StringFieldRef(seq = 3, primaryName = "MESSAGE-SEVERITY", length = 1)
	public MessageSeverityStringField refMessageSeverity();

	@NumberFieldRef(seq = 4, primaryName = "MESSAGE-TYPE", precision = 1)
	public MessageTypeNumberField refMessageType();

	@GroupRef(seq = 5, primaryName = "PARM-GROUP")
	public ParmGroup refParmGroup();

	@FieldChoices
	public interface MessageSeverityStringField extends StringField {
		@StringFieldTester(values = "E")
		public boolean isSeverityError();

		@StringFieldSetter("E")
		public void setSeverityError();

		@StringFieldTester(values = "S")
		public boolean isSeveritySevere();

		@StringFieldSetter("S")
		public void setSeveritySevere();

		@StringFieldTester(values = "W")
		public boolean isSeverityWarning();

		@StringFieldSetter("W")
		public void setSeverityWarning();

		@StringFieldTester(values = "I")
		public boolean isSeverityInfo();

		@StringFieldSetter("I")
		public void setSeverityInfo();
	}

	@FieldChoices
	public interface MessageTypeNumberField extends NumberField {
		@NumberFieldTester(values = 1L)
		public boolean isApplicationMessage();

		@NumberFieldSetter(1L)
		public void setApplicationMessage();
	}

	public interface ParmGroup extends Record {
		@NumberFieldRef(seq = 1, primaryName = "PARM-COUNT", precision = 2)
		public NumberField refParmCount();

		@ArrayFieldRef(seq = 2, primaryName = "PARM-COLL", maxSize = 9)
		public ArrayField<ParmColl> refParmColl();

		public interface ParmColl extends Record {
			@StringFieldRef(seq = 1, primaryName = "MESSAGE-PARM", length = 254)
			public StringField refMessageParm();

			@StringFieldRef(seq = 2, primaryName = "MSG-PARM-TYP-FLG", length = 1)
			public MsgParmTypFlgStringField refMsgParmTypFlg();

			/** The kind of a parameter: F a field name (the stand-in's code). */
			@FieldChoices
			public interface MsgParmTypFlgStringField extends StringField {
				@StringFieldSetter("F")
				public void setMsgParmTypeFld();
			}
		}
	}
}
