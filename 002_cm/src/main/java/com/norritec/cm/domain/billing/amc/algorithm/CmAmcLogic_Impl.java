/*
 * Works out an annual minimum charge as one bill calculation line for a rate component, by
 * splitting the rate version period into April-to-March years and comparing a running energy
 * charge total with a running minimum charge per piece. invoke drives everything: it reads the
 * soft parameters, copies the period and service agreement from the rate data, finds the contract
 * value and the energy charge from an earlier line, counts the year boundaries and then walks the
 * pieces. Each piece updates running totals held in fields, stores one AMC row and adds its bill
 * amount to a total. That total becomes the single calculation line handed back through the rate
 * bill line data.
 */
package com.norritec.cm.domain.billing.amc.algorithm;

import com.ibm.icu.math.BigDecimal;
import com.ibm.icu.math.MathContext;
import com.norritec.base.api.ListFilter;
import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateFormat;
import com.norritec.base.api.datatypes.DateFormatParseException;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.api.datatypes.Time;
import com.norritec.base.domain.common.currency.Currency_Id;
import com.norritec.ccb.api.lookup.BillSegmentStatusLookup;
import com.norritec.ccb.api.lookup.ContractTermTypeLookup;
import com.norritec.ccb.domain.admin.billFactor.entity.BillFactor_Id;
import com.norritec.ccb.domain.billing.data.BillCalculationLineData;
import com.norritec.ccb.domain.billing.data.BillSegmentCalculationHeaderData;
import com.norritec.ccb.domain.billing.data.BillSegmentItemData;
import com.norritec.ccb.domain.billing.data.BillSegmentReadData;
import com.norritec.ccb.domain.billing.data.BillSegmentServiceQuantityData;
import com.norritec.ccb.domain.common.data.CharacteristicData;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementContractTerm;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.rate.data.ApplyRateBillLineData;
import com.norritec.ccb.domain.rate.data.ApplyRateData;
import com.norritec.ccb.domain.rate.rateComponent.algorithm.calculation.RateComponentCalculationAlgorithmSpot;
import com.norritec.cm.domain.billing.amc.maintenanceObj.CmAnnualMinCharge_DTO;
import com.norritec.cm.domain.billing.amc.maintenanceObj.CmAnnualMinCharge_Id;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

/**
 * Carries state across calls, so one instance must run invoke with its data already set by the
 * framework's setters; the running totals are fields shared by every piece of one invoke.
 */
public class CmAmcLogic_Impl extends CmAmcLogic_Gen implements RateComponentCalculationAlgorithmSpot {


	private Logger logger = LoggerFactory.getLogger(CmAmcLogic_Impl.class);

	private ApplyRateBillLineData applyRateBillLineData;

	private ApplyRateData applyRateData;

	private List <BillSegmentCalculationHeaderData> billSegmentCalculationHeaderDataList;

	private List <BillSegmentItemData> billSegmentItemDataList;

	private List <BillSegmentReadData> billSegmentReadDataList;

	private List <BillSegmentServiceQuantityData> billSegmentServiceQuantityDataList;

	private List <CharacteristicData> characteristicDataList;

	/**
	 * Base, cross-reference and rate values are only stored here; the charge itself is built from
	 * the soft parameters and the energy charge found in the calculation headers.
	 */
	private Money rateComponentBaseAmount = Money.ZERO;
	private Money rateComponentCrossReferenceAmount = Money.ZERO;
	private BigDecimal rateComponentCrossReferenceServiceQuantity = BigDecimal.ZERO;
	private BigDecimal rateComponentRateValue = BigDecimal.ZERO;
	/**
	 * Soft parameters loaded by readSoftParameters: the reset month and day text, the annual
	 * minimum amount per contract unit, the rate component sequence whose amount is the energy
	 * charge, and the divisor used for KW contract values.
	 */
	private String resetMonthDate = "";
	private BigInteger rateCompSeq = BigInteger.ZERO;
	private String amcAnnualAmt="";
	private BigDecimal multiplyingBillFactorKW=BigDecimal.ZERO;

