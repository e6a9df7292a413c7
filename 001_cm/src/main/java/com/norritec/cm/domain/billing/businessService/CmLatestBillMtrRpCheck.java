/*
 * Answers a bill-revision eligibility check for one account: read takes the account id and a
 * purpose code from the input header and writes a one-letter result code into CHAR_FLD1 of the
 * element it returns. Purposes FB and CC pick the account's service agreements of service type E
 * and test migration and transfer characteristics, the SA status and the latest meter removal; PM
 * compares the SA's sanctioned load with a lookup threshold. Any other purpose runs a chain of
 * checks on the latest completed bill, where the first failing step sets the code and stops the
 * later steps. meterReplacementDate, currentMonthBrCheck and getSanctionLoad each run their own
 * queries and are called only from read. The result element, the step flag and the code string are
 * instance fields that read never resets.
 */
package com.norritec.cm.domain.billing.businessService;

import com.ibm.icu.math.BigDecimal;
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
import com.norritec.base.domain.common.lookup.LookupField_Id;
import com.norritec.base.domain.common.lookup.LookupValue;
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
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementContractQuantity;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementServicePoint;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_Id;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

public class CmLatestBillMtrRpCheck extends CmLatestBillMtrRpCheck_Gen {
	public static Logger logger = LoggerFactory.getLogger(CmLatestBillMtrRpCheck.class);
	String acctId = "";
	Account_Id acId = null;
	/**
	 * Supplies the SA id lists filtered by the SQL fragments passed from read and
	 * meterReplacementDate, and the service point characteristic values used to pick a service
	 * point.
	 */
	CCBUtils ccbUtils = new CCBUtils();
	/**
	 * Result element returned by read; as a field it is reused, so a second read on the same
	 * instance returns the same element with any CHAR_FLD1 written earlier, which matters for the
	 * PM branch that writes only when the load is too low.
	 */
	DataElement root = new DataElement();
	/**
	 * Set by the adjustment branch from the first row of getBill; it stays null when that query
	 * returns no row.
	 */
	Bill latestBill = null;
	/**
	 * Result code of the adjustment chain: S when a step passes, or F, E or H for the
	 * meter-removal, bill-type or current-month step that failed.
	 */
	String str1 = "";
	/**
	 * True until an adjustment step fails; each later step runs only while it is still true.
	 */
	boolean stFlag = true;
	/**
	 * Written only by the CC branch; the FB branch, the adjustment branch and meterReplacementDate
	 * each declare a local of the same name that hides it.
	 */
	String saIdMain = null;
	@Override
	protected DataElement read(PageHeader header) throws ApplicationError {
		logger.info("***--- Into Read Method , Latest change made on 12/5/2021 ---***");

		Account_Id acct_id = new Account_Id(getInputHeader().get(CmLatestBillMtrRpCheck_Gen.STRUCTURE.HEADER.ACCT_ID));
		logger.info(new StringBuilder("***--- Account id fetched ---***").append(acct_id.getIdValue()).toString());
		// Compared case-insensitively; any value other than FB, CC or PM falls through to the
		// adjustment branch at the end.
		String purposeFlg = getInputHeader().get(CmLatestBillMtrRpCheck_Gen.STRUCTURE.HEADER.CHAR_FLD8).trim();
		if (purposeFlg.equalsIgnoreCase("FB")) {
			logger.info("####--first bill revision option selected--####");
			/* Get Account Characteristic Value */
			String fillBillFlg = "S";
			String migcust = retrieveAccountCharacteristicValues(acct_id.getEntity(),
					new CharacteristicType_Id("MIGCUST").getEntity());
			if (migcust.equalsIgnoreCase("MIG")) {
				logger.info("####--migcust char present--####");
				fillBillFlg = "M";
			} else {
				logger.info("####--migcust char not present--####");
				// Status values 20, 30 and 50 with service type E, passed as the extra filter to
				// getSAIdList.
				String queryCondition = " and CSA.SA_STATUS_FLG in ('20', '30', '50') and CST.svc_type_cd='E'  ";
				String saIdMain = null;
				List<String> saIdList = ccbUtils.getSAIdList(acct_id.getEntity(), queryCondition);
				// Zero SAs also land here, so C covers both none and several.
				if (saIdList.size() != 1) {
					logger.info("####--more sa id is found--####");
					fillBillFlg = "C";

				} else if (saIdList.size() == 1) {
					logger.info("####--one sa id is found--####");
					Iterator<String> saStringItr = saIdList.iterator();

					if (saStringItr.hasNext()) {
						saIdMain = saStringItr.next();
					}

					ServiceAgreement_Id saId = new ServiceAgreement_Id(saIdMain);
					ServiceAgreement sa = saId.getEntity();
					if (!(sa.getStatus().getLookupValue())
							.equals(ServiceAgreementStatusLookup.constants.ACTIVE.getLookupValue())) {
						logger.info("####--sa id is not activated--####");
						fillBillFlg = "C";
					} else {
						logger.info("####--sa id is  activated--####");

						// In this branch any recorded removal on the SA's open service point is
						// enough for P; no date comparison is made.
						if (notNull(meterReplacementDate(acct_id.getIdValue().trim()))) {
							logger.info("####--meter removal is present--####");
							fillBillFlg = "P";

						} else {
							logger.info("####--meter removal is not present--####");
							// Reached only with one active SA and no removal history; a non-empty
							// OLDACTOC value gives T, otherwise S remains.
							if (StringUtilities.isEmptyOrNull(retrieveAccountCharacteristicValues(acct_id.getEntity(),
									new CharacteristicType_Id("OLDACTOC").getEntity()))) {
								
								logger.info("####--transfer of case is not present--####");
							} else {
								fillBillFlg = "T";
								logger.info("####--transfer of case is  present--####");
							}

						}

					}

				}

			}
			root.put(CmLatestBillMtrRpCheck_Gen.STRUCTURE.CHAR_FLD1, fillBillFlg.trim());
		} else if (purposeFlg.equalsIgnoreCase("CC")) {

			// finalFlg stays empty when no rule fires, for example one SA with OLDACTOC set and no
			// meter removal; cotFlg records whether a status-20 SA was found among several.
			String cotFlg = "F";
			String finalFlg = "";
			logger.info("validation for ategory Change/COT Start >>>>>>>>>>");
			// Wider status set than the other branches, adding 40 and 60.
			String queryCondition = " and CSA.SA_STATUS_FLG in ('20', '30', '50', '40', '60') and CST.svc_type_cd='E'  ";
			List<String> saIdList = ccbUtils.getSAIdList(acct_id.getEntity(), queryCondition);
			// N: no SA in any of the five statuses.
			if (saIdList.size() == 0) {
				logger.info(
						new StringBuilder(" No SA found in 20,30,50 status , saIdList Size >>>>>>>>>>>>>").append(saIdList.size()).toString());
				finalFlg = "N";

			} else if (saIdList.size() == 1) {
				logger.info(new StringBuilder(" Only One SA found in 20,30,50 status, saIdList Size >>>>>>>>>>>>")
						.append(saIdList.size()).toString());
				Iterator<String> saStringItr = saIdList.iterator();

				if (saStringItr.hasNext()) {
					// No local saIdMain exists in this branch, so this writes the instance field.
					saIdMain = saStringItr.next();
				}

				ServiceAgreement_Id saId = new ServiceAgreement_Id(saIdMain);
				ServiceAgreement sa = saId.getEntity();
				Date saStartDate = sa.getStartDate();

				// An empty OLDACTOC gives T; with a value, P is given only when a meter removal
				// exists and the SA started before it, otherwise finalFlg stays empty.
				if (StringUtilities.isEmptyOrNull(retrieveAccountCharacteristicValues(acct_id.getEntity(),
						new CharacteristicType_Id("OLDACTOC").getEntity()))) {
					logger.info("transfer of case is not present >>>>>>>>>>>>>");
					finalFlg="T";
				} else {
					logger.info(new StringBuilder("transfer of case is present >>>>>>>>>>>>>")
							.append(retrieveAccountCharacteristicValues(acct_id.getEntity(),
									new CharacteristicType_Id("OLDACTOC").getEntity()))
							.toString());
					// MeterRemovalDate Check
					
					if(notNull(meterReplacementDate(acct_id.getIdValue().trim()))) {
						DateTime mtrRepdate=meterReplacementDate(acct_id.getIdValue().trim());
						logger.info(new StringBuilder("meter removal date is present on acct >>>>>>>>>>>").append(mtrRepdate).toString());
						// checkSaStartDateWithMtrReplaceDate returns false only for an SA start
						// date strictly earlier than the removal date, so a removal on the start
						// day or before it leaves finalFlg unchanged.
						if(!checkSaStartDateWithMtrReplaceDate(sa.getStartDate(),mtrRepdate.getDate()))
						{
							
							finalFlg="P";
							
						}
						
						
					}
					
				}

			}
			else if (saIdList.size() > 1) {
				logger.info(new StringBuilder(" More than One SA found in 20,30,50 status , saIdList Size >>>>>>>>>>>>>>").append(saIdList.size())
						.toString());
				Iterator<String> saStringItr = saIdList.iterator();

				String saIdStr = "";
				String sts = "";
				ServiceAgreement saId=null;

				// Stops at the first SA whose trimmed status value is 20; if none matches, cotFlg
				// stays F and saId is not used again.
				while (saStringItr.hasNext()) {
					saIdStr = saStringItr.next();
					logger.info(new StringBuilder("saIdStr in 20,30,50 are >>>>>>>>>>>>>").append(saIdStr).toString());

					saId = new ServiceAgreement_Id(saIdStr).getEntity();
					sts = saId.getStatus().getLookupValue().getId().getFieldValue().trim();
					logger.info(new StringBuilder("Status of saIdStr is >>>>>>>>>>>>>>>").append(sts).toString());

					if ((sts.equalsIgnoreCase("20"))) {
						logger.info(new StringBuilder("saIdStr in 20 Staus is >>>>>>>>>>>>>").append(saIdStr).toString());
						this.saIdMain = saIdStr;
						cotFlg = "S";
						break;
					}
				}

				// A: several SAs and none with status 20.
				if (cotFlg.equalsIgnoreCase("F")) {
					logger.info(
							new StringBuilder("No Sa is in active state >>>>>>>>>>>>>").append(saIdStr).toString());
					finalFlg="A";
				} else {
					logger.info(new StringBuilder(" Sa is in active state >>>>>>>>>>>>>").append(saIdStr).toString());
					if(notNull(meterReplacementDate(acct_id.getIdValue().trim()))) {
						DateTime mtrRepdate=meterReplacementDate(acct_id.getIdValue().trim());
						logger.info(new StringBuilder("meter removal date is present on acct >>>>>>>>>>>").append(mtrRepdate).toString());
						// saId is the status-20 SA the loop broke on, while meterReplacementDate
						// picks its own SA from the narrower 20, 30, 50 list.
						if(!checkSaStartDateWithMtrReplaceDate(saId.getStartDate(),mtrRepdate.getDate()))
						{
							
							finalFlg="P";
							
						}
						
						
					}
					
				}
			}
			// Written even when finalFlg is empty.
			root.put(CmLatestBillMtrRpCheck_Gen.STRUCTURE.CHAR_FLD1, finalFlg.trim());

		} 
		  
		else if (purposeFlg.equalsIgnoreCase("PM")) { 
			logger.info("####--pole to meter bill revision option selected--####"); 
			List<String> loadrange = new ArrayList<String>();
			String queryCondition1 = " and CSA.SA_STATUS_FLG in ('20', '30', '50') and CST.svc_type_cd='E'  ";
			// getSAId yields one SA id for statuses 20, 30 and 50; getSanctionLoad returns 0 for
			// it when no positive sanctioned quantity exists.
			String saIdVal = ccbUtils.getSAId(acct_id.getEntity(), queryCondition1);
			BigDecimal sanctionLoad=getSanctionLoad(new ServiceAgreement_Id(saIdVal).getEntity());
			logger.info(new StringBuilder("sanctionLoad").append(sanctionLoad).toString());
		    LookupField_Id lookupField_Id = new LookupField_Id("CMLOADFORPL");
		    if (notNull(lookupField_Id.getEntity())) {
		        // The description of every value of lookup CMLOADFORPL is collected, but only the
		        // first one collected is used, so the set's iteration order decides the threshold.
		        for (LookupValue lookupValue : lookupField_Id.getEntity().getLookups().asSet()) {
		        	 loadrange.add(lookupValue.fetchLanguageDescription().trim());
		        	 logger.info(
								new StringBuilder("discom in lookup - CMLOADFORPL").append(loadrange).toString());
		          
		        }
		      } 
		    // With no lookup values the list is empty and get(0) throws IndexOutOfBoundsException;
		    // a description that is not a number fails in the BigDecimal constructor.
		    String loadFromLoad =loadrange.get(0);
		    BigDecimal bgLopad=new BigDecimal(loadFromLoad);
		    // Example: a load of 5 against a threshold of 4 passes and writes nothing in this
		    // call; 3 against 4 writes L.
		    if(sanctionLoad.compareTo(bgLopad)>=0) {
		    	logger.info(new StringBuilder("eligiable load").append(bgLopad).toString());		    	
		    }
		    else {
				root.put(CmLatestBillMtrRpCheck_Gen.STRUCTURE.CHAR_FLD1, "L");
		    }
				
		}
		else {
			// Three steps run in order on the latest completed bill: meter removal inside the bill
			// segment period, bill type, then a revision in the current month.
			logger.info("####--adjustment only bill revision option selected--####");
			String latestbillId = "";
			
			// Rows come newest completion first and only the first is read; one bill can appear in
			// several rows because each row also carries a bill segment id.
			List<SQLResultRow> getBills = getBill(acct_id.getEntity());
			Iterator<SQLResultRow> sqlResultIterate = getBills.iterator();
			if (sqlResultIterate.hasNext()) {
				SQLResultRow node = sqlResultIterate.next();
				latestbillId = node.getString("BILL_ID");
				latestBill = new Bill_Id(latestbillId).getEntity();
			}

			logger.info(new StringBuilder("######fetched bill id is ######").append(latestbillId).toString());

			// *Check Status of ServiceAgreement //

			String queryCondition = " and CSA.SA_STATUS_FLG in ('20', '30', '50') and CST.svc_type_cd='E'  ";
			String saIdMain = null;
			// Uses the account of the selected bill; exactly one SA is expected, otherwise the
			// noOfSA error is added.
			List<String> saIdList = ccbUtils.getSAIdList(latestBill.getAccount(), queryCondition);
			if (saIdList.size() != 1) {
				addError(MessageRepository.noOfSA());
			} else if (saIdList.size() == 1) {
				Iterator<String> saStringItr = saIdList.iterator();

				if (saStringItr.hasNext()) {
					saIdMain = saStringItr.next();
				}
			}

			ServiceAgreement_Id saId = new ServiceAgreement_Id(saIdMain);
			ServiceAgreement sa = saId.getEntity();
			logger.info(new StringBuilder("***---Service Agreement Id Fetched---***").append(sa.getId().getIdValue()).toString());
			StringBuilder str = new StringBuilder();

			// HQL with the bill id and SA id placed into the text; firstRow gives one segment of
			// that bill for that SA, whose start and end dates bound step 1.
			str.append(new StringBuilder("from BillSegment bseg where bseg.billId = '").append(latestBill.getId().getIdValue().trim())
					.append("' ").append("and bseg.serviceAgreement.id = '").append(saIdMain.trim()).append("'").toString());
			Query<BillSegment> bsegQuery = createQuery(str.toString());
			BillSegment bseg = bsegQuery.firstRow();
			logger.info(new StringBuilder("***---BillSegment Condition---***").append(bseg.getId().getIdValue()).toString());
			Date startDt = bseg.getStartDate();

			Date endDt = bseg.getEndDate();
			logger.info(new StringBuilder("########################## Start Date is #########################").append(startDt).toString());
			logger.info(new StringBuilder("########################## End Date is #########################").append(endDt).toString());
			DateTime mtrRepDttm = null;
			Date mtrRepDt = null;
			// Step 1: F when the removal falls strictly inside the segment period; compareTo must
			// return exactly 1 against the start and exactly -1 against the end, so a removal on
			// either boundary day passes.
			if (notNull(meterReplacementDate(acct_id.getIdValue().trim()))) {
				mtrRepDttm = meterReplacementDate(acct_id.getIdValue().trim());
				mtrRepDt = mtrRepDttm.getDate();
				logger.info(new StringBuilder("########################## Meter Replacement Date is #########################").append(mtrRepDt).toString());

				if (((mtrRepDt.compareTo(startDt)) == 1) && ((mtrRepDt.compareTo(endDt)) == -1)) {
					stFlag = false;
					str1 = "F";
					logger.info(new StringBuilder("########################## Meter Replaced between Start and End date #########################").append(str1).toString());
				} else {
					str1 = "S";
					logger.info(new StringBuilder("########################## Meter Not Replaced between Start and End date #########################").append(mtrRepDt).toString());
				}
			} else {
				str1 = "S";
				logger.info("###No meter replacement found###");
			}

			// Step 2: reads the BILLTYPE characteristic of the latest bill; if several exist, the
			// last one iterated wins, and CEIL fails the step with E.
			if (stFlag) {

				logger.info("###Checking Bill Type####");

				String billtype = "";

				// Check for Bill Charateristic

				BillCharacteristics billChars = latestBill.getCharacteristics();
				Iterator<BillCharacteristic> itr = billChars.iterator();
				BillCharacteristic billChar = null;

				while (itr.hasNext()) {
					billChar = itr.next();
					if (billChar.fetchIdCharacteristicType().getId().getIdValue().toString().trim().equals("BILLTYPE")) {

						billtype = billChar.getCharacteristicValue().trim();
						logger.info(new StringBuilder("###fetch bill type is ####").append(billtype).toString());

					}

				}
				if (billtype.equalsIgnoreCase("CEIL")) {
					str1 = "E";
					stFlag = false;
					logger.info(
							new StringBuilder("###fetch bill type is CEIL present ####").append(str1).toString());

				} else {
					str1 = "S";
					logger.info(
							new StringBuilder("###fetch bill type CEIL is not present ####").append(str1).toString());
				}
			}

			// Step 3: H when currentMonthBrCheck finds a completed AU revision approved in the
			// current month and year.
			if (stFlag) {
				logger.info("### current Month Br Check###");

				if (!currentMonthBrCheck(acct_id.getIdValue())) {
					str1 = "H";
					stFlag = false;
					logger.info(new StringBuilder(
							"###current Month Br Check fails####").append(str1).toString());

				} else {
					str1 = "S";
					logger.info(new StringBuilder("###current Month Br Check pass").append(str1).toString());

				}
			}

			// Both branches write str1, so the result is S when every step passed, otherwise the
			// code of the step that failed.
			if (stFlag == false) {
				logger.info(new StringBuilder("###Error Found On validation###").append(str1).toString());

				root.put(CmLatestBillMtrRpCheck_Gen.STRUCTURE.CHAR_FLD1, str1.trim());

			} else {
				logger.info(new StringBuilder("###No Error Found On validation###").append(str1).toString());

				root.put(CmLatestBillMtrRpCheck_Gen.STRUCTURE.CHAR_FLD1, str1.trim());
			}
		}

		return root;
	}

