/*
 * Completes a bill by adding a rounding adjustment so that the account's total lands on a whole
 * unit. invoke sums the current amounts of every financial transaction on the bill's account and
 * takes the fractional part of that sum. It then stops unless at least one bill segment belongs to
 * a service agreement of service type E. If the fraction is positive, it takes the first matching
 * agreement on the account and has setAdjustment create a frozen adjustment that either adds up to
 * the next whole unit or subtracts the fraction. Bill data must be set through setBillData before
 * invoke runs.
 */
package com.norritec.cm.domain;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.currency.Currency;
import com.norritec.base.domain.common.currency.Currency_Id;
import com.norritec.ccb.api.lookup.AdjustmentStatusLookup;
import com.norritec.ccb.api.lookup.ServiceAgreementStatusLookup;
import com.norritec.ccb.domain.adjustment.adjustment.entity.Adjustment;
import com.norritec.ccb.domain.adjustment.adjustment.entity.Adjustment_DTO;
import com.norritec.ccb.domain.admin.adjustmentType.entity.AdjustmentType;
import com.norritec.ccb.domain.admin.adjustmentType.entity.AdjustmentType_Id;
import com.norritec.ccb.domain.admin.serviceType.entity.ServiceType_Id;
import com.norritec.ccb.domain.billing.bill.entity.Bill_Id;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegment;
import com.norritec.ccb.domain.billing.data.BillData;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;

import java.util.Iterator;
import java.util.List;

public class CMBillComRnd_Impl extends com.norritec.cm.domain.CMBillComRnd_Gen implements com.norritec.ccb.domain.admin.customerClass.algorithm.billCompletion.CustomerClassBillCompletionAlgorithmSpot {
	/*BEGIN_CM_CUSTOM_CODE:CMBillComRnd*/

	/*
	 * bll holds the data of the bill being completed.
	 */
	BillData bll;
	/**
	 * Counts bill segments whose service agreement has service type E; invoke exits early while it
	 * is zero.
	 */
	int flag = 0;
	
	@Override	
	public Bool getAllowBillReopen() {
		// Reopening is allowed for every bill, whatever value setAllowBillReopen receives.
		return Bool.TRUE;
	}

	@Override
	public BillData getBillData() {
		return this.bll;
	}

	@Override
	public void setAccountingDate(Date accountingDate) {

	}

	@Override
	public void setBillData(BillData billData) {
		this.bll = billData;
	}

	@Override
	public void setBillDate(Date billDate) {

	}

	
	@Override
	public void setCurrency(Currency currency) {
		
	}

	private void setAdjustment(ServiceAgreement adjSA, String adjType,Float AdjFee) {
		Currency_Id currencyId = new Currency_Id("INR");
		// Rounds the fee to two decimals by scaling by 100, rounding and scaling back: 0.456
		// becomes 45.6, rounds to 46 and ends as 0.46.
		float d = (float) Math.pow(10, 2);
		AdjFee=AdjFee*d;
		 float rang =Math.round(AdjFee);
		 AdjFee=rang/d;
		// The amount is built from the float's text form and held to two decimal places in the INR
		// currency used for the whole adjustment.
		Money adjAmount = new Money(new BigDecimal(AdjFee.toString().trim()).setScale(2), currencyId);
		AdjustmentType_Id adjTypId=new AdjustmentType_Id(adjType);
		AdjustmentType adjTyp=adjTypId.getEntity();
		Adjustment_DTO adjustmentDTO = (Adjustment_DTO) createDTO(Adjustment.class);
		adjustmentDTO.setAdjustmentTypeId(adjTyp.getId());
		adjustmentDTO.setBaseAmount(Money.ZERO);
		adjustmentDTO.setCalculationDate(getSystemDateTime().getDate());
		adjustmentDTO.setCreDt(getSystemDateTime().getDate());
		adjustmentDTO.setCurrencyId(currencyId);
		adjustmentDTO.setCurrentAmount(adjAmount);
		adjustmentDTO.setServiceAgreementId(adjSA.getId());
		adjustmentDTO.setAdjustmentStatus(AdjustmentStatusLookup.constants.FREEZABLE);
		Adjustment adjustment = null;
		try {
			// A zero amount creates nothing; otherwise the adjustment is created, generated and
			// frozen, with the system date used for every date.
			if (!adjustmentDTO.getCurrentAmount().getAmount().equals(BigDecimal.ZERO)) {
				adjustment = adjustmentDTO.newEntity();
				adjustment.generate(getSystemDateTime().getDate(), getSystemDateTime().getDate());
				Adjustment_DTO adjustment_DTO = adjustment.getDTO();
				adjustment.setDTO(adjustment_DTO);
				adjustment.freeze(getSystemDateTime().getDate());
			}
		} catch (Exception e) {
			e.printStackTrace();
	}
		System.out.println("the adjustment created id is:"+adjustment);
	}
	