	/**
	 * Rate version period copied from the bill line in invoke; rateVerDays is the denominator when
	 * the energy charge is prorated over a piece.
	 */
	private BigInteger rateVerDays = BigInteger.ZERO;
	private Date rateVerStartDate;
	private Date rateVerEndDate;
	private ServiceAgreement_Id serviceAgreement_Id = null;
	private Account_Id account_Id = null;
	private int bsegHdrCnt;
	/**
	 * Contract quantity from the service agreement, already divided by the KW multiplier when the
	 * term's bill factor is KW.
	 */
	private BigDecimal contractValue=BigDecimal.ZERO;

	/**
	 * Running totals for the current fiscal year: prorated energy charge, prorated minimum charge
	 * and amount already billed. They are zeroed on a reset day or reloaded from the latest stored
	 * AMC row, otherwise they carry over from the previous piece.
	 */
	private Money cumEngyChrgAmt=Money.ZERO;
	private Money cumAmcAmtPerBp=Money.ZERO;
	private Money cumAmcBillAmt=Money.ZERO;
	private Money amcBillAmt=Money.ZERO;
	/**
	 * Sum of the bill amounts of every piece in one invoke; reset there before the pieces are
	 * processed.
	 */
	private Money totalAmcBillAmt=Money.ZERO;
	private BigDecimal ecSumCalcAmt=BigDecimal.ZERO;
	/**
	 * Number of April-to-March boundaries crossed by the rate version period, set by
	 * checkOccurance and read by checkDuration.
	 */
	private int occurance=0;
	private Currency_Id currency_Id=null;
	/**
	 * Fifty significant digits keep the divisions exact enough before amounts are rounded to two
	 * places.
	 */
	MathContext mathContext = new MathContext(50);
	@Override
	public ApplyRateBillLineData getApplyRateBillLineData() {
		return this.applyRateBillLineData;
	}

	@Override
	public ApplyRateData getApplyRateData() {
		return this.applyRateData;
	}

	@Override
	public List <BillSegmentCalculationHeaderData> getBillSegmentCalcHeaderAndLineData() {
		return this.billSegmentCalculationHeaderDataList;
	}

	@Override
	public List<BillSegmentItemData> getBillSegmentItemData() {
		return this.billSegmentItemDataList;
	}

	@Override
	public List<BillSegmentReadData> getBillSegmentReadData() {
		return this.billSegmentReadDataList;
	}

	@Override
	public List<BillSegmentServiceQuantityData> getBillSegmentServiceQuantityData() {
		return this.billSegmentServiceQuantityDataList;
	}

	@Override
	public List<CharacteristicData> getCharacteristicData() {
		return this.characteristicDataList;
	}

	@Override
	public void setAdjustedFinalProrationFactor(BigDecimal adjustedFinalProrationFactor) {


	}

	@Override
	public void setAdjustmentStepHighValue(BigDecimal adjustmentStepHighValue) {

	}

	@Override
	public void setAdjustmentStepLowValue(BigDecimal adjustmentStepLowValue) {

	}

	@Override
	public void setApplyRateBillLineData(ApplyRateBillLineData applyRateBillLineData) {
		this.applyRateBillLineData = applyRateBillLineData;
	}

	@Override
	public void setApplyRateData(ApplyRateData applyRateData) {
		this.applyRateData = applyRateData;
	}

	@Override
	public void setBillSegmentCalcHeaderAndLineData(
			List<BillSegmentCalculationHeaderData> billSegmentCalculationHeaderDataList) {

		this.billSegmentCalculationHeaderDataList=billSegmentCalculationHeaderDataList;
	}

	@Override
	public void setBillSegmentItemData(List<BillSegmentItemData> billSegmentItemDataList) {
		this.billSegmentItemDataList=billSegmentItemDataList;
	}

	@Override
	public void setBillSegmentReadData(List<BillSegmentReadData> billSegmentReadDataList) {

		this.billSegmentReadDataList=billSegmentReadDataList;

	}

	@Override
	public void setBillSegmentServiceQuantityData(
			List<BillSegmentServiceQuantityData> billSegmentServiceQuantityDataList) {

		this.billSegmentServiceQuantityDataList=billSegmentServiceQuantityDataList;
	}

