/*
 * Post-processes a completed regular bill by writing characteristics and cycle data onto it and
 * then notifying the customer. invoke() runs the whole path, and setBill must be called first
 * because every step reads the shared bill field. The master service agreement's segments on the
 * bill decide the bill-basis characteristic from their latest end reads, unless a stored database
 * function marks the account for bypass. Configured account characteristics are then copied onto
 * the bill, and the bill and its segments are stamped with the bill cycle and the matching window
 * start date. After that the late payment charge date is saved, the SMS service is called, and a
 * BILLMNTH characteristic is set from the bill cycle's newest pre-audit binder init date.
 */
package com.norritec.cm.domain.billing.algorithm;

import com.norritec.base.api.ListFilter;
import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.api.lookup.ServiceAgreementStatusLookup;
import com.norritec.ccb.domain.admin.billCycle.entity.BillCycleSchedule;
import com.norritec.ccb.domain.admin.billCycle.entity.BillCycle_Id;
import com.norritec.ccb.domain.admin.customerClass.algorithm.postBillCompletion.CustomerClassPostBillCompletionAlgorithmSpot;
import com.norritec.ccb.domain.billing.bill.entity.Bill;
import com.norritec.ccb.domain.billing.bill.entity.BillCharacteristic;
import com.norritec.ccb.domain.billing.bill.entity.BillCharacteristic_DTO;
import com.norritec.ccb.domain.billing.bill.entity.BillCharacteristic_Id;
import com.norritec.ccb.domain.billing.bill.entity.BillCharacteristics;
import com.norritec.ccb.domain.billing.bill.entity.Bill_DTO;
import com.norritec.ccb.domain.billing.bill.entity.Bill_Id;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegment;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegment_DTO;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegment_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountCharacteristic;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.meterread.meterRead.entity.RegisterRead_Id;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.cm.domain.interfaces.common.bussinessComp.SmsAlert_Impl;
import com.norritec.cm.domain.metering.meterReads.businesscomp.CmMeterReadsBusinessComponant_Impl;
import com.norritec.cm.domain.metering.meterReads.common.CmMeterReadConstants;
import com.norritec.cm.domain.metering.meterReads.maintenanceObj.CmEstimationDetail;
import com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.Cmchkpradt_Id;
import com.norritec.cm.domain.newConnection.businessComp.CmPostCaseCharToEntityCharBusinessComp_Impl;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Post bill completion algorithm: sets the bill basis characteristics, copies
 * account characteristics onto the bill, stamps the bill cycle and window start
 * date, sets the late payment charge date and sends the SMS alert.
 */
