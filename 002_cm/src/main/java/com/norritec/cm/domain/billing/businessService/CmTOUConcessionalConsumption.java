/*
 * Works out a concessional time-of-use consumption for one service agreement's bill segment,
 * returning either a billable quantity (operation S) or a Y/N label (operation R) in the response
 * root. read() takes the header values into shared fields, checks the account, clips the segment
 * dates to the season, finds a comparable earlier bill, checks that bill's master segment, and
 * only then compares the current TOU quantities (X) with the scaled earlier ones (Y). Helper
 * methods talk through instance fields rather than arguments, so they depend on read() calling
 * them in its fixed order. Any failed step puts the default value for the operation instead.
 */
package com.norritec.cm.domain.billing.businessService;

import com.ibm.icu.math.BigDecimal;
import com.ibm.icu.math.MathContext;
import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateFormat;
import com.norritec.base.api.datatypes.DateFormatParseException;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.api.lookup.BillSegmentStatusLookup;
import com.norritec.ccb.api.lookup.BillStatusLookup;
import com.norritec.ccb.domain.admin.serviceQuantityIdentifier.entity.ServiceQuantityIdentifier_Id;
import com.norritec.ccb.domain.admin.serviceType.entity.ServiceType_Id;
import com.norritec.ccb.domain.admin.timeOfUse.entity.TimeOfUse;
import com.norritec.ccb.domain.admin.timeOfUse.entity.TimeOfUse_Id;
import com.norritec.ccb.domain.admin.unitOfMeasure.entity.UnitOfMeasure;
import com.norritec.ccb.domain.admin.unitOfMeasure.entity.UnitOfMeasure_Id;
import com.norritec.ccb.domain.billing.bill.entity.Bill;
import com.norritec.ccb.domain.billing.bill.entity.BillCharacteristic;
import com.norritec.ccb.domain.billing.bill.entity.Bill_Id;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegment;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegment_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountCharacteristic;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterRead;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterRead_Id;
import com.norritec.ccb.domain.meterread.meterRead.entity.RegisterRead;
import com.norritec.ccb.domain.meterread.meterRead.entity.RegisterRead_Id;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The helpers read and write the instance fields below in place of passing arguments, so one call
 * of read() fills them in step by step.
 */
public class CmTOUConcessionalConsumption extends CmTOUConcessionalConsumption_Gen {
	private static final Logger logger = LoggerFactory.getLogger(CmTOUConcessionalConsumption.class);

	/**
	 * Set to TRUE by getPreviousBillIdForSeasonBilling when the account has more than one master
	 * electric SA; getLastYearSameMonthBillId then also searches the second SA in masterSAList.
	 */
	Bool isMultipleMasterSAExist = Bool.FALSE;
	/**
	 * Master electric SAs of the account, newest start date first, so index 1 is the second-newest
	 * SA.
	 */
	List<ServiceAgreement_Id> masterSAList = null;		
	ServiceAgreement sa = null;
	Account_Id acctId = null;
	/**
	 * Master segment of the earlier bill chosen for comparison; getYvalue reads its billed days,
	 * CL-CD quantity and TOU quantities.
	 */
	BillSegment_Id previousMasterBsegId = null;
	boolean isReadType60 = true;
	boolean isReadType30 = false;
	boolean isCurrentBillValidate = true;
	boolean isPreviousBillValidate = true;
	List<QueryResultRow> readTypeList = new ArrayList<QueryResultRow>();
	List<MeterRead_Id> meterReadList = new ArrayList<MeterRead_Id>();
	String seasonStrtDt ;
	String seasonEndDt = null;
	Date bsegStartDate = null;
	Date bsegEndDate = null;
	Date seasonStartDate = null;
	Date seasonEndDate = null;
	Date eligibleStartDate = null;
	Date eligibleEndDate = null;
	/**
	 * Map from getEligibleStrtEndDate; it stays empty when the segment falls outside the season
	 * rules, which read() treats as a failure.
	 */
	Map<String, Date> dates = null;
	/**
	 * Set by getEligibleStrtEndDate through checkFirstBill and read again by getXvalue and
	 * getYvalue, where it picks how the day count c is taken.
	 */
	boolean isFirstBill = false;
	Bill_Id previousBillId = null;
	Bill_Id lastYearSameMnthBillId = null;
	Bill_Id latestFrozenEnergyBillId = null;
	String currentBsegId = null;
	String charTypeCd = null;
	String actionFlag = null;
	/**
	 * Billed days of the current segment, the divisor in getXvalue; a zero value makes the divide
	 * throw ArithmeticException.
	 */
	BigDecimal billDays = null;
	/**
	 * The E factor in getYvalue, taken from the SQ1 header field.
	 */
	BigDecimal clCdval = null;
	String curTodKvah2122;
	String curTodKvah22530 = null;
	BigDecimal result = null;
	UnitOfMeasure uom = null;
	TimeOfUse tou2122 = null;
	TimeOfUse tou22530 = null;
	/**
	 * Default quantity returned for operation S whenever a check fails or X does not exceed Y.
	 */
	BigDecimal sqrValue = new BigDecimal("000.999");
	String validateLabel = "N";
	/**
	 * Fifty significant digits for every divide, so a quotient such as 200/30 does not throw for a
	 * non-terminating expansion.
	 */
	MathContext mathContext = new MathContext(50);
	/**
	 * Looked up when the object is built; getBillCharVal reads these two bill characteristics, and
	 * a value of Y on either one rules a candidate bill out.
	 */
	CharacteristicType isDummyBill = new CharacteristicType_Id("DUMMYBIL").getEntity();
	CharacteristicType isMigrateBill = new CharacteristicType_Id("MIGBLFIN").getEntity();
	/**
	 * Response element; a new one is made on each read() call, and putDefaultValues and
	 * getCalConcessionalConsump write to it.
	 */
	DataElement root;
	