	@Override
	public void setCharacteristicData(List<CharacteristicData> characteristicDataList) {
		this.characteristicDataList=characteristicDataList;
	}

	@Override
	public void setFinalProrationFactor(BigDecimal finalProrationFactor) {

	}

	@Override
	public void setIbSaCutoffTime(Time ibSaCutoffTime) {

	}

	@Override
	public void setInitialCrossReferenceAmount(Money initialCrossReferenceAmount) {

	}

	@Override
	public void setInitialCrossReferenceServiceQuantity(BigDecimal initialCrossReferenceServiceQuantity) {

	}

	@Override
	public void setInitialRateValue(BigDecimal initialRateValue) {

	}

	@Override
	public void setIsRateComponentTaxExemptionApplied(Bool isRateComponentTaxExemptionApplied) {

	}

	@Override
	public void setRateComponentBaseAmount(Money rateComponentBaseAmount) {
		this.rateComponentBaseAmount=rateComponentBaseAmount;

	}

	@Override
	public void setRateComponentCrossReferenceAmount(Money rateComponentCrossReferenceAmount) {
		this.rateComponentCrossReferenceAmount=rateComponentCrossReferenceAmount;
	}

	@Override
	public void setRateComponentCrossReferenceServiceQuantity(BigDecimal rateComponentCrossReferenceServiceQuantity) {

	}

	@Override
	public void setRateComponentRateValue(BigDecimal rateComponentRateValue) {
		this.rateComponentRateValue=rateComponentRateValue;

	}

	@Override
	public void setRateComponentServiceQuantity(BigDecimal rateComponentServiceQuantity) {

	}

	@Override
	public void setRateComponentTaxExemptAmount(Money rateComponentTaxExemptAmount) {

	}

	@Override
	public void setValueDays(BigInteger valueDays) {

	}

	@Override
	public void setValueProrationFactor(BigDecimal valueProrationFactor) {

	}

	@Override
	public void invoke() {
		logger.info("Start CmAmcLogic_Impl@invoke ");
		// Every Money built in this class uses this fixed currency id, while the calculation line
		// takes its currency from the bill line.
		currency_Id=new Currency_Id("RS");	
		List<BillCalculationLineData> billCalcLineDataList = new ArrayList<BillCalculationLineData>();
		// Must come first: getContractValue needs the KW divisor and getECSummaryCalcAmt needs the
		// rate component sequence.
		this.readSoftParameters();
		this.rateVerDays=this.applyRateBillLineData.getRateVersionDays();
		this.rateVerStartDate=this.applyRateBillLineData.getRateVersionPeriodStartDate();
		this.rateVerEndDate=this.applyRateBillLineData.getRateVersionPeriodEndDate();
		serviceAgreement_Id = this.applyRateData.getServiceAgreement().getId();
		account_Id=this.applyRateData.getServiceAgreement().getAccount().getId();
		// The header count doubles as the header sequence of the new line and as the header number
		// stored on each AMC row.
		bsegHdrCnt=this.billSegmentCalculationHeaderDataList.size();
		contractValue=getContractValue(this.multiplyingBillFactorKW, serviceAgreement_Id.getEntity());
		ecSumCalcAmt=getECSummaryCalcAmt(this.billSegmentCalculationHeaderDataList,this.rateCompSeq);
		// checkOccurance must run before checkDuration, which chooses its branch from the stored
		// count.
		this.occurance=checkOccurance();
		this.totalAmcBillAmt=Money.ZERO;
		checkDuration();
		BillCalculationLineData billCalcLineData = BillCalculationLineData.Factory.newInstance();
		// The bill amounts of all pieces processed in checkDuration are summed into the
		// calculation line. Each piece is also recorded in its own AMC row.
		billCalcLineData.setCalculatedAmount(this.totalAmcBillAmt.getAmount());
		billCalcLineData.setRcSequence(this.applyRateBillLineData.getRateComponent().getId().getRcSequence());
		billCalcLineData.setDescriptionOnBill(this.applyRateBillLineData.
				getRateComponent().getLanguageDescriptionOnBill());
		billCalcLineData.setBillableServiceQuantity(BigDecimal.ZERO);
		billCalcLineData.setBaseAmount(new Money(BigDecimal.ZERO,this.currency_Id));
		billCalcLineData.setExemptAmount(new Money(BigDecimal.ZERO,this.currency_Id));
		// The audit amount is the rate component value, not the computed minimum charge.
		billCalcLineData.setAuditCalculatedAmount(new BigDecimal(this.applyRateBillLineData.
				getRateComponentValue().toBigDecimal()));
		billCalcLineData.setCurrencyId(this.applyRateBillLineData.getCurrency().getId());
		this.applyRateBillLineData.getRateComponent().getShouldPrint();
		billCalcLineData.setShouldPrint(Bool.TRUE);
		this.applyRateBillLineData.getRateComponent().getShouldCreateBillableCharge();
		billCalcLineData.setShouldAppearInSummary(Bool.TRUE);
		// The line is given a sequence equal to the current number of headers.
		billCalcLineData.setHeaderSequence(BigInteger.valueOf(bsegHdrCnt));		
		billCalcLineDataList.add(billCalcLineData);

		this.applyRateBillLineData.setBillCalculationLineDataList(billCalcLineDataList);
		

		logger.info("End CmAmcLogic_Impl@invoke");
	}

