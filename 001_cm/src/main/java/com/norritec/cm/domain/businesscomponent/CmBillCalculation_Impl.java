/*
 * Recalculates the charges on each bill listed in the cm_rate_rev_chg table and stores, for each
 * charge category, the difference from what the bill's segments already hold as a rate revision
 * adjustment row. main reads bill and account ids from that table. For each bill, processBseg
 * sorts the bill's segments by service agreement type, gets six current amounts from the rate
 * application business service through getBillCalAmount and bsInvoke, and gets the six matching
 * stored amounts from getPreviousBillAmount. It then passes each difference to
 * insertIntoRateRevAdj. A second route builds ApplyRateData and calls RateApplicationProcessor
 * directly; it keeps its state in instance fields that initializeParameters must set up first.
 */
package com.norritec.cm.domain.businesscomponent;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.GenericBusinessComponent;
import com.norritec.base.api.Query;
import com.norritec.base.api.businessService.BusinessServiceDispatcher;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateFormat;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.currency.Currency_Id;
import com.norritec.base.domain.common.language.Language;
import com.norritec.ccb.domain.admin.revenueClass.entity.RevenueClass_Id;
import com.norritec.ccb.domain.admin.serviceAgreementType.entity.ServiceAgreementType;
import com.norritec.ccb.domain.admin.unitOfMeasure.entity.UnitOfMeasure;
import com.norritec.ccb.domain.admin.unitOfMeasure.entity.UnitOfMeasure_Id;
import com.norritec.ccb.domain.billing.bill.entity.Bill_Id;
import com.norritec.ccb.domain.billing.billSegment.entity.BillCalculationLine;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegment;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegmentCalculationHeader;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegmentCalculationHeaderBillCalculationLines;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegmentCalculationHeaders;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegmentRegisterRead;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegmentRegisterReads;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegmentServiceQuantity;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegmentServiceQuantity_DTO;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegmentServiceQuantity_Id;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegment_Id;
import com.norritec.ccb.domain.billing.data.BillCalculationLineData;
import com.norritec.ccb.domain.billing.data.BillSegmentCalculationHeaderData;
import com.norritec.ccb.domain.billing.data.BillSegmentServiceQuantityData;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountPerson;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.person.entity.Person;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.rate.common.RateApplicationProcessor;
import com.norritec.ccb.domain.rate.data.ApplyRateData;
import com.norritec.ccb.domain.rate.data.RateApplicationProcessorData;
import com.norritec.ccb.domain.rate.rateSchedule.entity.RateSchedule;
import com.norritec.ccb.domain.rate.rateSchedule.entity.RateSchedule_Id;
import com.norritec.cm.api.lookup.AdjustmentCreationFlagLookup;
import com.norritec.cm.domain.rateRevision.CmRateRevisionAdjustment_DTO;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.math.MathContext;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

/*This business component computes bill segment amounts and inserts it into cm rate revision adjustment table for
 * all accounts which are there in the extract table.
 */


public class CmBillCalculation_Impl extends GenericBusinessComponent {

	private final static Logger logger = LoggerFactory.getLogger(CmBillCalculation_Impl.class);

	/**
	 * applyRate replaces this with the processor's header list and reads it only inside that
	 * method.
	 */
	private List<BillSegmentCalculationHeaderData> billSegmentCalculationHeaderData = null;
	/**
	 * Running total across applyRate calls. initializeParameters resets it to zero in currency
	 * "RS"; applyRate never resets it, so a second call without reinitialising adds to the first
	 * call's total.
	 */
	private Money calculatedAmount;
	/**
	 * Shared list. prepareApplyRateData appends one entry per register read,
	 * populateRateApplicationProcessorData hands it to the processor data, and applyRate replaces
	 * it with the processor's list. It is null until initializeParameters runs, so appending
	 * before then throws and prepareApplyRateData returns null.
	 */
	private List<BillSegmentServiceQuantityData> billSegmentServiceQuantityData;
	/**
	 * prepareApplyRateData and bsInvoke both overwrite this statement and its SQL text, so two
	 * calls running at once on one instance would replace each other's statement.
	 */
	private PreparedStatement prepStatement = null;
	private StringBuffer queryString = null;
	/**
	 * Hold the service agreement type and rate schedule from the most recent lookup; each call
	 * overwrites them.
	 */
	private ServiceAgreementType saType = null;
	private RateSchedule rateSchedule = null;
	/**
	 * Set from the system date by initializeParameters; prepareApplyRateData uses its start of day
	 * as the bill segment creation date-time.
	 */
	private Date calculationDate;