	/**
	 * Entry point: it copies the header into fields, then runs the checks in order, and each
	 * failure falls through to putDefaultValues. The order matters: acctId must be set before
	 * validateCurrentBillId, parseDate before getEligibleStrtEndDate, the eligible dates before
	 * the previous-bill search (getLastXMonthsNonProvisionalEnergyBills reads eligibleStartDate),
	 * and previousMasterBsegId before computeConcessionalConsumption.
	 */
	@Override
	protected DataElement read(PageHeader pageHeader) throws ApplicationError {
		root = new DataElement();
		String inputSA = getInputHeader().get(STRUCTURE.HEADER.SA_ID);
		bsegStartDate = getInputHeader().get(STRUCTURE.HEADER.START_DT);
		bsegEndDate = getInputHeader().get(STRUCTURE.HEADER.END_DT);
		curTodKvah2122 = getInputHeader().get(STRUCTURE.HEADER.TOU_CD_1);
		curTodKvah22530 = getInputHeader().get(STRUCTURE.HEADER.TOU_CD_2);
		billDays = getInputHeader().get(STRUCTURE.HEADER.BILLED_DAYS);
		clCdval = getInputHeader().get(STRUCTURE.HEADER.SQ1);
		seasonStrtDt = getInputHeader().get(STRUCTURE.HEADER.SEASON_ST_DATE);
		seasonEndDt = getInputHeader().get(STRUCTURE.HEADER.SEASON_END_DATE);
		charTypeCd = getInputHeader().get(STRUCTURE.HEADER.CHAR_TYPE_CD);
		actionFlag = getInputHeader().get(STRUCTURE.HEADER.OPERATION_FLG);
		
		logger.info("*** " + "inputSA/bsegStartDate/bsegEndDate/curTodKvah2122/curTodKvah22530/billDays/clCdval/seasonStrtDt/seasonEndDt/charTypeCd/actionFlag = " + inputSA + " / " + bsegStartDate + " / " + bsegEndDate + " / " + curTodKvah2122 + " / " + curTodKvah22530 + " / " + billDays + " / " + clCdval + " / " + seasonStrtDt + " / " + seasonEndDt + " / " + charTypeCd+ " / " +actionFlag);

	// Only S or R is accepted, in any case; anything else returns at once with just an error
	// message, before any lookup.
	if (!"S".equalsIgnoreCase(actionFlag) && !"R".equalsIgnoreCase(actionFlag))
		{
	 	 logger.info("*** Please provide a valid OPERATION_FLG as S or R.");
	 	 root.put(STRUCTURE.ERROR_MSG,"Please provide a valid OPERATION_FLG as S or R.");
	 	return root;
		}
		
		// The account id is trimmed and rebuilt as an Account_Id, which both checkCharExist and
		// chkNetMtAccts use.
		sa = new ServiceAgreement_Id(inputSA).getEntity();
		String acct_Id = sa.getAccount().getId().getIdValue().trim();
		acctId = new Account_Id(acct_Id);
		logger.info("*** " + "sa/acctId = " + sa +" / "+ acctId);
		CharacteristicType_Id characteristicTypeId = new CharacteristicType_Id(charTypeCd);
		CharacteristicType characteristicType = characteristicTypeId.getEntity();
		// Needs the account to carry a non-blank value for the characteristic type named in the
		// header, and to not be flagged by chkNetMtAccts.
		isCurrentBillValidate = validateCurrentBillId(characteristicType);
		
		if (isCurrentBillValidate) {
			// Fills seasonStartDate and seasonEndDate from yyyy-MM-dd strings; on a parse error
			// they keep their earlier values.
			parseDate(seasonStrtDt, seasonEndDt);
			// A missing map entry comes back as null here, so the notNull test below also covers
			// the case where no season rule matched.
			dates = getEligibleStrtEndDate();

			eligibleStartDate = dates.get("eligibleStartDate");
			eligibleEndDate = dates.get("eligibleEndDate");
			logger.info("*** " + "Final eligibleStartDate/eligibleEndDate = " +eligibleStartDate +" / "+ eligibleEndDate);
			if (notNull(eligibleStartDate) && notNull(eligibleEndDate)) {
				// This tries the same-month bill of a year ago first, then the latest frozen bill
				// marked OK; null when neither is usable.
				previousBillId = getPreviousBillIdForSeasonBilling();
				if (notNull(previousBillId)) {
					previousMasterBsegId = getMasterBsegId(previousBillId);
					// The earlier bill passes only if none of its KWH reads has read type 30 and
					// at least one of its meter reads has configuration type MCT-14.
					isPreviousBillValidate = validatePreviousBillId(previousMasterBsegId);
					if (isPreviousBillValidate) {
						// It writes either X-Y or 0.999 (for S), or Y/N (for R), into root.
						computeConcessionalConsumption();
						
					} else {
					   putDefaultValues();
					   logger.info("*** PreviousBillValidation fail so return  default 0.999/N as SQR/rate value.");
					  }
				} else {
					putDefaultValues();
					logger.info("*** As previousBillId is null so return  default 0.999/N as SQR/rate value.");
				}
			} else {
				putDefaultValues();
				logger.info("*** As eligibleStartDate or eligibleEndDate are null so return  default 0.999/N as SQR/rate value.");
			}
		} else {
			putDefaultValues();
			logger.info("*** CurrentBillValidation fail so return default 0.999/N as SQR/rate value.");
		}
		return root;
	}
	
	/**
	 * Writes the fallback for the current operation: the validateLabel field for R (N unless
	 * changed earlier), the 0.999 quantity for S.
	 */
	public void putDefaultValues()
		{
		if("R".equalsIgnoreCase(actionFlag))
			root.put(STRUCTURE.VALIDATE_LBL , validateLabel);
					
		else if("S".equalsIgnoreCase(actionFlag))
			root.put(STRUCTURE.TOT_BILL_SQ , sqrValue);
		}
	
	/**
	 * Parses both season dates with the pattern yyyy-MM-dd; a parse exception is logged and
	 * printed, not rethrown, so read() goes on with whatever the fields held.
	 */
	public void parseDate(String startDate, String endDate) {
		DateFormat format = new DateFormat("yyyy-MM-dd");
		try {
			seasonStartDate = format.parseDate(startDate);
			seasonEndDate = format.parseDate(endDate);
			logger.info("*** "+ "seasonStartDate/seasonEndDate = " + seasonStartDate +" / "+ seasonEndDate);

		} catch (DateFormatParseException e) {
			logger.info("*** DateFormatParseException ");
			e.printStackTrace();
		}
	}

	/**
	 * Two checks in turn, returning false at the first failure: the account characteristic must
	 * have a value, and the account must not be flagged by chkNetMtAccts.
	 */
	private boolean validateCurrentBillId(CharacteristicType characteristicType) {
		boolean isValidation = true;
		boolean isCharExist = checkCharExist(characteristicType);

		if (!isCharExist) {

			isValidation = false;
			return isValidation;
		}
		boolean isNtMtrAcctExst = chkNetMtAccts();
		if (isNtMtrAcctExst) {
			isValidation = false;
			return isValidation;
		}

		logger.info("*** currentBillId Validation = " + isValidation);
		return isValidation;
	}

	/**
	 * A blank value counts as missing, because getAccountCharVal returns an empty string when no
	 * effective characteristic matches.
	 */
	private boolean checkCharExist(CharacteristicType characteristicType) {
		boolean isCharExist = true;
		String charVal;
		charVal = getAccountCharVal(characteristicType, acctId);
		if (charVal.equalsIgnoreCase("")) {
			isCharExist = false;
		}
		logger.info("*** isCharExist === "+isCharExist);
		return isCharExist;
	}

	/**
	 * Reads the account's effective characteristic of the given type and takes the adhoc,
	 * predefined or foreign-key value according to the type's value kind; the result is trimmed
	 * and is the empty string when there is none.
	 */
	private String getAccountCharVal(CharacteristicType characteristicType, Account_Id acct) {
		
		AccountCharacteristic accountCharacteristic = acct.getEntity().getEffectiveCharacteristic(characteristicType);
		logger.info("accountCharacteristic==="+accountCharacteristic);
		String charType = null;
		String charValue = "";
		if (notNull(accountCharacteristic)) {
			charType = accountCharacteristic.fetchIdCharacteristicType().getId().getIdValue().trim();
			logger.info("charType==="+charType);
			if (charType.equalsIgnoreCase(characteristicType.getId().getIdValue().trim())) {
				if (characteristicType.getCharacteristicType().isAdhocValue()) {
					charValue = accountCharacteristic.getAdhocCharacteristicValue().trim();
				} else if (characteristicType.getCharacteristicType().isPredefinedValue()) {
					charValue = accountCharacteristic.getCharacteristicValue().trim();
				} else if (characteristicType.getCharacteristicType().isForeignKeyValue()) {
					charValue = accountCharacteristic.getCharacteristicValueForeignKey1().trim();
				}
			}
		}
		logger.info("charValue==="+charValue);
		return charValue;
	}

