/*
 * Recalculates the charge for one bill segment by running the rate application processor against
 * the service agreement's rate schedule, the segment's period and its service quantities, and
 * records retrospective results for a segment in CM_RTRO_SPECT. Each public calculation call
 * resets the shared instance state with initializeParameters, builds the rate input with
 * populateRateApplicationProcessorData and prepareApplyRateData, and then totals the processor's
 * output in applyRate or applyRateMT. The service quantity list, the running total and the
 * calculation date are held in fields that these steps share, so they must run in that order. The
 * two update methods stand apart and write straight to CM_RTRO_SPECT by bill segment id.
 */
package com.norritec.cm.domain.billing.businessComp;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.GenericBusinessComponent;
import com.norritec.base.api.Query;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.currency.Currency_Id;
import com.norritec.base.domain.common.language.Language;
import com.norritec.ccb.domain.admin.adjustmentType.entity.AdjustmentType;
import com.norritec.ccb.domain.admin.revenueClass.entity.RevenueClass_Id;
import com.norritec.ccb.domain.admin.serviceAgreementType.entity.ServiceAgreementType;
import com.norritec.ccb.domain.billing.data.BillCalculationLineData;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegment;
import com.norritec.ccb.domain.billing.data.BillSegmentCalculationHeaderData;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegmentServiceQuantities;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegmentServiceQuantity;
import com.norritec.ccb.domain.billing.data.BillSegmentServiceQuantityData;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegmentServiceQuantity_DTO;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountPerson;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.person.entity.Person;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementRateScheduleHistory;
import com.norritec.ccb.domain.rate.data.ApplyRateData;
import com.norritec.ccb.domain.rate.common.RateApplicationProcessor;
import com.norritec.ccb.domain.rate.data.RateApplicationProcessorData;
import com.norritec.ccb.domain.rate.rateSchedule.entity.RateSchedule;
import com.norritec.cm.api.lookup.RetroStatusFlgLookup;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.math.MathContext;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Calculation state lives in instance fields rather than in locals, so two calculations
 * interleaved on one instance would share one running total and one service quantity list.
 */
public class CmRetrospectiveRateCheck_Impl extends GenericBusinessComponent{
	private static final Logger logger = LoggerFactory.getLogger(CmRetrospectiveRateCheck_Impl.class);
	private List<BillSegmentCalculationHeaderData>  billSegmentCalculationHeaderData = null;
	/**
	 * Running total across calculation headers; only initializeParameters sets it back to zero, so
	 * every calculation starts from a fresh call to it.
	 */
	private Money calculatedAmount;
	/**
	 * Holds the current header's amount in applyRateMT and is set back to zero for each header.
	 */
	private Money rcAmount;
	BigInteger  rcSequence = BigInteger.ZERO;
	/**
	 * Filled by prepareApplyRateData, handed to the processor as its service quantity input, then
	 * replaced by the processor's list once the rate is applied.
	 */
	private List<BillSegmentServiceQuantityData> billSegmentServiceQuantityData;
	private PreparedStatement prepStatement = null;
	private StringBuffer queryString = null;
	private ServiceAgreementType  saType = null;
	private RateSchedule rateSchedule =null;
	/**
	 * Set by initializeParameters and read in prepareApplyRateData as the bill segment creation
	 * time, so it is null until initializeParameters has run.
	 */
	private Date calculationDate;
	
	/**
	 * Returns the rounded sum of every calculation header's amount, or Money.ZERO when the rate
	 * input could not be built.
	 */
	public Money getBillCalAmount(BillSegment bseg,ServiceAgreement sa,Account_Id accId){
		
		Money calAmount = Money.ZERO;
		ServiceAgreement objSa = sa;
		BillSegment bs = bseg;
		Account_Id acctId = accId;
		// Must come first, because it creates the lists that prepareApplyRateData adds to and sets
		// the date it reads.
		initializeParameters();
		RateApplicationProcessorData rateAppData = populateRateApplicationProcessorData(objSa,bs,acctId);
		calAmount =  applyRate(rateAppData,acctId);
		
		return calAmount;
	}
	
