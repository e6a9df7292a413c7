/*
 * Concrete program class with no behaviour of its own: its only constructor hands the standard
 * parameters and the three records to ProgramCMPOFSXP unchanged.
 */
package com.norritec.cm.domain.fieldorder.fieldActivityUpload.entity;

import com.norritec.base.api.program.standard.StandardRecords;
import com.norritec.base.domain.common.data.RecordCICZUXGN;
import com.norritec.ccb.domain.fieldorder.fieldActivityUpload.entity.RecordCICOFSUD;
import com.norritec.ccb.domain.fieldorder.fieldActivityUpload.entity.RecordCICOFSUP;

public class ProgramCMPOFSXP_Impl
    extends ProgramCMPOFSXP {

  /**
   * Constructs the program instance.
   *
   * @param standardParameters
   * @param _zuxgn
   * @param _ofsup
   * @param _ofsud
   */
	protected ProgramCMPOFSXP_Impl(StandardRecords standardParameters, RecordCICZUXGN _zuxgn,
			RecordCICOFSUP _ofsup, RecordCICOFSUD _ofsud) {
		// The constructor is protected, so only subclasses or code in the same package can create
		// instances.
		super(standardParameters, _zuxgn, _ofsup, _ofsud);
	}
}