	/**
	 * Looks for a contract value term whose bill factor is KW or BHP and returns its value. A KW
	 * value is divided by the multiplier, so a value of 500 with a multiplier of 1 stays 500, and
	 * with 2 it becomes 250. It returns zero when no such term exists or the bill factor holds no
	 * value in contract terms.
	 */
	public BigDecimal getContractValue(BigDecimal multiplyingBillFactorKW, ServiceAgreement serviceAgreement){
		logger.info("Start CmAmcLogic_Impl@getContractValue");
		BigDecimal contractVal = BigDecimal.ZERO;	
		ListFilter filter = serviceAgreement.getContractTerms().createFilter("where this.id.billFactor in(:billFactor1, :billFactor2)  and this.id.contractTermType =:contractTermType");
		filter.bindId("billFactor1", new BillFactor_Id("KW"));
		filter.bindId("billFactor2", new BillFactor_Id("BHP"));			
		filter.bindLookup("contractTermType", ContractTermTypeLookup.constants.CONTRACT_VALUE);	
		if(notNull(filter.firstRow())){
			// Only the first matching term is used, even if both a KW and a BHP term exist.
			ServiceAgreementContractTerm saContractTerm = (ServiceAgreementContractTerm) filter.firstRow();		
			if(saContractTerm.fetchIdBillFactor().getHasValueInContractTerm().isTrue()){
				contractVal =saContractTerm.getValue();
				if(saContractTerm.fetchIdBillFactor().getId().getIdValue().trim().equalsIgnoreCase("KW")){
					contractVal= contractVal.divide(multiplyingBillFactorKW, mathContext);
				}
			}
		}else{
			// A missing term is only logged; the caller goes on with a contract value of zero,
			// which makes the minimum charge zero.
			logger.error("Bill Factor(BHP or KW) is missing on Service Agreement Contract Value. ");
		}	
		logger.info("End CmAmcLogic_Impl@getContractValue");
		return contractVal;
	}// public BigDecimal getContractValue  END
	/**
	 * The month checks treat 1 to 3 as January to March, so a year is counted from April to March.
	 * Example: 2023-02-10 to 2023-05-20 gives a year difference of 0 and takes Case#1, returning
	 * 1; 2023-05-01 to 2024-02-01 falls to Case#3 and returns 0.
	 */
	private int checkOccurance(){	
		// checking the  no. of year occurance for rate version and factors and placing the control into any one of the sections Case#0/1/2/3.

		int occurance =0;
		int rateVerStartMonth = (this.rateVerStartDate).getMonth();
		int rateVerEndMonth   = (this.rateVerEndDate).getMonth();
		int rateVerStartYr = (this.rateVerStartDate).getYear();
		int rateVerEndYr   = (this.rateVerEndDate).getYear();
		int yrsDiff = rateVerEndYr - rateVerStartYr ;

		if((rateVerStartMonth >= 1 && rateVerStartMonth <= 3)
				&& (rateVerEndMonth  >= 1 && rateVerEndMonth <= 3)) {
			occurance =  yrsDiff;  // Case#0 - Start and end month/date falls in Jan,Feb and Mar
		}
		else if((rateVerStartMonth >= 1 && rateVerStartMonth <= 3)
				&& !(rateVerEndMonth  >= 1 && rateVerEndMonth <= 3)) {
			occurance =  yrsDiff+1;  // Case#1 - Start date falls in Jan,Feb and Mar and end date falls after Mar (Apr or May or June or so on)
		}
		else if((rateVerStartMonth >= 1 && rateVerStartMonth <= 3)
				|| !(rateVerEndMonth  >= 1 && rateVerEndMonth <= 3)) {
			occurance =  yrsDiff;   // Case#2 - Start date falls after Mar (Apr or May or June or so on) and end date falls anywhere in Apr to Dec
		}
		else {
			occurance =  yrsDiff-1; // Case#3 - Start date falls after Mar (Apr or May or June or so on) and end date falls anywhere in Jan to Mar (next year)
		}
		return occurance ;
	}