	/**
	 * Looks up the account's LTHT characteristic value at its latest effective date and returns
	 * true when it is HTNM or NM, which makes validateCurrentBillId fail; no row or a null acctId
	 * gives false.
	 */
	private boolean chkNetMtAccts() {
		boolean ntMtrAcct = false;
		StringBuffer qryBuffer1 = null;
		SQLResultRow row = null;
		PreparedStatement preparedStatement = null;
		String nmCharval = null ;
		if(!isNull(acctId))
		{
			qryBuffer1 = new StringBuffer();
			
			// The subquery takes max(effdt), so only the most recent effective row counts; if
			// several rows share that date, firstRow keeps the first one.
			qryBuffer1.append("SELECT char_val FROM CI_ACCT_CHAR WHERE ACCT_ID=:acctid AND CHAR_TYPE_CD='LTHT' and effdt= (select max(effdt) from ci_acct_char WHERE ACCT_ID=:acctid AND CHAR_TYPE_CD='LTHT')");
			preparedStatement = createPreparedStatement(qryBuffer1.toString());
			preparedStatement.bindId("acctid", acctId);
			row = preparedStatement.firstRow();
			if (notNull(row)) {
			nmCharval = row.getString("CHAR_VAL").trim();
			logger.info("*** nmCharval  = " + nmCharval);
			if (nmCharval.equalsIgnoreCase("HTNM") || nmCharval.equalsIgnoreCase("NM")) {
				 ntMtrAcct=true;
				logger.info("*** ntMtrAcct is True ***");
			      }
		        }
		}
		logger.info("*** chkNetMtAccts = " + ntMtrAcct);
		return ntMtrAcct;
	}
	
	
	/**
	 * Returns true when every KWH register read that ends a read on the segment has read type 60,
	 * and also when there are no such reads; it stops at the first other type.
	 */
	private boolean validateBsegReadType(BillSegment_Id masterBsegId) {
		RegisterRead_Id regReadId=null;
		StringBuffer billSegmentString = new StringBuffer();
		String readType = null;
		boolean isReadType60 = true;
		Query<QueryResultRow> billSegmentQuery;
		billSegmentString.append(" from BillSegmentRegisterRead bsegRead , RegisterRead registerRead ");
		billSegmentString.append(" where bsegRead.endRegisterReadingId = registerRead.id  ");
		billSegmentString.append(" and bsegRead.unitOfMeasureId =:Kwh  ");
		billSegmentString.append(" and bsegRead.id.billSegment =:billSegment ");
		billSegmentQuery = createQuery(billSegmentString.toString());
		billSegmentQuery.bindId("billSegment", masterBsegId);
		billSegmentQuery.bindId("Kwh", new UnitOfMeasure_Id("KWH"));
		billSegmentQuery.addResult("regReadId", "registerRead.id");
		billSegmentQuery.addResult("uomId", "bsegRead.unitOfMeasureId");
		if (billSegmentQuery.listSize() > 0) {
			List<QueryResultRow> readTypeList = billSegmentQuery.list();
			for (QueryResultRow row : readTypeList) {
				regReadId = (RegisterRead_Id) row.get("regReadId");
				readType = regReadId.getEntity().getReadType().getLookupValue().fetchIdFieldValue().trim();
				logger.info("*** readType = " + readType);
				if (!readType.equalsIgnoreCase("60")) {
					isReadType60 = false;
					break;
				}
			}
		}
		logger.info("*** isReadType60 = " + isReadType60);
		return isReadType60;
	}
	
	
	/**
	 * Returns true when any distinct meter read behind the segment's end register reads has meter
	 * configuration type MCT-14; unlike the read-type loops, it does not stop at the first match.
	 */
	private boolean validatemtrConfigType(BillSegment_Id masterBsegId) {
		MeterRead_Id meterRead=null;
		StringBuffer billSegmentString = new StringBuffer();
		String meterRd=null;
		Boolean isMtrConfigtypeMCT14=false;		
		Query billSegmentQuery;
		billSegmentString.append(" from BillSegmentRegisterRead bsegRead , RegisterRead registerRead, MeterRead mr ");
		billSegmentString.append(" where bsegRead.endRegisterReadingId = registerRead.id ");
		billSegmentString.append(" and mr.id = registerRead.meterRead ");
		billSegmentString.append(" and bsegRead.id.billSegment =:billSegment ");
		billSegmentQuery = createQuery(billSegmentString.toString());
		// Distinct is set because several register reads can share one meter read, so each meter
		// read is checked only once.
		billSegmentQuery.selectDistinct(true);
		billSegmentQuery.bindId("billSegment", masterBsegId);
		billSegmentQuery.addResult("meterRd",  "mr.id");	
		if (billSegmentQuery.listSize() > 0) {
			List<MeterRead_Id> meterReadList = billSegmentQuery.list();
			for(MeterRead_Id row : meterReadList)
			{
				meterRd = row.getIdValue().trim();
			    meterRead = new MeterRead_Id(meterRd);
				if(notNull(meterRead)){
				String mtrConfigtype = (meterRead.getEntity().getMeterConfiguration().getMeterConfigurationType().getId().getIdValue()).trim();
					if (mtrConfigtype.equalsIgnoreCase("MCT-14") ) {
				logger.info("Meter Config Type = " + mtrConfigtype);
				isMtrConfigtypeMCT14 = true;			
	           		}
				}
			}
		}
		logger.info("*** validatemtrConfigType = " + isMtrConfigtypeMCT14);
		return isMtrConfigtypeMCT14;
	}
	
	
	
	
	
	
	
	
	
	/**
	 * The checks run in order, read type first and meter configuration second, and the method
	 * returns false as soon as one fails.
	 */
	private boolean validatePreviousBillId(BillSegment_Id preBillmasterBsegId) {
		boolean isValidationPreBill = true;
		
		boolean isReadType30 = validateEstimateReadType(preBillmasterBsegId);

		if (isReadType30) {
			isValidationPreBill = false;
			logger.info("*** ReadType is estimate Read .");
			return isValidationPreBill;
		}
		  boolean isMtrConfigMCT14= validatemtrConfigType(preBillmasterBsegId);
		  
			if (!isMtrConfigMCT14) {
				isValidationPreBill = false;
				logger.info("*** MeterConfigType is not MCT-14.");
				return isValidationPreBill;
			}

		
		logger.info("*** Previous Bill Validation = " + isValidationPreBill);
		return isValidationPreBill;
	}

	

	
	
	/**
	 * Scans the segment's KWH end register reads and returns true at the first read of type 30; no
	 * reads, or no type-30 read, gives false.
	 */
	private boolean validateEstimateReadType(BillSegment_Id preBillmasterBsegId) {
		RegisterRead_Id regReadId=null;
		StringBuffer billSegmentString = new StringBuffer();
		String readType = null;
		boolean isReadType30 = false;
		Query<QueryResultRow> billSegmentQuery;
		billSegmentString.append(" from BillSegmentRegisterRead bsegRead , RegisterRead registerRead ");
		billSegmentString.append(" where bsegRead.endRegisterReadingId = registerRead.id  ");
		billSegmentString.append(" and bsegRead.unitOfMeasureId =:Kwh  ");
		billSegmentString.append(" and bsegRead.id.billSegment =:billSegment ");
		billSegmentQuery = createQuery(billSegmentString.toString());
		billSegmentQuery.bindId("billSegment", preBillmasterBsegId);
		billSegmentQuery.bindId("Kwh", new UnitOfMeasure_Id("KWH"));
		billSegmentQuery.addResult("regReadId", "registerRead.id");
		billSegmentQuery.addResult("uomId", "bsegRead.unitOfMeasureId");
	
		if (billSegmentQuery.listSize() > 0) {
			List<QueryResultRow> readTypeList = billSegmentQuery.list();
			
			for (QueryResultRow row : readTypeList) {
				regReadId = (RegisterRead_Id) row.get("regReadId"); 
				readType = regReadId.getEntity().getReadType().getLookupValue().fetchIdFieldValue().trim();
				logger.info("readType: " + readType);
				if (readType.equalsIgnoreCase("30")) {
					isReadType30 = true;
					logger.info("isReadType30 : " + isReadType30);
					break;
				}
			}
		}
		logger.info("*** isReadType30 = " + isReadType30);
		return isReadType30;
	}