	@Override
	public void invoke() {
		List<ServiceAgreement> saList=null;
		String Sum=null;
		System.out.println("t");

		// Totals CUR_AMT over all financial transactions on any service agreement of the bill's
		// account, not only those of this bill.
		PreparedStatement SERVICE_AGREEMENTStatement =	createPreparedStatement(new StringBuilder(" select SUM(CUR_AMT) AS BILL_AMNT from CI_FT FT,CI_SA SA WHERE FT.SA_ID=SA.SA_ID AND SA.ACCT_ID= '").append(bll.getBillDTO().getAccountId().getIdValue()).append("'").toString());
		List<SQLResultRow> amntrow = SERVICE_AGREEMENTStatement.list();
		 // The aggregate yields a single row, so the loop leaves Sum holding that total as text.
		 for(SQLResultRow row:amntrow) {  
			   Sum = row.getBigDecimal("BILL_AMNT").toString();
			   
		}
		
		String s=Sum;
		 // Only a total with a decimal point continues; the text from the point onward parses as
		 // the fraction, so 1234.30 gives .30, which parses to 0.3.
		 int indx=s.indexOf(".");
		 if(indx!=-1) {
			String s1=s.substring(indx);
			Float x=0.0f; 
			 x=Float.parseFloat(s1);
		      
		        String SA_TYPE_CD=null,CIS_DIVISION=null,SA_ID=null;
				
				Bill_Id blId=bll.getBillDTO().getId();
				
				
		    	// Loads the service agreements of this bill's segments to test whether any of them
		    	// has service type E.
		    	Query<BillSegment> bsegQuery = createQuery("from BillSegment bseg where bseg.billId =:bilId");
		    	bsegQuery.bindId("bilId",(StringId)blId);
				bsegQuery.addResult("saId", "bseg.serviceAgreement");
				
				Iterator saIterator = bsegQuery.list().iterator();
				while (saIterator.hasNext()) {
					 ServiceAgreement utilitySA = (ServiceAgreement) saIterator.next();
					if(utilitySA.getServiceAgreementType().getServiceType().getId().getIdValue().toString().trim().equals("E")) {
						flag++;
					}
				}
				System.out.println("test");
				// Without such a segment, no adjustment is made.
				if(flag==0) {
					return;
				}
			 if(x>0) {
				 // Finds the account's agreements of service type E whose status is active,
				 // pending stop or stopped.
				 Query  utilitySA=createQuery(" from ServiceAgreement sa, ServiceAgreementType saTyp" + 
				 		"  where sa.account=:accounutId " + 
				 		" and sa.status in (:sta1,:sta2,:sta3) " + 
				 		" and sa.serviceAgreementType.id.saType=saTyp.id.saType " + 
				 		" and saTyp.serviceType=:svcType "); 
				 	 utilitySA.bindId(
				 	  "accounutId", (StringId) this.bll.getBillDTO().getAccountId());
				 	 utilitySA.bindLookup(
				 	  "sta1", ServiceAgreementStatusLookup.constants.ACTIVE); 
				 	 utilitySA.bindLookup(
				 	  "sta2", ServiceAgreementStatusLookup.constants.PENDING_STOP); 
				 	 utilitySA.bindLookup(
				 	  "sta3", ServiceAgreementStatusLookup.constants.STOPPED); 
				 	 utilitySA.bindId(
				 	  "svcType", (StringId) new ServiceType_Id("E"));
				 	 utilitySA.addResult("svcid","sa.id");
				 	 utilitySA.addResult("svst","sa.status");
				   	 // The rows are sorted by status in ascending order, and only the agreement id
				   	 // from the first row is used.
				   	 utilitySA.orderBy("svst", 1);
					 QueryResultRow qry=(QueryResultRow)utilitySA.firstRow();
					  ServiceAgreement_Id said=(ServiceAgreement_Id)qry.get("svcid");
					  System.out.println("test");
					  ServiceAgreement_Id agi=new ServiceAgreement_Id(SA_ID);
					  ServiceAgreement sa=	agi.getEntity();
					  System.out.println();
					  String AdjType=null;Float AdjAmnt=0.0f;
					  // A fraction of .5 or more rounds up by 1 minus the fraction using parameter
					  // 0's type, so 0.7 gives 0.3. A smaller fraction is removed as its negative
					  // using parameter 1's type, so 0.3 gives -0.3.
					  if(x>=.5) {
						   AdjAmnt=1-x;
						   AdjType=getAdjTypeCodeforRoundingUp().getId().getIdValue().toString().trim();
					  }else {
						   AdjAmnt=-x;
						   AdjType=getAdjTypeCodeforRoundingDown().getId().getIdValue().toString().trim();
					  }
					 // Creates the adjustment on the agreement found by the query.
					 setAdjustment(said.getEntity(), AdjType, AdjAmnt);
			 }
		 }
	}
	/*END_CM_CUSTOM_CODE*/
}