	/**
	 * Cuts the rate version period into pieces at each March 31 and calls amcCalculation once per
	 * piece with its day count. Example: 2023-02-10 to 2023-05-20 has a count of 1, so the first
	 * piece is 2023-02-10 to 2023-03-31 with 50 inclusive days and the last is 2023-04-01 to
	 * 2023-05-20 with 50 days.
	 */
	private void checkDuration(){
		logger.info("Start CmAmcLogic_Impl@checkDuration ");
		int rateVerStartMonth = (this.rateVerStartDate).getMonth();
		int rateVerEndMonth   = (this.rateVerEndDate).getMonth();
		int rateVerStartYr = (this.rateVerStartDate).getYear();
		int rateVerEndYr   = (this.rateVerEndDate).getYear();
		int moreOccurance;
		Date fiscalYrStDate= null;
		Date fiscalYrEndDate = null;
		long daysDiff = 0;



		try {
			// Both dates are March 31, of the start year and of the end year; on a parse error
			// only a log entry is written and they stay null.
			fiscalYrStDate =new DateFormat("yyyy-MM-dd").parseDate(rateVerStartYr+"-03-31");
			fiscalYrEndDate =new DateFormat("yyyy-MM-dd").parseDate(rateVerEndYr+"-03-31");
		} catch (DateFormatParseException e) {
			logger.error("***DateFormatParseException@checkDuration()****"+e.getMessage());
		}
		if (occurance == 0){
			// With no boundary crossed, the whole period is one piece counted inclusively.
			daysDiff = this.rateVerEndDate.differenceInclusive(this.rateVerStartDate).getTotalDays();//used for 1st and last occurance
			amcCalculation(this.rateVerStartDate,this.rateVerEndDate,daysDiff);

		}
		else if (occurance >= 1){

			if (rateVerStartMonth >=1 && rateVerStartMonth <= 3) {
				daysDiff = fiscalYrStDate.differenceInclusive(this.rateVerStartDate).getTotalDays();   //used for 1st  occurance
				amcCalculation(this.rateVerStartDate,fiscalYrStDate,daysDiff);
			}
			else {
				// A start after March belongs to the fiscal year ending next March 31, so the
				// boundary moves forward one year.
				fiscalYrStDate=fiscalYrStDate.addYears(1);
				daysDiff = fiscalYrStDate.differenceInclusive(this.rateVerStartDate).getTotalDays();   //used for 1st  occurance
				amcCalculation(this.rateVerStartDate,fiscalYrStDate,daysDiff);       
			}

			// From here this variable holds the end of the most recent piece, which the last piece
			// starts the day after.
			fiscalYrEndDate = fiscalYrStDate;
			for ( moreOccurance=1; moreOccurance <=occurance-1; moreOccurance++){  //loop for more than 1 occurance.
				// On the first pass addYears(0) leaves the start on the first piece's end, so the
				// piece runs from the next April 1 to the following March 31.
				fiscalYrStDate=fiscalYrStDate.addYears(moreOccurance-1);
				fiscalYrEndDate = fiscalYrStDate.addYears(1);

				//Duration for 366 days-This is for leap Year.
				if (fiscalYrEndDate.isLeapYear()) {
					daysDiff = 366;
				}
				else {
					daysDiff = 365;
				}
				amcCalculation(fiscalYrStDate.addDays(1),fiscalYrEndDate,daysDiff);  //Year 2,3 etc.
			}
			// A non-inclusive difference from the previous March 31 still counts the day after it;
			// 2023-03-31 to 2023-05-20 gives 50 days.
			daysDiff = this.rateVerEndDate.difference(fiscalYrEndDate).getTotalDays();
			amcCalculation(fiscalYrEndDate.addDays(1) ,this.rateVerEndDate,daysDiff); //last occurance.
		}
		logger.info("End CmAmcLogic_Impl@checkDuration");

	} // duration check end