	/*
	 * This method passes BillSegment and ServiceAgreement to bsInvoke() which invokes the rate application
	 * service and finally returns Current Calculation Amount.
	 */
	public Money[] getBillCalAmount(BillSegment bseg, ServiceAgreement sa, Account_Id accId) {
		// bsInvoke's result replaces the initial array. It has six amounts on success and two
		// zeros after any failure, and processBseg tells the two apart by length.
		Money[] calAmount = new Money[] { Money.ZERO, Money.ZERO };
		calAmount = bsInvoke(bseg, sa);

		return calAmount;
	}

	/**
	 * Must run before prepareApplyRateData and applyRate, which read calculationDate, the
	 * service-quantity list and calculatedAmount. Calling it again starts a fresh list and a zero
	 * total.
	 */
	public void initializeParameters() {
		calculationDate = getSystemDateTime().getDate();
		billSegmentCalculationHeaderData = new ArrayList<BillSegmentCalculationHeaderData>();
		billSegmentServiceQuantityData = new ArrayList<BillSegmentServiceQuantityData>();
		calculatedAmount = new Money(BigDecimal.ZERO, new Currency_Id("RS"));
	}

	/*
	 * This method passes RateApplicationProcessorData to RateApplicationProcessor.applyRate and returns the energy
	 * charges and the electricity duty (calculation lines with rc sequence 4000) of the calculated amount.
	 */
	private Money[] applyRate(RateApplicationProcessorData rateApplicationProcessorData) {
		Money edCalAmt = Money.ZERO;

		Money energyCharges = Money.ZERO;
		Money[] amount = new Money[] { energyCharges, edCalAmt };
		// populateRateApplicationProcessorData returns null when preparation failed; that case
		// yields two zero amounts here.
		if (rateApplicationProcessorData == null) {

			return amount;
		}
		// Creating reference to rate Application processor
		RateApplicationProcessor rateApplicationProcessor = RateApplicationProcessor.Factory.newInstance();
		// Apply the rate
		rateApplicationProcessor.applyRate(rateApplicationProcessorData);
		// fill data in BillSegmentCalculationHeaderdata
		billSegmentCalculationHeaderData = rateApplicationProcessorData.getCalculationHeaderDataList();

		// Both shared lists now hold the processor's output, and the header list drives the loop
		// below.
		billSegmentServiceQuantityData = rateApplicationProcessorData.getServiceQuantityDataList();
		for (int i = 0; i < billSegmentCalculationHeaderData.size(); i++) {
			// Each header's calculated amount is added to the calculatedAmount field rather than
			// to a local, so the total includes headers from earlier calls.
			BillSegmentCalculationHeaderData bsegCalHeadData = billSegmentCalculationHeaderData.get(i);

			// fetch BSegCalculation Header object from above data
			calculatedAmount = calculatedAmount.add(bsegCalHeadData.getBillSegmentCalculationHeaderDto()
					.getCalculatedAmount());

			logger.info("Recommended Amount is " + calculatedAmount);
			List<BillCalculationLineData> calLineData = bsegCalHeadData.getBillCalculationLineData();

			for (BillCalculationLineData billCalculationLine : calLineData) {
				// Only lines with rc sequence 4000 count as duty here. Every other line stays in
				// the total and so ends up in energy charges.
				BigInteger rcSeq = new BigInteger("4000");					

				if (billCalculationLine.getRcSequence().equals(rcSeq)) {
					edCalAmt = edCalAmt.add(new Money(billCalculationLine.getCalculatedAmount().setScale(2),
							new Currency_Id("RS")));

					logger.info("Recommended ED Amount is " + edCalAmt);
				}
				
				

			}

		}
		// Energy equals total minus duty. For example, headers totalling 1000.00 with 4000-lines
		// totalling 60.00 give 940.00 energy and 60.00 duty.
		energyCharges = new Money(calculatedAmount.getAmount().subtract(edCalAmt.getAmount()).setScale(2),
				new Currency_Id("RS"));

		return new Money[] { energyCharges, edCalAmt };

	}

	/*
	 * This method passes ServiceAgreement,BillSegment and Account_Id to prepareApplyRateData(sa) and then
	 * applicationProcessorData.setApplyRateData(applyRateData); is executed and returns rateApplicationProcessorData.
	 */

	private RateApplicationProcessorData populateRateApplicationProcessorData(ServiceAgreement sa, BillSegment bseg,
			Account_Id acctId) {
		// prepare input for apply rate and passed it to rate application
		// processor
		ApplyRateData applyRateData = prepareApplyRateData(sa, bseg, acctId);
		// Null means prepareApplyRateData caught an exception; it passes on to applyRate, which
		// turns it into zeros.
		if (applyRateData == null) {
			return null;
		}
		RateApplicationProcessorData applicationProcessorData = RateApplicationProcessorData.Factory.newInstance();
		applicationProcessorData.setApplyRateData(applyRateData);
		// Passes the shared list that prepareApplyRateData has just extended with one service
		// quantity per register read.
		applicationProcessorData.setServiceQuantityDataList(billSegmentServiceQuantityData);
		return applicationProcessorData;

	}