	/**
	 * Clips the current segment to the season and returns both eligible dates, or an empty map
	 * when no rule matches. The locals shadow the fields of the same name; read() copies the map
	 * entries into the fields. It also sets the isFirstBill field as a side effect.
	 */
	private Map<String, Date> getEligibleStrtEndDate() {
		Map<String, Date> dates = new HashMap<String, Date>();

		Date eligibleStartDate = null;
		Date eligibleEndDate = null;

		logger.info("*** bsegStartDate/bsegEndDate  = " + bsegStartDate + " / " + bsegEndDate);
		isFirstBill = checkFirstBill();

		// First rule: the segment starts on or before the season start and ends on or after it.
		// Example: a segment starting 5 days before the season and ending 25 days into it gives
		// eligible start = season start and eligible end = segment end.
		if (bsegStartDate.isSameOrBefore(seasonStartDate) && bsegEndDate.isSameOrAfter(seasonStartDate)) {
			// Under the outer test the segment starts on or before the season start, so this
			// branch is taken only when the two dates are equal.
			if (bsegStartDate.isSameOrAfter(seasonStartDate)) {
				eligibleStartDate = bsegStartDate;
				logger.info("*** bsegStartDate >= seasonStartDate , so eligibleStartDate = bsegStartDate .");
			} else {
				eligibleStartDate = seasonStartDate;
				logger.info("*** bsegStartDate < seasonStartDate , so eligibleStartDate = seasonStartDate ");
			}
			// The end is clipped to the season end, so a segment running past the season stops at
			// seasonEndDate.
			if (bsegEndDate.isSameOrBefore(seasonEndDate)) {
				eligibleEndDate = bsegEndDate;
				logger.info("*** bsegEndDate <= seasonEndDate , so eligibleEndDate = bsegEndDate .");
			} else {
				eligibleEndDate = seasonEndDate;
				logger.info("*** bsegEndDate > seasonEndDate , so eligibleEndDate = seasonEndDate .");
			}
			dates.put("eligibleStartDate", eligibleStartDate);
			dates.put("eligibleEndDate", eligibleEndDate);
			logger.info("*** dateArray without 1st bill condition = "+ dates);
		} else if (isFirstBill) {
			if (bsegStartDate.isSameOrAfter(seasonStartDate) && bsegStartDate.isSameOrBefore(seasonEndDate)) {
				logger.info("setting eligible start date & end date in case of First Bill Exist");
				// Under the outer test this branch always takes bsegStartDate; the same holds in
				// the next block.
				if (bsegStartDate.isSameOrAfter(seasonStartDate)) {
					eligibleStartDate = bsegStartDate;
					logger.info("*** bsegStartDate >= seasonStartDate , so eligibleStartDate = bsegStartDate ");
				} else {
					eligibleStartDate = seasonStartDate;
					logger.info("*** bsegStartDate < seasonStartDate , so eligibleStartDate = seasonStartDate ");
				}
				if (bsegEndDate.isSameOrBefore(seasonEndDate)) {
					eligibleEndDate = bsegEndDate;
					logger.info("*** bsegEndDate <= seasonEndDate , so eligibleEndDate = bsegEndDate. ");
				} else {
					eligibleEndDate = seasonEndDate;
					logger.info("*** bsegEndDate > seasonEndDate , so eligibleEndDate = seasonEndDate. ");
				}
				dates.put("eligibleStartDate", eligibleStartDate);
				dates.put("eligibleEndDate", eligibleEndDate);
				logger.info("*** dateArray with isFirstBill True Condition = "+ dates);
			}
		} else if (!isFirstBill) {
			if (bsegStartDate.isSameOrAfter(seasonStartDate) && bsegStartDate.isBefore(seasonEndDate)) {
				logger.info("setting eligible start date & end date in case of First Bill does not Exist");
				if (bsegStartDate.isSameOrAfter(seasonStartDate)) {
					eligibleStartDate = bsegStartDate;
					logger.info("*** bsegStartDate >= seasonStartDate , so eligibleStartDate = bsegStartDate. ");
				} else {
					eligibleStartDate = seasonStartDate;
					logger.info("*** bsegStartDate < seasonStartDate , so eligibleStartDate = seasonStartDate. ");
				}
				if (bsegEndDate.isSameOrBefore(seasonEndDate)) {
					eligibleEndDate = bsegEndDate;
					logger.info("*** bsegEndDate <= seasonEndDate , so eligibleEndDate = bsegEndDate .");
				} else {
					eligibleEndDate = seasonEndDate;
					logger.info("seasonEndDate > bsegEndDate , so eligibleEndDate = seasonEndDate. ");
				}
				dates.put("eligibleStartDate", eligibleStartDate);
				dates.put("eligibleEndDate", eligibleEndDate);
				logger.info("*** dateArray isFirstBillCondtion False = "+ dates);
			}
		}
		return dates;
	}

	/**
	 * Returns true when the SA has no frozen bill segment with any register read joined to it; one
	 * such segment is enough to give false.
	 */
	private boolean checkFirstBill() {
		boolean isFirstBill = false;
		
		
		StringBuffer qryBuff = new StringBuffer("");
		qryBuff.append(" from BillSegment bseg ,BillSegmentRegisterRead bsegRead  ");
		qryBuff.append(" where bseg.id = bsegRead.id.billSegment ");
		qryBuff.append(" and bseg.serviceAgreement = :saId ");
		qryBuff.append(" and bseg.billSegmentStatus = :statusFlg ");
		Query<QueryResultRow> qry = createQuery(qryBuff.toString());
		qry.bindId("saId", sa.getId());
		qry.bindLookup("statusFlg", BillSegmentStatusLookup.constants.FROZEN);
		if (qry.listSize() > 0) 
		{
			logger.info("*** First Bill is existing ***");
		} else {
			isFirstBill = true;
			logger.info("*** First Bill is not existing ***");
		}
		logger.info("*** isfirstBill = " + isFirstBill);
		return isFirstBill;
	}

	/**
	 * It records whether a second master SA exists, then returns the first usable bill from two
	 * searches in turn, or null when both fail.
	 */
	private Bill_Id getPreviousBillIdForSeasonBilling() {

		masterSAList = getMasterElectricSA(sa.getAccount().getId());
		// masterSAList comes from getMasterElectricSA, which gives null rather than an empty list
		// when the account has no master electric SA.
		if (masterSAList.size() > 1 ) {
			isMultipleMasterSAExist = Bool.TRUE;
		} 
		lastYearSameMnthBillId = getLastYearSameMonthBillId();
		if (notNull(lastYearSameMnthBillId)) {
			return lastYearSameMnthBillId;
		}
		latestFrozenEnergyBillId = getRecentBillNew(sa.getId());
		if (notNull(latestFrozenEnergyBillId)) {
			return latestFrozenEnergyBillId;
		}
		return null;
	}

