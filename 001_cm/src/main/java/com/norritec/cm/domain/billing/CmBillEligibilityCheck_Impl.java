/*
 * Bill eligibility check that rejects an account that already has electric service billed in the
 * month the billing window ends. setAccount and setWindowEndDate store the inputs, invoke queries
 * frozen bill segments, and getBillEligibility returns the verdict. When nothing matches, the
 * verdict defaults to moving on to the next algorithm.
 */
package com.norritec.cm.domain.billing;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.ccb.api.lookup.BillEligibilityLookup;
import com.norritec.ccb.api.lookup.BillSegmentStatusLookup;
import com.norritec.ccb.domain.admin.billCycle.entity.BillCycle;
import com.norritec.ccb.domain.admin.customerClass.algorithm.billEligibility.CustomerClassBillEligibilityAlgorithmSpot;
import com.norritec.ccb.domain.admin.customerClass.entity.CustomerClass;
import com.norritec.ccb.domain.admin.serviceType.entity.ServiceType_Id;
import com.norritec.ccb.domain.billing.bill.entity.Bill;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;

import java.math.BigInteger;

/**
 * @see CmBillEligibilityCheck_Gen
 */
public class CmBillEligibilityCheck_Impl extends CmBillEligibilityCheck_Gen
      implements CustomerClassBillEligibilityAlgorithmSpot {

   /**
    * Set by setAccount; invoke reads its id, so it must be set before invoke.
    */
   Account account =null;
   /**
    * Starts as SHOULD_CHECK_NEXT_ALGORITHM; invoke can only change it to IS_NOT_ELIGIBLE and
    * nothing resets it, so a reused instance keeps the negative result.
    */
   BillEligibilityLookup billEligibilityLookup =  BillEligibilityLookup.constants.SHOULD_CHECK_NEXT_ALGORITHM;
   
   /**
    * Only its year and month matter to the query.
    */
   Date windowEndDate = null;

   @Override
   public BillEligibilityLookup getBillEligibility() {
      return billEligibilityLookup;
   }

   @Override
   public void setAccount(Account acct) {
      this.account = acct;
   }

   @Override
   public void setAccountingDate(Date accountingDate) {
     
   }

   @Override
   public void setAllowEstimation(Bool allowEstimation) {

   }

   @Override
   public void setBill(Bill bill) {

   }

   @Override
   public void setBillCycle(BillCycle billCycle) {

   }

   @Override
   public void setBillDate(Date billDate) {

   }

   @Override
   public void setBillProcessSequence(BigInteger billProcessSequence) {

   }

   @Override
   public void setCustomerClass(CustomerClass customerClass) {

   }

   @Override
   public void setCutoffDate(Date cutoffDate) {

   }

   @Override
   public void setEstimateDate(Date estimateDate) {

   }

   @Override
   public void setServiceAgreement(ServiceAgreement serviceAgreement) {

   }

   @Override
   public void setShouldAssignSequenceNumber(
         Bool shouldAssignSequenceNumber) {

   }

   @Override
   public void setShouldFreezeCompleteBill(Bool shouldFreezeCompleteBill) {

   }

   @Override
   public void setUseCutoffDate(Bool useCutoffDate) {

   }

   @Override
   public void setWindowEndDate(Date endDate) {
      windowEndDate = endDate;
   }

   @Override
   public void setWindowStartDate(Date windowStartDate) {

   }

   /**
    * Marks the account as not eligible when it already has a frozen electric
    * bill segment ending in the month of the window end date.
    */
   @Override
   public void invoke() {
      // Joins bill segments to bills, accounts, service agreements and agreement types so it can
      // filter on service type E, the account, frozen status, and a segment end date in the same
      // year and month as the window end; formatting both as YYYY-MM lets any day of that month
      // match.
      final  PreparedStatement preparedStatement  = createPreparedStatement("select 1 from ci_bseg bseg,ci_bill bill,ci_acct acct,ci_sa sa, ci_sa_type satype where bseg.bill_id  =  bill.bill_id " + 
            "and acct.acct_id = bill.acct_id "+
            "and acct.acct_id = sa.acct_id  and bseg.sa_id = sa.sa_id "+ 
            "and sa.sa_type_cd = satype.SA_TYPE_CD "+
            "and satype.SVC_TYPE_CD =:serType "+
            "and acct.acct_id=:acctId "+
            "and TO_CHAR(bseg.end_dt, 'YYYY-MM') = TO_CHAR(:winEndDate, 'YYYY-MM') "+
            "and bseg.BSEG_STAT_FLG =:statusFlag");
      
     preparedStatement.bindId("serType", new ServiceType_Id("E"));
     preparedStatement.bindId("acctId", account.getId());
     preparedStatement.bindDate("winEndDate", windowEndDate);
     preparedStatement.bindLookup("statusFlag", BillSegmentStatusLookup.constants.FROZEN);
    
     
      // Any matching row makes the account ineligible; with none, the result keeps its current
      // value.
      if(preparedStatement.list().size()>0){
         billEligibilityLookup = BillEligibilityLookup.constants.IS_NOT_ELIGIBLE;
      }
     

   }

}