	/**
	 * Same flow as getBillCalAmount, except that only calculation lines with rate component
	 * sequence 7000 count toward the result.
	 */
	public Money getBillCalAmountMT(BillSegment bseg,ServiceAgreement sa,Account_Id accId){
		
		Money calAmount = Money.ZERO;
		ServiceAgreement objSa = sa;
		BillSegment bs = bseg;
		Account_Id acctId = accId;
		initializeParameters();
		RateApplicationProcessorData rateAppData = populateRateApplicationProcessorData(objSa,bs,acctId);
		calAmount =  applyRateMT(rateAppData,acctId);
		
		return calAmount;
	}
	
	/**
	 * Creating new lists here, rather than clearing the old ones, keeps quantities and totals from
	 * an earlier call out of this one.
	 */
	public void initializeParameters(){
		
		calculationDate = getSystemDateTime().getDate();
		billSegmentCalculationHeaderData = new ArrayList<BillSegmentCalculationHeaderData>();
		billSegmentServiceQuantityData	= new ArrayList<BillSegmentServiceQuantityData>();
		calculatedAmount = new Money(BigDecimal.ZERO, new Currency_Id("RS"));
		rcAmount = new Money(BigDecimal.ZERO, new Currency_Id("RS"));
		
		
	}
	
	/**
	 * A null input, produced when building the rate data failed, short-circuits to Money.ZERO
	 * without calling the processor.
	 */
	private Money applyRate(RateApplicationProcessorData  rateApplicationProcessorData,Account_Id acctId) {
		logger.info("-----------Start @applyRate-------Account Id:::"+acctId.getIdValue());
		Money netAmount = Money.ZERO;
		if(rateApplicationProcessorData == null){
			
			return  netAmount;	
		}
		RateApplicationProcessor rateApplicationProcessor = RateApplicationProcessor.Factory.newInstance();
		// The processor fills the header and service quantity lists on the same data object, which
		// are read back right after.
		rateApplicationProcessor.applyRate(rateApplicationProcessorData);
		logger.info("-----------Pending @applyRate-------Account Id:::"+acctId.getIdValue());
		billSegmentCalculationHeaderData = rateApplicationProcessorData.getCalculationHeaderDataList();
		
		billSegmentServiceQuantityData = rateApplicationProcessorData.getServiceQuantityDataList();
		
		// Adds each header's calculated amount to calculatedAmount, which starts at zero; headers
		// of 10.004 and 2.5 give 12.504, rounded below to 12.50.
		for(int i=0;i<billSegmentCalculationHeaderData.size();i++){
			
			BillSegmentCalculationHeaderData  bsegCalHeadData = billSegmentCalculationHeaderData.get(i);
			
			calculatedAmount =  calculatedAmount.add(bsegCalHeadData.getBillSegmentCalculationHeaderDto().getCalculatedAmount());
			
			logger.info("Recommended Amount is " + calculatedAmount);
		}
		// The sum is rounded half up to two decimals. A sum of 12.5 becomes 12.50.
		netAmount = new Money(calculatedAmount.getAmount().setScale(2, BigDecimal.ROUND_HALF_UP), new Currency_Id("RS"));

		logger.info("-----------End @applyRate-------Account Id:::"+acctId.getIdValue());
		
		return netAmount;			
	}
	
	/**
	 * Sums, across headers, the amount of each header's sequence-7000 line rounded half up to two
	 * decimals; a header with no such line adds zero.
	 */
	private Money applyRateMT(RateApplicationProcessorData  rateApplicationProcessorData,Account_Id acctId) {
		logger.info("-----------Start @applyRate-------Account Id:::"+acctId.getIdValue());
		Money netAmount = Money.ZERO;
		if(rateApplicationProcessorData == null){
			
			return  netAmount;	
		}
		RateApplicationProcessor rateApplicationProcessor = RateApplicationProcessor.Factory.newInstance();
		rateApplicationProcessor.applyRate(rateApplicationProcessorData);
		logger.info("-----------Pending @applyRate-------Account Id:::"+acctId.getIdValue());
		billSegmentCalculationHeaderData = rateApplicationProcessorData.getCalculationHeaderDataList();
		
		billSegmentServiceQuantityData = rateApplicationProcessorData.getServiceQuantityDataList();
		
		for(int i=0;i<billSegmentCalculationHeaderData.size();i++){
			
			BillSegmentCalculationHeaderData  bsegCalHeadData = billSegmentCalculationHeaderData.get(i);
			Iterator<BillCalculationLineData> lineDataItr = bsegCalHeadData.getBillCalculationLineData().iterator();
			BillCalculationLineData data = null;
			rcAmount = new Money(BigDecimal.ZERO, new Currency_Id("RS"));
			// Only the calculation line with rate component sequence 7000 contributes to the amount
			while(lineDataItr.hasNext()) {
			data = lineDataItr.next();
			rcSequence = data.getRcSequence();
			// If one header holds several lines with sequence 7000, each overwrites rcAmount, so
			// only the last one read counts.
			if(rcSequence.compareTo(new BigInteger("7000")) == 0){
				rcAmount = new Money(data.getCalculatedAmount().setScale(2, BigDecimal.ROUND_HALF_UP), new Currency_Id("RS"));
			}
			}
			// rcAmount is reset for each header, so it holds this header's sequence-7000
			// amount, or zero when the header has none.
			calculatedAmount =  calculatedAmount.add(rcAmount);
			
			logger.info("Recommended Amount is " + calculatedAmount);
		}
		// Each added amount was rounded to two decimals above, which lets this rescale run without
		// a rounding mode; with lines of 10.456 and 3.10 in two headers the result is 13.56.
		netAmount = new Money(calculatedAmount.getAmount().setScale(2), new Currency_Id("RS"));

		logger.info("-----------End @applyRate-------Account Id:::"+acctId.getIdValue());
		
		return netAmount;			
	}
		