	/**
	 * Master (not sub) SAs of service type E on the account, newest start date first; returns
	 * null, not an empty list, when none match.
	 */
	public List<ServiceAgreement_Id> getMasterElectricSA(Account_Id account_Id) {

		StringBuilder fetchMasterSA = new StringBuilder();
		List<ServiceAgreement_Id> saIdList = null;

		fetchMasterSA.append(" from ServiceAgreement sa,ServiceAgreementType saType ");
		fetchMasterSA.append(" where sa.serviceAgreementType.id.saType = saType.id.saType ");
		fetchMasterSA.append(" and sa.account =:accountId ");
		fetchMasterSA.append(" and saType.serviceType =:serviceType ");
		fetchMasterSA.append(" and saType.isSubServiceAgreement =:isSubServiceAgreement ");

		Query<QueryResultRow> getMasterSA = createQuery(fetchMasterSA.toString());
		getMasterSA.bindId("accountId", account_Id);
		getMasterSA.bindEntity("serviceType", new ServiceType_Id("E").getEntity());
		getMasterSA.bindBoolean("isSubServiceAgreement", Bool.FALSE);
		getMasterSA.addResult("saId", "sa.id");
		getMasterSA.addResult("startdate", "sa.startDate");
		getMasterSA.orderBy("startdate", -1);

		if (getMasterSA.listSize() > 0) {
			saIdList = (List<ServiceAgreement_Id>) getMasterSA.list("saId", ServiceAgreement_Id.class);
		}

		return saIdList;
	}

	/**
	 * Finds the bill whose segment covered the same point a year earlier, first on the current SA
	 * and, when a second master SA exists, on that one if the current SA has none. The result is
	 * dropped (null) when that bill is marked DUMMYBIL or MIGBLFIN Y.
	 */
	private Bill_Id getLastYearSameMonthBillId() {
		logger.info("*** getLastYearSameMonthBillId() (Start):" + getSystemDateTime().getTime());
		Bill_Id billId = null;
		boolean lastSameMonth = true;
		List<SQLResultRow> lastXNonProvisionalEnergyBills = new ArrayList<SQLResultRow>();
		List<SQLResultRow> lastXNonProvisionalEnergyBillsFromOldSA = new ArrayList<SQLResultRow>();
		logger.info("*** sa = " +sa );
		logger.info("*** isMultipleMasterSAExist = " + isMultipleMasterSAExist);
		lastXNonProvisionalEnergyBills = getLastXMonthsNonProvisionalEnergyBills(lastSameMonth, sa);
		
		if (isMultipleMasterSAExist.isTrue()) {
			// Index 1 is the second-newest master SA, because getMasterElectricSA sorts by start
			// date descending.
			lastXNonProvisionalEnergyBillsFromOldSA = getLastXMonthsNonProvisionalEnergyBills(lastSameMonth, masterSAList.get(1).getEntity());
		}
		logger.info("***** lastXNonProvisionalEnergyBills.isEmpty() "+lastXNonProvisionalEnergyBills.isEmpty());
		logger.info("***** lastXNonProvisionalEnergyBillsFromOldSA.isEmpty() "+lastXNonProvisionalEnergyBillsFromOldSA.isEmpty());
		// The first test already ensures at least one list has rows, so the inner test below
		// always passes.
		if(!isNull(lastXNonProvisionalEnergyBills) && !lastXNonProvisionalEnergyBills.isEmpty() || !isNull(lastXNonProvisionalEnergyBillsFromOldSA) && !lastXNonProvisionalEnergyBillsFromOldSA.isEmpty()) {
			logger.info("***** in else  ");
			if (!lastXNonProvisionalEnergyBills.isEmpty() || !lastXNonProvisionalEnergyBillsFromOldSA.isEmpty()) {
				logger.info("*** If either of EnergyBills are not empty ***");
				// The current SA's rows win; the older SA's rows are used only when the current SA
				// has none.
				if (lastXNonProvisionalEnergyBills.isEmpty()) {
					lastXNonProvisionalEnergyBills = lastXNonProvisionalEnergyBillsFromOldSA;
				}
				// Every row overwrites billId, so the bill that is kept comes from the last row
				// returned.
				for (SQLResultRow row : lastXNonProvisionalEnergyBills) {
					BillSegment billSegment = new BillSegment_Id(String.valueOf(row.get("BSEG_ID"))).getEntity();
					billId = billSegment.getBillId();
					logger.info("*****  billId = " +billId);
					logger.info("***** billSegment = " +billSegment);
				   }
					// Only the bill left after the loop is checked; Y on either characteristic
					// clears it, and the caller then tries getRecentBillNew.
					if (("Y").equalsIgnoreCase(getBillCharVal(isDummyBill, billId)) || ("Y").equalsIgnoreCase(getBillCharVal(isMigrateBill, billId)))
					{
						billId=null;
					}
				}
			logger.info("*** " + "getLastYearSameMonthBillId = " + billId);
			return billId;
		}
		else {
			logger.info("*** lastXNonProvisionalEnergyBills & lastXNonProvisionalEnergyBillsFromOldSA are either null or empty *** ");
			return billId;
		}
	}

