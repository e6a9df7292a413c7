/*
 * Joins the fragment's field groups with Record and offers a factory built from this interface's
 * class.
 */
package com.norritec.cm.domain.billing.data;

import com.norritec.base.api.program.types.Record;
import com.norritec.base.support.program.types.RecordFactory;

public interface RecordCMCBBSR1 extends RecordCMCBBSR1Fragment, Record {

	static interface Factory {

		RecordFactory<RecordCMCBBSR1> FACTORY = RecordFactory.getFactory(RecordCMCBBSR1.class);
	}

}
