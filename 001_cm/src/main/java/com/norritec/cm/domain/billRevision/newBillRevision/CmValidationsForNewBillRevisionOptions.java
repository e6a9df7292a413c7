/*
 * Works out a one-letter bill revision code for an account and returns it in CHAR_FLD1 of a shared
 * result element. read chooses one of three rule sets from the trimmed CHAR_FLD8 header value:
 * "FB" for a first-bill check, "CC" for a category change, and any other value for an
 * adjustment-only revision. Each rule set fetches the account's service agreements of service type
 * E through CCBUtils. It then checks some of these: account characteristics, the latest meter
 * removal time from meterReplacementDate, bill segment dates, bill characteristics and the latest
 * completed bill revision fact. Instance fields carry state between steps: latestBill, str1 and
 * stFlag in the adjustment path, and saIdMain in the category-change path.
 */
package com.norritec.cm.domain.billRevision.newBillRevision;

import com.norritec.base.api.Query;
import com.norritec.base.api.businessObject.BusinessObjectDispatcher;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.api.lookup.ServiceAgreementStatusLookup;
import com.norritec.ccb.domain.billing.bill.entity.Bill;
import com.norritec.ccb.domain.billing.bill.entity.BillCharacteristic;
import com.norritec.ccb.domain.billing.bill.entity.BillCharacteristics;
import com.norritec.ccb.domain.billing.bill.entity.Bill_Id;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegment;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountCharacteristic;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementServicePoint;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_Id;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Iterator;
import java.util.List;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