	/**
	 * Builds the reference date, moves it back one year, and returns each qualifying segment's
	 * latest read that covers that date. Example: a reference date one year after a segment's
	 * start, falling before that segment's end, selects that segment.
	 */
	private List<SQLResultRow> getLastXMonthsNonProvisionalEnergyBills(boolean lastSameMonth, ServiceAgreement sa) {
		logger.info("*** getLastXMonthsNonProvisionalEnergyBills() (Start):" + getSystemDateTime().getTime());
		PreparedStatement preparedStatement=null;
		Date bsegEndDate = null;
		Date lastYrMnthDate = null;
		Date brReadDate = null;
		// The starting reference is the eligible start date, set by read() before this runs; the
		// BR2 read date of the account's latest complete bill replaces it when there is one.
		if(lastSameMonth)
			bsegEndDate = eligibleStartDate;

		Bill_Id latestBillId = getLatestBillId(sa.getAccount());
		if(!isNull(latestBillId))
			brReadDate =repBrEndDate(latestBillId); 
		if(!isNull(brReadDate))
				bsegEndDate = brReadDate;

		logger.info("*** New bsegEndDate After comparing fetched = " + bsegEndDate);
		// Without any reference date, the SA start date less one year is used instead.
		if (!isNull(bsegEndDate)) { 
			lastYrMnthDate = bsegEndDate.addYears(-1);
		}
		else { 
			logger.info("*** Using SAStartDate as substract Date = " + sa.getStartDate());
			lastYrMnthDate = sa.getStartDate().addYears(-1);
		}
		logger.info("*** " + "lastYrMnthDate = " + lastYrMnthDate);
		StringBuilder lastXMonthsNonProvisionalEnergyBillsQuery = new StringBuilder();
		
	    lastXMonthsNonProvisionalEnergyBillsQuery .append("SELECT ACCT_ID,BILL_ID,BSEG_ID,SP_ID,START_DT,END_DT,END_REG_READ_ID,MR_ID,END_READ_DTTM,UOM_CD,READ_TYPE_FLG,BILL_DT ");
	    lastXMonthsNonProvisionalEnergyBillsQuery .append(" FROM ( ");
	    lastXMonthsNonProvisionalEnergyBillsQuery .append(" SELECT BILL.ACCT_ID,BILL.BILL_ID , BSEG.BSEG_ID ,BSEG.SA_ID, BSR.SP_ID,BSEG.START_DT ,BILL.BILL_DT, ");
	    lastXMonthsNonProvisionalEnergyBillsQuery .append(" BSEG.END_DT , RR.MR_ID , BSR.END_REG_READ_ID ,BSR.END_READ_DTTM ,RR.READ_TYPE_FLG , BSR.UOM_CD, ");
	    // Numbering each segment's reads by end read time, newest first, and keeping SRLNO = 1
	    // leaves one row per segment, its latest read; the read-type filter is applied after that
	    // choice.
	    lastXMonthsNonProvisionalEnergyBillsQuery .append(" ROW_NUMBER() OVER (PARTITION BY BSR.BSEG_ID ORDER BY BSR.END_READ_DTTM DESC ) SRLNO ");
	    lastXMonthsNonProvisionalEnergyBillsQuery .append(" FROM  CI_BILL BILL, CI_BSEG BSEG , CI_BSEG_READ BSR , CI_REG_READ RR ");
	    lastXMonthsNonProvisionalEnergyBillsQuery .append(" WHERE BILL.BILL_ID = BSEG.BILL_ID ");
	    lastXMonthsNonProvisionalEnergyBillsQuery .append(" AND   BSEG.BSEG_ID = BSR.BSEG_ID ");
	    lastXMonthsNonProvisionalEnergyBillsQuery .append(" AND   BILL.ACCT_ID =:acctid");
	    lastXMonthsNonProvisionalEnergyBillsQuery .append(" AND   BSEG.SA_ID   =:saId ");
	    if(lastSameMonth){
	    // The segment must start on or before the reference date and end strictly after it; the
	    // date goes into the SQL as a quoted literal in its toString form.
	    lastXMonthsNonProvisionalEnergyBillsQuery .append(" AND  BSEG.START_DT " + "<=" + "'" + lastYrMnthDate.toString() + "'");
	    lastXMonthsNonProvisionalEnergyBillsQuery .append(" AND  BSEG.END_DT " + ">" + "'" + lastYrMnthDate.toString() + "'");
	    }
	    lastXMonthsNonProvisionalEnergyBillsQuery .append(" AND   RR.REG_READ_ID = BSR.END_REG_READ_ID");
	    lastXMonthsNonProvisionalEnergyBillsQuery .append(" AND   BSR.MSR_PEAK_QTY_SW = 'N'");
	    lastXMonthsNonProvisionalEnergyBillsQuery .append(" AND   BSEG.BSEG_STAT_FLG in('50','70')");
	    lastXMonthsNonProvisionalEnergyBillsQuery .append(" AND   BSEG.MASTER_BSEG_ID = ' ' ");
	    lastXMonthsNonProvisionalEnergyBillsQuery .append(" ORDER BY BSR.END_READ_DTTM DESC)");
	    lastXMonthsNonProvisionalEnergyBillsQuery .append(" WHERE SRLNO = 1 ");
	    lastXMonthsNonProvisionalEnergyBillsQuery .append(" AND   READ_TYPE_FLG in ('60','70') ");
	    preparedStatement = createPreparedStatement(lastXMonthsNonProvisionalEnergyBillsQuery.toString());
	    preparedStatement.bindId("acctid", sa.getAccount().getId());
	    preparedStatement.bindId("saId", sa.getId());
	    logger.info("*** getLastXMonthsNonProvisionalEnergyBills() (End):" + getSystemDateTime().getTime());
		return preparedStatement.list();
		 
	}
	

	/**
	 * Returns the most recently created complete bill on the account that has a frozen segment on
	 * this SA and a BILBASIS characteristic of OK, or null when there is none or when it is marked
	 * DUMMYBIL or MIGBLFIN Y.
	 */
	private Bill_Id getRecentBillNew(ServiceAgreement_Id saId) {
		logger.info("*** getRecentBillNew ***");
		Bill_Id latestBill = null;
		BillSegment_Id latestBsegId = null;
		Account acct = saId.getEntity().getAccount();
		CharacteristicType_Id charId= new CharacteristicType_Id("BILBASIS");
		Query<QueryResultRow> getLatestBillId = createQuery(
					"FROM Bill bill, BillSegment bseg, BillCharacteristic bc where bill.account= :acct AND bill.billStatus = :status AND bseg.billId = bill.id AND bseg.serviceAgreement.id = :saId AND bseg.billSegmentStatus = :bsegStatus AND bill.id = bc.id.bill AND bc.id.characteristicType = :bchar AND bc.characteristicValue = :cv1 ");
		getLatestBillId.bindEntity("acct", acct);
		getLatestBillId.bindId("saId", (StringId) saId);
		getLatestBillId.bindLookup("status", BillStatusLookup.constants.COMPLETE);
		getLatestBillId.bindLookup("bsegStatus", BillSegmentStatusLookup.constants.FROZEN);
		getLatestBillId.bindEntity("bchar", (SimpleKeyedBusinessEntity) charId.getEntity());
	    	getLatestBillId.bindStringProperty("cv1", BillCharacteristic.properties.characteristicValue, "OK");
		getLatestBillId.addResult("billid", "bill.id");
		getLatestBillId.addResult("bsegid", "bseg.id");
		getLatestBillId.addResult("creationDateTime", "bill.creationDateTime");
		getLatestBillId.orderBy("creationDateTime", -1);
		QueryResultRow row = null;
		// Ordering by creation time descending makes firstRow the newest match; the segment id is
		// read but not used further.
		if(!isNull(getLatestBillId.firstRow())){
		row = getLatestBillId.firstRow();
		latestBill = (Bill_Id) row.get("billid");
		latestBsegId = (BillSegment_Id) row.get("bsegid");

			if (("Y").equalsIgnoreCase(getBillCharVal(isDummyBill, latestBill)) || ("Y").equalsIgnoreCase(getBillCharVal(isMigrateBill, latestBill)))
			{
				latestBill=null;
			}
		}

		logger.info("*** getRecentBillNew latestBill = " +latestBill);
		return latestBill;
	}
	/**
	 * Newest complete bill of the account by creation time, with no SA filter; null when the
	 * account has none.
	 */
	public Bill_Id getLatestBillId(Account acct) {
		logger.info("*** getLatestBillId ***");
		Bill_Id billid = null;
		Bill_Id latestBill = null;
		Query<QueryResultRow> getLatestBillId = createQuery(
					"FROM Bill bill where bill.account= :acct AND bill.billStatus = :status");
		getLatestBillId.bindEntity("acct", acct);
		getLatestBillId.bindLookup("status", BillStatusLookup.constants.COMPLETE);
		getLatestBillId.addResult("billid", "bill.id");
		getLatestBillId.addResult("creationDateTime", "bill.creationDateTime");
		getLatestBillId.orderBy("creationDateTime", -1);
		QueryResultRow row = null;
		if(!isNull(getLatestBillId.firstRow())){
		row = getLatestBillId.firstRow();
		billid = (Bill_Id) row.get("billid");
		latestBill = billid; 
		}

		logger.info("*** getLatestBillId = " +latestBill);
		return latestBill;
	}
	/**
	 * READ_DT of the most recently completed BR2 record with status 50 linked to the bill; null
	 * when none exists.
	 */
	public Date repBrEndDate(Bill_Id billId) {
		logger.info("*** repBrEndDate ***");
		StringBuilder repBrEndDate = new StringBuilder();
		repBrEndDate.append("SELECT A.READ_DT FROM CM_BREV_MR A, CM_BREV B, CM_BREV_BILLS C WHERE A.BR_ID = B.BR_ID AND A.BR_ID = C.BR_ID AND C.BILL_ID = :billId AND B.BR_TYPE_FLG = 'BR2' AND B.BR_STATUS_FLG = '50' ORDER BY B.COMPLETION_DTTM DESC ");
		PreparedStatement preparedStatement = createPreparedStatement(repBrEndDate.toString());
		preparedStatement.bindId("billId", billId);
		SQLResultRow row = null;
		Date dt = null;
		if(!isNull(preparedStatement.firstRow() )){
		row = preparedStatement.firstRow();
		dt = row.getDate("READ_DT");
		logger.info("*** repBrEndDate = " +dt);
		}
		return dt;
	}