	/*
	 * This method accepts ServiceAgreement,BillSegment and Account_Id as an input parameter and sets it to the
	 * ApplyRateData,then executes and returns applyRateData.
	 */
	private ApplyRateData prepareApplyRateData(ServiceAgreement objSa, BillSegment bseg, Account_Id acctId) {
		ApplyRateData applyRateData = null;
		try {

			applyRateData = ApplyRateData.Factory.newInstance();
			// fetch service agreement System Id
			logger.info("ServiceAgreement" + objSa);
			applyRateData.setServiceAgreement(objSa);
			applyRateData.setAccountingDate(this.getSystemDateTime().getDate());

			// Read and item collections are dropped while service quantities and their rules are
			// kept; applyRate reads the service-quantity list back afterwards.
			applyRateData.setShouldRetainReadCollection(Bool.FALSE);
			applyRateData.setShouldRetainItemCollection(Bool.FALSE);
			applyRateData.setShouldRetainSqCollection(Bool.TRUE);
			applyRateData.setShouldRetainSqRules(Bool.TRUE);
			// Fetch service agreement type
			saType = objSa.getServiceAgreementType();
			// Uses the language of the account's main customer, falling back to the active context
			// language.
			applyRateData.setLanguage(determineLanguageForRateApplication(acctId));
			applyRateData.setCisDivision(saType.getId().getDivision());
			applyRateData.setServiceAgreementType(saType);
			// get the rate Schedue Value
			// fetch rate schedule assigned to service agreement
			queryString = new StringBuffer(" select rs_cd from ci_sa_rs_hist where sa_id=:saId order by effdt");
			// The history rows are ordered by effdt ascending and firstRow takes the first, so the
			// rate schedule used is the earliest effective one for the agreement.
			prepStatement = this.createPreparedStatement(queryString.toString());
			prepStatement.bindId("saId", (StringId) objSa.getId());

			rateSchedule = new RateSchedule_Id(
					(String) (prepStatement.firstRow()).get("RS_CD")).getEntity();
			applyRateData.setRateSchedule(rateSchedule);

			// Depends on calculationDate, so initializeParameters must have run before this.
			applyRateData.setBillSegmentCreationDateTime(calculationDate.startOfDay());
			// The billing and consumption periods start one day after the segment start date,
			// while the agreement period starts on it; all of them end on the segment end date.
			applyRateData.setBillSegmentPeriodStart(bseg.getStartDate().addDays(1));

			applyRateData.setSaPeriodStartDate(bseg.getStartDate());
			applyRateData.setSaPeriodEndDate(bseg.getEndDate());
			applyRateData.setBillSegmentPeriodEnd(bseg.getEndDate());
			applyRateData.setConsumptionPeriodStart(bseg.getStartDate().addDays(1));
			applyRateData.setConsumptionPeriodEnd(bseg.getEndDate());

			// The revenue class is always "R", whatever the agreement.
			applyRateData.setRevenueClass(new RevenueClass_Id("R").getEntity());
			
			
			//Creating Service quantity data from register Reads
			
			BillSegmentRegisterReads bsegRegisterReads = bseg.getRegisterReads();
			// Copies the register reads into a list first; each read then becomes one service
			// quantity.
			List<BillSegmentRegisterRead> bsegRegReadList = new ArrayList<BillSegmentRegisterRead>();
			for (BillSegmentRegisterRead bsegRegisterRead : bsegRegisterReads) {
				bsegRegReadList.add(bsegRegisterRead);
			}
			for (BillSegmentRegisterRead bsegRegisterRead : bsegRegReadList){
				UnitOfMeasure unitOfMeasure = bsegRegisterRead.getUnitOfMeasureId().getEntity();  // Get Unit of measure
				BigDecimal avgQty = bsegRegisterRead.getMeasuredQuantity();
				 // Appends without clearing, so quantities from an earlier segment stay in the
				 // list unless initializeParameters ran in between.
				 billSegmentServiceQuantityData.add(createBillSegmentServiceQuantityData(unitOfMeasure, avgQty));
			}
				
			
			
			
		} catch (Exception e) {
			// Any failure prints the stack trace and returns null, while the finally block still
			// closes the statement and clears the query text.
			e.printStackTrace();
			return null;
		} finally {
			prepStatement.close();
			queryString = null;
		}
		// return
		return applyRateData;
	}

