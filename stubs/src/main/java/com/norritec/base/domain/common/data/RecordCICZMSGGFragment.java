/*
 * Stand-in for the host framework: the fields of the program record ZMSGG (a message and its
 * parameters in; the message text with the parameters put in, out) that the programs use.
 */
package com.norritec.base.domain.common.data;

import com.norritec.base.api.program.annotations.ArrayFieldRef;
import com.norritec.base.api.program.annotations.NumberFieldRef;
import com.norritec.base.api.program.annotations.StringFieldRef;
import com.norritec.base.api.program.types.ArrayField;
import com.norritec.base.api.program.types.NumberField;
import com.norritec.base.api.program.types.Record;
import com.norritec.base.api.program.types.RecordFragment;
import com.norritec.base.api.program.types.StringField;

public interface RecordCICZMSGGFragment extends RecordFragment {

	@NumberFieldRef(seq = 1, primaryName = "MESSAGE-CAT-NBR", precision = 5)
	public NumberField refMessageCatNbr();

	@NumberFieldRef(seq = 2, primaryName = "MESSAGE-NBR", precision = 5)
	public NumberField refMessageNbr();

	@NumberFieldRef(seq = 3, primaryName = "PARM-COUNT", precision = 2)
	public NumberField refParmCount();

	@ArrayFieldRef(seq = 4, primaryName = "MESSAGE-PARM-COLL", maxSize = 9)
	public ArrayField<MessageParmColl> refMessageParmColl();

	@StringFieldRef(seq = 5, primaryName = "EXP-MSG", length = 254)
	public StringField refExpMsg();

	public interface MessageParmColl extends Record {

		@StringFieldRef(seq = 1, primaryName = "MESSAGE-PARM", length = 254)
		public StringField refMessageParm();
	}
}