	/**
	 * Returns null whenever prepareApplyRateData returns null, which the apply methods turn into a
	 * zero amount.
	 */
	private RateApplicationProcessorData populateRateApplicationProcessorData(ServiceAgreement sa,BillSegment bseg,Account_Id acctId){
		logger.info("------------------Start populateRateApplicationProcessorData--------- ACCT ID "+acctId.getIdValue());
		
		ApplyRateData applyRateData = prepareApplyRateData(sa,bseg,acctId);
		if(applyRateData == null){
			
			return null;	
		}
		RateApplicationProcessorData  rateApplicationProcessorData = RateApplicationProcessorData.Factory.newInstance();
		
		rateApplicationProcessorData.setApplyRateData(applyRateData);
		// The list has already been filled by prepareApplyRateData by this point, since that call
		// comes first.
		rateApplicationProcessorData.setServiceQuantityDataList(billSegmentServiceQuantityData);

		logger.info("------------------End populateRateApplicationProcessorData--------- ACCT ID "+acctId.getIdValue());

		return rateApplicationProcessorData;
		
	}
	
	/**
	 * Builds the rate input from the agreement, its type, its rate schedule and the segment's
	 * dates, and adds the segment's qualifying service quantities to
	 * billSegmentServiceQuantityData as a side effect.
	 */
	private ApplyRateData prepareApplyRateData(ServiceAgreement objSa,BillSegment bseg, Account_Id acctId) {
		try{
			logger.info("------------------Start PrepareApplyRateData--------- ACCT ID "+acctId.getIdValue());
			ApplyRateData applyRateData = ApplyRateData.Factory.newInstance();	
			logger.info("--------ServiceAgreement::"+objSa);		
			// When the segment has a master bill segment, the master segment and its agreement go
			// into the rate data, and its service quantities are used further down.
			if (notNull(bseg.getMasterBillSegmentId())) {				
				applyRateData.setMasterBillSegment(bseg.getMasterBillSegmentId().getEntity());

				applyRateData
						.setMasterServiceAgreement(bseg.getMasterBillSegmentId().getEntity().getServiceAgreement());
			}			
			applyRateData.setServiceAgreement(objSa);	
			applyRateData.setAccountingDate(getSystemDateTime().getDate());			
			applyRateData.setShouldRetainReadCollection(Bool.FALSE);
			applyRateData.setShouldRetainItemCollection(Bool.FALSE);
			applyRateData.setShouldRetainSqCollection(Bool.TRUE);
			applyRateData.setShouldRetainSqRules(Bool.TRUE);
			// Kept in a field and also used for the division, which comes from the agreement
			// type's id.
			saType = objSa.getServiceAgreementType();
			applyRateData.setLanguage(determineLanguageForRateApplication(acctId));
			applyRateData.setCisDivision(saType.getId().getDivision());
			applyRateData.setServiceAgreementType(saType);
							    
		    ServiceAgreementRateScheduleHistory saRsHistory = null;
		    // Only the first history that the set's iterator returns is used; if there is none,
		    // saRsHistory stays null and the next line throws, which the catch turns into a null
		    // result.
		    Set rsHistoriesSet = objSa.getRateScheduleHistories().asSet();
			Iterator rsHistoriesIterator = rsHistoriesSet.iterator();
			if(rsHistoriesIterator.hasNext()) {			
			saRsHistory = (ServiceAgreementRateScheduleHistory) rsHistoriesIterator.next();
			}
			rateSchedule = saRsHistory.getRateSchedule();
			logger.info("---Rate Schedule:::"+rateSchedule+"  for Service Agreement :::"+objSa.getId().getIdValue().trim());
			applyRateData.setRateSchedule(rateSchedule);
			applyRateData.setBillSegmentCreationDateTime(calculationDate.startOfDay());
			applyRateData.setBillSegmentPeriodStart(bseg.getStartDate());
			applyRateData.setSaPeriodStartDate(bseg.getStartDate());
			applyRateData.setSaPeriodEndDate(bseg.getEndDate());
			applyRateData.setBillSegmentPeriodEnd(bseg.getEndDate());
			
			Date saStartDate = objSa.getStartDate();
			Date bsegPeriodStartDate = bseg.getStartDate();
			
			// A segment starting on the agreement's start day keeps that day as its consumption
			// start; a segment starting on any other day has its consumption start moved one day
			// later.
			if(saStartDate.equals(bsegPeriodStartDate)){
				
				applyRateData.setConsumptionPeriodStart(bseg.getStartDate());
			}
			else{
				applyRateData.setConsumptionPeriodStart(bseg.getStartDate().addDays(1));
			}
			applyRateData.setConsumptionPeriodEnd(bseg.getEndDate());
			applyRateData.setRevenueClass(new RevenueClass_Id("R").getEntity());
			
			BillSegmentServiceQuantities  bsegServiceQuantities = null;
			
			// Takes quantities from the master segment when one exists, matching the master chosen
			// above, and otherwise from this segment.
			if (notNull(bseg.getMasterBillSegmentId())) {	
				bsegServiceQuantities = bseg.getMasterBillSegmentId().getEntity().getServiceQuantities();
			}
			else{				
				bsegServiceQuantities = bseg.getServiceQuantities();
				
			}
			for (BillSegmentServiceQuantity bsegSQ : bsegServiceQuantities) {			
				// Only quantities that have a unit of measure entity and a blank service quantity
				// identifier become rate input; all others are left out.
				if(notNull(bsegSQ.getId().getUnitOfMeasureId().getEntity()) && isBlankOrNull(bsegSQ.getId().getServiceQuantityIdentifier())){					
					billSegmentServiceQuantityData.add(createBillSegmentServiceQuantityData(bsegSQ));
				}
			}
			logger.info("------------------End PrepareApplyRateData--------- ACCT ID "+acctId.getIdValue());
			return applyRateData;
		}
		catch (Exception e) {
		      e.printStackTrace();			
		     return null;		     
		    }		

	}
	