	/**
	 * Builds a service quantity keyed only by unit of measure, with the other three id parts null.
	 * Both the billable and the initial quantity are set to the read's measured quantity.
	 */
	private BillSegmentServiceQuantityData createBillSegmentServiceQuantityData(UnitOfMeasure unitOfMeasure,BigDecimal avgQty) {
		BillSegmentServiceQuantityData billSegmentSqData = BillSegmentServiceQuantityData.Factory.newInstance();
		BillSegmentServiceQuantity_DTO billSegmentSqDto = this.createDTO(BillSegmentServiceQuantity.class);
		BillSegmentServiceQuantity_Id billSegmentSqId = new BillSegmentServiceQuantity_Id(unitOfMeasure, null, null,
				null);
		billSegmentSqDto.setId(billSegmentSqId);
		billSegmentSqDto.setBillableServiceQuantity(avgQty);
		billSegmentSqDto.setInitialServiceQuantity(avgQty);

		billSegmentSqData.setBillSegmentServiceQuantityDto(billSegmentSqDto);
		return billSegmentSqData;
	}

	// This method determines the Language for rate applications
	private Language determineLanguageForRateApplication(Account_Id acctId) {
		Person person = getMainCustomerOnAccount(acctId);
		return (person == null) || (person.getLanguage() == null) ? getActiveContextLanguage() : person.getLanguage();

	}

	private Person getMainCustomerOnAccount(Account_Id acctId) {
		// Selects the account's person links flagged as main customer. Only the first row is used,
		// and null is returned when there are none.
		Query query = createQuery(" from AccountPerson as acctper  where acctper.id.account.id = :account and acctper.isMainCustomer = 'Y' ");
		query.addResult("acctper", "acctper");
		query.bindEntity("account", acctId.getEntity());
		return query.firstRow() != null ? ((AccountPerson) query.firstRow()).getId().getPerson() : null;
	}

	// This method rounds the value to two significant digits

	public BigDecimal roundingBigDecimal(BigDecimal roundAmount) {
		BigDecimal roundedValue = null;

		// Converts the ICU value to java.math.BigDecimal through its string form, rounds it, and
		// converts back the same way.
		java.math.BigDecimal rvalue = new java.math.BigDecimal(roundAmount + "");
		// A precision of 2 means two significant digits with HALF_UP rounding, not two decimal
		// places. So 1234.5 becomes 1.2E+3 (1200) and 0.04567 becomes 0.046.
		MathContext matchContext = new MathContext(2);
		rvalue = rvalue.round(matchContext);
		roundedValue = new BigDecimal(rvalue + "");
		return roundedValue;
	}

	private List<SQLResultRow> extractBills() {
		// Prepared pre Statement
		String selectString = " SELECT * FROM cm_rate_rev_chg";
		PreparedStatement extractBill = this.createPreparedStatement(selectString);

		return extractBill.list();
	}

	private Money[] getPreviousBillAmount(BillSegment bseg) {

		// Sorts the stored calculation lines into the same six categories and index order that
		// bsInvoke uses, so the two arrays can be subtracted index by index.
		Money edAmount = Money.ZERO;
		Money energyCharges = Money.ZERO;
		Money fixedCharges = Money.ZERO;
		Money mmcCharges = Money.ZERO;
		Money crossSubCharges = Money.ZERO;
		Money govtSubCharges = Money.ZERO;

		BillSegmentCalculationHeaders calc = bseg.getCalculationHeaders();

		List<BillSegmentCalculationHeader> bsegCalcList = new ArrayList<BillSegmentCalculationHeader>();

		for (BillSegmentCalculationHeader bsegCalc : calc) {

			bsegCalcList.add(bsegCalc);
			BillSegmentCalculationHeaderBillCalculationLines calLineData = bsegCalc.getBillCalculationLines();
			Set<BillCalculationLine> calLines = calLineData.asSet();
			Iterator<BillCalculationLine> itr = calLines.iterator();
			while (itr.hasNext()) {
				BillCalculationLine billData = itr.next();

				// Rc sequence 6300 counts as duty, 3000 as energy, 1000 and 1500 as fixed, and
				// 3500 as mmc.
				BigInteger rcSeq = new BigInteger("6300");
				if (billData.getRcSequence().equals(rcSeq)) {
					edAmount = edAmount.add(billData.getCalculatedAmount());
				}

				if (billData.getRcSequence().equals(new BigInteger("3000"))) {
					energyCharges = energyCharges.add(billData.getCalculatedAmount());
				}

				if (billData.getRcSequence().equals(new BigInteger("1000"))
						|| billData.getRcSequence().equals(new BigInteger("1500"))) {
					fixedCharges = fixedCharges.add(billData.getCalculatedAmount());					
				}

				if (billData.getRcSequence().equals(new BigInteger("3500"))) {					
					mmcCharges = mmcCharges.add(billData.getCalculatedAmount());
				}
			
				// The amounts for 6100 and for 6080 or 400 are subtracted rather than added: a
				// stored line of -50.00 gives +50.00, the same sign rule bsInvoke applies.
				if (billData.getRcSequence().equals(new BigInteger("6100"))) {
					
					crossSubCharges = crossSubCharges.subtract(billData.getCalculatedAmount());
				
				}
			
				if (billData.getRcSequence().equals(new BigInteger("6080"))
						|| billData.getRcSequence().equals(new BigInteger("400"))) {
					
					govtSubCharges = govtSubCharges.subtract(billData.getCalculatedAmount());
				
				}
			}
		}
		// Index order is energy, duty, fixed, mmc, cross subsidy, government subsidy.
		Money[] amt = new Money[] { energyCharges, edAmount, fixedCharges, mmcCharges, crossSubCharges, govtSubCharges };
		logger.info("All previous amount>>>"+ amt);
		return amt;
	}