		/**
		 * Returns the first frozen segment on the bill whose master segment id is blank, that is,
		 * a master segment; null when there is none.
		 */
		private BillSegment_Id getMasterBsegId(Bill_Id bill_Id) {
			
			BillSegment_Id billSegment_Id=null;
			StringBuilder queryStr = new StringBuilder();
			queryStr.append(" from BillSegment bseg where bseg.billSegmentStatus=:bsegStatus ");
			queryStr.append(" and bseg.masterBillSegmentId =' ' and bseg.billId=:bill_Id ");
			Query bsegQuery = createQuery(queryStr.toString());
			bsegQuery.bindLookup("bsegStatus", BillSegmentStatusLookup.constants.FROZEN); 
			bsegQuery.bindId("bill_Id", bill_Id);
			bsegQuery.addResult("bsegId", "bseg.id");	
			if (bsegQuery.listSize() > 0) {
				billSegment_Id = (BillSegment_Id)bsegQuery.firstRow();
				
			}
				
			return billSegment_Id;
			
		}
	

	/**
	 * Previous-bill quantities come from the database for KVAH at the two TOU codes; current ones
	 * are parsed from the header strings, which must hold numbers or the BigDecimal constructor
	 * throws.
	 */
	private void computeConcessionalConsumption() {
	
		uom = new UnitOfMeasure_Id("KVAH").getEntity();
		tou2122 = new TimeOfUse_Id("21-22").getEntity();
		tou22530 = new TimeOfUse_Id("22-5:30").getEntity();
		
		BigDecimal preTodKvah2122 = getBillSegmentRegisterServiceQuantity(previousMasterBsegId.getEntity(), uom, tou2122);
		BigDecimal preTodKvah22530 = getBillSegmentRegisterServiceQuantity(previousMasterBsegId.getEntity(), uom, tou22530);
		BigDecimal currTodKvah2122 = new BigDecimal(curTodKvah2122);
		BigDecimal currTodKvah22530 = new BigDecimal(curTodKvah22530);
		getCalConcessionalConsump(preTodKvah2122, preTodKvah22530, currTodKvah2122, currTodKvah22530);
		
	}
	
	/**
	 * Sums billable quantity over the segment's service quantities for one unit and TOU; an empty
	 * result or a null sum gives zero.
	 */
	private BigDecimal getBillSegmentRegisterServiceQuantity(BillSegment billSegment, UnitOfMeasure uom, TimeOfUse tou) {
		logger.info("*** " + "getBillSegmentRegisterServiceQuantity(" + billSegment + "," + uom + "," + tou + ")");

		BigDecimal consumptionOfRegister = BigDecimal.ZERO;
		StringBuilder registerServiceQuantityQuery = new StringBuilder();
		
		registerServiceQuantityQuery.append(" FROM BillSegmentServiceQuantity BSQ ");
		registerServiceQuantityQuery.append(" WHERE BSQ.id.unitOfMeasure =:uom ");
		registerServiceQuantityQuery.append(" AND BSQ.id.timeOfUse =:tou ");
		registerServiceQuantityQuery.append(" AND BSQ.id.billSegment =:bsegid ");
		Query getRegisterServiceQuantity = createQuery(registerServiceQuantityQuery.toString());
		getRegisterServiceQuantity.bindId("uom", uom.getId());
		// A null TOU binds TimeOfUse_Id.NULL in place of a missing id.
		getRegisterServiceQuantity.bindId("tou", tou == null ? (StringId) TimeOfUse_Id.NULL : (StringId) tou.getId());
		getRegisterServiceQuantity.bindId("bsegid", billSegment.getId());
		getRegisterServiceQuantity.addResult("QUANT", "SUM(BSQ.billableServiceQuantity)");
		if (getRegisterServiceQuantity.listSize() > 0) {
			BigDecimal quant = (BigDecimal) getRegisterServiceQuantity.firstRow();
			consumptionOfRegister = quant == null ? BigDecimal.ZERO : quant;
		} else consumptionOfRegister = BigDecimal.ZERO; 
		
	    
		logger.info("*** consumptionOfRegister = " + consumptionOfRegister);
		return consumptionOfRegister;
	}
	/**
	 * Compares X, the current TOU quantity scaled to the eligible days, with Y, the earlier
	 * quantity scaled the same way and by CL-CD and E. For S it writes X-Y rounded up to two
	 * decimals when X is greater, else 0.999; for R it writes Y when X is greater, else N.
	 */
	private void getCalConcessionalConsump(BigDecimal preTodKvah2122, BigDecimal preTodKvah22530,
			BigDecimal currTodKvah2122, BigDecimal currTodKvah22530) {

		logger.info("*** " + "getCalConcessionalConsump(" + preTodKvah2122 + "," + preTodKvah22530 + "," + currTodKvah2122
					+ "," + currTodKvah22530 + ")");
				
			BigDecimal value = BigDecimal.ZERO;
			BigDecimal x = null;
			BigDecimal y = null;
			
		   x = getXvalue(currTodKvah2122, currTodKvah22530);
			
		   y = getYvalue(preTodKvah2122, preTodKvah22530);
						
		    if("S".equalsIgnoreCase(actionFlag)) {
					// Equal values count as not greater, so X equal to Y gives the default.
					if(x.compareTo(y) > 0) 
					{
						value =x.subtract(y); 
						// ROUND_CEILING rounds toward positive infinity; X-Y is positive here, so
						// 8.401 becomes 8.41 and 8.4 stays 8.40.
						value = value.setScale(2, BigDecimal.ROUND_CEILING);
						logger.info("*** As X is greater than Y so return X-Y SQR value = " + value);
						root.put(STRUCTURE.TOT_BILL_SQ , value); 
						
					} 
					else
						{
						logger.info("*** As X is less than Y so return default SQR value.");
						root.put(STRUCTURE.TOT_BILL_SQ , sqrValue);
						}
					}
		    else {
		    	// The R result is also stored in the validateLabel field as well as in root.
		    	if(x.compareTo(y) > 0) {
		    		validateLabel = "Y";
		    		logger.info("*** As X is greater than Y so return 'Y' rate value.");
		    		root.put(STRUCTURE.VALIDATE_LBL , validateLabel);
		    	}else {
		    		validateLabel = "N";
		    		logger.info("*** As X is less than Y so return 'N' rate value.");
		    		root.put(STRUCTURE.VALIDATE_LBL , validateLabel);
		    	}
		    }
			logger.info("*** getCalConcessionalConsump END *** ");
	}

