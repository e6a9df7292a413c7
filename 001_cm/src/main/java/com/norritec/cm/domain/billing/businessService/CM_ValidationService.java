/*
 * Computes a one-letter result code for an account and returns it in CHAR_FLD1, running checks in
 * order; each later check runs only while the code is still S. The account's CM_OPAC
 * characteristic must be Y, else A. An electric service point without CM_OPAC is then picked, and
 * its installed meter's latest electric register read must fall in the process month and year,
 * else F. If the latest completed bill also falls in that month, a frozen electric segment on it
 * gives C. When all checks pass and a CM_OPEN_READ_UI_INFO row exists, its read date is set to the
 * latest read date if their month or year differ.
 */
package com.norritec.cm.domain.billing.businessService;

import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.domain.admin.serviceAgreementType.entity.ServiceAgreementType;
import com.norritec.ccb.domain.billing.bill.entity.Bill;
import com.norritec.ccb.domain.billing.bill.entity.Bill_Id;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegment;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementServicePoint;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_Id;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.MeterConfiguration;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.MeterConfiguration_Id;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Iterator;
import java.util.List;

public class CM_ValidationService extends CM_ValidationService_Gen {
	Logger logger = LoggerFactory.getLogger(CM_ValidationService.class);
	DataElement root = new DataElement();
	PreparedStatement preparedStatement = null;
	PreparedStatement preparedStatement1 = null;
	PreparedStatement preparedStatement2 = null;

	PreparedStatement preparedStatement3 = null;
	CCBUtils ccbUtils = new CCBUtils();
	/**
	 * Result code; read starts from S and only ever replaces it with A, F or C, and it is held on
	 * the instance, so every call on the same object shares it.
	 */
	String flag = "S";
	String charVal = "";
	/**
	 * Set true by getReadDttmFromCustom when the account has a CM_OPEN_READ_UI_INFO row; it gates
	 * the update at the end of read.
	 */
	boolean tableflag = false;
	/**
	 * Service point whose installed meter is checked; keeps its earlier value when no point
	 * qualifies.
	 */
	ServicePoint_Id servicePoint_Id = null;
	/**
	 * Process date taken once when the object is built; curMonth and curYear are what every read
	 * and bill date is compared against.
	 */
	Date toDate = getProcessDateTime().getDate();
	int curMonth = toDate.getMonth();
	int curYear = toDate.getYear();
	/**
	 * Latest register read time from getLatestReadDttm, reused at the end of read to compare with
	 * the custom table date.
	 */
	DateTime regReadDttm = null;

