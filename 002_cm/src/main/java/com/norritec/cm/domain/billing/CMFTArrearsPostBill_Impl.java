/*
 * setBill must be called before invoke, which reads the bill's due date, validates the flags and
 * then runs a single UPDATE on CI_FT that binds the due date, the bill id and the four flags.
 */
package com.norritec.cm.domain.billing;

import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.ccb.domain.admin.customerClass.algorithm.postBillCompletion.CustomerClassPostBillCompletionAlgorithmSpot;
import com.norritec.ccb.domain.billing.bill.entity.Bill;
import com.norritec.cm.domain.common.MessageRepository;

/**
 * Sets the arrears date of the bill's financial transactions of the configured FT types to the bill's due date.
 */
public class CMFTArrearsPostBill_Impl extends CMFTArrearsPostBill_Gen implements
    CustomerClassPostBillCompletionAlgorithmSpot {

  Bill bill;

  public void setBill(Bill value) {
    bill = value;
  }

  public void invoke() {
    Date due_date = bill.getDueDate();
    validateParms();
    // The IN list has exactly four named placeholders, so all four flags are bound; repeating one
    // flag value across parameters just matches that type again.
    String updateSql =
        new StringBuilder("UPDATE CI_FT SET ").append("ARS_DT = :arrearsDate WHERE BILL_ID = :billId and  FT_TYPE_FLG in(")
            .append(":ftType1,:ftType2,:ftType3,:ftType4")
            .append(")").toString();
    PreparedStatement updateStmt =
        createPreparedStatement(updateSql);
		updateStmt.bindDate("arrearsDate",due_date);
    // The bill id is bound as a StringId, so the bill's id must be of that type.
    updateStmt.bindId("billId",(StringId) bill.getId());
    updateStmt.bindString("ftType1", getFT_Type_Flag_1(), "FT_TYPE_FLG");
    updateStmt.bindString("ftType2", getFT_Type_Flag_2(), "FT_TYPE_FLG");
    updateStmt.bindString("ftType3", getFT_Type_Flag_3(), "FT_TYPE_FLG");
    updateStmt.bindString("ftType4", getFT_Type_Flag_4(), "FT_TYPE_FLG");

		updateStmt.executeUpdate();
  }
  
  public void validateParms() {
	  // Each flag must be exactly two characters long; for example, a three-character flag fails
	  // the check.
	  if (getFT_Type_Flag_1().length() != 2 ||
			getFT_Type_Flag_2().length() !=2 ||  
			getFT_Type_Flag_3().length() != 2 ||  
			getFT_Type_Flag_4().length() != 2) {
	  // One error covers whichever of the four flags has the wrong length.
	  addError(MessageRepository.invalidParameterLength("FT Type Flag", "2"));
	  }
	}
}