	public boolean processBseg(Bill_Id billId, Account_Id accountid) {

		// Only the bill's segments with status 50 or 30 are considered.
		Query<BillSegment> q = createQuery(" from BillSegment bseg  where   bseg.billId=:billId and bseg.billSegmentStatus in ('50','30')");
		q.bindId("billId", billId);

	
		logger.info("billId" + billId);
		List<BillSegment> bsegIdResultRows = q.list();
		BillSegment utilityBseg = null, fcBseg = null, mmcBseg = null, cSubBseg = null, gSubBseg = null;
		ServiceAgreement utlitysa = null, fcSa = null, mmcSa = null, cSubSa = null, gSubSa = null;
		if (notNull(bsegIdResultRows)) {

			// One segment can fill several slots, because service type "E" marks the utility
			// segment regardless of its SA type code. When several segments match one slot, the
			// last in list order wins.
			for (BillSegment bsegIdResultRow : bsegIdResultRows) {
				BillSegment bseg = null;
				// fetch BSeg ID from SQLResultrow
				BillSegment_Id bsegId = bsegIdResultRow.getId();
				bseg = bsegId.getEntity();
				// fetch Service agreement BO for Bseg
				ServiceAgreement sa = bsegId.getEntity().getServiceAgreement();

				String satype = bsegId.getEntity().getServiceAgreement().getServiceAgreementType()
						.getId().getSaType().trim();
				logger.info("satype"+ satype);
				if (sa.getServiceAgreementType().getServiceType().getId().getIdValue().trim().equals("E")) {
					utilityBseg = bseg;
					utlitysa = utilityBseg.getServiceAgreement();
					logger.info("utlitysa"+ utlitysa);
				}
				// SA type codes are trimmed and compared ignoring case; each slot accepts the four
				// listed codes.
				if (satype.equalsIgnoreCase("PV-FC") || satype.equalsIgnoreCase("PU-FC")
						|| satype.equalsIgnoreCase("MV-FC") || satype.equalsIgnoreCase("DV-FC")) {

					fcBseg = bseg;
					fcSa = fcBseg.getServiceAgreement();

				}
				if (satype.equalsIgnoreCase("PV-MMC") || satype.equalsIgnoreCase("PU-MMC")
						|| satype.equalsIgnoreCase("MV-MMC") || satype.equalsIgnoreCase("DV-MMC")) {

					mmcBseg = bseg;
					mmcSa = mmcBseg.getServiceAgreement();

				}

				if (satype.equalsIgnoreCase("PU-C-SUB") || satype.equalsIgnoreCase("PV-C-SUB")
						|| satype.equalsIgnoreCase("MV-C-SUB") || satype.equalsIgnoreCase("DV-C-SUB")) {

					cSubBseg = bseg;
					cSubSa = cSubBseg.getServiceAgreement();

				}
				if (satype.equalsIgnoreCase("PU-GSUB") || satype.equalsIgnoreCase("PV-GSUB")
						|| satype.equalsIgnoreCase("MV-GSUB") || satype.equalsIgnoreCase("DV-GSUB")) {

					gSubBseg = bseg;
					gSubSa = gSubBseg.getServiceAgreement();

				}

			}

			// When no segment has service type "E", nothing is computed or inserted, and the
			// method still returns true, as it does on every path.
			if(!(isNull(utlitysa))) {
			// invoke the apply rate for utility bseg
			Money[] amount = getBillCalAmount(utilityBseg, utlitysa, accountid);
			// bsInvoke returns a two-element array on failure, so fewer than six entries means
			// nothing is inserted for this bill.
			if (amount.length < 6) {
				logger.info("Rate application failed for Account Id  : " + accountid + ", no revision rows inserted");
				return true;
			}

			// to get previous bill amount from utility bseg
			Money[] prevAmount = getPreviousBillAmount(utilityBseg);
			logger.info("Account Id  : " + accountid + "  Prev EC Amount : " + prevAmount[0]
					+ "  Prev ED Amount : " + prevAmount[1]);

			logger.info("Account Id  : " + accountid + "  Current EC Amount : " + amount[0]
					+ "  Current ED Amount : " + amount[1]);

			// Calculate difference in Energy Charges(EC) and Electricity duty(ED) between Current calculated amount
			// and prev.

			Money EcDiff = amount[0].subtract(prevAmount[0]);
 
			// For example, a current duty of 65.00 against a previous 60.00 gives 5.00, stored as
			// PENDING. Energy that fell from 1200.00 to 1150.00 gives -50.00, stored as COMPLETE.
			Money EdDiff = amount[1].subtract(prevAmount[1]);

			logger.info("EC Diff  : " + EcDiff);
			logger.info("ED Diff  : " + EdDiff);

			// insert into cm rate revision table for both EC and ED diff.
			insertIntoRateRevAdj(EcDiff, utilityBseg.getStartDate(), utilityBseg.getEndDate(), utilityBseg, accountid,
					"CM_RTEC");
			insertIntoRateRevAdj(EdDiff, utilityBseg.getStartDate(), utilityBseg.getEndDate(), utilityBseg, accountid,
					"CM_RTED");

			// Each further category is written only when a matching segment exists. The amount
			// still comes from the utility segment's arrays, but the dates, agreement, bill and
			// segment ids recorded come from that segment.
			if (!(isNull(fcBseg))) {
				// Calculate difference in Fixed Charges(FC) between Current calculated amount and prev.
				Money fcDiff = amount[2].subtract(prevAmount[2]);
				logger.info("fcDiff  : " + fcDiff);
				// insert into cm rate revision table for FC
				insertIntoRateRevAdj(fcDiff, fcBseg.getStartDate(), fcBseg.getEndDate(), fcBseg, accountid, "CM_RTFC");
			}

			if (!(isNull(mmcBseg))) {
				// Calculate difference in Monthly Maintainance Charges(MMC) between Current calculated amount and prev.
				Money mmcDiff = amount[3].subtract(prevAmount[3]);
				logger.info("mmcDiff  : " + mmcDiff);
				// insert into cm rate revision table for MMC

				insertIntoRateRevAdj(mmcDiff, mmcBseg.getStartDate(), mmcBseg.getEndDate(), mmcBseg, accountid,
						"CM_RTMMC");
			}

			// Index 4 holds cross subsidy, with its sign already flipped in both arrays.
			if (!(isNull(cSubBseg))) {
				// Calculate difference in Cross Subsidy(CSub) between Current calculated amount and prev.
				Money cSubDiff = amount[4].subtract(prevAmount[4]);
				logger.info("cSubDiff  : " + cSubDiff);

				// insert into cm rate revision table for C-SUB
				insertIntoRateRevAdj(cSubDiff, cSubBseg.getStartDate(), cSubBseg.getEndDate(), cSubBseg, accountid,
						"CM_RTCS");
			}
			// Index 5 holds government subsidy, covering rc sequences 6080 and 400.
			if (!(isNull(gSubBseg))) {
				// Calculate difference in Govt. Subsidy(Gsub) between Current calculated amount and prev.
				Money gSubDiff = amount[5].subtract(prevAmount[5]);

				logger.info("gSubDiff  : " + gSubDiff);

				// insert into cm rate revision table for G-Sub
				insertIntoRateRevAdj(gSubDiff, gSubBseg.getStartDate(), gSubBseg.getEndDate(), gSubBseg, accountid,
						"CM_RTAPS");
			}
			return true;
		
			}return true;
			}
		return true;
		}


