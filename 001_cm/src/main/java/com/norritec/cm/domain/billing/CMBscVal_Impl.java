/*
 * Bill-completion check that adds a bill error when a non-closing segment on this bill belongs to
 * a service agreement whose type has the configured characteristic set to Y, and the same
 * agreement already has a non-closing segment on another bill ending in the same month and year
 * with one of four configured statuses. The check is skipped when the account's override
 * characteristic holds a date of today or later, or when neither the batch nor the online
 * parameter is Y.
 */
package com.norritec.cm.domain.billing;

import com.norritec.base.api.Query;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.currency.Currency;
import com.norritec.ccb.domain.admin.customerClass.algorithm.billCompletion.CustomerClassBillCompletionAlgorithmSpot;
import com.norritec.ccb.domain.admin.serviceAgreementType.entity.ServiceAgreementTypeCharacteristic;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegment;
import com.norritec.ccb.domain.billing.data.BillData;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountCharacteristic;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountCharacteristics;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.cm.domain.common.CommonUtils;

import java.util.List;

public class CMBscVal_Impl extends CMBscVal_Gen implements CustomerClassBillCompletionAlgorithmSpot{

    /**
     * Set through setBillData before invoke, which reads both the account id and the bill id from
     * it.
     */
    BillData bld;

    /**
     * Always allows the bill to be reopened.
     */
    public Bool getAllowBillReopen() {
        return Bool.TRUE;
    }

    public BillData getBillData() {
        return bld;
    }

    public void setAccountingDate(Date accountingDate) {

    }

    public void setBillData(BillData billData) {
       bld = billData;

    }

    public void setBillDate(Date billDate) {
        

    }

    public void setCurrency(Currency currency) {
        

    }
    
    public void invoke() {
        Account_Id accountId = null;
        AccountCharacteristics actchars = null;
        Bool validationReqd = Bool.TRUE;
        accountId = bld.getBillDTO().getAccountId();
        actchars = accountId.getEntity().getCharacteristics();
 
        // An override date on the account that is today or later skips the validation
        try{
        	
        	 // Each override characteristic has its dd-MM-yyyy value reformatted to
        	 // yyyy-MM-dd-HH.mm.ss for parseIso. Any one dated today or later turns validation
        	 // off, and nothing turns it back on.
        	 for(AccountCharacteristic actchar:actchars ){
                if(actchar.fetchIdCharacteristicType().equals(getCharTypeCdforAccntOvride())){
                    DateTime dt = DateTime.parseIso(CommonUtils.formatBusinessDate(actchar.getAdhocCharacteristicValue(), "dd-MM-yyyy", "yyyy-MM-dd-HH.mm.ss"));
                    
                    if(dt.getDate().isSameOrAfter(getSystemDateTime().getDate())){
                        validationReqd = Bool.FALSE;
                        
                    }
                }
            } 
      }catch (Exception ex){
        // Any exception, including a parse failure, is printed and swallowed, so validationReqd
        // keeps whatever value it had when the exception occurred.
        ex.printStackTrace();
      }
  
        // Either flag being exactly "Y" runs the check; the comparison is case-sensitive.
        if (validationReqd.isTrue()&& (getBatchBillValidation().equals("Y")|| getOnlineBillValidation().equals("Y"))){
            Query<BillSegment> qry =
                createQuery("from BillSegment bsc where bsc.billId = :billId ");
            qry.bindId("billId", (StringId) bld.getBillDTO().getId());
            
            for (BillSegment bseg : qry.list()){  
            	// Closing bill segments are never checked.
            	if(bseg.getIsClosingBillSegment().equals(Bool.FALSE)){
              // Only service agreement type characteristics matching slot 0 whose value,
              // null-guarded by CheckNull and trimmed, is Y lead to the lookup; each such
              // characteristic runs the lookup once.
              for( ServiceAgreementTypeCharacteristic sachar:  bseg.getServiceAgreement().getServiceAgreementType().getCharacteristics())
            	if((sachar.fetchIdCharacteristicType().equals(getCharTypeCdonSAType())) && CommonUtils.CheckNull(sachar.getCharacteristicValue()).trim().equals("Y")){
                        PreparedStatement selectStatement = null;
                        try {
                            // Other bill segments of the same SA ending in the same month and year
                            selectStatement = createPreparedStatement(
                                   new StringBuilder(" select BSEG_ID , END_DT")
                                    .append(" from CI_BSEG")
                                    .append(" WHERE SA_ID = :SA_ID ")
                                    .append(" AND BSEG_STAT_FLG IN ( :STATFLG1, :STATFLG2, :STATFLG3,:STATFLG4 )")
                                    .append(" AND BILL_ID <> :BILL_ID")
                                    .append(" AND CLOSING_BSEG_SW ='N'")
                                    .append(" AND TO_CHAR(END_DT,'MM') IN ( ").append(bseg.getEndDate().getMonth()).append( " )")
                                    .append(" AND TO_CHAR(END_DT,'YYYY') IN  ( ").append(bseg.getEndDate().getYear()).append( " )").toString());

                            
                            selectStatement.bindString("SA_ID", bseg.getServiceAgreement().getId().getIdValue(),"SA_ID");
                            // Status values are bound by name, so the bind order need not follow
                            // the SQL text.
                            selectStatement.bindString("STATFLG1", getBSEGStatusFlag1().toString(), "BSEG_STAT_FLG");
                            selectStatement.bindString("STATFLG2", getBSEGStatusFlag2().toString(), "BSEG_STAT_FLG");
                            selectStatement.bindString("STATFLG3", getBSEGStatusFlag3().toString(), "BSEG_STAT_FLG");
                            selectStatement.bindString("BILL_ID", bld.getBillDTO().getId().getIdValue(),"BILL_ID");
                            selectStatement.bindString("STATFLG4", getBSEGStatusFlag4().toString(), "BSEG_STAT_FLG");
                            
                            List<SQLResultRow> bsegId = selectStatement.list();
                            
                            // Any single row is enough, and one error is added for each matching
                            // characteristic, so a bill can collect several.
                            if(bsegId.size()>0){
                             addError(MessageRepository.billError());
                            }
                            
                         } finally {
                            // Closing in finally releases the statement even when list or addError
                            // throws.
                            if (selectStatement != null) {
                                selectStatement.close();
                            }
                            }
                    
              
            }
        }
    }
    }
 
        
    }
    
  
    

}
