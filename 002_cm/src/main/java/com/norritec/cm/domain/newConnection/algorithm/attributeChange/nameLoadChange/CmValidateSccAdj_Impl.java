/*
 * Reads the off-cycle bill generator id from the case's OFFCYSCC characteristic, then runs three
 * SQL lookups keyed on that id: the generator's adjustments, its service agreement rows and its
 * bill. The results are held in instance fields so that later steps in invoke can use them. A bill
 * characteristic whose value is "caseType:caseId" is created only after all the checks pass.
 * setNextCaseStatus ignores its argument.
 */
package com.norritec.cm.domain.newConnection.algorithm.attributeChange.nameLoadChange;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.domain.adjustment.adjustment.entity.Adjustment_Id;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.exitStatus.ExitStatusAlgorithmSpot;
import com.norritec.ccb.domain.billing.bill.entity.BillCharacteristic_DTO;
import com.norritec.ccb.domain.billing.bill.entity.BillCharacteristic_Id;
import com.norritec.ccb.domain.billing.bill.entity.Bill_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

import java.math.BigInteger;

/**
 * Exit-status check for an off-cycle bill case. When the case's off-cycle generator has exactly
 * one adjustment, that adjustment's current amount is zero and the generator has no rows in
 * c1_offcyc_bgen_sa (no service agreements), it adds a PECHAR characteristic to the generator's bill.
 */
public class CmValidateSccAdj_Impl extends CmValidateSccAdj_Gen implements
		ExitStatusAlgorithmSpot {
	ToDoCase toDoCase;
	String offCycleGeneratorId = null;
	/**
	 * Holds "Y" once the generator has at least one row in c1_offcyc_bgen_sa; stays "N" when there
	 * are none or no generator id was found.
	 */
	String saExist = "N";
	Adjustment_Id adjustmentId = null;
	BigDecimal adjAmount = new BigDecimal("0");
	Bill_Id billId = null;

	@Override
	public void setCase(ToDoCase todoCase) {
		this.toDoCase = todoCase;

	}

	@Override
	public void setNextCaseStatus(CaseStatus caseStatus) {
	}

	@Override
	public void invoke() {
		// Only the first OFFCYSCC characteristic is used; the type code is trimmed so trailing
		// spaces do not defeat the equals match.
		for (CaseCharacteristic caseChar : this.toDoCase.getCharacteristics()
				.asSet()) {
			if (caseChar.fetchIdCharacteristicType().getId().getIdValue()
					.trim().equals("OFFCYSCC")) {
				offCycleGeneratorId = caseChar.getCharacteristicValue();
				break;
			}
		}
		if (!isBlankOrNull(offCycleGeneratorId)) {
			PreparedStatement offCycleAdjPs = null;
			offCycleAdjPs = this
					.createPreparedStatement(" select adj_id from c1_offcyc_bgen_adj where offcyc_bgen_id = :offCycGenId");
			offCycleAdjPs.bindString("offCycGenId", offCycleGeneratorId,
					"OFFCYC_BGEN_ID");
			// An adjustment is recorded only when there is exactly one row; zero or several rows
			// leave adjustmentId null, and the rest of invoke then does nothing.
			if (offCycleAdjPs.list().size()==1) {
				SQLResultRow adjRow = offCycleAdjPs.firstRow();
				if (notNull(adjRow)) {
					String adjId = adjRow.getString("ADJ_ID");
					adjustmentId = new Adjustment_Id(adjId);
				}
			}
			PreparedStatement saPs = null;
			saPs = this
					.createPreparedStatement(" select sa_id from c1_offcyc_bgen_sa where offcyc_bgen_id = :offCycGenId");
			saPs.bindString("offCycGenId", offCycleGeneratorId,
					"OFFCYC_BGEN_ID");
			// Any row count above zero marks the generator as having service agreements, which
			// blocks the characteristic below.
			if (!(saPs.list().size() <= 0)) {
				saExist = "Y";
			}
		}
		// Everything from here on depends on the single adjustment found above, so a blank
		// generator id also skips it.
		if (notNull(adjustmentId)) {
			adjAmount = adjustmentId.getEntity()
					.getCurrentAmount().getAmount();
			PreparedStatement billPs = null;
			billPs = this
					.createPreparedStatement(" select bill_id from ci_bill where offcyc_bgen_id = :offCycGenId");
			billPs.bindString("offCycGenId", offCycleGeneratorId,
					"OFFCYC_BGEN_ID");
			// Only the first bill row for the generator is used; with no bill, billId stays null.
			SQLResultRow billRow = billPs.firstRow();
			if (notNull(billRow)) {
				String bill = billRow.getString("BILL_ID");
				billId = new Bill_Id(bill);
			}

			String caseTypeIdValue = toDoCase.getCaseStatus()
					.fetchIdCaseType().getId().getIdValue().trim();
			String caseId = toDoCase.getId().getIdValue().trim();
			// For example, case type "CT1" and case id "123" give the value "CT1:123".
			String charVal = caseTypeIdValue.concat(":").concat(caseId);

			// compareTo ignores scale, so an amount such as 0.00 still counts as zero where equals
			// would not.
			if (adjAmount.compareTo(new BigDecimal("0")) == 0
					&& saExist.equalsIgnoreCase("N")) {

				CharacteristicType characteristicType = new CharacteristicType_Id(
						"PECHAR").getEntity();
				// The characteristic key uses a fixed sequence of one on the generator's bill.
				BillCharacteristic_Id bllCharId = new BillCharacteristic_Id(
						characteristicType.getId(), billId, BigInteger.ONE);
				BillCharacteristic_DTO bllCharDto = new BillCharacteristic_DTO();
				bllCharDto.setId((EntityId) bllCharId);
				bllCharDto.setAdhocCharacteristicValue(charVal);
				// Creates the bill characteristic entity from the populated DTO.
				bllCharDto.newEntity();

			}
		}
	}
}
