/*
 * Applies the service agreement's rate to one bill segment as a bill segment creation algorithm.
 * The caller passes inputs through the setters, calls invoke, then reads results back through the
 * getters, so every input that invoke reads must be set first. invoke finds the last frozen bill
 * on the service agreement's account and, if a completed bill revision for that bill carries a
 * meter read, moves the consumption start to the day after that read. It then computes recurring
 * charge amounts, builds ApplyRateData wrapped in RateApplicationProcessorData, and runs
 * RateApplicationProcessor. The calculation header, item, read and service quantity lists it
 * returns replace the fields that the getters expose.
 */
package com.norritec.cm.domain.billing;

import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.datatypes.Time;
import com.norritec.base.domain.common.language.Language;
import com.norritec.ccb.api.lookup.BillSegmentActionLookup;
import com.norritec.ccb.api.lookup.ExitIterationLoopLookup;
import com.norritec.ccb.api.lookup.IntervalBillingStartDayOptionLookup;
import com.norritec.ccb.api.lookup.SkipSaReasonLookup;
import com.norritec.ccb.domain.admin.billSegmentType.BillSegmentTypeBillSegmentCreationAlgorithmSpot;
import com.norritec.ccb.domain.billing.bill.entity.Bill_Id;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegment;
import com.norritec.ccb.domain.billing.data.BillSegmentCalculationHeaderData;
import com.norritec.ccb.domain.billing.data.BillSegmentData;
import com.norritec.ccb.domain.billing.billSegment.BillSegmentGeneratorData;
import com.norritec.ccb.domain.billing.data.BillSegmentItemData;
import com.norritec.ccb.domain.billing.data.BillSegmentReadData;
import com.norritec.ccb.domain.billing.data.BillSegmentServiceQuantityData;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountPerson;
import com.norritec.ccb.domain.customerinfo.person.entity.Person;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.RecurringChargeInformationData;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.ServiceAgreementRateScheduleData;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterRead;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterRead_Id;
import com.norritec.ccb.domain.rate.data.ApplyRateData;
import com.norritec.ccb.domain.rate.common.RateApplicationProcessor;
import com.norritec.ccb.domain.rate.data.RateApplicationProcessorData;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

/**
 * Fields carry state between the setters, invoke and the getters; createQuery, notNull, isNull and
 * getActiveContextLanguage come from the inherited base class.
 */