	/**
	 * Copies the quantity's id, billable quantity and initial quantity into a new DTO wrapped in a
	 * data object for the processor.
	 */
	private BillSegmentServiceQuantityData createBillSegmentServiceQuantityData(BillSegmentServiceQuantity bsegServiceQuantity) {
		BillSegmentServiceQuantityData billSegmentSqData = BillSegmentServiceQuantityData.Factory.newInstance();
		BillSegmentServiceQuantity_DTO billSegmentSqDto = (BillSegmentServiceQuantity_DTO) (Object) createDTO(BillSegmentServiceQuantity.class);

		billSegmentSqDto.setId((EntityId) bsegServiceQuantity.getId());
		billSegmentSqDto.setBillableServiceQuantity(bsegServiceQuantity.getBillableServiceQuantity());
		billSegmentSqDto.setInitialServiceQuantity(bsegServiceQuantity.getInitialServiceQuantity());

		billSegmentSqData.setBillSegmentServiceQuantityDto(billSegmentSqDto);

		return billSegmentSqData;
		}
	
	/**
	 * Uses the main customer's language when there is one and it is set, and falls back to the
	 * active context language otherwise.
	 */
	private Language determineLanguageForRateApplication(Account_Id acctId) {
		Person person = getMainCustomerOnAccount(acctId);
		return (person != null) && (person.getLanguage() != null) ? person.getLanguage() : getActiveContextLanguage();
	}
	