	private void readSoftParameters(){
		logger.info("Start CmAmcLogic_Impl@readSoftParameters");
		this.resetMonthDate =getResetMonthDate().trim();
		this.amcAnnualAmt =getAmcAnnualAmt().trim();
		this.rateCompSeq =getRateCompSeq();
		this.multiplyingBillFactorKW=getMultiplyingbillFactorKW();
		logger.info("End CmAmcLogic_Impl@readSoftParameters");
	}

	/**
	 * Returns the amount of the calculation line whose rate component sequence matches the
	 * parameter. The break leaves only the inner loop, so when several headers match, the last
	 * header's amount is used; with no match the result is zero.
	 */
	private BigDecimal getECSummaryCalcAmt(List <BillSegmentCalculationHeaderData> bsegCalHeadDataList,BigInteger rcSequence){
		logger.info("Start CmAmcLogic_Impl@getECSummaryCalcAmt");
		BigDecimal ecSumCalAmt=BigDecimal.ZERO;
		BillSegmentCalculationHeaderData bsegCalHeadData=null;
		List<BillCalculationLineData> calLineData =null;
		for (int i = 0; i < bsegCalHeadDataList.size(); i++) {
			bsegCalHeadData = bsegCalHeadDataList.get(i);
			calLineData =bsegCalHeadData.getBillCalculationLineData();

			for(BillCalculationLineData billCalculationLine : calLineData) {
				if ((billCalculationLine.getRcSequence().compareTo(rcSequence)) == 0) {
					ecSumCalAmt=billCalculationLine.getCalculatedAmount();
					logger.info("Recommended EC Summary Amount is "+ecSumCalAmt);
					break;
				}
			}// for loop END
		}//first for loop END	
		logger.info("End CmAmcLogic_Impl@getECSummaryCalcAmt");
		return ecSumCalAmt;
	}//END