	protected DataElement read(PageHeader header) throws ApplicationError {

		logger.info("**INSIDE DATA ELEMENT**");
		String account = header.get(STRUCTURE.HEADER.ACCT_ID);
		Account_Id acct = new Account_Id(account);
		logger.info("**ACCT_ID**" + acct);
		charVal = ccbUtils.retrieveAccountCharacteristicValues(acct.getEntity(),
				new CharacteristicType_Id("CM_OPAC").getEntity());

		// A null or empty characteristic and any trimmed value other than Y both give A, which
		// skips every later check.
		if (!StringUtilities.isEmptyOrNull(charVal)) {
			if ((charVal.trim()).equals("Y")) {
				logger.info("*****VALID****");
			} else {
				logger.info("****NOT VALID****");
				flag = "A";
			}
		} else {
			flag = "A";
			logger.info("******null char value****");
		}

		if (flag.equals("S")) {
			// Every agreement of the account is scanned, but only those whose service type ID
			// trims to E are used.
			Query<ServiceAgreement> saQry = createQuery("from ServiceAgreement sa where sa.account=:acct");
			saQry.bindEntity("acct", (SimpleKeyedBusinessEntity) acct.getEntity());
			logger.info("*****Sa_Id********" + saQry);

			for (ServiceAgreement sa : saQry.list()) {
				logger.info("*****Service Agreement******" + sa);
				if (sa.getServiceAgreementType().getServiceType().getId().getIdValue().trim().equals("E")) {
					if (notNull(sa)) {
						Iterator spiter = sa.getServicePoints().asSet().iterator();
						while (spiter.hasNext()) {
							ServiceAgreementServicePoint sasp = (ServiceAgreementServicePoint) spiter.next();
							if (sasp.getServicePoint().getServicePointStatus().isAbolished()) {

							} else {

								// A point is chosen only if its own CM_OPAC value is blank or
								// null.
								if (StringUtilities
										.isBlankOrNull(ccbUtils.retrieveServicePointCharaValues(sasp.getServicePoint(),
												new CharacteristicType_Id("CM_OPAC").getEntity()))) {
									servicePoint_Id = sasp.getServicePoint().getId();
									logger.info("****SP_ID*****" + servicePoint_Id);
									// This leaves only the service point loop; the agreement loop
									// goes on, so a qualifying point on a later electric agreement
									// replaces this one.
									break;
								}
							}
						}

					}
				}
			}

			// Finds the meter configuration currently installed at the chosen point, using the
			// history row with no removal time.
			Query mtrQuery = createQuery(
					"from ServicePointMeterHistory hist, MeterConfiguration config , Meter mtr where hist.meterConfiguration = config.id "
					+ "and  hist.servicePoint=:servicePoint_Id "
					+ "and hist.removalDateTime is null "
					+ "and config.meter.id=mtr.id ");
			mtrQuery.bindId("servicePoint_Id", (StringId) servicePoint_Id);
			mtrQuery.addResult("configuration_Id", "config.id");
			mtrQuery.addResult("meter", "mtr");
			// With no installed meter the read check is skipped and the flag is left unchanged.
			if (mtrQuery.listSize() > 0) {
				QueryResultRow queryResultRow = (QueryResultRow) mtrQuery.firstRow();
				MeterConfiguration_Id mtrConfigId = (MeterConfiguration_Id) queryResultRow.get("configuration_Id");
				logger.info("*****Mtr_Config_Id*****" + mtrConfigId);
				logger.info("***Mtr_Config_Type*****"
						+ mtrConfigId.getEntity().getMeterConfigurationType().getId()
								.getIdValue());
				// Check if meter reading is present in current month.
				regReadDttm = getLatestReadDttm(mtrConfigId);
				logger.info("****Current month Read date***" + regReadDttm);

				int curMonthRead = regReadDttm.getMonth();
				int readMonthRead = regReadDttm.getYear();
				logger.info("lastest meter read dateTime " + curMonthRead);
				// Month and year must both match the process date; a read in month 4 with process
				// month 5, or month 5 of the previous year, gives F.
				if (curMonth == curMonthRead && curYear == readMonthRead) {
					logger.info("month is same");
				} else {
					flag = "F";
				}
			}

		}
		if (flag.equals("S")) {
			preparedStatement3 = createPreparedStatement(
					"select bill_id from ci_bill where bill_stat_flg='C' and acct_id=:acctId order by complete_dttm desc");
			preparedStatement3.bindId("acctId", (StringId) acct);
			SQLResultRow sqllist2 = preparedStatement3.firstRow();
			if (notNull(sqllist2)) {
				String billId = sqllist2.getString("BILL_ID");
				logger.info("****BILL_ID****" + billId);
				DateTime dateTime = new Bill_Id(billId).getEntity().getCompletedDatetime();
				int curMonthBill = dateTime.getMonth();
				int curyearBill = dateTime.getYear();
				logger.info("****bill*****" + curMonthBill);

				// Segments are checked only when that bill completed in the process month and
				// year; otherwise, as with no completed bill, the flag stays S.
				if (curMonthBill == curMonth && curyearBill == curYear) {
					BillSegment latestBillSeg = null;
					// Returns segments only if the bill is complete and its off-cycle generator ID
					// is a single space.
					Query<QueryResultRow> caseQuery = createQuery(
							" from BillSegment bseg , Bill bill "
									+ "where bseg.billId=bill.id "
									+ " and bill.id=:billId "
									+ "and bill.offCycleBillGeneratorId=' ' "
									+ "and bill.billStatus='C' ");

					caseQuery.bindId("billId", (StringId) new Bill_Id(billId));
					caseQuery.addResult("endDate", "bseg.endDate");
					caseQuery.addResult("billSeg", "bseg");
					// descending by end date
					caseQuery.orderBy("endDate", -1);
					List<QueryResultRow> bsegIdResultRows = caseQuery.list();
					if (notNull(bsegIdResultRows)) {
						for (QueryResultRow bsegIdResultRow : bsegIdResultRows) {

							latestBillSeg = (BillSegment) bsegIdResultRow.get("billSeg");
							logger.info("fectched bseg id is " + latestBillSeg);
							ServiceAgreement sa = latestBillSeg.getServiceAgreement();
							ServiceAgreementType satype = sa.getServiceAgreementType();
							logger.info("fecthed sa type is " + satype);
							if (satype.getServiceType().getId().getIdValue().trim().equals("E")) {
								// Any frozen segment on an electric agreement sets C; the loop
								// does not stop, so segment order does not change the result.
								if ((latestBillSeg.getBillSegmentStatus()).isFrozen()) {
									logger.info("****NOT VALID");
									flag = "C";
								}

							}

						}

					}

				}
			} else {
				logger.info("***** VALID******");
			}
		}
		// Runs whatever the flag is, because this call is what sets tableflag.
		Date dateFromtable = getReadDttmFromCustom(account);
		if (flag.equalsIgnoreCase("S") && tableflag) {
			logger.info("upadting table info for next month billing");
			int custMon = dateFromtable.getMonth();
			int custYear = dateFromtable.getYear();
			logger.info("date month and year from custom table" + custMon + "   " + custYear);

			int readMonth = regReadDttm.getMonth();
			int readyear = regReadDttm.getYear();
			logger.info("date month& year from lastest mr id" + readMonth + "   " + readyear);

			// Only month and year are compared; a stored date in month 4 and a latest read in
			// month 5 of the same year lead to the update.
			if (custYear == readyear && readMonth == custMon) {
				logger.info("date month is same");
			} else {
				logger.info("date month is different add next month date");
				
				StringBuilder updateFaLogInsert = new StringBuilder(
						" UPDATE CM_OPEN_READ_UI_INFO SET READ_DTTM =:redaDttm , STATUS = 'I', METER_READ_ID = ' ' "
								+ "WHERE ACCT_ID = :acctId ");
				PreparedStatement updateFaLogStmt = createPreparedStatement(updateFaLogInsert.toString());
				
				updateFaLogStmt.bindDate("redaDttm", (regReadDttm).getDate());
				updateFaLogStmt.bindString("acctId", account.trim(), "ACCT_ID");
				logger.info("Updating  updating reading details custum table >>>>>>>> " + updateFaLogInsert);
				updateFaLogStmt.executeUpdate();
				logger.info("date updated");
			}

		}
		// Returned to the caller as S, A, F or C.
		root.put(STRUCTURE.CHAR_FLD1, flag);
		return root;
	}