	/**
	 * Looks for the account person flagged as main customer and returns that person, or null when
	 * no row matches; if several match, the first row is used.
	 */
	private Person getMainCustomerOnAccount(Account_Id acctId) {
		Query query = createQuery(" from AccountPerson as acctper  where acctper.id.account.id = :account and acctper.isMainCustomer = 'Y' ");
		query.addResult("acctper", "acctper");
		query.bindEntity("account", (SimpleKeyedBusinessEntity) acctId.getEntity());
		return query.firstRow() != null ? ((AccountPerson) query.firstRow()).getId().getPerson() : null;
		}
	
	/**
	 * Rounds half up to two significant digits, not two decimal places, by passing the value
	 * through java.math.BigDecimal as a string: 12.345 becomes 12 and 0.4567 becomes 0.46.
	 */
	@SuppressWarnings("deprecation")
	public BigDecimal roundingBigDecimal(BigDecimal roundAmount){
		BigDecimal roundedValue = null;	
	    java.math.BigDecimal rvalue = new java.math.BigDecimal("" + roundAmount);
	    MathContext matchContext = new MathContext(2);
	    rvalue = rvalue.round(matchContext);
	    roundedValue = new BigDecimal(rvalue.toString());    
		return roundedValue;
	}
	
	private List<SQLResultRow>  extractBills() {
		 PreparedStatement extractBill = this
		 .createPreparedStatement(
		 " SELECT * FROM CI_BILL WHERE   BILL_STAT_FLG = 'C' AND BILL_ID = '002280043638' ");
		 return extractBill.list();
	}
	
	/**
	 * Sets the retro status on every CM_RTRO_SPECT row whose BSEG_ID matches the segment's id, and
	 * leaves the other columns as they are.
	 */
	public void updateRetroStatusFlg(RetroStatusFlgLookup retroFlgLookup,BillSegment bseg){
		logger.info("Start CmRetrospectiveEffectTwo@ updateRetroStatusFlg-------");
		StringBuilder strQuery = new StringBuilder();
		strQuery.append(" UPDATE CM_RTRO_SPECT SET RTRO_STATUS_FLG=:retroStatusFlg ");
		strQuery.append(" WHERE BSEG_ID=:bsegId");
		PreparedStatement updateRetroStatus = createPreparedStatement(strQuery.toString());
		updateRetroStatus.bindLookup("retroStatusFlg", retroFlgLookup);
		updateRetroStatus.bindId("bsegId", (StringId) bseg.getId());
		updateRetroStatus.executeUpdate();
		logger.info("End CmRetrospectiveEffectTwo@ updateRetroStatusFlg--------");		
	}

	// Updates the retrospective payment data of a bill segment
	public void updateRetrospectiveData(Money bsegTariffAmt,Money adjAmt,AdjustmentType adjType,BillSegment bseg,RetroStatusFlgLookup retroFlgLookup){
		// Tariff amount, adjustment amount, adjustment type and status are all written in one
		// statement, and every row for the segment id gets the same values.
		logger.info("Start CmRetrospectiveEffectTwo@ updateRetrospectiveData-------");
		StringBuilder strQuery = new StringBuilder();
		strQuery.append(" UPDATE CM_RTRO_SPECT SET ");
		strQuery.append(" BSG_TRF_AMT=:bsegTrfAmt,");
		strQuery.append(" ADJ_AMT=:adjAmt,");
		strQuery.append(" ADJ_TYPE_CD=:adjType,");
		strQuery.append(" RTRO_STATUS_FLG=:retroStatusFlg");
		strQuery.append(" WHERE BSEG_ID=:bsegId");		
		PreparedStatement updateRetroData = createPreparedStatement(strQuery.toString());
		updateRetroData.bindMoney("bsegTrfAmt", bsegTariffAmt);
		updateRetroData.bindMoney("adjAmt", adjAmt);
		// The adjustment type is bound as an entity, so its key is what ends up in ADJ_TYPE_CD.
		updateRetroData.bindEntity("adjType", (SimpleKeyedBusinessEntity) adjType);
		updateRetroData.bindLookup("retroStatusFlg", retroFlgLookup);
		updateRetroData.bindId("bsegId", (StringId) bseg.getId());
		updateRetroData.executeUpdate();
		logger.info("End CmRetrospectiveEffectTwo@ updateRetrospectiveData--------");		
	}

	
}