	/**
	 * Lists the account's bills with a bill segment in status 50 and a bill characteristic value
	 * other than PROV, newest completion first.
	 */
	private List<SQLResultRow> getBill(Account acct) {

		logger.info("***--- Into getBill Method---***");

		PreparedStatement preparedStatement = null;
		List<SQLResultRow> sqlResultRow = null;
		// DISTINCT covers the whole column list, not only bill_id, so rows differ per bill
		// segment.
		String query = " select distinct(a.bill_id),a.complete_dttm MAX_COMPLETE_DTTM,b.Closing_Bseg_Sw,b.bseg_id from ci_bill a,ci_bseg b,ci_bill_char c  where a.bill_id=b.bill_id and a.bill_id=c.bill_id and a.acct_id = :acctId and b.bseg_stat_flg = '50' and c.char_val <> 'PROV' order by complete_dttm DESC";
		preparedStatement = createPreparedStatement(query);
		preparedStatement.bindString("acctId", acct.getId().getIdValue(), "ACCT_ID");
		sqlResultRow = preparedStatement.list();
		return sqlResultRow;

	}

	/**
	 * Returns the most recent recorded removal time from the meter history of one service point of
	 * the account, or null when that history has none. The SA is the only one in statuses 20, 30,
	 * 50, or the first of several whose untrimmed status value is 20.
	 */
	private DateTime meterReplacementDate(String acctId) {
		logger.info("#### start of CheckMeterReplacementDate Function2 ##### ");
		DateTime replacesDate = null;
		ServicePoint_Id spId = null;
		Account_Id account = new Account_Id(acctId.trim());
		ServiceAgreement_Id sAgreementId = null;
		ServiceAgreement saId = null;

		String queryCondition = " and CSA.SA_STATUS_FLG in ('20', '30', '50') and CST.svc_type_cd='E'  ";
		String saIdMain = null;
		List<String> saIdList = ccbUtils.getSAIdList(account.getEntity(), queryCondition);
		// No SA: the noReqSaFound error is added and saIdMain stays null.
		if (saIdList.size() == 0) {

			logger.info(new StringBuilder("***---No SA found in 20,30,50 status , saIdList Size---***").append(saIdList.size()).toString());
			addError(MessageRepository.noReqSaFound());

		} else if (saIdList.size() == 1) {
			logger.info(new StringBuilder("***---Only One SA found in 20,30,50 status, saIdList Size---***").append(saIdList.size()).toString());
			Iterator<String> saStringItr = saIdList.iterator();

			if (saStringItr.hasNext()) {
				saIdMain = saStringItr.next();

			}

		} else if (saIdList.size() > 1) {
			logger.info(new StringBuilder("***---More than One SA found in 20,30,50 status , saIdList Size---***").append(saIdList.size()).toString());
			Iterator<String> saStringItr = saIdList.iterator();

			String saIdStr = "";
			String sts = "";

			while (saStringItr.hasNext()) {
				saIdStr = saStringItr.next();
				logger.info(new StringBuilder("***---saIdStr in 20,30,50 are ---***").append(saIdStr).toString());

				saId = new ServiceAgreement_Id(saIdStr).getEntity();
				sts = saId.getStatus().getLookupValue().getId().getFieldValue();
				logger.info(new StringBuilder("***---Status of saIdStr is ---***").append(sts).toString());

				if ((sts.equalsIgnoreCase("20"))) {
					logger.info(new StringBuilder("***---saIdStr in 20 Staus is ---***").append(saIdStr).toString());
					saIdMain = saIdStr;
					break;
				}
			}

		}
		logger.info(new StringBuilder("***---saIdMain is ---***").append(saIdMain).toString());
		// Fetch Service Point Id **

		logger.info(new StringBuilder("####Fetched SA id is --#####").append(saIdMain).toString());
		sAgreementId = new ServiceAgreement_Id(saIdMain);
		ServiceAgreement serviceAgreement = sAgreementId.getEntity();

		PreparedStatement preparedStatement = null;

		// First open SA/SP link whose service point has no CM_OPAC characteristic
		Iterator<ServiceAgreementServicePoint> saSpItr = serviceAgreement.getServicePoints().iterator();
		while (saSpItr.hasNext()) {
			ServiceAgreementServicePoint saSpNode = saSpItr.next();
			if (isNull(saSpNode.getStopDateTime())
					&& StringUtilities.isBlankOrNull(ccbUtils.retrieveServicePointCharaValues(saSpNode.getServicePoint(),
							new CharacteristicType_Id("CM_OPAC").getEntity()))) {
				spId = saSpNode.getServicePoint().getId();
				logger.info(new StringBuilder("***--- Latest spId Id ---***").append(spId).toString());
				break;
			}
		}

		// spId is used without a null check, so the SA needs an open link to a service point
		// without CM_OPAC for this query to run.
		preparedStatement = createPreparedStatement(
				" select * from ci_sp_mtr_hist where sp_id =:servicePointId and removal_dttm is not null order by removal_dttm desc ");
		preparedStatement.bindString("servicePointId", spId.getIdValue().trim(), "SP_ID");
		// With the descending order, firstRow gives the latest removal.
		SQLResultRow sqlRow = preparedStatement.firstRow();

		if (notNull(sqlRow)) {
			replacesDate = sqlRow.getDateTime("REMOVAL_DTTM");
			logger.info(new StringBuilder("***********removal date time**********").append(replacesDate).toString());
		}
		return replacesDate;
	}