	/**
	 * Returns the newest read time of the configuration's meter reads that have a register read on
	 * a register with one of the listed units of measure, or null when there is none; the
	 * descending sort makes the first row the latest.
	 */
	private DateTime getLatestReadDttm(MeterConfiguration_Id mtrConfigId) {
		DateTime regLReadDttm = null;

		logger.info("Into the get LatestReadDttm >>>>>>>>>");

		StringBuilder queryString = new StringBuilder();
		queryString.append("SELECT mr.read_dttm READ_DTTM from CI_MR mr , CI_REG reg , CI_REG_READ reg_read ");
		queryString.append(" where mr.mtr_config_id =:mtrConfigId ");
		queryString.append("AND mr.MR_ID = reg_read.MR_ID ");
		queryString.append("AND reg.UOM_CD in ('KWT', 'KVA', 'KVAH', 'KV-E', 'KWH-' , 'KWH' , 'KW' , 'KVA-' , 'KWHT' , 'KWHE' , 'KWHD' , 'KVAR' ) ");
		queryString.append(" AND reg_read.REG_ID = reg.REG_ID ");
		queryString.append(" order by mr.read_dttm desc ");
		
		PreparedStatement mtrReadStmt = createPreparedStatement(queryString.toString());
		mtrReadStmt.bindString("mtrConfigId", mtrConfigId.getIdValue(), "MTR_CONFIG_ID");

		if (mtrReadStmt.list().size() > 0) {
			SQLResultRow sqlResultRow = mtrReadStmt.firstRow();
			regLReadDttm = sqlResultRow.getDateTime("READ_DTTM");
			logger.info("Max regReadDttm >>>>>>>> " + regLReadDttm);
		}
		return regLReadDttm;
	}
	
	
	
	
	/**
	 * Returns READ_DTTM from the first CM_OPEN_READ_UI_INFO row for the account, or null, and sets
	 * tableflag true whenever any row exists.
	 */
	private Date getReadDttmFromCustom(String accountId) {
		Date regCSTReadDttm = null;

		logger.info("Into the get LatestReadDttm >>>>>>>>>");

		StringBuilder queryString = new StringBuilder();
		queryString.append("Select read_dttm from cm_open_read_ui_info where acct_id = :acctId ");
		PreparedStatement mtrReadStmt = createPreparedStatement(queryString.toString());
		mtrReadStmt.bindString("acctId", accountId, "ACCT_ID");
		if (mtrReadStmt.list().size() > 0) {
			tableflag = true;
			SQLResultRow sqlResultRow = mtrReadStmt.firstRow();
			regCSTReadDttm = sqlResultRow.getDate("READ_DTTM");
			logger.info("Max dttm from custum table >>>>>>>> " + regCSTReadDttm);
		}
		return regCSTReadDttm;
	}
}