public class CmValidationsForNewBillRevisionOptions extends
		CmValidationsForNewBillRevisionOptions_Gen {

	public static Logger logger = LoggerFactory
			.getLogger(CmValidationsForNewBillRevisionOptions.class);

	String acctId = "";
	Account_Id acId = null;

	/**
	 * Its getSAIdList takes a query fragment that is appended to its own query, so each condition
	 * string in this class refers to the aliases CSA and CST.
	 */
	CCBUtils ccbUtils = new CCBUtils();

	/**
	 * One result element serves the instance, and each branch of read puts its code under
	 * CHAR_FLD1 before returning this same object.
	 */
	DataElement root = new DataElement();
	Bill latestBill = null;
	/**
	 * In the adjustment path str1 holds the code of the last check that ran: "S" while checks
	 * pass, or "F", "E" or "H" from the check that failed.
	 */
	String str1 = "";
	/**
	 * Gates the adjustment-path checks. Once a check sets it to false, the later checks are
	 * skipped and str1 keeps that check's code. read never sets it back to true.
	 */
	boolean stFlag = true;
	/**
	 * Only the category-change branch of read writes and reads this field. The first-bill and
	 * adjustment branches and meterReplacementDate each declare a local of the same name that
	 * hides it.
	 */
	String saIdMain = null;

	@Override
	protected DataElement read(PageHeader header) throws ApplicationError {
		logger.info("***--- Into Read Method , Latest change made on 12/5/2021 ---***");

		// The account comes only from the ACCT_ID header value. CHAR_FLD8 then selects the branch,
		// compared without regard to case.
		Account_Id acct_id = new Account_Id(getInputHeader().get(
				STRUCTURE.HEADER.ACCT_ID));
		logger.info("***--- Account id fetched ---***"
				+ acct_id.getIdValue());
		String purposeFlg = getInputHeader().get(STRUCTURE.HEADER.CHAR_FLD8)
				.trim();
		if (purposeFlg.equalsIgnoreCase("FB")) {
			logger.info("####--first bill revision option selected--####");
			// "S" stays as the result when the account is not migrated, has exactly one active SA,
			// has no meter removal and has no OLDACTOC characteristic.
			String fillBillFlg = "S";
			// retrieveAccountCharacteristicValues returns "" rather than null when the
			// characteristic is absent, so equalsIgnoreCase is safe to call here.
			String migcust = retrieveAccountCharacteristicValues(
					acct_id.getEntity(),
					new CharacteristicType_Id("MIGCUST")
							.getEntity());
			if (migcust.equalsIgnoreCase("MIG")) {
				logger.info("####--migcust char present--####");
				fillBillFlg = "M";

			} else {
				logger.info("####--migcust char not present--####");
				String queryCondition = 
						" and CSA.SA_STATUS_FLG in ('20', '30', '50') and CST.svc_type_cd='E'  ";

				String saIdMain = null;

				List<String> saIdList = ccbUtils.getSAIdList(
						acct_id.getEntity(), queryCondition);
				// Zero SAs and two or more SAs both give "C". The else-if below is therefore
				// always true when it is reached.
				if (saIdList.size() != 1) {
					logger.info("####--more sa id is found--####");
					fillBillFlg = "C";

				} else if (saIdList.size() == 1) {
					logger.info("####--one sa id is found--####");
					Iterator<String> saStringItr = saIdList.iterator();
					// First element
					if (saStringItr.hasNext()) {
						saIdMain = saStringItr.next();
					}

					ServiceAgreement sa = new ServiceAgreement_Id(
							saIdMain).getEntity();
					// The list already allows statuses 20, 30 and 50. Only an SA whose status
					// equals the ACTIVE lookup value goes on to the meter and transfer checks.
					if (!sa
							.getStatus()
							.getLookupValue()
							.equals(ServiceAgreementStatusLookup.constants.ACTIVE
									.getLookupValue())) {
						logger.info("####--sa id is not activated--####");
						fillBillFlg = "C";

					} else {
						logger.info("####--sa id is  activated--####");

						// The meter removal check comes first, so an account that has both a
						// removal and an OLDACTOC value gets "P", not "T".
						if (notNull(meterReplacementDate(acct_id.getIdValue()
								.trim()))) {
							logger.info("####--meter removal is present--####");
							fillBillFlg = "P";
						} else {
							logger.info("####--meter removal is not present--####");
							if (StringUtilities
									.isEmptyOrNull(retrieveAccountCharacteristicValues(
											acct_id.getEntity(),
											new CharacteristicType_Id(
													"OLDACTOC").getEntity()))) {
								logger.info("####--transfer of case is not present--####");

							} else {
								fillBillFlg = "T";
								logger.info("####--transfer of case is  present--####");
							}
						}

					}

				}

			}
			root.put(STRUCTURE.CHAR_FLD1, fillBillFlg.trim());

		} else if (purposeFlg.equalsIgnoreCase("CC")) {// Category Change/COT

			String cotFlg = "F";
			String finalFlg = "";
			logger.info("validation for ategory Change/COT Start >>>>>>>>>>");
			// This branch also accepts statuses 40 and 60, which the first-bill and adjustment
			// branches leave out.
			String queryCondition = 
					" and CSA.SA_STATUS_FLG in ('20', '30', '50', '40', '60') and CST.svc_type_cd='E'  ";

			List<String> saIdList = ccbUtils.getSAIdList(
					acct_id.getEntity(), queryCondition);
			if (saIdList.size() == 0) {
				logger.info(" No SA found in 20,30,50 status , saIdList Size >>>>>>>>>>>>>"
						+ saIdList.size());
				finalFlg = "N";
			} else if (saIdList.size() == 1) {

				logger.info(" Only One SA found in 20,30,50 status, saIdList Size >>>>>>>>>>>>"
						+ saIdList.size());
				Iterator<String> saStringItr = saIdList.iterator();
				// First element
				if (saStringItr.hasNext()) {
					// This assigns the saIdMain field, not a local, because this branch declares
					// none.
					saIdMain = saStringItr.next();
				}
				ServiceAgreement_Id saId = new ServiceAgreement_Id(saIdMain);
				Date saStartDate = (saId
						.getEntity()).getStartDate();

				// In this branch an absent OLDACTOC value gives "T". That is the reverse of the
				// first-bill branch, where a present value gives "T".
				if (StringUtilities
						.isEmptyOrNull(retrieveAccountCharacteristicValues(
								acct_id.getEntity(),
								new CharacteristicType_Id(
										"OLDACTOC").getEntity()))) {
					logger.info("transfer of case is not present >>>>>>>>>>>>>");
					finalFlg = "T";
				} else {

					logger.info("transfer of case is present >>>>>>>>>>>>>"
							+ retrieveAccountCharacteristicValues(
									acct_id.getEntity(),
									new CharacteristicType_Id(
											"OLDACTOC").getEntity()));
					// When no removal date exists, finalFlg stays "" and an empty code is
					// returned.
					if (notNull(meterReplacementDate(acct_id.getIdValue()
							.trim()))) {

						DateTime mtrRepdate = meterReplacementDate(acct_id
								.getIdValue().trim());
						logger.info("meter removal date is present on acct >>>>>>>>>>>"
								+ mtrRepdate);
						// checkSaStartDateWithMtrReplaceDate returns false only when the SA starts
						// strictly before the removal date, and that case gives "P". A start on or
						// after the removal leaves finalFlg empty.
						boolean mtrRplChk = checkSaStartDateWithMtrReplaceDate(
								saStartDate, mtrRepdate.getDate());
						if (!mtrRplChk) {
							finalFlg = "P";
						}

					}
				}

			} else if (saIdList.size() > 1) {
				logger.info(" More than One SA found in 20,30,50 status , saIdList Size >>>>>>>>>>>>>>"
						+ saIdList.size());
				Iterator<String> saStringItr = saIdList.iterator();
				String saIdStr = "";
				String sts = "";
				ServiceAgreement saId = null; // ServiceAgreement Entity

				// The loop stops at the first SA whose status field value is "20" and records it
				// in saIdMain. cotFlg moving from "F" to "S" marks that one was found.
				while (saStringItr.hasNext()) {
					saIdStr = saStringItr.next();

					logger.info("saIdStr in 20,30,50 are >>>>>>>>>>>>>" + saIdStr);
					saId = new ServiceAgreement_Id(
							saIdStr).getEntity();
					sts = saId.getStatus().getLookupValue().getId()
							.getFieldValue().trim();
					logger.info("Status of saIdStr is >>>>>>>>>>>>>>>" + sts);
					if (sts.equalsIgnoreCase("20")) {
						logger.info("saIdStr in 20 Staus is >>>>>>>>>>>>>"
								+ saIdStr);

						saIdMain = saIdStr;
						cotFlg = "S";
						break;
					}
				}

				// "A" means none of the several SAs has status "20". The meter check is then
				// skipped.
				if (cotFlg.equalsIgnoreCase("F")) {
					logger.info("No Sa is in active state >>>>>>>>>>>>>"
							+ saIdStr);
					finalFlg = "A";

				} else {

					logger.info(" Sa is in active state >>>>>>>>>>>>>"
							+ saIdStr);
					if (notNull(meterReplacementDate(acct_id.getIdValue()
							.trim()))) {

						DateTime mtrRepdate = meterReplacementDate(acct_id
								.getIdValue().trim());
						logger.info("meter removal date is present on acct >>>>>>>>>>>"
								+ mtrRepdate);
						// The start date is read from the SA chosen by the loop above, not from
						// the last SA the loop visited.
						boolean mtrRplChk = checkSaStartDateWithMtrReplaceDate(
								(new ServiceAgreement_Id(
										saIdMain).getEntity()).getStartDate(),
								mtrRepdate.getDate());
						if (!mtrRplChk) {
							finalFlg = "P";
						}

					}
				}

			}

			// finalFlg can be "" here. That happens when an SA was chosen but no meter removal
			// check set "P".
			root.put(STRUCTURE.CHAR_FLD1, finalFlg.trim());

		} else {
			logger.info("####--adjustment only bill revision option selected--####");
			String latestbillId = "";
			Date startDt, endDt = null;
			// Get Bill Id

			List<SQLResultRow> getBills = getBill(acct_id.getEntity());
			// getBill orders rows by completion time, newest first. The loop keeps only the first
			// row and stores that bill in the latestBill field.
			Iterator<SQLResultRow> sqlResultIterate = getBills.iterator();

			// Only the most recent bill is used
			while (sqlResultIterate.hasNext()) {
				SQLResultRow node = sqlResultIterate.next();
				latestbillId = node.getString("BILL_ID");
				latestBill = new Bill_Id(latestbillId).getEntity();
				break;
			}
			logger.info("######fetched bill id is ######" + latestbillId);
			String queryCondition = 
					" and CSA.SA_STATUS_FLG in ('20', '30', '50') and CST.svc_type_cd='E'  ";

			String saIdMain = null;

			// The SAs are taken from the account on the latest bill, not from the header account.
			// Both are the same account, because getBill filters on it.
			List<String> saIdList = ccbUtils.getSAIdList(
					(Account) latestBill.getAccount(), queryCondition);
			// Zero SAs and two or more SAs both add the noOfSA message. The else-if below is
			// always true when it is reached.
			if (saIdList.size() != 1) {
				addError(MessageRepository.noOfSA());
			} else if (saIdList.size() == 1) {
				Iterator<String> saStringItr = saIdList.iterator();
				// First element
				if (saStringItr.hasNext()) {
					saIdMain = saStringItr.next();
				}
			}

			ServiceAgreement saId = new ServiceAgreement_Id(
					saIdMain).getEntity();

			logger.info("***---Service Agreement Id Fetched---***"
					+ saId.getId().getIdValue());
			// Get start and end date from billsegment entity
			StringBuilder bsegQueryText = new StringBuilder();
			// The query text splices in the bill id and SA id directly. firstRow returns one
			// segment of that bill for that SA, and its period bounds the meter check below.
			bsegQueryText
					.append("from BillSegment bseg where bseg.billId = '"
							+ latestBill.getId().getIdValue().trim() + "' ");
			bsegQueryText.append("and bseg.serviceAgreement.id = '"
					+ saIdMain.trim() + "'");
			Query<BillSegment> bsegQuery = createQuery(bsegQueryText.toString());
			BillSegment bseg = bsegQuery.firstRow();
			logger.info("***---BillSegment Condition---***"
					+ bseg.getId().getIdValue());
			startDt = bseg.getStartDate();
			endDt = bseg.getEndDate();
			logger.info("########################## Start Date is #########################"
					+ startDt);
			logger.info("########################## End Date is #########################"
					+ endDt);
			DateTime mtrRepDttm = null;
			Date mtrRepDt = null;

			if (notNull(meterReplacementDate(acct_id.getIdValue().trim()))) {
				mtrRepDttm = meterReplacementDate(acct_id.getIdValue().trim());
				mtrRepDt = mtrRepDttm.getDate();
				logger.info("########################## Meter Replacement Date is #########################"
						+ mtrRepDt);

				// The removal counts as inside the segment only when it falls strictly after the
				// start date and strictly before the end date, judged by compareTo results of
				// exactly 1 and -1. A removal on either boundary day gives "S".
				if (mtrRepDt.compareTo(startDt) == 1
						&& mtrRepDt.compareTo(endDt) == -1) {
					stFlag = false;
					str1 = "F";
					logger.info("########################## Meter Replaced between Start and End date #########################"
							+ str1);
				} else {
					str1 = "S";
					logger.info("########################## Meter Not Replaced between Start and End date #########################"
							+ mtrRepDt);
				}
			} else {
				str1 = "S";
				logger.info("###No meter replacement found###");
			}

			if (stFlag == true) {
				logger.info("###Checking Bill Type####");
				String billtype = "";
				BillCharacteristics billChars = latestBill
						.getCharacteristics();
				Iterator<BillCharacteristic> itr = billChars.iterator();
				BillCharacteristic billChar = null;
				// The loop does not stop at a match, so if several BILLTYPE characteristics exist,
				// the last one iterated sets billtype.
				while (itr.hasNext()) {
					billChar = itr.next();
					if (billChar.fetchIdCharacteristicType().getId()
							.getIdValue().toString().trim()
							.equals("BILLTYPE")) {
						billtype = billChar.getCharacteristicValue().trim();
						logger.info("###fetch bill type is ####" + billtype);
					}
				}
				// A "CEIL" bill type stops further checks with code "E". Any other value,
				// including "" when the characteristic is absent, passes.
				if (billtype.equalsIgnoreCase("CEIL")) {
					str1 = "E";
					stFlag = false;
					logger.info("###fetch bill type is CEIL present ####" + str1);
				} else {
					str1 = "S";
					logger.info("###fetch bill type CEIL is not present ####" + str1);
				}

			}

			// Checking Current Month Br
			if (stFlag == true) {
				logger.info("### current Month Br Check###");
				// false means a completed meter-replacement revision was approved in the current
				// month and year, which gives code "H".
				boolean brflag = currentMonthBrCheck(acct_id.getIdValue());
				if (brflag == false) {
					str1 = "H";
					stFlag = false;
					logger.info("###current Month Br Check fails####" + str1);
				} else {
					str1 = "S";
					logger.info("###current Month Br Check pass" + str1);
				}

			}

			// Error Checking
			if (stFlag == false) {
				logger.info("###Error Found On validation###" + str1);
				root.put(STRUCTURE.CHAR_FLD1, str1.trim());
			} else {
				logger.info("###No Error Found On validation###" + str1);
				root.put(STRUCTURE.CHAR_FLD1, str1.trim());
			}
		}

		return root;
	}

	/************************
	 Function to fetch bill details based on Account
	 *************************/
	private List<SQLResultRow> getBill(Account acct) {
		logger.info("***--- Into getBill Method---***");

		PreparedStatement preparedStatement = null;
		List<SQLResultRow> sqlResultRow = null;
		String query = " select distinct(a.bill_id),a.complete_dttm MAX_COMPLETE_DTTM,b.Closing_Bseg_Sw,b.bseg_id from ci_bill a,ci_bseg b,ci_bill_char c "
				+ " where a.bill_id=b.bill_id and a.bill_id=c.bill_id and a.acct_id = :acctId and b.bseg_stat_flg = '50' and c.char_val <> 'PROV'"
				+ " order by complete_dttm DESC";

		preparedStatement = createPreparedStatement(query);
		preparedStatement.bindString("acctId", acct.getId().getIdValue(),
				"ACCT_ID");

		sqlResultRow = preparedStatement.list();

		return sqlResultRow;

	}

	/**
	 * Returns the most recent meter removal time on one service point of the account's electric
	 * SA, or null when no such point is found or that point has no removed meter.
	 */
	private DateTime meterReplacementDate(String acctId) {
		logger.info("#### start of CheckMeterReplacementDate Function2 ##### ");
		DateTime replacesDate = null;
		Account_Id account = new Account_Id(acctId.trim());
		ServiceAgreement saId = null;
		String queryCondition = 
				" and CSA.SA_STATUS_FLG in ('20', '30', '50') and CST.svc_type_cd='E'  ";

		String saIdMain = null;

		List<String> saIdList = ccbUtils.getSAIdList(
				account.getEntity(), queryCondition);
		// This check uses only statuses 20, 30 and 50, even when it is called from the
		// category-change branch, which lists more statuses.
		if (saIdList.size() == 0) {
			logger.info("***---No SA found in 20,30,50 status , saIdList Size---***"
					+ saIdList.size());
			addError(MessageRepository.noReqSaFound());
		} else if (saIdList.size() == 1) {
			logger.info("***---Only One SA found in 20,30,50 status, saIdList Size---***"
					+ saIdList.size());
			Iterator<String> saStringItr = saIdList.iterator();
			// First element
			if (saStringItr.hasNext()) {
				saIdMain = saStringItr.next();

			}
		}

		else if (saIdList.size() > 1) {
			logger.info("***---More than One SA found in 20,30,50 status , saIdList Size---***"
					+ saIdList.size());
			Iterator<String> saStringItr = saIdList.iterator();
			String saIdStr = "";
			String sts = "";

			while (saStringItr.hasNext()) {
				saIdStr = saStringItr.next();
				logger.info("***---saIdStr in 20,30,50 are ---***" + saIdStr);
				saId = new ServiceAgreement_Id(
						saIdStr).getEntity();
				sts = saId.getStatus().getLookupValue().getId().getFieldValue();
				logger.info("***---Status of saIdStr is ---***" + sts);
				if (sts.equalsIgnoreCase("20")) {
					logger.info("***---saIdStr in 20 Staus is ---***"
							+ saIdStr);
					saIdMain = saIdStr;
					break;
				}
			}
		}

		logger.info("***---saIdMain is ---***" + saIdMain);

		logger.info("####Fetched SA id is --#####" + saIdMain);

		ServicePoint_Id spId = null;
		ServiceAgreement saObj = new ServiceAgreement_Id(
				saIdMain).getEntity();

		PreparedStatement preparedStatement = null;
		ServiceAgreementServicePoint saSpNode;

		for (Iterator<ServiceAgreementServicePoint> saSpItr = saObj
				.getServicePoints().iterator(); saSpItr.hasNext();) {

			saSpNode = saSpItr.next();
			// A service point qualifies only while it is still linked, meaning it has no stop
			// time, and only when CM_OPAC has no value. The loop takes the first such point in
			// iteration order.
			if (isNull(saSpNode.getStopDateTime())
					&& StringUtilities.isBlankOrNull(ccbUtils
							.retrieveServicePointCharaValues(
									saSpNode.getServicePoint(),
									new CharacteristicType_Id(
											"CM_OPAC").getEntity()))) {
				spId = saSpNode.getServicePoint().getId();
				logger.info("***--- Latest spId Id ---***" + spId);
				break;
			}
		}

		if (isNull(spId)) {
			return replacesDate;
		}

		preparedStatement = createPreparedStatement(" select * from ci_sp_mtr_hist "
				+ "where sp_id =:servicePointId "
				+ "and removal_dttm is not null order by removal_dttm desc ");
		preparedStatement.bindString("servicePointId", spId.getIdValue().trim(),
				"SP_ID");

		SQLResultRow sqlRow = preparedStatement.firstRow();

		if (notNull(sqlRow)) {
			replacesDate = sqlRow.getDateTime("REMOVAL_DTTM");
			logger.info("***********removal date time**********" + replacesDate);
		}
		return replacesDate;
	}

	/**
	 * Returns the account's effective value for the given type, or "" when none exists. It reads
	 * the ad hoc, predefined or foreign-key-1 field according to how the type stores its value.
	 * The result is trimmed, so whitespace-only values count as empty for isEmptyOrNull.
	 */
	private String retrieveAccountCharacteristicValues(Account account,
			CharacteristicType characteristicType) {
		AccountCharacteristic accountCharacteristic = account
				.getEffectiveCharacteristic(characteristicType);
		String charType = null;
		String accountCharVal = "";
		if (notNull(accountCharacteristic)) {
			charType = accountCharacteristic.fetchIdCharacteristicType()
					.getId().getIdValue().trim();
			// The fetched characteristic's type id is compared again with the requested one,
			// trimmed and ignoring case. A mismatch returns "".
			if (charType.equalsIgnoreCase(characteristicType.getId()
					.getIdValue().trim())) {

				if (characteristicType.getCharacteristicType()
						.isAdhocValue()) {
					accountCharVal = accountCharacteristic
							.getAdhocCharacteristicValue().trim();
				} else if (characteristicType.getCharacteristicType()
						.isPredefinedValue()) {
					accountCharVal = accountCharacteristic
							.getCharacteristicValue().trim();
				} else if (characteristicType.getCharacteristicType()
						.isForeignKeyValue()) {
					accountCharVal = accountCharacteristic
							.getCharacteristicValueForeignKey1().trim();
				}
			}
		}

		return accountCharVal;
	}

	/**
	 * Returns false only when the account's most recently updated COMPLETE fact, linked through a
	 * characteristic foreign key equal to the account id, has purpose "AU" and an approval date in
	 * the current year and month. Every other case returns true.
	 */
	private boolean currentMonthBrCheck(String accountId) {
		PreparedStatement preparedStatement = null;
		boolean brflag = true;
		preparedStatement = createPreparedStatement("select fact.fact_id FACT  from f1_fact_char factChar , f1_fact fact  "
				+ "where factChar.char_val_fk1 = :accountId "
				+ " and fact.fact_id = factChar.fact_id "
				+ " and fact.BO_STATUS_CD IN ('COMPLETE') "
				+ " order by fact.status_upd_dttm desc");
		preparedStatement.bindString("accountId", accountId, "CHAR_VAL_FK1");
		SQLResultRow sqlRow = preparedStatement.firstRow();
		if (notNull(sqlRow)) {
			String factid = sqlRow.getString("FACT");
			logger.info("###latest fact id ###" + factid);

			// The request document names the CM_NEWBILLREVISION business object and carries only
			// the fact id. BusinessObjectDispatcher.read returns the fact's data with factDataArea
			// under the root.
			Document factObjReadDocReq = DocumentHelper
					.createDocument();
			Document factObjReadDocRes = DocumentHelper
					.createDocument();

			Element reqRoot = factObjReadDocReq
					.addElement("CM_NEWBILLREVISION");
			reqRoot.addElement("factId").addText(factid);
			logger.info("document schema--->" + factObjReadDocReq.asXML());

			try {
				factObjReadDocRes = BusinessObjectDispatcher
						.read(factObjReadDocReq);
			} catch (Exception e) {
			}

			Element dataArea = factObjReadDocRes.getRootElement()
					.element("factDataArea");
			String brReason = dataArea.element("billRevisionPurpose").getText();
			logger.info("###Bill Revision Reason###" + brReason);
			if (brReason.equalsIgnoreCase("AU")) { // Current Month check will
													// apply only when BR
													// reason is on meter
													// replacement and status is
													// completed.
				String approvaldate = dataArea.element("approvalDate").getText();
				logger.info("***approval Date ***" + approvaldate);
				// The approval date text is read by position: characters 0 to 3 give the year and
				// 5 to 6 give the month. So it must begin with a four-digit year, one separator
				// and a two-digit month, or parseInt throws.
				String approvalYear = approvaldate.substring(0, 4);
				String approvalMonth = approvaldate.substring(5, 7);
				logger.info("***approval month ***" + approvalMonth);
				logger.info("***approval year ***" + approvalYear);
				int approvalYearInt = Integer.parseInt(approvalYear);
				int approvalMonthInt = Integer.parseInt(approvalMonth);

				logger.info("###getting current month and year###");
				int currentMon = getSystemDateTime().getMonth();
				int currentYear = getSystemDateTime().getYear();
				logger.info("***curren month ***" + currentMon);
				logger.info("***curren year ***" + currentYear);
				// The approval month is matched against getMonth of the system date. Both must
				// count months on the same scale for a match.
				if (currentYear == approvalYearInt
						&& currentMon == approvalMonthInt) {
					logger.info("###Bill Revision has done in current month###");
					brflag = false;
				} else {
					logger.info("###Bill Revision has not done in current month###");

					brflag = true;
				}

			} else {
				logger.info("###Bill Revision has Br reason other than on meter replacement###");
				brflag = true;
			}
		} else {
			logger.info("###No Br has initiated on this Account###");
			brflag = true;
		}

		return brflag;

	}

	/**
	 * Returns false only when the SA start is strictly before the meter replacement date. The two
	 * compareTo conditions together mean a result below 0. A start one day before the removal
	 * gives false, and a start on the same day or later gives true.
	 */
	private boolean checkSaStartDateWithMtrReplaceDate(
			Date saStartaDate,
			Date mtrReplacementDate) {
		logger.info("into the checkSaStartDateWithMtrReplaceDate methode >>>>>>>>>>>>>");
		if (saStartaDate.compareTo(mtrReplacementDate) <= 0
				&& saStartaDate.compareTo(mtrReplacementDate) != 0) {
			return false;
		}
		logger.info("sa start is less then mtr replacement date>>>>>>>>>>");
		return true;
	}

}
