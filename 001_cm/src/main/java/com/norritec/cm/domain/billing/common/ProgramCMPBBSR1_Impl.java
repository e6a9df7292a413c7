/*
 * Subclasses ProgramCMPBBSR1 without adding behavior: the constructor hands the standard
 * parameters and the five records straight to the superclass, so all logic lives there.
 */
package com.norritec.cm.domain.billing.common;

import com.norritec.base.api.program.standard.StandardRecords;
import com.norritec.ccb.domain.admin.data.RecordCICBBLST;
import com.norritec.ccb.domain.admin.frequency.entity.RecordCICTFRQT;
import com.norritec.ccb.domain.billing.billSegment.entity.RecordCICBSRDC;
import com.norritec.ccb.domain.rate.rateSchedule.entity.RecordCICRRTST;
import com.norritec.cm.domain.billing.data.RecordCMCBBSR1;

public class ProgramCMPBBSR1_Impl extends ProgramCMPBBSR1 {

	/**
	 * Package-private, so only code in this package can create the program.
	 */
	ProgramCMPBBSR1_Impl(StandardRecords standardParameters, RecordCMCBBSR1 _bbsr1, RecordCICBBLST _bblst,
			RecordCICBSRDC _bsrdc, RecordCICRRTST _rrtst, RecordCICTFRQT _tfrqt) {
		super(standardParameters, _bbsr1, _bblst, _bsrdc, _rrtst, _tfrqt);

	}

}
