/*
 * After a bill completes, copies the bill's due date into the arrears date of the bill's financial
 * transactions whose type flag is one of four configured values. invoke reads the bill set by
 * setBill, validates the flags, then runs a single update.
 */
package com.norritec.cm.domain.billing;

import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.ccb.domain.admin.customerClass.algorithm.postBillCompletion.CustomerClassPostBillCompletionAlgorithmSpot;
import com.norritec.ccb.domain.billing.bill.entity.Bill;
import com.norritec.cm.domain.MessageRepository;

public class CMFTArrearsPostBill_Impl extends CMFTArrearsPostBill_Gen implements CustomerClassPostBillCompletionAlgorithmSpot {
    
    Bill bill;
    
    public void setBill(Bill bill){
        this.bill = bill;
    }
    
    public void invoke(){
        Date due_date = bill.getDueDate();
        validateParms();
        // The four flags are written into the IN list as quoted literals rather than bound values;
        // validateParms expects each one to be exactly two characters long.
        String updateSql = new StringBuilder("UPDATE CI_FT SET ARS_DT = :arrearsDate WHERE BILL_ID = :billId and ")
        .append(" FT_TYPE_FLG in('")
        .append(getFT_Type_Flag_1())
        .append("','")
        .append(getFT_Type_Flag_2())
        .append("','")
        .append(getFT_Type_Flag_3())
        .append("','")
        .append(getFT_Type_Flag_4())
        .append("')").toString();
        
        PreparedStatement updateStmt = createPreparedStatement(updateSql);
        updateStmt.bindDate("arrearsDate", due_date);
        // Only the rows of this bill are updated; rows with other type flags keep their arrears
        // date.
        updateStmt.bindId("billId",(StringId)bill.getId());
        
        updateStmt.executeUpdate();
    }
    
    /**
     * A single error covers all four flags; it is added when any flag's length is not 2.
     */
    public void validateParms(){
        if(getFT_Type_Flag_1().length() != 2||
            getFT_Type_Flag_2().length() != 2||
            getFT_Type_Flag_3().length() != 2||
            getFT_Type_Flag_4().length() != 2){
            addError(MessageRepository.invalidParameterLength("FT Type Flag","2"));
        }
    }
}