public class CmApplyRateOnBillSegmentAlgComp_Impl extends CmApplyRateOnBillSegmentAlgComp_Gen implements
		BillSegmentTypeBillSegmentCreationAlgorithmSpot {

	private static final Logger logger = LoggerFactory.getLogger(CmApplyRateOnBillSegmentAlgComp_Impl.class);
	
	/**
	 * Output list: prepareApplyRateData resets it to an empty list, and applyRate then replaces it
	 * with the processor's list.
	 */
	private List<BillSegmentCalculationHeaderData> billSegmentCalculationHeaderData;

	private BillSegmentData billSegmentData;

	private BillSegmentGeneratorData billSegmentGeneratorData;

	private List<BillSegmentItemData> billSegmentItemData;

	private List<BillSegmentReadData> billSegmentReadData;

	private List<BillSegmentServiceQuantityData> billSegmentServiceQuantityData;

	private Date consumptionEndDate;

	private Date consumptionStartDate;

	/**
	 * Only assigned here, so getExitLoopCheck always reports NOT_APPLICABLE.
	 */
	private ExitIterationLoopLookup exitLoopCheck = ExitIterationLoopLookup.constants.NOT_APPLICABLE;

	private Time intervalBillingCutOffTime;

	private IntervalBillingStartDayOptionLookup intervalBillingStartDayOption;

	private Bool mustRestartGeneration = Bool.FALSE;

	/**
	 * Never reassigned in this class, so the rate step in invoke runs whenever the action is not a
	 * delete.
	 */
	private Bool mustSkipServiceAgreement = Bool.FALSE;

	/**
	 * Stays null unless processRecurringCharges returns recurring charge data.
	 */
	private Money proratedRecurringChargeAmount;

	private Money recurringChargeAmount;

	private Date serviceAgreementStartDate;

	private Date serviceAgreementEndDate;

	private SkipSaReasonLookup skipSaReason;

	/**
	 * The three retain flags are copied unchanged into ApplyRateData as the read, item and service
	 * quantity retain options.
	 */
	private Bool mustRetainItems;

	private Bool mustRetainReads;

	private Bool mustRetainServiceQuantities;

	private BillSegment billSegment;

	/**
	 * invoke reads this first, so it must be set before invoke runs or invoke fails with a null
	 * reference.
	 */
	private BillSegmentActionLookup billSegmentAction;
	
	/**
	 * Holds a MeterRead entity despite its name; it is reset at the start of every non-delete
	 * invoke and stays null when there is no frozen bill or no matching revision read.
	 */
	private MeterRead revisedMeterReadId = null;
	
	/**
	 * Its account scopes the frozen bill search in getLastFrozenBill, so it must be set before
	 * invoke.
	 */
	private ServiceAgreement serviceAgreement;

	@Override
	public List<BillSegmentCalculationHeaderData> getBillSegmentCalculationHeaderData() {
		return billSegmentCalculationHeaderData;
	}

	@Override
	public BillSegmentData getBillSegmentData() {
		return billSegmentData;
	}

	@Override
	public BillSegmentGeneratorData getBillSegmentGeneratorData() {
		return billSegmentGeneratorData;
	}

	@Override
	public List<BillSegmentItemData> getBillSegmentItemData() {
		return billSegmentItemData;
	}

	@Override
	public List<BillSegmentReadData> getBillSegmentReadData() {
		return billSegmentReadData;
	}

	@Override
	public List<BillSegmentServiceQuantityData> getBillSegmentServiceQuantityData() {
		return billSegmentServiceQuantityData;
	}

	@Override
	public Date getConsumptionEndDate() {
		return this.consumptionEndDate;
	}

	@Override
	public Date getConsumptionStartDate() {
		// A revision read overrides the stored start: a read dated the 10th yields the 11th, so
		// consumption after the already billed read is counted once.
		if (notNull(revisedMeterReadId)) {
			return revisedMeterReadId.getReadDateTime().getDate().addDays(1);
		}
		return this.consumptionStartDate;
	}

	@Override
	public ExitIterationLoopLookup getExitLoopCheck() {
		return exitLoopCheck;
	}

	@Override
	public Time getIntervalBillingCutoffTime() {
		return intervalBillingCutOffTime;
	}

	@Override
	public IntervalBillingStartDayOptionLookup getIntervalBillingStartDayOption() {
		return this.intervalBillingStartDayOption;
	}

	@Override
	public Bool getMustRestartGeneration() {
		return mustRestartGeneration;
	}

	@Override
	public Bool getMustSkipServiceAgreement() {
		return mustSkipServiceAgreement;
	}

	@Override
	public Money getProratedRecurringChargeAmount() {
		return this.proratedRecurringChargeAmount;
	}

	@Override
	public Money getRecurringChargeAmount() {
		return recurringChargeAmount;
	}

	@Override
	public Date getServiceAgreementEndDate() {
		return serviceAgreementEndDate;
	}

	@Override
	public Date getServiceAgreementStartDate() {
		return serviceAgreementStartDate;
	}

	@Override
	public SkipSaReasonLookup getSkipSaReason() {
		return this.skipSaReason;
	}

	@Override
	public void setBillSegment(BillSegment billSegment) {
		this.billSegment = billSegment;
	}

	@Override
	public void setBillSegmentAction(BillSegmentActionLookup billSegmentAction) {
		this.billSegmentAction = billSegmentAction;
	}

	@Override
	public void setBillSegmentCalculationHeaderData(List<BillSegmentCalculationHeaderData> billSegmentCalculationHeaderData) {
		this.billSegmentCalculationHeaderData = billSegmentCalculationHeaderData;
	}

	@Override
	public void setBillSegmentData(BillSegmentData billSegmentData) {
		this.billSegmentData = billSegmentData;
	}

	@Override
	public void setBillSegmentGeneratorData(BillSegmentGeneratorData billSegmentGeneratorData) {
		this.billSegmentGeneratorData = billSegmentGeneratorData;
	}

	@Override
	public void setBillSegmentItemData(List<BillSegmentItemData> billSegmentItemData) {
		this.billSegmentItemData = billSegmentItemData;
	}

	@Override
	public void setBillSegmentReadData(List<BillSegmentReadData> billSegmentReadData) {
		this.billSegmentReadData = billSegmentReadData;
	}

	@Override
	public void setBillSegmentServiceQuantityData(List<BillSegmentServiceQuantityData> billSegmentServiceQuantityData) {
		this.billSegmentServiceQuantityData = billSegmentServiceQuantityData;
	}

	@Override
	public void setConsumptionEndDate(Date consumptionEndDate) {
		this.consumptionEndDate = consumptionEndDate;
	}

	@Override
	public void setConsumptionStartDate(Date consumptionStartDate) {
		this.consumptionStartDate = consumptionStartDate;
	}

	@Override
	public void setIntervalBillingStartDayOption(IntervalBillingStartDayOptionLookup intervalBillingStartDayOption) {
		this.intervalBillingStartDayOption = intervalBillingStartDayOption;
	}

	@Override
	public void setIntervalBilllingCutoffTime(Time intervalBillingCutoffTime) {
		this.intervalBillingCutOffTime = intervalBillingCutoffTime;
	}

	@Override
	public void setMustRetainItems(Bool mustRetainItems) {
		this.mustRetainItems = mustRetainItems;
	}

	@Override
	public void setMustRetainReads(Bool mustRetainReads) {
		this.mustRetainReads = mustRetainReads;
	}

	@Override
	public void setMustRetainServiceQuantities(Bool mustRetainServiceQuantities) {
		this.mustRetainServiceQuantities = mustRetainServiceQuantities;
	}

	@Override
	public void setPreviousFrozenBillSegment(BillSegment previousFrozenBillSegment) {
	}

	@Override
	public void setServiceAgreement(ServiceAgreement serviceAgreement) {
		this.serviceAgreement = serviceAgreement;
	}

	@Override
	public void setServiceAgreementEndDate(Date serviceAgreementEndDate) {
		this.serviceAgreementEndDate = serviceAgreementEndDate;
	}

	@Override
	public void setServiceAgreementStartDate(Date serviceAgreementStartDate) {
		this.serviceAgreementStartDate = serviceAgreementStartDate;
	}

	
	 /**
	  * Order matters: the revision read is looked up first because the recurring charge day count,
	  * ApplyRateData and the final start date all depend on it.
	  */
	 public void invoke() {
		 System.out.println("tes111111111111");
	     // For a delete action nothing is computed, and the outputs keep whatever values the
	     // caller set.
	     if(billSegmentAction.isDelete()) {
	    	 return;
		 }
	     // Runs two queries through getLastFrozenBill and getBillRevisedMeterRead; the result is
	     // null when either finds no row.
	     revisedMeterReadId  = getBillRevisedMeterRead();
	     RecurringChargeInformationData recurringChargeInfoData = processRecurringCharges();
	        // When there is no segment DTO or it has no service agreement, the amounts keep their
	        // previous values.
	        if (recurringChargeInfoData != null) {
	            recurringChargeAmount = recurringChargeInfoData.getRecurringChargeAmount();
	            proratedRecurringChargeAmount = recurringChargeInfoData.getProratedRecurringChargeAmount();
	        }
	        
	        if (mustSkipServiceAgreement.isFalse()) {
	            applyRate(populateRateApplicationProcessorData());
	        }
	        
	        if(notNull(revisedMeterReadId)){
	        	// The segment itself starts on the read date, one day before the consumption start
	        	// used for rating; for example, a read on the 10th gives a segment start of the
	        	// 10th and a consumption start of the 11th.
	        	billSegmentData.getBillSegmentDto().setStartDate(revisedMeterReadId.getReadDateTime().getDate());
	        	
	        }
	    
	    }

	    // Retrieves the service agreement's rate schedule for the consumption period.
	    private ServiceAgreementRateScheduleData getRateScheduleInformation() {
	    	// The request uses the stored consumptionStartDate, not the start that
	    	// getConsumptionStartDate shifts for a revision read.
	    	logger.info("getRateScheduleInformation start");
	        ServiceAgreementRateScheduleData serviceAgreementRateScheduleData = ServiceAgreementRateScheduleData.Factory.newInstance();
	        serviceAgreementRateScheduleData.setAccountingDate(billSegmentGeneratorData.getAccountingDate());
	        serviceAgreementRateScheduleData.setStartDate(this.consumptionStartDate);
	        serviceAgreementRateScheduleData.setEndDate(this.consumptionEndDate);
	        logger.info("getRateScheduleInformation End");
	        return billSegmentGeneratorData.getServiceAgreement().retrieveRateSchedule(serviceAgreementRateScheduleData);
	    }

	    /**
	     * Chooses the accounting date: a non-rebill with no existing segment or no cancel segment
	     * uses the generator's date; otherwise the cancel segment supplies it.
	     */
	    private Date determineAccountingDateForRateApplication() {
	        if (!billSegmentGeneratorData.getIsRebill().isTrue() 
	                && (billSegmentGeneratorData.getBillSegment() == null || billSegmentData.getBillSegmentDto().fetchCancelBillSegment() == null)) {
	            return billSegmentGeneratorData.getAccountingDate();
	        } else {
	        	// In a rebill the cancel segment comes from the generator data; in the non-rebill
	        	// case this branch is reached only when the DTO's cancel segment is non-null, so
	        	// that read is not null here.
	        	BillSegment cancelBillSegment = billSegmentGeneratorData.getIsRebill().isTrue() ? 
	        			billSegmentGeneratorData.getCancelBillSegmentId() : billSegmentData.getBillSegmentDto().fetchCancelBillSegment();
	        	return cancelBillSegment.determineAccountingDateForRateApp();
	        }
	    }
	    
	    /**
	     * Returns null when there is no bill segment DTO or the DTO has no service agreement;
	     * otherwise the agreement computes the charge for the segment end date and the consumption
	     * day count.
	     */
	    private RecurringChargeInformationData processRecurringCharges() {
	        logger.info("processRecurringCharges start");
	        RecurringChargeInformationData recurringChargeInfoData = null;
	        ServiceAgreement sa;
	        if (billSegmentData.getBillSegmentDto() != null) {
	        	sa = billSegmentData.getBillSegmentDto().fetchServiceAgreement();
	        	Date endDate =  billSegmentData.getBillSegmentDto().getEndDate();
	        	System.out.println("test");
	            // The day count is computed before the service agreement null check, so its inputs
	            // must be valid even when no charge results.
	            BigInteger consumptionDays = getConsumptionDays();
	            
	            if (sa != null) {
	                recurringChargeInfoData = sa.getRecurringChargeInfo(endDate, consumptionDays);
	            }
	         }
	        logger.info("processRecurringCharges End");
	            return recurringChargeInfoData;
	    }
	    
	    /**
	     * Counts the consumption days with differenceInclusive from the start to
	     * consumptionEndDate; the start is the day after the revision read when one exists,
	     * otherwise consumptionStartDate.
	     */
	    private BigInteger getConsumptionDays() {

	    	if(notNull(revisedMeterReadId)){
	    		// The read date is reached by resolving the read's id back to its entity; with a
	    		// read on the 10th, counting starts on the 11th.
	    		return BigInteger.valueOf(consumptionEndDate.differenceInclusive(revisedMeterReadId.getId().
								getEntity().getReadDateTime().getDate().addDays(1)).getTotalDays());
			}
	        return BigInteger.valueOf(consumptionEndDate.differenceInclusive(consumptionStartDate).getTotalDays());
	   }
	    
			    
	    private Language determineLanguageForRateApplication() {
	        Person person = getMainCustomerOnAccount(billSegmentGeneratorData.getAccount());
	        // Falls back to the active context language when no main customer is found or that
	        // person has no language.
	        return person != null && person.getLanguage() != null ? person.getLanguage() : getActiveContextLanguage();
	        
	    }

	    private Person getMainCustomerOnAccount(Account account) {
	        // Selects account persons flagged as main customer for the given account; only the
	        // first row is used if several match.
	        Query query = createQuery(" from AccountPerson as acctper "
	                + " where acctper.id.account.id = :account and acctper.isMainCustomer = 'Y' ");
	        query.addResult("acctper", "acctper");
	        query.bindEntity("account", account);
	        // Returns null when the query has no rows; otherwise the person from the first row's
	        // id.
	        return query.firstRow() != null ? ((AccountPerson) query.firstRow()).getId().getPerson() : null;
	    }

	    /**
	     * Builds the rate request from the generator data, the segment DTO and the stored period
	     * fields, using the same revised start rule as getConsumptionStartDate.
	     */
	    private ApplyRateData prepareApplyRateData() {
	    	logger.info("prepareApplyRateData start");
	    	// Reset before the request is wrapped, so the processor always receives an empty
	    	// header list, while the item, read and service quantity lists are passed in as set.
	    	billSegmentCalculationHeaderData = new ArrayList<>();
            // Called before ApplyRateData is created, and its SA type and rate schedule fill the
            // last fields below.
            ServiceAgreementRateScheduleData rateScheduleInformation = getRateScheduleInformation(); 
	        ApplyRateData applyRateData = ApplyRateData.Factory.newInstance();
	        applyRateData.setMasterServiceAgreement(billSegmentGeneratorData.getMasterServiceAgreement());
	        applyRateData.setMasterBillSegment(billSegmentGeneratorData.getMasterBillSegment());
	        applyRateData.setBill(billSegmentGeneratorData.getBill());
	        // Without a DTO the agreement, creation time, segment period and premise are left
	        // unset on the request.
	        if (billSegmentData.getBillSegmentDto() != null) {
	            applyRateData.setServiceAgreement(billSegmentData.getBillSegmentDto().fetchServiceAgreement());
	            applyRateData.setBillSegmentCreationDateTime(billSegmentData.getBillSegmentDto().getCreationDateTime());
	            applyRateData.setBillSegmentPeriodStart(billSegmentData.getBillSegmentDto().getStartDate());
	            applyRateData.setBillSegmentPeriodEnd(billSegmentData.getBillSegmentDto().getEndDate());
	            applyRateData.setCharacteristicPremise(billSegmentData.getBillSegmentDto().fetchPremise());
	        }
	        applyRateData.setAccountingDate(determineAccountingDateForRateApplication());
	        // Same rule as getConsumptionStartDate: a read on the 10th makes the consumption
	        // period start on the 11th.
	        if (notNull(revisedMeterReadId)) {
				 applyRateData.setConsumptionPeriodStart(revisedMeterReadId.getReadDateTime().getDate().addDays(1));
			 }
			 else{
				 applyRateData.setConsumptionPeriodStart(consumptionStartDate);
			 }
			 // The period end is never adjusted; only its start moves for a revision read.
			 applyRateData.setConsumptionPeriodEnd(consumptionEndDate);
	        applyRateData.setSaPeriodStartDate(serviceAgreementStartDate);
	        applyRateData.setSaPeriodEndDate(serviceAgreementEndDate);
	        applyRateData.setStartDayOption(intervalBillingStartDayOption);
	        applyRateData.setIntervalBillingSaCutoffTime(intervalBillingCutOffTime);
	        applyRateData.setShouldRetainReadCollection(mustRetainReads);
	        applyRateData.setShouldRetainItemCollection(mustRetainItems);
	        applyRateData.setShouldRetainSqCollection(mustRetainServiceQuantities);
	        // Service quantity rules are never retained, whatever the caller set for the other
	        // retain flags.
	        applyRateData.setShouldRetainSqRules(Bool.FALSE);
	        applyRateData.setThirdParty("");
	        applyRateData.setLanguage(determineLanguageForRateApplication());
	        // Division and revenue class are set only when the rate schedule has an SA type, and
	        // each becomes null when its own id is missing.
	        if (rateScheduleInformation.getSaType() != null) {
	            applyRateData.setCisDivision(rateScheduleInformation.getSaType().getId() != null ? rateScheduleInformation.getSaType().getId().getDivision() : null);

	            applyRateData.setRevenueClass(
	                    rateScheduleInformation.getSaType().getRevenueClassId() != null ? rateScheduleInformation.getSaType().getRevenueClassId().getEntity() : null);
	        }
	        applyRateData.setServiceAgreementType(rateScheduleInformation.getSaType());
	        applyRateData.setRateSchedule(rateScheduleInformation.getRateSchedule());
	        logger.info("prepareApplyRateData End");
	        return applyRateData;
	    }

	   

	    /**
	     * The processor fills the lists inside the data object, so they are read back afterwards
	     * and become what the getters return.
	     */
	    private void applyRate(RateApplicationProcessorData rateApplicationProcessorData) {
	        logger.info("applyRate start");
	    	RateApplicationProcessor rateApplicationProcessor = RateApplicationProcessor.Factory.newInstance();
	        rateApplicationProcessor.applyRate(rateApplicationProcessorData);
	        billSegmentCalculationHeaderData = rateApplicationProcessorData.getCalculationHeaderDataList();
	        billSegmentItemData = rateApplicationProcessorData.getItemDataList();
	        billSegmentReadData = rateApplicationProcessorData.getReadDataList();
	        billSegmentServiceQuantityData = rateApplicationProcessorData.getServiceQuantityDataList();
	        logger.info("applyRate end");
	 
	    }

	    /**
	     * Wraps the rate request with the current output lists; prepareApplyRateData must run
	     * first because it resets the header list that is passed in.
	     */
	    private RateApplicationProcessorData populateRateApplicationProcessorData() {
	        logger.info("populateRateApplicationProcessorData start");

	        ApplyRateData applyRateData = prepareApplyRateData();
	        RateApplicationProcessorData rateApplicationProcessorData = RateApplicationProcessorData.Factory.newInstance();
	        rateApplicationProcessorData.setApplyRateData(applyRateData);
	        rateApplicationProcessorData.setCalculationHeaderDataList(billSegmentCalculationHeaderData);
	        rateApplicationProcessorData.setItemDataList(billSegmentItemData);
	        rateApplicationProcessorData.setReadDataList(billSegmentReadData);
	        rateApplicationProcessorData.setServiceQuantityDataList(billSegmentServiceQuantityData);
	        logger.info("populateRateApplicationProcessorData End");
	        return rateApplicationProcessorData;

	    }
	    
	    private MeterRead getBillRevisedMeterReadOld(){
	    	MeterRead meterRead = null;
	    	Bill_Id lastFrozenBillId = getLastFrozenBill();
		   if(isNull(lastFrozenBillId)){
			   return meterRead;
		   } 
		   StringBuilder latestRevisedMeterIdQuery = new StringBuilder();
		   latestRevisedMeterIdQuery.append(" FROM BillCharacteristic BC, CmBillRev BR, CmBillRevMeterRead MR");
		   latestRevisedMeterIdQuery.append(" WHERE ");
		   latestRevisedMeterIdQuery.append(" BC.characteristicValueForeignKey1 = BR.id");
		   latestRevisedMeterIdQuery.append(" AND BR.id =  MR.id.billRevision_");
		   latestRevisedMeterIdQuery.append(" AND BC.id.bill=:billId");
		   latestRevisedMeterIdQuery.append(" AND BC.id.characteristicType = 'BRID'");
		   Query getLatestRevisedMeterId = createQuery(latestRevisedMeterIdQuery.toString());
		   getLatestRevisedMeterId.bindId("billId", lastFrozenBillId);
		   getLatestRevisedMeterId.addResult("createDateTime", "BR.createDateTime");
		   getLatestRevisedMeterId.orderBy("createDateTime", -1);
		   getLatestRevisedMeterId.addResult("meterReadId", "MR.meterReadId");
		   if(getLatestRevisedMeterId.listSize()>0){
			   QueryResultRow meterReadRow = (QueryResultRow) getLatestRevisedMeterId.firstRow();
			   meterRead = (MeterRead)meterReadRow.get("meterReadId");
			   return meterRead;
		   }
		   return meterRead;
	    }
	    
	    
	    /**
	     * Finds the bill of the latest frozen, non-child bill segment with register reads on the
	     * service agreement's account, ordered by segment end date descending; returns null when
	     * no row matches.
	     */
	    private Bill_Id getLastFrozenBill() {
	    	logger.info("getLastFrozenBill start");
	    	Bill_Id billId = null;
	    	StringBuilder lastFrozenBillSegmentAtAccountQuery = new StringBuilder();
	    	lastFrozenBillSegmentAtAccountQuery.append(" FROM  Bill B, BillSegment BSEG , BillSegmentRegisterRead BSR");
	    	lastFrozenBillSegmentAtAccountQuery.append(" WHERE B.id = BSEG.billId");
	    	lastFrozenBillSegmentAtAccountQuery.append(" AND   BSEG.id = BSR.id.billSegment");
	    	lastFrozenBillSegmentAtAccountQuery.append(" AND   B.account =:acctId");
	    	// Only the two segment status codes listed here count as frozen for this search.
	    	lastFrozenBillSegmentAtAccountQuery.append(" AND   BSEG.billSegmentStatus in('50','70')");
	    	// Limits the search to segments whose master segment id is blank.
	    	lastFrozenBillSegmentAtAccountQuery.append(" AND   BSEG.masterBillSegmentId = ' '");
	    	Query getLastFrozenBillSegmentAtAccount = createQuery(lastFrozenBillSegmentAtAccountQuery.toString());
	    	getLastFrozenBillSegmentAtAccount.bindEntity("acctId", serviceAgreement.getAccount());
	    	getLastFrozenBillSegmentAtAccount.addResult("accountId", "B.account");
	    	getLastFrozenBillSegmentAtAccount.addResult("billId", "B.id");
	    	getLastFrozenBillSegmentAtAccount.addResult("endRegisterReadingId", "BSR.endRegisterReadingId");
	    	getLastFrozenBillSegmentAtAccount.addResult("endDate", "BSEG.endDate");
	    	getLastFrozenBillSegmentAtAccount.orderBy("endDate", -1);
	    	// The first row after the descending sort holds the latest segment end date, so its
	    	// bill id is returned.
	    	if(getLastFrozenBillSegmentAtAccount.listSize()>0){
			   QueryResultRow queryResultRow = (QueryResultRow) getLastFrozenBillSegmentAtAccount.firstRow();
			   billId = (Bill_Id)queryResultRow.get("billId");
			   return billId;
			   }
	    	logger.info("getLastFrozenBill end");
	    	return billId;
	    }	
	    	
	    	/**
	    	 * Returns the meter read of the latest completed revision of the last frozen bill,
	    	 * ordered by completion time descending, or null when there is no frozen bill or no
	    	 * such revision.
	    	 */
	    	private MeterRead getBillRevisedMeterRead(){
	    		logger.info("getBillRevisedMeterRead start");
    	    	MeterRead meterRead = null;
    	    	Bill_Id lastFrozenBillId = getLastFrozenBill();
    		   if(isNull(lastFrozenBillId)){
    			   return meterRead;
    		   }
    		   // Meter read of the most recently completed BR2 bill revision of the last frozen bill
    		   StringBuilder latestBRIdOfBillQuery = new StringBuilder();
    		   latestBRIdOfBillQuery.append(" FROM CmBillRevMeterRead  a , CmBillRev b , CmBillRevBills c");
    		   latestBRIdOfBillQuery.append(" WHERE a.id.billRevision_ = b.id");
    		   latestBRIdOfBillQuery.append(" AND  a.id.billRevision_= c.id.billRevision_ ");
    		   latestBRIdOfBillQuery.append(" AND c.id.billId  =  :inputBillId");
    		   latestBRIdOfBillQuery.append(" AND b.brTypeFlag = 'BR2'");
    		   latestBRIdOfBillQuery.append(" AND b.brStatus = '50'");
    		   Query latestBRIdOfBill = createQuery(latestBRIdOfBillQuery.toString());
    		   // The bill id is bound through its StringId form.
    		   latestBRIdOfBill.bindId("inputBillId", (StringId)lastFrozenBillId);
    		   latestBRIdOfBill.addResult("outputMeterReadId", "a.meterReadId");
    		   latestBRIdOfBill.addResult("outputBrId", "b.id");
    		   latestBRIdOfBill.addResult("outputCompletionDttm", "b.completionDttm");
    		   latestBRIdOfBill.orderBy("outputCompletionDttm", -1);
    		   if(latestBRIdOfBill.listSize()>0){
    			   QueryResultRow row = (QueryResultRow) latestBRIdOfBill.firstRow();
    			   // The raw column value is turned into text and trimmed before the id is built
    			   // and resolved to the MeterRead entity.
    			   MeterRead_Id meterReadId = new MeterRead_Id(row.get("outputMeterReadId").toString().trim());
    			   return meterReadId.getEntity();
    		   }
    		   logger.info("getBillRevisedMeterRead End");
    		   return meterRead;
    	    }
	    	
	    	
	
}