	/**
	 * Returns the trimmed value of the account's effective characteristic of the given type, read
	 * from the adhoc, predefined or foreign-key field according to how the type is defined.
	 * Returns an empty string when the account has no such characteristic or the type is none of
	 * these kinds; callers test for that empty string.
	 */
	private String retrieveAccountCharacteristicValues(Account account, CharacteristicType characteristicType) {

		AccountCharacteristic accountCharacteristic = account.getEffectiveCharacteristic(characteristicType);

		String charType = null;
		String accountCharVal = "";

		if (notNull(accountCharacteristic)) {
			charType = accountCharacteristic.fetchIdCharacteristicType().getId().getIdValue().trim();
			// Checks that the effective characteristic found is of the requested type before its
			// value is read.
			if (charType.equalsIgnoreCase(characteristicType.getId().getIdValue().trim())) {

				if (characteristicType.getCharacteristicType().isAdhocValue())

				{
					accountCharVal = accountCharacteristic.getAdhocCharacteristicValue().trim();
				}

				else if (characteristicType.getCharacteristicType().isPredefinedValue()) {
					accountCharVal = accountCharacteristic.getCharacteristicValue().trim();
				}

				else if (characteristicType.getCharacteristicType().isForeignKeyValue()) {
					accountCharVal = accountCharacteristic.getCharacteristicValueForeignKey1().trim();
				}

			}
		}
		return accountCharVal;

	}