	public void insertIntoRateRevAdj(Money calAmt, Date revStartDate, Date revEndDate, BillSegment objBseg,
			Account_Id acctId, String adjType) {

		// Each call builds and inserts one new adjustment row; nothing checks for an existing row
		// for the same segment and type.
		CmRateRevisionAdjustment_DTO rateRevisionAdjustment_Dto = new CmRateRevisionAdjustment_DTO();
		rateRevisionAdjustment_Dto.setAccountId(acctId);
		rateRevisionAdjustment_Dto.setServiceAgreementId(objBseg.getServiceAgreement().getId());
		rateRevisionAdjustment_Dto.setBillId(objBseg.getBillId());
		rateRevisionAdjustment_Dto.setBillSegmentId(objBseg.getId());
		rateRevisionAdjustment_Dto.setAdjustmentType(adjType);
		rateRevisionAdjustment_Dto.setCurrentAmount(calAmt);
		rateRevisionAdjustment_Dto.setRevisionStartDate(revStartDate);
		rateRevisionAdjustment_Dto.setRevisionEndDate(revEndDate);
		if (calAmt.isLessThanOrEqual(Money.ZERO)) {
			// if the amount is less than or equal to zero no need to create adjustment , so setting flag to complete
			rateRevisionAdjustment_Dto.setAdjustmentCreationFlag(AdjustmentCreationFlagLookup.constants.COMPLETE);
		} else {
			// if amount is greater than zero we need to create adjustments hence setting flag to pending
			rateRevisionAdjustment_Dto.setAdjustmentCreationFlag(AdjustmentCreationFlagLookup.constants.PENDING);
		}
		// A failed insert is logged and swallowed, so processBseg goes on to insert the remaining
		// categories for the same bill.
		try {
			rateRevisionAdjustment_Dto.newEntity();
		} catch (Exception e) {
			logger.info("Error Inserting Adjustment for Account Id: " + acctId.toString() + "Bill Segment: "
					+ objBseg.getId());
			e.printStackTrace();
		}

	}
	

