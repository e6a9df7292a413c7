package com.norritec.cm.domain.rate;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.domain.common.currency.Currency;
import com.norritec.base.domain.common.currency.Currency_Id;
import com.norritec.ccb.domain.adjustment.adjustment.entity.Adjustment;
import com.norritec.ccb.domain.adjustment.data.CreateFrozenAdjustmentData;
import com.norritec.ccb.domain.admin.cisDivision.entity.CisDivision;
import com.norritec.ccb.domain.admin.cisDivision.entity.CisDivision_Id;
import com.norritec.ccb.domain.admin.customerClass.algorithm.billCompletion.CustomerClassBillCompletionAlgorithmSpot;
import com.norritec.ccb.domain.admin.serviceAgreementType.entity.ServiceAgreementType_Id;
import com.norritec.ccb.domain.billing.bill.entity.Bill_Id;
import com.norritec.ccb.domain.billing.billSegment.entity.BillCalculationLine;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegment;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegmentCalculationHeader;
import com.norritec.ccb.domain.billing.data.BillData;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementRateScheduleHistory;
import com.norritec.ccb.domain.rate.rateComponent.entity.RateComponent;
import com.norritec.ccb.domain.rate.rateSchedule.entity.RateSchedule;
import com.norritec.ccb.domain.rate.rateSchedule.entity.RateSchedule_Id;
import com.norritec.ccb.domain.rate.rateVersion.entity.RateVersion;
import com.norritec.ccb.domain.rate.rateVersion.entity.RateVersion_Id;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.StringTokenizer;

/*
  This algorithm adds a transfer adjustment amount on service agreement.
  The amount of the rate component with sequence 6000 is transferred to the
  government subsidy service agreement of the account's division.
*/