	/**
	 * Returns false only when the account's latest completed fact has purpose AU and an approval
	 * year and month equal to the system's; true when no such fact exists or its purpose differs.
	 */
	private boolean currentMonthBrCheck(String accountId) {
		PreparedStatement preparedStatement = null;
		boolean brflag = true;
		// Facts are linked to the account through char_val_fk1 and ordered by status update time,
		// newest first.
		preparedStatement = createPreparedStatement(new StringBuilder(
				"select fact.fact_id FACT  from f1_fact_char factChar , f1_fact fact  where factChar.char_val_fk1=:accountId ")
						.append(" and fact.fact_id = factChar.fact_id ").append(" and fact.BO_STATUS_CD IN ('COMPLETE') ").append(" order by fact.status_upd_dttm desc")
						.toString());
		preparedStatement.bindString("accountId", accountId, "CHAR_VAL_FK1");

		SQLResultRow sqlRow = preparedStatement.firstRow();
		if (notNull(sqlRow)) {
			String factid = sqlRow.getString("FACT");
			logger.info(new StringBuilder("###latest fact id ###").append(factid).toString());

			// Read the bill revision fact through its business object

			Document factObjReadDocReq = DocumentHelper.createDocument();

			Element reqRoot = factObjReadDocReq.addElement("CM_BILLREVISION");
			reqRoot.addElement("factId").addText(factid);
			logger.info(new StringBuilder("document schema--->").append(factObjReadDocReq.asXML()).toString());

			// If the read throws, its error is passed on.
			Document factObjReadDocRes = BusinessObjectDispatcher.read(factObjReadDocReq);

			// factDataArea, billRevisionPurpose and approvalDate must be present in the response,
			// since each element is dereferenced directly.
			Element dataArea = factObjReadDocRes.getRootElement().element("factDataArea");

			String brReason = dataArea.element("billRevisionPurpose").getText();
			logger.info(new StringBuilder("###Bill Revision Reason###").append(brReason).toString());

			if (brReason.equalsIgnoreCase("AU")) {
				String approvaldate = dataArea.element("approvalDate").getText();
				logger.info(new StringBuilder("***approval Date ***").append(approvaldate).toString());
				// approvalDate is read by position: characters 0 to 3 as year and 5 to 6 as month,
				// so the text must start with a four-digit year, one separator and a two-digit
				// month, or parseInt fails.
				String approvalYear = approvaldate.substring(0, 4);
				String approvalMonth = approvaldate.substring(5, 7);
				logger.info(new StringBuilder("***approval month ***").append(approvalMonth).toString());
				logger.info(new StringBuilder("***approval year ***").append(approvalYear).toString());

				int approvalYearInt = Integer.parseInt(approvalYear);
				int approvalMonthInt = Integer.parseInt(approvalMonth);

				logger.info("###getting current month and year###");
				// Month and year come from two separate getSystemDateTime calls and are compared
				// with the parsed numbers.
				int currentMon = getSystemDateTime().getMonth();
				int currentYear = getSystemDateTime().getYear();
				logger.info(new StringBuilder("***curren month ***").append(currentMon).toString());
				logger.info(new StringBuilder("***curren year ***").append(currentYear).toString());
				if ((currentYear == approvalYearInt) && (currentMon == approvalMonthInt)) {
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
	// False when the SA started before the meter replacement date
	private boolean checkSaStartDateWithMtrReplaceDate( Date saStartaDate,Date mtrReplacementDate) {
    	logger.info("into the checkSaStartDateWithMtrReplaceDate methode >>>>>>>>>>>>>");
    	
    	// The two tests reduce to a strict less-than, so equal dates and a later SA start both
    	// return true.
    	if(saStartaDate.compareTo(mtrReplacementDate)<=0 && saStartaDate.compareTo(mtrReplacementDate)!=0 ) {
    		return false;
    }
		logger.info("sa start is less then mtr replacement date>>>>>>>>>>");
		return true;
	}

	/**
	 * Returns the sanctioned load in kW from the SA's contract quantities, converting KVA and BHP
	 * amounts; with no quantities the sanctionLoadRequired error is added and 0 is returned.
	 */
	private BigDecimal getSanctionLoad(ServiceAgreement saiD) {
    	BigDecimal sanctionLoad =new BigDecimal(0);
    	int oldLoad=0;
    	Query saQuery= createQuery("from ServiceAgreementContractQuantity saq where saq.id.serviceAgreement =:saID");
    	saQuery.bindEntity("saID",saiD);
    	// The query's list is fetched twice, once for this iterator and once for the size check.
    	Iterator saIterator= saQuery.list().iterator();
    	if(saQuery.list().size()>0 ) {
    		while(saIterator.hasNext()) {
    		
    			ServiceAgreementContractQuantity serAgreeContQty=(ServiceAgreementContractQuantity)saIterator.next();
    	    	// Each positive SANCKW, SANCKVA or SANCBHP quantity overwrites sanctionLoad, so
    	    	// the last positive one in list order wins; zero or negative amounts are skipped
    	    	// and leave 0.
    	    	if((serAgreeContQty.fetchIdContractQuantityType().getId().getIdValue().trim().equalsIgnoreCase("SANCKW"))){    		
    	    					if(((serAgreeContQty.getContractQuantity()).compareTo(BigDecimal.ZERO))>0) {
    	    						sanctionLoad=serAgreeContQty.getContractQuantity();
    	    					    				
    	    					   }
    	    				
    	    			}
    	    	else if(serAgreeContQty.fetchIdContractQuantityType().getId().getIdValue().trim().equalsIgnoreCase("SANCKVA")){  
    	    			if(((serAgreeContQty.getContractQuantity()).compareTo(BigDecimal.ZERO))>0) {
    	    				BigDecimal  sanctionLoadKVA=serAgreeContQty.getContractQuantity();
    	    				// Example: 10 KVA gives 10 × 0.90 = 9 kW.
    	    				sanctionLoad= new BigDecimal(convertKVABHPtoKW("KVA",sanctionLoadKVA.toString()));
    	    				}	
    	    	}   	
    	    	else if(serAgreeContQty.fetchIdContractQuantityType().getId().getIdValue().trim().equalsIgnoreCase("SANCBHP".trim())){  
    	    			if(((serAgreeContQty.getContractQuantity()).compareTo(BigDecimal.ZERO))>0) {
    	    				BigDecimal  sanctionLoadBHP=serAgreeContQty.getContractQuantity();
    	    					// Example: 5 BHP gives 5 × 0.746 = 3.73 kW.
    	    					sanctionLoad= new BigDecimal(convertKVABHPtoKW("BHP",sanctionLoadBHP.toString()));
    	    				}	    	    		
    	    	}
    		} // end of while loop
    	} //end of if loop
    	else addError(MessageRepository.sanctionLoadRequired());
    return sanctionLoad;   
    }
	
	/**
	 * Parses the load text into a double and scales it by 0.90 for KVA or 0.746 for BHP; any other
	 * unit returns 0.
	 */
	private double convertKVABHPtoKW(String UType,String load) {
		double  tLoad=new BigDecimal(load).doubleValue();	
		double totLoadKW=0;
		if (UType.trim().equalsIgnoreCase("KVA")) {
			totLoadKW=tLoad*0.90;
		}
		if (UType.trim().equalsIgnoreCase("BHP")) {
			totLoadKW=tLoad*0.746;
		}
		return totLoadKW;
	}
	
	
	
}