	public Money[] bsInvoke(BillSegment bseg, ServiceAgreement sa) {

		// This two-element array of zeros is the failure result, and processBseg detects it by its
		// length.
		Money[] calAmount = new Money[] { Money.ZERO, Money.ZERO };

		try {
			
			// The start date is moved one day later, as in prepareApplyRateData, and the
			// accounting date is the segment end date; all dates are sent as yyyy-MM-dd text.
			String startDate1 = bseg.getStartDate().addDays(1).toString(new DateFormat("yyyy-MM-dd"));
			String endDate = bseg.getEndDate().toString(new DateFormat("yyyy-MM-dd"));
			String acctDate = bseg.getEndDate().toString(new DateFormat("yyyy-MM-dd"));
			BigDecimal measuredQty = BigDecimal.ZERO;
			UnitOfMeasure_Id unitOfMeasure_Id = null;

			Document request = DocumentHelper.createDocument();
			Document response = DocumentHelper.createDocument();

			// The request has a main section with the agreement, rate schedule, consumption and
			// bill segment periods, accounting date and the fixed language "ENG", plus a read
			// section.
			Element rootElement = request.addElement("CI_RateApplication");
			rootElement.addElement("canPageRead").addText("true");

			Element mainElement = rootElement.addElement("main");

			mainElement.addElement("saId").addText(sa.getId().getIdValue().trim());

			
			// Same earliest-effdt rate schedule lookup as in prepareApplyRateData.
			queryString = new StringBuffer("select rs_cd from ci_sa_rs_hist where sa_id=:saId order by effdt");
			prepStatement = createPreparedStatement(queryString.toString());
			prepStatement.bindId("saId", (StringId) sa.getId());

			rateSchedule = new RateSchedule_Id(
					(String) (prepStatement.firstRow()).get("RS_CD")).getEntity();
			mainElement.addElement("rateSchedule").addText(rateSchedule.getId().getIdValue().trim());

			Element consumptionPeriodElement = mainElement.addElement("consumptionPeriod");
			consumptionPeriodElement.addElement("startDate").addText(startDate1.trim());
			consumptionPeriodElement.addElement("endDate").addText(endDate.trim());

			Element bsegPeriodElement = mainElement.addElement("bsegPeriod");
			bsegPeriodElement.addElement("startDate").addText(startDate1.trim());
			bsegPeriodElement.addElement("endDate").addText(endDate.trim());

			mainElement.addElement("accountingDate").addText(acctDate);
			mainElement.addElement("language").addText("ENG");

			// read
			Set<BillSegmentRegisterRead> bsegRegReadSet = bseg.getId().getEntity().getRegisterReads()
					.asSet();

			Element readElement1 = rootElement.addElement("read");
			// Adds one reads element per register read. The measured quantity and unit are sent
			// both as measured and as final values.
			for (BillSegmentRegisterRead read : bsegRegReadSet) {

				measuredQty = read.getMeasuredQuantity();

				unitOfMeasure_Id = read.getUnitOfMeasureId();

				Element readElement = readElement1.addElement("reads");
				readElement.addElement("readSeq").addText(String.valueOf(read.fetchIdSequence()).trim());

				readElement.addElement("uom").addText(unitOfMeasure_Id.getIdValue().trim());

				readElement.addElement("measuredQty").addText(String.valueOf(measuredQty));

				readElement.addElement("finalQty").addText(String.valueOf(measuredQty));

				readElement.addElement("finalUom").addText(unitOfMeasure_Id.getIdValue().trim());

				readElement.addElement("sphowToUse").addText(
						read.getHowToUseRead().getLookupValue().fetchIdFieldValue().trim());

				readElement.addElement("reghowToUse").addText(
						read.getHowToUse().getLookupValue().fetchIdFieldValue().trim());

				// intValue keeps only the whole-number part of the register constant and of the
				// use percent.
				readElement.addElement("constant").addText(String.valueOf(read.getRegisterConstant().intValue()).trim());

				readElement.addElement("measuresPeakQuantity").addText(
						String.valueOf(read.getMeasuresPeakQuantity()).trim());

				readElement.addElement("usePercent").addText(String.valueOf(read.getUsePercent().intValue()).trim());

			}

			// Any exception from the service call or from the parsing below falls through to the
			// catch.
			response = BusinessServiceDispatcher.execute(request);

			Element resRootElm = response.getRootElement();

			Money edCalAmt = Money.ZERO;

			Money energyCharges = Money.ZERO;
			Money fixedCharges = Money.ZERO;

			Money misCharges = Money.ZERO;

			Money crossSubCharges = Money.ZERO;
			Money govtSubCharges = Money.ZERO;

			// Expects calcHeader to hold header elements, each with a calcLine element whose
			// children carry rcSequence and calculatedAmount. A missing element throws and yields
			// the zero result.
			Element calcHeader = resRootElm.element("calcHeader");

			List<Element> calcHeaders = calcHeader.elements();

			BigDecimal ed = new BigDecimal("0");
			BigDecimal ec = new BigDecimal("0");
			BigDecimal fc = new BigDecimal("0");
			BigDecimal mmc = new BigDecimal("0");
			BigDecimal cs = new BigDecimal("0");
			BigDecimal gs = new BigDecimal("0");

			for (Element e : calcHeaders) {
				Element calcLine = e.element("calcLine");

				List<Element> calcLines = calcLine.elements();

				for (Element elm : calcLines) {
					// rcSequence is matched as exact text, such as "6300", using the same mapping
					// as getPreviousBillAmount.
					String rcSeq = elm.element("rcSequence").getStringValue();

					if (rcSeq.equals("6300")) {
						String calculatedAmount = elm.element("calculatedAmount").getStringValue();
						ed = ed.add(new BigDecimal(calculatedAmount));

					}

					if (rcSeq.equals("3000")) {
						String calculatedAmount = elm.element("calculatedAmount").getStringValue();

						ec = ec.add(new BigDecimal(calculatedAmount));
					}

					if (rcSeq.equals("1000") || rcSeq.equals("1500")) {
						String calculatedAmount = elm.element("calculatedAmount").getStringValue();

						fc = fc.add(new BigDecimal(calculatedAmount));
					}

					if (rcSeq.equals("3500")) {
						String calculatedAmount = elm.element("calculatedAmount").getStringValue();

						mmc = mmc.add(new BigDecimal(calculatedAmount));
					}

					// Subtracting flips the sign, so a line of -50.00 adds 50.00 to cross subsidy;
					// 6080 and 400 are handled the same way for government subsidy.
					if (rcSeq.equals("6100")) {
						String calculatedAmount = elm.element("calculatedAmount").getStringValue();

						cs = cs.subtract(new BigDecimal(calculatedAmount));
					}

					if (rcSeq.equals("6080") || rcSeq.equals("400")) {
						String calculatedAmount = elm.element("calculatedAmount").getStringValue();

						gs = gs.subtract(new BigDecimal(calculatedAmount));
					}

				}
			}

			// ICU setScale(2) with no rounding mode throws when digits would be lost, and the
			// catch then returns the two-zero array.
			edCalAmt = new Money(ed.setScale(2), new Currency_Id("RS"));

			energyCharges = new Money(ec.setScale(2), new Currency_Id("RS"));
			fixedCharges = new Money(fc.setScale(2), new Currency_Id("RS"));
			misCharges = new Money(mmc.setScale(2), new Currency_Id("RS"));

			crossSubCharges = new Money(cs.setScale(2), new Currency_Id("RS"));
			govtSubCharges = new Money(gs.setScale(2), new Currency_Id("RS"));

			// Uses the same index order as getPreviousBillAmount, which processBseg relies on when
			// subtracting.
			Money[] amt = new Money[] { energyCharges, edCalAmt, fixedCharges, misCharges, crossSubCharges,
					govtSubCharges };
			logger.info("All current amount>>>>"+ amt);

			return amt;

		} catch (Exception e) {
			// The failure is printed, and control falls through to return the two-element zero
			// array.
			e.printStackTrace();
		}

		return calAmount;
	}

	public static void main(String[] args) {
		// To run an independent java class outside the multiple thread process
		CmBillCalculation_Impl calc = new CmBillCalculation_Impl();

		List<SQLResultRow> billRowList = calc.extractBills();
		
		// Makes one processBseg call per extract row and ignores its result; a bill listed twice
		// is processed, and its adjustments inserted, twice.
		for (SQLResultRow billRow : billRowList) {
			
			Bill_Id billId = new Bill_Id(billRow.getString("BILL_ID"));	
			Account_Id accountid = new Account_Id(billRow.getString("ACCT_ID"));
			
			
			calc.processBseg(billId, accountid);		  
		
		
	}

}
}
