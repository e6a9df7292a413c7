/*
 * Stand-in for the host framework: the user exit record a page maintenance hands its page program (the exit type).
 */
package com.norritec.base.domain.common.data;

import com.norritec.base.api.program.annotations.StringFieldRef;
import com.norritec.base.api.program.types.Record;
import com.norritec.base.support.program.types.RecordFactory;

public interface RecordCICZUXGN extends Record {

	@StringFieldRef(seq = 1, primaryName = "USER-EXIT-TYPE-FLG", length = 2)
	public FieldCICZUXT8 refUserExitTypeFlg();

	public interface Factory {
		final RecordFactory<RecordCICZUXGN> FACTORY = RecordFactory.getFactory(RecordCICZUXGN.class);
	}
}
