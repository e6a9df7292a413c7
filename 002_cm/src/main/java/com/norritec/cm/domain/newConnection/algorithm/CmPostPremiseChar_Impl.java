/*
 * On exit from a case status, copies the case's meter location characteristic to the service
 * points of the case's premise. invoke first checks that the case type of the case's current
 * status equals the configured case type. It then scans the case characteristics for the
 * configured characteristic type, and when a value is found runs one SQL update on ci_sp keyed by
 * premise id. setCase must run before invoke.
 */
package com.norritec.cm.domain.newConnection.algorithm;

import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.exitStatus.ExitStatusAlgorithmSpot;
import com.norritec.ccb.domain.customerinfo.premise.entity.Premise_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

public class CmPostPremiseChar_Impl extends CmPostPremiseChar_Gen
	implements ExitStatusAlgorithmSpot {

	public CmPostPremiseChar_Impl() {
		super();
	}

	public static Logger logger = LoggerFactory
			.getLogger(CmPostPremiseChar_Impl.class);

	// Local Variables
	ToDoCase toDoCase = null;
	String caseType = null;
	String mtrLoc, premId;

	@Override
	public void setCase(ToDoCase toDoCase) {
		this.toDoCase = toDoCase;
	}

	@Override
	public void setNextCaseStatus(CaseStatus caseStatus) {
	}

	@Override
	public void invoke() {
		logger.info("in method invoke() ");
		// Null when no case type parameter entity is returned, which makes the check below log and
		// skip the scan.
		caseType = notNull(this.getCaseTypeCd()) ? this.getCaseTypeCd().getId()
				.getIdValue().trim() : null;

		if (!notNull(caseType)
				|| !toDoCase.getCaseStatus().getId().getCaseType().getId()
						.getIdValue().trim().equalsIgnoreCase(caseType)) {
			logger.info("caseType is not correct !!");
		} else {

			// The first characteristic whose type id matches the mtrLoc parameter, ignoring case
			// and surrounding spaces, supplies the value.
			for (CaseCharacteristic characteristic : toDoCase
					.getCharacteristics()) {
				if (characteristic.getId().getCharacteristicTypeId()
						.getIdValue().trim()
						.equalsIgnoreCase(this.getMtrLoc().getId().getIdValue().trim())) {
					this.mtrLoc = characteristic.getCharacteristicValue()
							.trim();
					break;
				}
			}

		}
		
		if(notNull(this.mtrLoc)){
			logger.info("characteristic mtrLoc - " + this.mtrLoc);
			
			premId = toDoCase.getPremiseId().getIdValue();
		
			// Updates every service point row of the premise; the count of rows changed is only
			// logged.
			String qry = "update ci_sp set mtr_loc_cd = :mtrLoc where prem_id = :premId";
			PreparedStatement ps = createPreparedStatement(qry);

			ps.bindString("mtrLoc", this.mtrLoc, this.mtrLoc);
			ps.bindId("premId", new Premise_Id(premId));
			int updatedCount = ps.executeUpdate();
			logger.info("DONE !!!! updated records - " + updatedCount);
		
			ps.close();
		}else{
			logger.info("MTRLOC Char is not defined on Case Type");
		}

	}

}