public class CmPloomXr_Impl extends CmPloomXr_Gen implements
		CustomerClassBillCompletionAlgorithmSpot {

	private static final Logger logger = LoggerFactory
			.getLogger(CmPloomXr_Impl.class);
	/**
	 * The framework setters fill these fields before invoke runs. invoke also keeps its loop state
	 * here (current SA, amount, target SA) because createTransferAdjustment reads it from the
	 * fields, not from parameters.
	 */
	BillData billData;
	Bill_Id bill_Id;	
	Currency currency;
	Currency_Id currency_Id;
	Date accountingDate;
	Date billDate;
	//Current Account
	Account account;	
	//Service Agreement
	ServiceAgreement serviceAgreement;
	//RateSchedule
	RateSchedule rateSchedule;
	RateSchedule_Id rateSchedule_Id;	
	//RateVersion
	RateVersion rateVersion;
	//RateComponent
	RateComponent rateComponent;
	//CisDivision
	CisDivision division;			
	//Adjustment calculation lines
	Adjustment.EntityProperties.CalculationLines calculationLines;
	//Money to transfer;
	Money amount;	
	//Service Agreement where de money goes
	ServiceAgreement govtSubsidySA;
	ServiceAgreementType_Id serviceAgreementType_Id;	
	//Division name
	String cisDivision;	
	ServiceAgreementRateScheduleHistory sarsHistory;
	BillSegmentCalculationHeader calculationHeader;
	
	@Override
	public Bool getAllowBillReopen() {
		// Always allows the bill to be reopened.
		return Bool.TRUE;
	}

	@Override
	public BillData getBillData() {
		// Returns the BillData last given to setBillData, or null if it was never set.
		return billData;
	}

	@Override
	public void setAccountingDate(Date date) {
		accountingDate = date;		
	}

	@Override
	public void setBillData(BillData billData) {
		this.billData = billData;
	}

	@Override
	public void setBillDate(Date date) {
		this.billDate = date;		
	}

	@Override
	public void setCurrency(Currency currency) {
		this.currency = currency;
	}

	/**
	 * Method that creates the transfer adjustments for the active electric service agreements of the bill's account
	 */
	@Override
	public void invoke() {		
		// Any exception below is printed and rethrown, so the first failure ends the loop
		// and reaches the caller.
		try {			
			account = billData.getBillDTO().fetchAccount();		
			// Kept in a field because validateServiceAgreement builds the SA type key from this
			// division.
			division = account.getDivisionId().getEntity();
			// Every SA of the account is fetched whatever its status; the loop does the filtering.
			Query<ServiceAgreement> saQuery = createQuery(
					"from ServiceAgreement sa where sa.account=:acct");
	        saQuery.bindEntity("acct", (SimpleKeyedBusinessEntity) account);	      
	        List<ServiceAgreement> saList = saQuery.list();			                
	        for (ServiceAgreement sa : saList) {
	        	serviceAgreement = sa;	        	        	
	        	// Only active SAs of service type "E" are processed. The check is trimmed and
	        	// case-insensitive, so " e " matches too.
	        	if (serviceAgreement.getServiceAgreementType().getServiceType().getId().getIdValue().toString().trim().equalsIgnoreCase("E") && serviceAgreement.getStatus().isActive()) {
	        		//Match the rate schedule agreements               
	        		Set<ServiceAgreementRateScheduleHistory> sarsSet = serviceAgreement.getRateScheduleHistories().asSet();
	        		// Walks every rate schedule history of the SA, not only the current one.
	        		Iterator sarsIterator = sarsSet.iterator();           			
            		while (sarsIterator.hasNext()) {
            			sarsHistory = (ServiceAgreementRateScheduleHistory) sarsIterator.next();                		                		
            			rateSchedule_Id = null;
            			// Only the three configured rate schedules set rateSchedule_Id; the checks
            			// are trimmed and case-insensitive.
            			if (sarsHistory.getRateSchedule().getId().getIdValue().toString().trim().equalsIgnoreCase(getRateScheduledId_1())) {
            				rateSchedule_Id = sarsHistory.getRateSchedule().getId();            				
            			} else if (sarsHistory.getRateSchedule().getId().getIdValue().toString().trim().equalsIgnoreCase(getRateScheduledId_2())) {
            				rateSchedule_Id = sarsHistory.getRateSchedule().getId();            				
            			} else if (sarsHistory.getRateSchedule().getId().getIdValue().toString().trim().equalsIgnoreCase(getRateScheduledId_3())) {
            				rateSchedule_Id = sarsHistory.getRateSchedule().getId();
            			}
            			if (rateSchedule_Id == null) { continue; }
            			//Search RateVersion 
            			Query<QueryResultRow> rvQuery = createQuery("from RateVersion rv where rv.id.rateSchedule=:rateSchedule");
            			rvQuery.bindId("rateSchedule", rateSchedule_Id);
            			rvQuery.addResult("effectiveDate", "rv.id.effectiveDate");
            			rvQuery.addResult("rateVersion", "rv.id");
            			rvQuery.orderBy("effectiveDate", -1);	            			
            			QueryResultRow queryResultRow = rvQuery.firstRow();
            			if (queryResultRow == null) { continue; }
            			RateVersion_Id rateVersion_Id = (RateVersion_Id)queryResultRow.get("rateVersion");	            			
	            			            				
            			//Search rateComponents from a rateVersion
            			Query<RateComponent> rcQuery = createQuery("from RateComponent rc where rc.id.rateVersion.id=:rateVersion");
            			rcQuery.bindId("rateVersion", rateVersion_Id);	            			
            			List<RateComponent> rcList = rcQuery.list();
            			for (RateComponent rc : rcList) {
            				rateComponent = rc;	            					            				
            				// Sequence 6000 is the component whose amount is moved. retrieveAmount
            				// looks for the same sequence on the bill calculation lines.
            				if (rateComponent.getId().getRcSequence().intValue() == 6000 ) {//Search the rc with sequence 6000
            					// The amount comes from this bill's calculation lines, not from
            					// the rate version. It is null when the bill is not pending or no
            					// line matches.
            					amount = retrieveAmount(rateSchedule_Id);//Retrieve the amount from the correct bill_segment (6000)
            					logger.info("Amont to be transfered is :" + amount);
            					// Stored in a field for createTransferAdjustment and may be null.
            					govtSubsidySA = validateServiceAgreement(serviceAgreement);
            					//create transfer adjustment to the account that will populate the amount correctly.
            					if (notNull(amount) && notNull(govtSubsidySA)) {
            						createTransferAdjustment(amount);
            					}            							
            				}
            			} //forEach RateComponent
            		} //hasNext RateSchedule
            	} //isActive
	        }//forEach saList	        	        
		} catch (Exception e) {
			e.printStackTrace();
			throw (e instanceof RuntimeException) ? (RuntimeException) e : new RuntimeException(e);
		}                
	}//invocke
		
	/**
	 * Method that retrieves the amount from the bill_segment of rc with sequence 6000
	 * @param schedule_Id
	 * @return the calculated amount, or null when none was found
	 */
	private Money retrieveAmount(RateSchedule_Id schedule_Id) { 
		Money amt = null; 
		// Only a pending bill is searched; for any other status the method returns null.
		if (billData.getBillDTO().getBillStatus().isPending()) { 
			bill_Id = billData.getBillDTO().getId(); 
			// Fetches all segments of the bill; segments of another SA, or whose SA is not service
			// type "E", are skipped below.
			Query<BillSegment> bsegQuery = createQuery(" from BillSegment bs where bs.billId=:billid "); 
			bsegQuery.bindId("billid", bill_Id); 
			List<BillSegment> bsegList = bsegQuery.list(); 
			for (BillSegment bs : bsegList) {							 
				if (bs.getServiceAgreement().getId().equals(serviceAgreement.getId()) && bs.getServiceAgreement().getServiceAgreementType().getServiceType().getId().getIdValue().trim().equalsIgnoreCase("E")) { 
					//Search for billSegmentCalculationHeader
					Query<BillSegmentCalculationHeader> bschQuery = createQuery("from BillSegmentCalculationHeader bsch where bsch.id.billSegment=:bsegId"); 
					bschQuery.bindId("bsegId", bs.getId()); 
					List<BillSegmentCalculationHeader> bschList = bschQuery.list();
					for (BillSegmentCalculationHeader bsch : bschList) {					 
						// Headers are matched to the schedule by trimmed, case-insensitive id.
						if (bsch.fetchRateSchedule().getId().getIdValue().trim().equalsIgnoreCase(schedule_Id.getIdValue().trim())) { //Search for the correct rate Schedule                          								
							Set s = bsch.getBillCalculationLines().asSet(); 
							Iterator iterator = s.iterator(); 
							while (iterator.hasNext()) { 
								BillCalculationLine calculationLine = (BillCalculationLine) iterator.next(); 
								// Only one amount is returned. When several lines carry sequence
								// 6000, each overwrites the last, so the last one iterated wins
								// and nothing is summed.
								if (calculationLine.getRcSequence().toString().trim().equals("6000")) { 
									amt = calculationLine.getCalculatedAmount(); 
								} //if 
							} 								                            	
						} 
					} //bsch 
				} //if 
			} //for 
		} //if 
		return amt; 		
	}//retrieveAmount 
	
	/**
	 * Method that retrieves the Service Agreement where the amount goes
	 * @param serviceAgreement
	 * @return serviceAgreement sorted out.
	 */
	private ServiceAgreement validateServiceAgreement(ServiceAgreement serviceAgreement) {
		ServiceAgreement serviceAgreement1 = null;
		String saName= null;
		try {
			//from selected SA gets the CisDivisioName
			cisDivision = serviceAgreement.getAccount().getDivisionId().getIdValue().trim(); 						
			//get the right short SA. This is taken from the soft parameters.
			if (cisDivision.trim().equalsIgnoreCase(createCisDivion(getGovtSubsidySaType_DV()).trim())) {
				saName = getGovtSubsidySaType_DV();
			} else if (cisDivision.trim().equalsIgnoreCase(createCisDivion(getGovtSubsidySaType_MV()).trim())) {
				saName = getGovtSubsidySaType_MV();
			} else if (cisDivision.trim().equalsIgnoreCase(createCisDivion(getGovtSubsidySaType_PU()).trim())) {
				saName = getGovtSubsidySaType_PU();
			} else if (cisDivision.trim().equalsIgnoreCase(createCisDivion(getGovtSubsidySaType_PV()).trim())) {
				saName = getGovtSubsidySaType_PV();
			}				
			if (saName == null) { return serviceAgreement1; }
			//Validate if the SAType exists.
			serviceAgreementType_Id = new ServiceAgreementType_Id(division, saName.trim());
			if (notNull(serviceAgreementType_Id.getEntity())) {
				//we take all service agreements with this sat_type.				
				Query<ServiceAgreement> saQuery = createQuery(
				"from ServiceAgreement sa where sa.serviceAgreementType=:serviceAgreementType");
				saQuery.bindEntity("serviceAgreementType", (BusinessEntity) serviceAgreementType_Id.getEntity());								
				List<ServiceAgreement> saList = saQuery.list();						               
				for (ServiceAgreement  sa : saList) {
					if ((sa.getServiceAgreementType().getServiceType().getId().getIdValue().toString().trim().equalsIgnoreCase("M")
							&& (sa.getStatus().isActive() || sa.getStatus().isPendingStart()))) { //the last matching SA is kept
						// When several SAs qualify, the last non-null result from
						// validateAccountSa is kept.
						sa = validateAccountSa(sa, cisDivision);//get the correct one with the correct account
						if (notNull(sa)) {
							serviceAgreement1 = sa;						
						}	
					}								
				}
			}//notNull
		} catch (Exception e) {
			e.printStackTrace();
			throw (e instanceof RuntimeException) ? (RuntimeException) e : new RuntimeException(e);
		}
		return serviceAgreement1;		
	}//validateServiceAgreement
		
	
	/**
	 * Method that retrieves one service agreement and depending of the main service agreement.
	 * @param serviceAgreementType
	 * @param division
	 * @return serviceAgreement
	 */
	private ServiceAgreement validateAccountSa(ServiceAgreement serviceAgreementType, String division) {				
		Account_Id account_Id = null;		
		Account account = null;
		ServiceAgreement sa1 = null;
		String acct_id = null;	
		
		//get the correct ID from the soft parameters.
		if (division.trim().equalsIgnoreCase(createCisDivion(getGovtSubsidySaType_DV()).trim())) {
			acct_id = getDvGovtAccount_Id();
		} else if (division.trim().equalsIgnoreCase(createCisDivion(getGovtSubsidySaType_MV()).trim())) {
			acct_id = getMvGovtAccount_Id();
		} else if (division.trim().equalsIgnoreCase(createCisDivion(getGovtSubsidySaType_PU()).trim())) {
			acct_id = getPuGovtAccount_Id();					
		} else if (division.trim().equalsIgnoreCase(createCisDivion(getGovtSubsidySaType_PV()).trim())) {
			acct_id = getPvGovtAccount_Id();
		}
			
		account_Id=new Account_Id(acct_id);
		account=account_Id.getEntity();
								       		
		// Returns null when the account does not exist or none of its SAs qualify.
		if (notNull(account)) {
			Query<ServiceAgreement> saquery=createQuery(" from ServiceAgreement sa where sa.account=:acct ");
			saquery.bindEntity("acct",(SimpleKeyedBusinessEntity)account);
				    		
	    	List<ServiceAgreement> saList=saquery.list();
	    	for (ServiceAgreement  sa : saList) {
	    		// A target SA must be service type "M", have the same SA type as the given SA (by
	    		// trimmed id text) and be active or pending start. The last match wins.
	    		if ((sa.getServiceAgreementType().getServiceType().getId().getIdValue().trim().equalsIgnoreCase("M"))
	    				&& sa.getServiceAgreementType().getId().toString().trim().equalsIgnoreCase(serviceAgreementType.getServiceAgreementType().getId().toString().trim())
	    						&& (sa.getStatus().isActive() || sa.getStatus().isPendingStart())) {	    		
	    			sa1 = sa;
	    		}	        		  
	    	}		    	
		}		
		return sa1;    		
	}
	
	/**
	 * Method that builds the CisDivision code from the service agreement type
	 * @param servAgreement
	 * @return the division code when it exists, otherwise the given value
	 */
	private String createCisDivion(String servAgreement) {
		String serviceAgreementTypeStr = null;
		
		try {
			serviceAgreementTypeStr = servAgreement;
		
			String divisionSuffix = "VNL";			
			// Tokens are read in pairs, so type1 ends as the first token of the last pair. "AB-CD"
			// gives "AB". An odd token count makes the second nextToken throw, and the input comes
			// back unchanged.
			StringTokenizer st = new StringTokenizer(serviceAgreementTypeStr, "-");
			String serviceAgreementType1 = null;
			String serviceAgreementType2 = null;
			while (st.hasMoreTokens()) {
				serviceAgreementType1 = st.nextToken();
				serviceAgreementType2 = st.nextToken("-");
			}
								
			// Example: "AB-CD" becomes "ABVNL". That code is returned only if such a division
			// exists; otherwise the input is returned as given.
			CisDivision_Id div = new CisDivision_Id(serviceAgreementType1 + divisionSuffix);
			if (notNull(div.getEntity())) {
				serviceAgreementTypeStr = serviceAgreementType1 + divisionSuffix;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return serviceAgreementTypeStr;
	}

	/**
	 * method that creates the adjustment, and matchs the transfer SA.
	 * @param amount
	 * @return
	 */
	private Adjustment createTransferAdjustment(Money amount) {
		CreateFrozenAdjustmentData adjustmentData  = null; 		
		try {
			adjustmentData = CreateFrozenAdjustmentData.Factory.newInstance();
			// Uses the SA and target SA fields set in invoke, so those must be assigned before
			// this is called.
			adjustmentData.setServiceAgreement(serviceAgreement);
			adjustmentData.setAdjustmentType(getAdjustmentType());
			adjustmentData.setAdjustmentAmount(amount);
			// Dated with the system date, not the bill date or the accounting date.
			adjustmentData.setAdjustmentDate(getSystemDateTime().getDate());
			adjustmentData.setAllowZeroAmount(Bool.TRUE);
			adjustmentData.setTransferServiceAgreement(govtSubsidySA);
			// Created as frozen directly. invoke ignores the returned adjustment.
			serviceAgreement.createFrozenAdjustment(adjustmentData);			
		} catch (Exception e) {
			e.printStackTrace();
			throw (e instanceof RuntimeException) ? (RuntimeException) e : new RuntimeException(e);
		}
		return adjustmentData.getAdjustment();
	}//createTransferAdjustment();
	
	//costructor class
	public CmPloomXr_Impl() {
		super();
	}
}