	/**
	 * Works out one piece and records it. The energy charge is prorated by day count, the minimum
	 * charge is the annual amount times contract value prorated over 365 days, and the bill amount
	 * is whatever the larger running total exceeds what was already billed.
	 */
	private void amcCalculation(Date startDate, Date endDate, long daysDiff) {

		logger.info("Start CmAmcLogic_Impl@amcCalculation :" +getSystemDateTime().getTime());
		CmAnnualMinCharge_Id annualMinCharge_Id=null;
		BigDecimal ecProratedVal=BigDecimal.ZERO;
		BigDecimal amcAmtPerBp=BigDecimal.ZERO;
		Money maxOfCumEcOrCumAmcBp = Money.ZERO;
		logger.info("daysDiff ::::: "+daysDiff);
		// The first three characters of the start month's text are compared with the first three
		// characters of the reset parameter, and the start day with the parameter's last two
		// characters read as a number.
		String fiscalYrStMonth = startDate.getMonthValue().toString().substring(0,3);
		
		int fiscalYrStDay= startDate.getDay();
		String fiscalResetMth =this.resetMonthDate.substring(0,3);
		String fiscalResetDate =this.resetMonthDate.substring(this.resetMonthDate.length() -2);

		// A piece starting on the reset day begins a new fiscal year, so all running totals start
		// from zero.
		if ((fiscalYrStMonth.equalsIgnoreCase(fiscalResetMth) )&& fiscalYrStDay==Integer.parseInt(fiscalResetDate))
		{	
			this.cumEngyChrgAmt=Money.ZERO;
			this.cumAmcAmtPerBp=Money.ZERO;
			this.cumAmcBillAmt=Money.ZERO;
		}else 
		{
			// On any other start day the totals continue from the latest stored AMC row of this
			// service agreement; with no such row the values already in the fields are kept.
			annualMinCharge_Id=getAnnualMinChargeId(this.serviceAgreement_Id);

			if(notNull(annualMinCharge_Id))
			{
				this.cumEngyChrgAmt=annualMinCharge_Id.getEntity().getCumEnergyChargeAmt();
				this.cumAmcAmtPerBp=annualMinCharge_Id.getEntity().getCumAmcAmtPerBP();
				this.cumAmcBillAmt=annualMinCharge_Id.getEntity().getCumAmcBillAmt();
			}
		}
		// Example: an energy charge of 3650 over a 365-day rate version gives 10 per day, so a
		// 30-day piece adds 300.00, rounded up to two places.
		ecProratedVal=ecSumCalcAmt.divide(new BigDecimal(this.rateVerDays),mathContext).
				multiply(BigDecimal.valueOf(daysDiff)).setScale(2, BigDecimal.ROUND_CEILING);
		
		this.cumEngyChrgAmt=cumEngyChrgAmt.add(new Money(ecProratedVal,this.currency_Id));
		logger.info("Value for cumEngyChrgAmt is ::::: "+cumEngyChrgAmt);
		BigDecimal amcAnnualAmtPerYr=new BigDecimal(this.amcAnnualAmt).multiply(this.contractValue);
		// Example: an annual amount of 120 times a contract value of 100 is 12000 a year; 12000 /
		// 365 * 30 is 986.30..., rounded up to 986.31.
		amcAmtPerBp=amcAnnualAmtPerYr.divide(new BigDecimal(365),mathContext).multiply(BigDecimal.valueOf(daysDiff)).setScale(2, BigDecimal.ROUND_CEILING);
		this.cumAmcAmtPerBp=this.cumAmcAmtPerBp.add(new Money(amcAmtPerBp,this.currency_Id));
		
		// The running minimum charge is capped at one year's amount, so a full year never charges
		// more than 12000.00 in the example above.
		if(this.cumAmcAmtPerBp.getAmount().compareTo(amcAnnualAmtPerYr)>0){
			this.cumAmcAmtPerBp=new Money(amcAnnualAmtPerYr.setScale(2, BigDecimal.ROUND_CEILING),this.currency_Id);
		}//if END
		logger.info("Value for cumAmcAmtPerBp is ::::: "+cumAmcAmtPerBp);
		maxOfCumEcOrCumAmcBp=(cumAmcAmtPerBp).max(cumEngyChrgAmt);
		// Example: running energy 300.00 and running minimum 986.31 with nothing billed yet give a
		// bill of 986.31; the next 30-day piece reaches 1972.62 against 600.00 and bills another
		// 986.31.
		this.amcBillAmt =maxOfCumEcOrCumAmcBp.subtract(this.cumAmcBillAmt);
		this.cumAmcBillAmt =this.cumAmcBillAmt.add(this.amcBillAmt);
		this.totalAmcBillAmt =this.totalAmcBillAmt.add(this.amcBillAmt);
		// The row is written after the totals are updated, so it holds the running values
		// including this piece.
		insertDataIntoAmcTable(ecProratedVal,amcAmtPerBp,daysDiff,startDate,endDate);
		logger.info("End CmAmcLogic_Impl@amcCalculation :"+getSystemDateTime().getTime());
	}//END