public class CmCustomerClassPostBillCompl_Impl
		extends
			CmCustomerClassPostBillCompl_Gen
		implements
			CustomerClassPostBillCompletionAlgorithmSpot {

	/**
	 * Per-call state shared between invoke() and the private helpers; bill comes from setBill, and
	 * most of the rest is filled in during invoke().
	 */
	Bill bill = null;
	Account account = null;
	Bill_Id bill_Id = null;
	CmMeterReadsBusinessComponant_Impl meterReadsBusinessComponant = null;
	CmAutoCancelProvBills_Impl autoCancelProvBills = null;
	List<BillSegment_Id> billSegmentList = null;
	BillSegment_Id billSegment_Id = null;
	ServiceAgreement_Id masterElectricSA_Id = null;
	BillSegment_DTO billSegment_DTO = null;
	BillSegment billSegment = null;
	Bill_DTO billDto = null;
	String readType = "";
	BillCycle_Id billCycle_Id = null;
	PreparedStatement updBill = null;
	PreparedStatement updBilSeg = null;

	/* Static Logger Object **/
	private final static Logger logger = LoggerFactory
			.getLogger(CmCustomerClassPostBillCompl_Impl.class);

	/* Setter method for Bill Entity **/
	public void setBill(Bill bill) {
		// Must be set before invoke(), which dereferences bill on its first statement.
		this.bill = bill;
	}

	/* Method Overriding the external method **/
	public void invoke() {
		logger
				.info(new StringBuilder(
						" In CmCustomerClassPostBillCompl_Impl --- OFFCYC_BGEN ID value--> ")
						.append(bill.getOffCycleBillGeneratorId().trim())
						.toString());
		// Only bills with a blank off-cycle bill generator id are processed; for any other bill
		// invoke() only logs.
		if (isBlankOrNull(bill.getOffCycleBillGeneratorId().trim())) {
			account = bill.getAccount();
			bill_Id = bill.getId();
			// The master service agreement is searched among agreements in these five statuses, so
			// an agreement that is closed or stopped can still be picked.
			List<ServiceAgreementStatusLookup> lSAs = new ArrayList<ServiceAgreementStatusLookup>();
			lSAs.add(ServiceAgreementStatusLookup.constants.ACTIVE);
			lSAs.add(ServiceAgreementStatusLookup.constants.CLOSED);
			lSAs.add(ServiceAgreementStatusLookup.constants.REACTIVATED);
			lSAs.add(ServiceAgreementStatusLookup.constants.PENDING_STOP);
			lSAs.add(ServiceAgreementStatusLookup.constants.STOPPED);
			meterReadsBusinessComponant = new CmMeterReadsBusinessComponant_Impl();

			masterElectricSA_Id = meterReadsBusinessComponant
					.getMasterServiceAgreement(account, lSAs);

			// Records an error naming the account when no master agreement is found in the listed
			// statuses.
			if (isNull(masterElectricSA_Id)) {
				addError(MessageRepository.noMasterServiceAgreement(account
						.getId().getIdValue()));
			}

			// getMasterBillSegments returns null rather than an empty list when the master
			// agreement has no segment on this bill, so the null check here covers the empty case.
			billSegmentList = getMasterBillSegments(masterElectricSA_Id, bill_Id);
			if (isNull(billSegmentList)) {
				addError(MessageRepository.noMsgMasterBilSegId());
			}

			/* Check for flagging Account if it is for Unmetered accounts */
			String byPassSwitch = null;
			// Defaults to "N", so the read-type path below runs unless the unmetered check
			// explicitly answers "B".
			byPassSwitch = "N";
			StringBuffer query = new StringBuffer();
			query
					.append(" SELECT EXCP_FLG, EXCP_MSG FROM TABLE(CISADM.CM_APP_SERVICE.CM_CHECK_UNMETERED(:ACCTID)) ");
			logger.info(query.toString());
			SQLResultRow row = null;
			PreparedStatement preparedStatement = null;
			try {
				logger.info("Here3");
				preparedStatement = createPreparedStatement(query.toString());
				preparedStatement.bindId("ACCTID", account.getId());
				// Only the first row of the function's result is read; its EXCP_FLG decides the
				// bypass.
				row = preparedStatement.firstRow();
				if (row.get("EXCP_FLG").toString().equalsIgnoreCase("B")) {
					byPassSwitch = "Y";
				} else {
					byPassSwitch = "N";
				}
			} catch (Exception e) {
				logger.error(new StringBuilder("Exception ")
						.append(e.getMessage()).toString());
			} finally {
				if (notNull(preparedStatement))
					preparedStatement.close();
			}

			if (byPassSwitch.equalsIgnoreCase("N")) {
				// The same bill-basis characteristic is written once per segment, and setBillChar
				// overwrites an existing one, so the last segment wins: segments read as average
				// then provisional leave "PR" on the bill.
				for (BillSegment_Id billSegmentId : billSegmentList) {
					readType = checkBillReadType(billSegmentId);

					//If AvarageProvisional , Drop a bill Char
					if (readType.equals(getAvgReadType().trim())) {
						setBillChar(getBilBasicCharType(), bill_Id, "AV");
						//Method call to get current Average provisional value
						Map<String, String> map = getBillingRegister(masterElectricSA_Id);
						String expflag = null;
						String billoption = null;
						if (!map.isEmpty()) {
							expflag = map.get("excFlg");
							logger.info(new StringBuilder(
									" value of expflag = ").append(expflag).toString());
							billoption = map.get("billOpt");
							logger.info(new StringBuilder(
									" value of billoption = ")
									.append(billoption).toString());
							// The estimation detail lookup runs only when the exception flag is
							// not "Y" and a bill option is present; the bill option is used as the
							// unit of measure.
							if (!"Y".equals(expflag)
									&& !isBlankOrNull(billoption)
									&& !isEmptyOrNull(billoption)) {
								String flag = null;
								String estflag = null;
								// Estimation details are matched by this bill and by a unit of
								// measure equal to the bill option; only the first matching row is
								// used.
								Query estimationDetailQuery = createQuery(" from CmEstimationDetail est where est.id.bill.id = :billId and est.unitOfMeasure = :uom");
								estimationDetailQuery.bindStringProperty("uom",
										CmEstimationDetail.properties.unitOfMeasure,
										billoption);
								estimationDetailQuery.bindId("billId", bill_Id);
								estimationDetailQuery
										.addResult("flag", "est.readComment1");
								estimationDetailQuery.addResult("estflag",
										"est.readComment");
								if (estimationDetailQuery.listSize() != 0) {
									QueryResultRow resultRow = (QueryResultRow) estimationDetailQuery
											.firstRow();
									flag = (String) resultRow.get("flag");
									String estflg = (String) resultRow
											.get("estflag");
									logger.info("::::ESTFlag :::::" + estflg);
									// The sub bill-basis characteristic is set only when the
									// trimmed readComment1 equals the configured average
									// provisional value, and it stores that same trimmed value.
									if (!isEmptyOrNull(flag)
											&& getAverageProvisionalCharVal()
													.trim().equals(
															flag.trim())) {
										setBillChar(
												new CharacteristicType_Id(
														getSubBillBasisCharType()
																.trim())
														.getEntity(), bill_Id,
												flag.trim());
									}
									// A comment made only of spaces fails the second check, so no
									// average estimation characteristic is written for it.
									if (!isEmptyOrNull(estflg)
											&& !isEmptyOrNull(estflg.trim())) {

										// Keeps the first two letters in upper case, so " ab12 "
										// gives "AB". A one-character trimmed comment is kept
										// whole.
										estflag = ((String) resultRow
												.get("estflag")).trim();
										estflag = estflag.substring(0,
												Math.min(2, estflag.length()))
												.toUpperCase();
										logger
												.info("::::ESTFlag after Substring value:::::"
														+ estflag);

										if (!isEmptyOrNull(estflag)) {
											//----Setting average estimation char type on bill
											setBillChar(
													new CharacteristicType_Id(
															getAverageEstimationChartype()
																	.trim())
															.getEntity(),
													bill_Id, estflag.trim());
										}
									}
								}
							}
						}
					}
					// Add Provisional Char to the Bill if readType is provisional
					else if (readType.equals(getProvnlReadType().trim())) {
						// Provisional reads give "PR"; any read type other than the average and
						// provisional ones gives "OK".
						setBillChar(getBilBasicCharType(), bill_Id, "PR");
					} else {
						setBillChar(getBilBasicCharType(), bill_Id, "OK");
					}
				}
			}
			else {
				// Bypassed accounts get "OK" as the bill basis without their segments' reads being
				// examined.
				setBillChar(getBilBasicCharType(), bill_Id, "OK");

			}

			// Copy the configured account characteristics onto the bill
			String[] charTypes = getCharTypeForBillChar().split(",");

			// Each comma-separated entry of the soft parameter is used as a characteristic type
			// code exactly as split.
			for (String charType : charTypes) {
				// The filter orders by effective date, newest first, so firstRow() yields the
				// account's most recent value for this type.
				ListFilter<AccountCharacteristic> acctCharFilter = account
						.getCharacteristics()
						.createFilter(
								" where this.id.characteristicType=:charTypeCd "
										+ "order by this.id.effectiveDate desc");
				CharacteristicType chrTypEnt = new CharacteristicType_Id(
						charType).getEntity();
				acctCharFilter.bindEntity("charTypeCd",
						(SimpleKeyedBusinessEntity<?>) chrTypEnt);
				String charVal = null;
				if (!isNull(acctCharFilter.firstRow())) {
					charVal = acctCharFilter.firstRow().getCharacteristicValue()
							.trim();
				}
				// Types with no account value, or with a blank one, are only logged and nothing is
				// added to the bill.
				if (!isNullOrEmpty(charVal)) {
					logger.info(new StringBuilder("Char Value for char type ")
							.append(charType).append(" is ").append(charVal)
							.toString());

					// The characteristic is always created with sequence 1; unlike setBillChar, no
					// existing bill characteristic is looked for.
					BillCharacteristic_Id billCharId = new BillCharacteristic_Id(
							new CharacteristicType_Id(charType), bill.getId(),
							BigInteger.ONE);
					BillCharacteristic_DTO billCharDTO = new BillCharacteristic_DTO();
					billCharDTO.setId(billCharId);
					billCharDTO.setCharacteristicValue(charVal);
					logger.info(new StringBuilder("About to add ").append(
							charType).append(" char on Bill").toString());
					billCharDTO.newEntity();
				} else {
					logger.info(new StringBuilder("Char Value for char type ")
							.append(charType).append(" is ").append(charVal)
							.toString());
				}
			}

			// Stamp the bill cycle and window start date on the bill and its segments
			billCycle_Id = account.fetchBillCycle().getId();
			if (isNull(billCycle_Id)) {
				logger.info("no Bill Cycle Code Identified...");
				addError(MessageRepository.noBillCycCodeDef(account.getId()
						.getIdValue()));
			}
			Date winStartDt = null;
			// The schedule whose window contains the bill date, both ends inclusive, supplies the
			// window start; for a window from day 1 to day 5, bill dates on day 1 and day 5 both
			// match, and the first match found ends the loop.
			Set<BillCycleSchedule> billCycleSchedule = billCycle_Id
					.getEntity().getSchedules().asSet();
			for (BillCycleSchedule scdSet : billCycleSchedule) {
				Date wnSrtdt = scdSet.getId().getWindowStartDate();
				Date wnEndDt = scdSet.getWindowEndDate();
				Date bilDt = bill_Id.getEntity().getBillDate();
				if (wnSrtdt.isSameOrBefore(bilDt)
						&& wnEndDt.isSameOrAfter(bilDt)) {
					winStartDt = wnSrtdt;
					logger.info(new StringBuilder(
							"bill winStartDate-------->")
							.append(winStartDt).toString());
					break;
				}
			}
			// Records an error for the bill when no schedule window of its cycle covers the bill
			// date.
			if (isNull(winStartDt)) {
				addError(MessageRepository.noBillCycDtAgainstBilDt(bill_Id
						.getIdValue()));
			}
			// The bill row and, next, every segment row of the same bill get identical cycle code
			// and window start values through direct SQL updates.
			updBill = createPreparedStatement(" update CI_BILL set BILL_CYC_CD=:bilCycCd ,WIN_START_DT=:winDt  where BILL_ID=:bilId");
			updBill.bindId("bilCycCd", billCycle_Id);
			updBill.bindDate("winDt", winStartDt);
			updBill.bindId("bilId", bill_Id);
			updBill.executeUpdate();

			updBilSeg = createPreparedStatement(" update CI_BSEG set BILL_CYC_CD=:bilCycCd ,WIN_START_DT=:winDt  where BILL_ID=:bilId");
			updBilSeg.bindId("bilCycCd", billCycle_Id);
			updBilSeg.bindDate("winDt", winStartDt);
			updBilSeg.bindId("bilId", bill_Id);
			updBilSeg.executeUpdate();
			// Late payment charge date is the day after the due date
			Date dueDate = null;
			// The due date is read from the bill entity fetched again by id, after the SQL updates
			// above.
			dueDate = bill.getId().getEntity().getDueDate();
			logger.info(new StringBuilder(" Bill id is  :::::: ")
					.append(bill.getId()).toString());
			logger.info(new StringBuilder(" Due date is ::::::  ")
					.append(dueDate).toString());
			Bill_DTO bill_DTO = bill.getDTO();
			// The late payment charge date is the due date plus one day; a due date on day 10
			// gives day 11.
			bill_DTO.setLatePaymentChargeDate(dueDate.addDays(1));
			bill.setDTO(bill_DTO);
			// Persists the late payment charge date before the SMS call and the BILLMNTH step.
			saveChanges();

			//=========== SMS Change =========== START
			SmsAlert_Impl alert_Impl = new SmsAlert_Impl();
			if(notNull(bill_Id))
			{
				// Called with the trimmed bill id and a null second argument.
				alert_Impl.callSmsServiceOnBillComp(bill_Id.getIdValue().trim(), null);
			}			
			//=========== SMS Change =========== END

			Date initDate = null;

			//------------- Setting BILLMNTH char on Bill
			initDate = getPreAdtChkIdList(billCycle_Id);
			if (notNull(initDate)) {
				CmPostCaseCharToEntityCharBusinessComp_Impl businessComp_Impl = new CmPostCaseCharToEntityCharBusinessComp_Impl();
				// The day comes from String.valueOf, so day 7 gives "7", not "07".
				String initDate_date = new StringBuilder(String
						.valueOf(initDate.getDay())).toString();
				// The month part is the first three characters of the month value's text, with no
				// case change.
				String initDate_mon = initDate.getMonthValue().toString()
						.trim().substring(0, 3);
				String initDate_year = new StringBuilder(String
						.valueOf(initDate.getYear())).toString();
				// Pieces are joined as day/month/year with "/" separators.
				String bimder_init_dttm = new StringBuilder(String
						.valueOf(initDate_date)).append("/")
						.append(initDate_mon).append("/").append(initDate_year)
						.toString();
				logger.info(new StringBuilder(
						" bimder_init_dttm  Date is : ")
						.append(bimder_init_dttm).toString());
				if (notNull(bimder_init_dttm)) {
					// Records an error when the BILLMNTH characteristic type cannot be loaded; the
					// write below is still reached in the code as shown.
					if (isNull(new CharacteristicType_Id("BILLMNTH")
							.getEntity())) {
						addError(MessageRepository
								.invalidEntity("BILLMNTH on Bill Char"));
					}
					// This write uses the business component's setBillChar with the bill entity,
					// not this class's private setBillChar.
					businessComp_Impl.setBillChar(
							new CharacteristicType_Id("BILLMNTH").getEntity(),
							bill, bimder_init_dttm);
				}
			}
		}

	}

	/**
	 * Returns the trimmed read type of the segment's latest non-peak end register read, or null
	 * when that read has no register read id.
	 */
	private String checkBillReadType(BillSegment_Id billSegmentId) {
		RegisterRead_Id regReadId = null;
		StringBuffer billSegmentString = new StringBuffer();
		String readType = null;

		billSegmentString
				.append(" from BillSegmentRegisterRead bsegRead , RegisterRead registerRead ");
		billSegmentString
				.append(" where bsegRead.endRegisterReadingId = registerRead.id  ");
		billSegmentString
				.append(" and bsegRead.id.billSegment =:billSegment ");
		billSegmentString.append(" and bsegRead.measuresPeakQuantity =:msrPeak ");

		// Joins each segment register read to the register read it ends on, limited to this
		// segment and to non-peak measurements.
		Query billSegmentQuery = createQuery(billSegmentString.toString());

		billSegmentQuery.bindId("billSegment", billSegmentId);
		billSegmentQuery.bindBoolean("msrPeak", Bool.FALSE);

		billSegmentQuery.addResult("regReadId", "registerRead.id");
		billSegmentQuery.addResult("endReadDate", "bsegRead.endReadDateTime");
		// Sorting end read date descending makes firstRow() the latest end read of the segment.
		billSegmentQuery.orderBy("endReadDate", -1);

		// Records an error for the segment when it has no matching end read.
		if (isNull(billSegmentQuery.firstRow()))
			addError(MessageRepository.noEndreadOfBillSegment(billSegmentId
					.getIdValue()));

		QueryResultRow bsegQueryResult = (QueryResultRow) billSegmentQuery.firstRow();
		regReadId = (RegisterRead_Id) bsegQueryResult.get("regReadId");

		if (notNull(regReadId)) {
			readType = regReadId.getEntity().getReadType().getLookupValue()
					.fetchIdFieldValue().trim();
			if (!isBlankOrNull(readType))
				readType = readType.trim();
			logger.info(new StringBuilder("checkBillReadType  Value : ").append(
					readType).toString());
		} else {
			addError(MessageRepository.noEndreadOfBillSegment(billSegmentId
					.getIdValue()));
		}
		return readType;
	}

	/**
	 * To get the list of master electric bill segments of the bill.
	 * 
	 * @return List of Bill Segment Ids
	 */
	public List<BillSegment_Id> getMasterBillSegments(ServiceAgreement_Id saId,
			Bill_Id bill_Id) {
		// Bill segments are matched by both the master agreement and this bill, so other
		// agreements' segments on the bill are ignored.
		logger.info(new StringBuilder(
				"*** Start TimeStamp- getMasterBillSegments()***").append(
				getSystemDateTime().getTime()).toString());

		StringBuffer qryBuff = new StringBuffer(
				CmMeterReadConstants.EMPTY.toString());
		qryBuff.append(" from BillSegment bseg ");
		qryBuff.append(" where bseg.serviceAgreement =:masterSa ");
		qryBuff.append(" and bseg.billId=:billId ");

		Query<BillSegment_Id> qry = createQuery(qryBuff.toString());
		qry.bindId("masterSa", saId);
		qry.bindId("billId", bill_Id);
		qry.addResult("bsegId", "bseg.id");

		List<BillSegment_Id> bSeglistId = null;
		// An empty result returns null, not an empty list; callers must check for null.
		if (qry.list().size() > 0) {
			bSeglistId = qry.list();
			logger
					.info("----------picked binder(BillSegment_Id) are as below -----------");
		}
		logger.info(new StringBuilder("*** End TimeStamp- getMasterBillSegments()***").append(
				getSystemDateTime().getTime()).toString());
		return bSeglistId;
	}

	private void setBillChar(CharacteristicType charType, Bill_Id bill_Id,
			String charValue) {

		// Every existing characteristic whose type code matches, trimmed and ignoring case, is
		// updated to the new value; a match on any of them turns off the insert.
		BillCharacteristics billChars = bill.getCharacteristics();
		Boolean flag = true;
		for (BillCharacteristic billChar : billChars) {
			BillCharacteristic_DTO billCharDto = billChar.getDTO();
			if (billChar.fetchIdCharacteristicType().getId().getIdValue()
					.trim().equalsIgnoreCase(
							charType.getId().getIdValue().trim())) {
				billCharDto.setCharacteristicValue(charValue);
				billChar.setDTO(billCharDto);
				flag = false;
				logger
						.info(new StringBuilder(
								"update Bill Characterstic value with ")
								.append(charValue).toString());
			}
		}
		// With no match, a new characteristic is added at sequence 1 and saved at once, so a later
		// call for the same type finds and updates it.
		if (flag) {
			BillCharacteristic_Id billCharId = new BillCharacteristic_Id(
					charType.getId(), bill_Id, BigInteger.ONE);
			BillCharacteristic_DTO billCharDto = new BillCharacteristic_DTO();
			billCharDto.setId(billCharId);
			billCharDto.setCharacteristicValue(charValue);
			billCharDto.newEntity();
			saveChanges();
			logger.info(new StringBuilder("Insert Bill Characterstic value with ").append(
					charValue).toString());
		}
	}

	// Gets the latest binder init date of the pre-audit checks for the bill cycle
	private Date getPreAdtChkIdList(BillCycle_Id billCycle_Id) {
		logger.info("---- PostBillCompletion@getPreAdtChkIdList() method-- --START----");
		StringBuffer qryBuff = new StringBuffer("");
		// Pre-audit checks are selected by bill cycle only.
		qryBuff.append(" from Cmchkpradt pradt where pradt.billCycle =:billCycle");
		Query<Cmchkpradt_Id> ftQry = createQuery(qryBuff.toString());
		ftQry.bindId("billCycle", billCycle_Id);
		ftQry.addResult("preChkId", "pradt.id");
		ftQry.addResult("billDate", "pradt.binderInitDttm");
		// Sorting by binder init date descending makes the first row the newest check.
		ftQry.orderBy("billDate", -1);

		QueryResultRow firstRow = (QueryResultRow) ftQry.firstRow();
		logger.info("---- PostBillCompletion@getPreAdtChkIdList() method--END------");
		if (isNull(firstRow))
			return null;
		if (notNull(firstRow))
			return (Date) firstRow.get("billDate");

		return null;
	}

	/**
	 * Calls the stored function and returns the exception flag, exception
	 * message and bill option of the service agreement.
	 */
	private Map<String, String> getBillingRegister(ServiceAgreement_Id saId) {
		// One map per call; the keys are excFlg, excMsg and billOpt.
		Map<String, String> map = new HashMap<String, String>();
		PreparedStatement preparedStatement = null;
		List<SQLResultRow> rowList = null;
		StringBuffer query = new StringBuffer();
		query
				.append("SELECT EXCP_FLG,EXCP_MSG,OPT_VAL1 AS BILLOPT FROM TABLE(CISADM.CM_APP_SERVICE.CM_GET_BILLOPT(:SAID))");

		logger.info(new StringBuilder("Query: ").append(query.toString()).toString());
		try {
			preparedStatement = null;
			preparedStatement = createPreparedStatement(query.toString());
			preparedStatement.bindId("SAID", saId);
			// The statement is executed and then listed; the list supplies the rows read below.
			preparedStatement.execute();
			rowList = preparedStatement.list();
			if (rowList.size() > 0) {
				// When the function returns several rows, each one overwrites the same three keys,
				// so the last row's values are kept.
				for (SQLResultRow row : rowList) {
					String excFlg = row.getString("EXCP_FLG");
					String excMsg = row.getString("EXCP_MSG");
					String billOpt = row.getString("BILLOPT");
					map.put("excFlg", excFlg);
					map.put("excMsg", excMsg);
					map.put("billOpt", billOpt);
				}

			}

			logger.info(new StringBuilder("map size is:::::::").append(map.size())
					.toString());

		} catch (Exception e) {
			logger
					.info(" *****  Exeption occur in getting the billing register value***** ");
			return map;
		} 
		finally
		{
			if(notNull(preparedStatement))
				preparedStatement.close();
		}
		return map;
	}
}
