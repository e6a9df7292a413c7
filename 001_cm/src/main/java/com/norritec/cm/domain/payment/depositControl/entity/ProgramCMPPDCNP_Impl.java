/*
 * Concrete subclass of ProgramCMPPDCNP that adds no behaviour; its package-private constructor
 * forwards the standard parameters and the three records to the superclass unchanged.
 */
package com.norritec.cm.domain.payment.depositControl.entity;

import com.norritec.base.api.program.standard.StandardRecords;
import com.norritec.base.domain.common.data.RecordCICZUXGN;
import com.norritec.ccb.domain.payment.depositControl.entity.RecordCICPDCND;
import com.norritec.ccb.domain.payment.depositControl.entity.RecordCICPDCNP;

public class ProgramCMPPDCNP_Impl extends ProgramCMPPDCNP {

	ProgramCMPPDCNP_Impl(StandardRecords standardParameters, RecordCICZUXGN zuxgn, RecordCICPDCNP pdcnp, RecordCICPDCND pdcnd) {
		super(standardParameters, zuxgn, pdcnp, pdcnd);
	}

}