	/**
	 * Returns the id of the AMC row of the service agreement with the latest end date among rows
	 * whose bill segment status is freezable or frozen, or null when there are none.
	 */
	private CmAnnualMinCharge_Id getAnnualMinChargeId(ServiceAgreement_Id serviceAgreement_Id){
		CmAnnualMinCharge_Id annualMinCharge_Id=null;
		QueryResultRow resultRow=null;

		final StringBuilder queryStr = new StringBuilder();
		queryStr.append(" from CmAnnualMinCharge cmAmc where ");
		queryStr.append(" cmAmc.billSegmentStatus in (:bsegStatus1,:bsegStatus2) and cmAmc.serviceAgreementId=:sa_Id ");

		Query<QueryResultRow> cmAmcQuery = createQuery(queryStr.toString());
		cmAmcQuery.bindLookup("bsegStatus1",BillSegmentStatusLookup.constants.FREEZABLE);
		cmAmcQuery.bindLookup("bsegStatus2",BillSegmentStatusLookup.constants.FROZEN);
		cmAmcQuery.bindId("sa_Id",serviceAgreement_Id);
		cmAmcQuery.addResult("amcId","cmAmc.id");
		cmAmcQuery.addResult("endDate","cmAmc.amcEndDate");
		// Descending order on the end date puts the most recent row first, which is the one
		// firstRow returns.
		cmAmcQuery.orderBy("endDate",-1);//Sorting by AMC End Date Descending order
		if(cmAmcQuery.listSize() > 0){
			resultRow =cmAmcQuery.firstRow();
			annualMinCharge_Id=(CmAnnualMinCharge_Id)resultRow.get("amcId");
		}

		return annualMinCharge_Id;
	}//END

	/**
	 * Builds one AMC row for a piece from the piece's amounts, the running totals in the fields
	 * and the period dates, and creates it through newEntity.
	 */
	private void insertDataIntoAmcTable(BigDecimal energyChargeAmt,BigDecimal amcAmtPerBp, long daysDiff, Date startDate, Date endDate) {
		logger.info("Start CmAmcLogic_Impl@insertDataIntoAmcTable :"+getSystemDateTime().getTime());
		CmAnnualMinCharge_DTO cmAnnualMinCharge_DTO=new CmAnnualMinCharge_DTO();
		cmAnnualMinCharge_DTO.setAccountId(this.account_Id);
		cmAnnualMinCharge_DTO.setServiceAgreementId(this.serviceAgreement_Id);
		cmAnnualMinCharge_DTO.setBillId(this.applyRateData.getBill().getId().getIdValue().trim());
		// No bill segment id is known while rates are applied, so the row is stored with an empty
		// id and a freezable status.
		cmAnnualMinCharge_DTO.setBillSegmentId("");
		cmAnnualMinCharge_DTO.setBillSegmentStatus(BillSegmentStatusLookup.constants.FREEZABLE);
		cmAnnualMinCharge_DTO.setEnergyChargeAmt(new Money(energyChargeAmt,this.currency_Id));
		cmAnnualMinCharge_DTO.setCumEnergyChargeAmt(this.cumEngyChrgAmt);
		cmAnnualMinCharge_DTO.setAmcAmtPerBP(new Money(amcAmtPerBp,this.currency_Id));
		cmAnnualMinCharge_DTO.setCumAmcAmtPerBP(this.cumAmcAmtPerBp);
		cmAnnualMinCharge_DTO.setAmcBillAmt(this.amcBillAmt);
		cmAnnualMinCharge_DTO.setCumAmcBillAmt(this.cumAmcBillAmt);
		// The header number equals the header count taken in invoke, the same value used as the
		// calculation line's header sequence.
		cmAnnualMinCharge_DTO.setBsegHdrNbr(BigInteger.valueOf(bsegHdrCnt));
		cmAnnualMinCharge_DTO.setConsDays(BigInteger.valueOf(daysDiff));
		cmAnnualMinCharge_DTO.setCreationDateTime(getSystemDateTime());
		cmAnnualMinCharge_DTO.setAmcStartDate(startDate);
		cmAnnualMinCharge_DTO.setAmcEndDate(endDate);
		cmAnnualMinCharge_DTO.newEntity();
		logger.info("AMC ID::::::::::::"+cmAnnualMinCharge_DTO.getEntity().getId().getIdValue());
		logger.info("End CmAmcLogic_Impl@insertDataIntoAmcTable :"+getSystemDateTime().getTime());
	}//END
}