	/**
	 * X = (current 21-22 + 22-5:30 quantities) / billDays times c eligible days. Example: 180 +
	 * 120 = 300, billDays 30 gives 10; with c = 21, X = 210.
	 */
	private BigDecimal getXvalue(BigDecimal currTodKvah2122, BigDecimal currTodKvah22530) {
		BigDecimal a = BigDecimal.ZERO;
		BigDecimal b = BigDecimal.ZERO;
		BigDecimal x = BigDecimal.ZERO;
		BigDecimal aDb =  BigDecimal.ZERO;
		long c = 0;
		a = currTodKvah2122.add(currTodKvah22530);
		logger.info("*** After Adding Value of A = " + a);
		b = billDays;		
		logger.info("*** Value of B = " + b);
		aDb =a.divide(b,mathContext);
		logger.info("*** Value of A divide by B = " + aDb);
		logger.info("*** At X value isFirstBill = " + isFirstBill);
				// The day count c depends on the case: for a first bill, end - start + 1;
				// otherwise end - start when the eligible start differs from the season start,
				// else end - start + 1. Example: eligible end 20 days after start gives 21, 20, or
				// 21.
				if (isFirstBill) {
					c = eligibleEndDate.difference(eligibleStartDate).getTotalDays()+1;
					logger.info("*** if first bill:::End date subtract start date value of C = " + c);
				} else if (eligibleStartDate.compareTo(seasonStartDate) != 0) {
					c = eligibleEndDate.difference(eligibleStartDate).getTotalDays();
					logger.info("*** Not first bill : End date subtract start date is value of C = " + c);
				} else {
					c = eligibleEndDate.difference(eligibleStartDate).getTotalDays() + 1;
					logger.info("*** Not first bill : End date subtract start date then add 1 Day is value of C = "+ c);
				}
		// c is a long here, but getYvalue builds it with BigDecimal.valueOf; both use the same
		// three rules.
		x = (aDb.multiply(new BigDecimal(c)));
		logger.info("*** Value of X = " +x);
		return x;
	}

	/**
	 * Y = (earlier TOU quantities / earlier billed days) times (c / CL-CD) times E. Example: 150 +
	 * 90 = 240 over 30 days gives 8; c = 21, CL-CD 100 gives 0.21, times E 120 gives 25.2; Y =
	 * 201.6, so X = 210 yields 8.40.
	 */
	private BigDecimal getYvalue(BigDecimal preTodKvah2122, BigDecimal preTodKvah22530) {
		BigDecimal a = BigDecimal.ZERO;
		BigDecimal b = BigDecimal.ZERO;
		BigDecimal d = BigDecimal.ZERO;
		BigDecimal e = BigDecimal.ZERO;
		BigDecimal y = BigDecimal.ZERO;
		BigDecimal aDb = BigDecimal.ZERO;
		BigDecimal cDd = BigDecimal.ZERO;
		BigDecimal cDdintoe = BigDecimal.ZERO;
		BigDecimal c = BigDecimal.ZERO;
		a= preTodKvah2122.add(preTodKvah22530);
		logger.info("*** After Adding Value of A = " +a);
		// Billed days of the earlier master segment; getBilledDays returns zero when the quantity
		// is missing, and a zero divisor makes divide throw.
		b = getBilledDays(previousMasterBsegId);
		logger.info("*** Value of B = " +b);
		aDb =a.divide(b,mathContext);
		logger.info("*** A divide by B = "+aDb);
		logger.info("*** At Y value isFirstBill = " + isFirstBill);
		if (isFirstBill) {
				c = BigDecimal.valueOf(eligibleEndDate.difference(eligibleStartDate).getTotalDays()+1);
				logger.info("*** if first bill::End date subtract start date value of C = " +c);
			}	else if (eligibleStartDate.compareTo(seasonStartDate) != 0) {
				c = BigDecimal.valueOf(eligibleEndDate.difference(eligibleStartDate).getTotalDays());
				logger.info("*** Not first bill: End date subtract start date is value of C = " +c);
				} else {
				c = BigDecimal.valueOf(eligibleEndDate.difference(eligibleStartDate).getTotalDays()+1);
				logger.info("*** Not first bill: End date subtract start date then add 1 Day is value of C = "+ c);
		}	
					// CL-CD quantity of the earlier master segment, used as the divisor for c; it
					// too is zero when the row is missing.
					d = getClCd(previousMasterBsegId);
					logger.info("*** Value of D = " +d);
					cDd = c.divide(d,mathContext);
					logger.info("*** Value of C divide by D = " +cDd);
					// E is the current SQ1 header value, so Y mixes earlier quantities with a
					// current factor.
					e = clCdval;
					logger.info("*** Value of E  = " +e);
					cDdintoe = cDd.multiply(e);
					logger.info("*** C divide by D multiply by E = " +cDdintoe);
					y = aDb.multiply(cDdintoe);
					logger.info("*** Value of Y = " +y);
		return y;
	}
	
	/**
	 * Billable quantity for the BILLDAYS identifier on the segment, or zero when there is no row;
	 * when several rows exist, the first one is used.
	 */
	public BigDecimal getBilledDays(BillSegment_Id bsegId) {

		logger.info("*** " + "getBilledDays( " + bsegId + ")");
		BigDecimal days = BigDecimal.ZERO;
		@SuppressWarnings("unchecked")
		Query<BigDecimal> saQuery = createQuery("from BillSegmentServiceQuantity sq where sq.id.billSegment=:bseg and sq.id.serviceQuantityIdentifier=:sqicd");
		saQuery.bindId("bseg", bsegId);
		saQuery.bindId("sqicd", new ServiceQuantityIdentifier_Id("BILLDAYS"));
		saQuery.addResult("bill_sq", "sq.billableServiceQuantity");
		if (saQuery.listSize() > 0) {
			days = saQuery.firstRow();
	        logger.info("**Bill Days = " + days); 

		}
		return days;
	}

	/**
	 * Same lookup as getBilledDays but for the CL-CD identifier; the local is named days although
	 * it holds that quantity.
	 */
	public BigDecimal getClCd(BillSegment_Id bsegId) {

		logger.info("*** " + "getClCd( " + bsegId + ")");
		BigDecimal days = BigDecimal.ZERO;
		@SuppressWarnings("unchecked")
		Query<BigDecimal> saQuery = createQuery("from BillSegmentServiceQuantity sq where sq.id.billSegment=:bseg and sq.id.serviceQuantityIdentifier=:sqicd");
		saQuery.bindId("bseg", bsegId);
		saQuery.bindId("sqicd", new ServiceQuantityIdentifier_Id("CL-CD"));
		saQuery.addResult("bill_sq", "sq.billableServiceQuantity");
		if (saQuery.listSize() > 0) {
			days = saQuery.firstRow();
				logger.info("** CL-CD = " + days);
			}		
		return days;
	}
	/**
	 * Scans the bill's characteristics for the first one of the given type and returns its trimmed
	 * value by the type's value kind; the empty string when the bill has none, which never equals
	 * Y.
	 */
	public String getBillCharVal(CharacteristicType characteristicType, Bill_Id bill_Id) {

		logger.info("*** " + "getBillCharVal(" + characteristicType + "," + bill_Id + ")");
		String charValue = "";
		Set billCharSet = bill_Id.getEntity().getCharacteristics().asSet();
		Iterator billCharItr = billCharSet.iterator();
		BillCharacteristic billCharacteristic;
		String charType;
		while (billCharItr.hasNext()) {
			billCharacteristic = (BillCharacteristic) billCharItr.next();
			charType = (billCharacteristic.getId().getCharacteristicType()).getId().getIdValue().trim();

			if (charType.trim().equalsIgnoreCase(characteristicType.getId().getIdValue().trim())) {
				if (characteristicType.getCharacteristicType().isAdhocValue()) {
					charValue = billCharacteristic.getAdhocCharacteristicValue().trim();
				} else if (characteristicType.getCharacteristicType().isPredefinedValue()) {
					charValue = billCharacteristic.getCharacteristicValue().trim();
				} else if (characteristicType.getCharacteristicType().isForeignKeyValue()) {
					charValue = billCharacteristic.getCharacteristicValueForeignKey1().trim();
				}
				// It stops at the first matching type, so the scan's order decides which value is
				// returned if a bill carries more than one.
				break;
			}
		}
		logger.info("*** getBillCharVal = " + charValue);
		return charValue;
	}
 }
