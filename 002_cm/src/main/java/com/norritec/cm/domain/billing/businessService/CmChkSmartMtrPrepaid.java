/*
 * Checks whether an account is a prepaid smart-meter customer and returns a status with, on
 * success, the service agreement, current balance and an end date. read validates the ACCT_ID
 * header, reads the manufacturer code of an installed meter and matches it against the values of
 * characteristic type SMTR. It then prices the balance in INR and calls getBsegEndDateAndSaId to
 * fill the shared fields utilitySA and bsegEndDate. Finally it reads the CMHRUSTY characteristic
 * of that agreement. Because that lookup relies on fields set earlier in the same call, the steps
 * in read must stay in this order.
 */
package com.norritec.cm.domain.billing.businessService;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.domain.common.characteristicType.CharacteristicValue;
import com.norritec.base.domain.common.currency.Currency_Id;
import com.norritec.ccb.domain.admin.serviceAgreementType.entity.ServiceAgreementTypeCharacteristic;
import com.norritec.ccb.domain.billing.bill.entity.Bill_Id;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegment;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegment_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.cm.domain.collection.businessComp.CmDispAmtForPaymentHr_Impl;
import com.norritec.cm.domain.newConnection.businessComp.CmCommonBusinessComp_Impl;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Iterator;
import java.util.List;

public class CmChkSmartMtrPrepaid extends CmChkSmartMtrPrepaid_Gen {

	private Logger logger = LoggerFactory.getLogger(CmChkSmartMtrPrepaid.class);

	/**
	 * Values written to STATUS_LBL: FAIL always comes with ERROR_DESCR, SUCCESS with SA_ID,
	 * CUR_AMT and END_DT.
	 */
	public static final String FAIL = "F";
	public static final String SUCCESS = "S";
	DataElement root = null;
	/**
	 * Written only by getBsegEndDateAndSaId and read afterwards in read; stays null when none of
	 * its three lookups finds an agreement.
	 */
	String utilitySA = null;
	String acctIdParam = null;
	/**
	 * SQL fragments shaped for getSAId's queryCondition parameter, each limiting CSA.SA_STATUS_FLG
	 * to two status codes; they begin with "and" because they follow the base WHERE clause.
	 */
	private static final String sqQueryConActive = "and CSA.SA_STATUS_FLG in ('20','50') ";
	private static final String sqQueryConStop = "and CSA.SA_STATUS_FLG in ('30', '40') ";

	String[] mtrTypeArry = null;
	String errorMsg = null;

	BigDecimal accountCurrentBalance = null;
	Date lastBillDate = null;
	/**
	 * Starts at zero; when the balance lookup returns null, CUR_AMT reports whatever this field
	 * already holds.
	 */
	Money accountBal = Money.ZERO;
	CmCommonBusinessComp_Impl commonBusiness = null;
	/**
	 * Holds either the end date of a master bill segment or, in the last fallback, the start date
	 * of the master service agreement.
	 */
	Date bsegEndDate = null;

	@Override
	protected DataElement read(PageHeader header) throws ApplicationError {
		this.commonBusiness = new CmCommonBusinessComp_Impl();
		logger.info("Read Method Invoked >>>>>> ");
		root = new DataElement();
		this.acctIdParam = this.getInputHeader().get(STRUCTURE.HEADER.ACCT_ID);
		logger.info("ACCT  Id Param >>>> " + acctIdParam);
		Account_Id accountId = null;

		// A missing header yields FAIL before any lookup; an Id whose entity cannot be loaded
		// fails the same way.
		if (isNull(acctIdParam)) {
			errorMsg = "Account id should not be empty";
			logger.info(errorMsg);
			root.put(STRUCTURE.STATUS_LBL, FAIL);
			root.put(STRUCTURE.ERROR_DESCR, errorMsg);
			return root;
		} else {
			accountId = new Account_Id(acctIdParam);
			if (isNull(accountId.getEntity())) {
				errorMsg = "Invalid Account Id ";
				logger.info(errorMsg);
				root.put(STRUCTURE.STATUS_LBL, FAIL);
				root.put(STRUCTURE.ERROR_DESCR, errorMsg);
				return root;
			}
		}

		// Checking the Manufacturer Type for the Account thru current
		// active meter
		logger.info("Mtr manufacture value from current meter>>>>> ");
		// Null means no meter is currently installed on any of the account's service points, so
		// the check stops here.
		String mfTypeCd = getMtrTypeCd(acctIdParam);
		if (isNull(mfTypeCd)) {
			errorMsg = "Active Meter Not Found ";
			logger.info(errorMsg);
			root.put(STRUCTURE.STATUS_LBL, FAIL);
			root.put(STRUCTURE.ERROR_DESCR, errorMsg);
			return root;
		}

		logger.info("Manufacture CD >>>>> " + mfTypeCd);

		// check whether the manufacturer code matches one of the values
		// of the SMTR characteristic type

		boolean isSmartMeter = false;
		int loopMeterType = 0;
		CharacteristicType_Id charTypeId = new CharacteristicType_Id("SMTR");
		// The comparison trims and ignores case, so a code " abc " matches a value "ABC"; the loop
		// stops at the first match.
		for (CharacteristicValue cartype : charTypeId.getEntity().getValues().asSet()) {
			if (mfTypeCd.trim().equalsIgnoreCase(cartype.getId().getCharacteristicValue().trim())) {
				isSmartMeter = true;
				break;
			}
			loopMeterType++;
		}

		if (!isSmartMeter) {
			errorMsg = "Not Smart Meter";
			logger.info(errorMsg);
			root.put(STRUCTURE.STATUS_LBL, FAIL);
			root.put(STRUCTURE.ERROR_DESCR, errorMsg);
			return root;
		} else {
			// Fetching the current balance amt of account.
			CmDispAmtForPaymentHr_Impl accdue = new CmDispAmtForPaymentHr_Impl();
			accountCurrentBalance = accdue.getAccountCurrentBalance(accountId);
			logger.info("Amount to Sync >>>> " + accountCurrentBalance);

			if (notNull(accountCurrentBalance)) {
				// The currency is always INR, whatever the account's own currency.
				accountBal = new Money(accountCurrentBalance, new Currency_Id("INR"));
			}
			// Fetching saId based bseg End date
			getBsegEndDateAndSaId(accountId);

			// Checking for SA Characteristic - CMHRUSTY
			// if it is PREPAID return success else return error message
			if (notNull(this.utilitySA)) {
				// utilitySA comes from getBsegEndDateAndSaId, called just above; when it stayed
				// null this block is skipped.
				String usagesTypeCharVal = getSaCharVal(utilitySA);

				// Only PREPAID, trimmed and case-insensitive, gives SUCCESS; a missing
				// characteristic row fails like any other value.
				if (notNull(usagesTypeCharVal) && usagesTypeCharVal.trim().equalsIgnoreCase("PREPAID")) {
					errorMsg = "Account is prepaid and smart meter type ";
					logger.info(errorMsg);
					root.put(STRUCTURE.STATUS_LBL, SUCCESS);
					root.put(STRUCTURE.SA_ID, this.utilitySA);
					root.put(STRUCTURE.CUR_AMT, this.accountBal);
					root.put(STRUCTURE.END_DT, this.bsegEndDate);
					return root;
				} else {
					errorMsg = "Meter is not prepiad ";
					logger.info(errorMsg);
					root.put(STRUCTURE.STATUS_LBL, FAIL);
					root.put(STRUCTURE.ERROR_DESCR, errorMsg);
					return root;
				}
			}
		}
		// Reached only when no service agreement was found, so root is returned with no status or
		// error entries.
		return root;
	}

	/**
	 * Returns the CMHRUSTY value of the row with the latest EFFDT, or null when the agreement has
	 * none.
	 */
	public String getSaCharVal(String saId) {
		String usagesTypCharVal = null;
		PreparedStatement prestmnt = null;

		String query = "SELECT SRCH_CHAR_VAL from CI_SA_CHAR WHERE SA_ID =:saId"
				+ " and CHAR_TYPE_CD ='CMHRUSTY' ORDER BY EFFDT DESC ";

		prestmnt = createPreparedStatement(query);
		prestmnt.bindString("saId", saId, "SA_ID");
		SQLResultRow sqlResultRow = prestmnt.firstRow();
		if (notNull(sqlResultRow)) {
			usagesTypCharVal = sqlResultRow.getString("SRCH_CHAR_VAL");
		}

		return usagesTypCharVal;
	}

	/**
	 * Walks account → service agreement → service point → meter history → meter configuration →
	 * meter, keeping only history rows with no removal time. The query has no ORDER BY, so with
	 * several installed meters the first row the database returns supplies MFG_CD.
	 */
	public String getMtrTypeCd(String acctId) {
		String mfCd = null;
		PreparedStatement preparedStatement = null;
		StringBuilder sb = new StringBuilder();
		sb.append(" SELECT MTR.MTR_ID MTR_ID, MTR.MTR_TYPE_CD MTR_TYPE_CD ,MTR.MFG_CD MFG_CD ");
		sb.append("FROM CI_SA_SP SASP , CI_SA SA , CI_SP_MTR_HIST SPMTRHIST , CI_MTR_CONFIG MTRCFG  , CI_MTR MTR ");

		sb.append("WHERE ");
		sb.append(" SA.ACCT_ID =:acctId ");
		sb.append("AND SA.SA_ID = SASP.SA_ID ");
		sb.append("AND SASP.SP_ID = SPMTRHIST.SP_ID ");
		sb.append("AND SPMTRHIST.MTR_CONFIG_ID =MTRCFG.MTR_CONFIG_ID ");
		sb.append("AND MTR.MTR_ID = MTRCFG.MTR_ID ");
		sb.append("AND SPMTRHIST.REMOVAL_DTTM is null");
		preparedStatement = this.createPreparedStatement(sb.toString());
		preparedStatement.bindString("acctId", acctId, "ACCT_ID");

		SQLResultRow sqlResultRow = preparedStatement.firstRow();
		if (notNull(sqlResultRow)) {
			mfCd = sqlResultRow.getString("MFG_CD");
		}

		return mfCd;
	}

	/**
	 * Returns the Id, not the date, of the bill segment with the latest end date among statuses
	 * 30, 40, 50 and 70, or null when the agreement has none.
	 */
	public BillSegment_Id fetchLastBsegEndDt(String saId) {
		logger.info("***--- Start of fetchLastBsegEndDt Function ---***");
		StringBuilder str = new StringBuilder("");
		BillSegment_Id bsegStr = null;
		str.append(
				"from BillSegment bseg where bseg.serviceAgreement.id = :saId and bseg.billSegmentStatus IN ('30','40','50','70')");

		Query<QueryResultRow> query = this.createQuery(str.toString());
		query.bindId("saId", new ServiceAgreement_Id(saId));
		query.addResult("bsegEndDate", "bseg.endDate");
		query.addResult("bsegId", "bseg.id");
		query.orderBy("bsegEndDate", -1);// picking up the bsegId with latest
											// bsegEndDate

		if (!this.isNull(query.firstRow())) {
			BillSegment_Id bsegId = query.firstRow().getId("bsegId", BillSegment.class);
			bsegStr = bsegId;
		}
		return bsegStr;
	}

	/**
	 * Picks the newest electric ('E') agreement, because "order by 2" sorts on start_dt
	 * descending. The caller's condition narrows the statuses. Returns an empty string rather than
	 * null when nothing matches.
	 */
	private String getSAId(Account account, String queryCondition) {
		String serviceAgreementId = "";

		StringBuilder queryString = new StringBuilder();
		queryString.append(
				" select SA_ID, start_dt from CI_SA CSA, CI_SA_TYPE CST where CSA.SA_TYPE_CD=CST.SA_TYPE_CD and svc_type_cd='E' and csa.ACCT_ID=:accId  ");

		queryString.append(queryCondition);

		queryString.append(" order by 2 desc ");
		PreparedStatement preparedStatement = this.createPreparedStatement(queryString.toString());
		preparedStatement.bindId("accId", account.getId());
		SQLResultRow serviceQueryFirstRow = preparedStatement.firstRow();
		if (this.notNull(serviceQueryFirstRow)) {
			serviceAgreementId = serviceQueryFirstRow.getString("SA_ID");
		}

		return serviceAgreementId;
	}

	/**
	 * Scans the account's agreements from newest to oldest start date. It returns the first one
	 * that is electric, whose type has masterSA set to Y, and that is not canceled. It returns
	 * null when no agreement passes all three tests.
	 */
	private ServiceAgreement_Id getMasterSA(Account_Id accId, CharacteristicType masterSA) {

		ServiceAgreement_Id saId = null;
		ServiceAgreement_Id eligibleSAId = null;
		List<QueryResultRow> rows;

		int count = 0;
		String serviceType = null;

		Query saQuery = this.createQuery("from ServiceAgreement sa where sa.account=:accountID");
		saQuery.bindId("accountID", accId);
		saQuery.addResult("sa_id", "sa.id");
		saQuery.addResult("start_date", "sa.startDate");
		saQuery.orderBy("start_date", -1);
		if (saQuery.listSize() > 0) {
			rows = (List<QueryResultRow>) saQuery.list();
			for (QueryResultRow row : rows) {
				saId = (ServiceAgreement_Id) row.get("sa_id");
				serviceType = saId.getEntity().getServiceAgreementType().getServiceType().getId()
						.getIdValue().trim();
				if ("E".equalsIgnoreCase(serviceType) && isValidSAType(saId, masterSA)) {
					if (!saId.getEntity().getStatus().isCanceled()) {
						eligibleSAId = saId;
						count++;
						break;
					}
				}
			}
		}
		return eligibleSAId;
	}

	/**
	 * True as soon as one characteristic on the agreement's type has the same type code as
	 * charType (trimmed, case-insensitive) and the value Y.
	 */
	private Boolean isValidSAType(ServiceAgreement_Id saId, CharacteristicType charType) {
		ServiceAgreementTypeCharacteristic saTypeChar;
		Iterator<ServiceAgreementTypeCharacteristic> saTypeCharItr = saId.getEntity()
				.getServiceAgreementType().getCharacteristics().asSet().iterator();

		while (saTypeCharItr.hasNext()) {
			saTypeChar = saTypeCharItr.next();
			if (saTypeChar.fetchIdCharacteristicType().getId().getIdValue().trim()
					.equalsIgnoreCase(charType.getId().getIdValue().trim())
					&& saTypeChar.getCharacteristicValue().trim().equalsIgnoreCase("Y"))
				return true;
		}

		return false;
	}

	/**
	 * Tries three sources in order and stops at the first that yields a row. First the latest bill
	 * from an account's BR3/BR4 records with status 30, then the latest completed bill with a
	 * status-50 segment, then the master agreement. The first two only set the fields when a
	 * segment of the chosen bill has a master segment.
	 */
	private void getBsegEndDateAndSaId(Account_Id acctId) {

		String billId = null;
		Bill_Id bill = null;
		BillSegment_Id masterBsegId = null;
		PreparedStatement fetchBill;

		// ROW_NUMBER keeps, for each BR_ID, the bill with the latest END_DT. With several
		// qualifying BR records, firstRow takes whichever row comes back first.
		PreparedStatement brCheck = createPreparedStatement(
				"SELECT BR_ID,BILL_ID,END_DT FROM (SELECT ACCT_ID, BR.BR_ID, BILL_ID, END_DT, ROW_NUMBER() OVER (PARTITION BY BR_BILL.BR_ID ORDER BY END_DT DESC) RNUM FROM cm_brev BR INNER JOIN CM_BREV_BILLS BR_BILL  ON BR.BR_ID       =BR_BILL.BR_ID AND acct_id       =:acctId AND br_type_flg  IN('BR3','BR4') AND br_status_flg ='30') WHERE RNUM=1");
		brCheck.bindId("acctId", acctId);

		if (this.notNull(brCheck.firstRow())) {
			billId = brCheck.firstRow().getString("BILL_ID");

			bill = new Bill_Id(billId);

			Query<BillSegment> getBillSegments = null;
			getBillSegments = createQuery(" from BillSegment bseg WHERE  bseg.billId = :bilId");
			getBillSegments.bindId("bilId", bill);

			int count = 0;
			// Every segment is checked and each new master Id overwrites the previous one, so the
			// last segment in list order with a master decides.
			if (getBillSegments.listSize() > 0) {
				List<BillSegment> billSeg = (List<BillSegment>) getBillSegments.list();
				for (BillSegment bseg : billSeg) {
					count++;
					if (notNull(bseg.getMasterBillSegmentId())) {
						masterBsegId = bseg.getMasterBillSegmentId();
						logger.info("***masterBsegId***" + masterBsegId);
					}
				}
			}

			// When no segment points to a master, utilitySA and bsegEndDate keep their previous
			// values.
			if (!isNull(masterBsegId)) {

				bsegEndDate = masterBsegId.getEntity().getEndDate();

				logger.info("***--- bsegEndDate Fetched ---***" + bsegEndDate);

				utilitySA = masterBsegId.getEntity().getServiceAgreement().getId().getIdValue();
				logger.info("***--- saId Fetched ---***" + utilitySA);
			}

		} else {
			// Orders by COMPLETE_DTTM descending so the most recently completed bill comes first.
			// It only considers bills whose OFFCYC_BGEN_ID is a single space.
			fetchBill = createPreparedStatement(
					"select BILL.BILL_ID,bseg.END_DT from ci_bill bill,ci_bseg bseg where bill.BILL_ID=bseg.BILL_ID  and bseg.BSEG_STAT_FLG='50' and bill.ACCT_ID=:acctId and bill.OFFCYC_BGEN_ID =' '  order by bill.COMPLETE_DTTM desc");
			fetchBill.bindId("acctId", acctId);

			if (notNull(fetchBill.firstRow())) {
				billId = fetchBill.firstRow().getString("BILL_ID").trim();

				bill = new Bill_Id(billId);

				Query<BillSegment> getBillSegments = null;
				getBillSegments = createQuery(" from BillSegment bseg WHERE  bseg.billId = :bilId");
				getBillSegments.bindId("bilId", bill);

				int count = 0;
				if (getBillSegments.listSize() > 0) {
					List<BillSegment> billSeg = (List<BillSegment>) getBillSegments.list();
					for (BillSegment bseg : billSeg) {
						count++;
						if (notNull(bseg.getMasterBillSegmentId())) {
							masterBsegId = bseg.getMasterBillSegmentId();
							logger.info("***masterBsegId***" + masterBsegId);
						}
					}
				}

				if (!isNull(masterBsegId)) {
					bsegEndDate = masterBsegId.getEntity().getEndDate();
					logger.info("***--- bsegEndDate Fetched ---***" + bsegEndDate);

					utilitySA = masterBsegId.getEntity().getServiceAgreement().getId().getIdValue();
					logger.info("***--- saId Fetched ---***" + utilitySA);
				}
			} else {
				// Else fetch MASTER and its start date found.
				CharacteristicType_Id masterSA = new CharacteristicType_Id("MASTERSA");
				// In this fallback the agreement's start date stands in for the bill segment end
				// date returned as END_DT.
				ServiceAgreement_Id masterSaId = this.getMasterSA(acctId, masterSA.getEntity());
				if (notNull(masterSaId)) {
					utilitySA = masterSaId.getIdValue();
					bsegEndDate = (new ServiceAgreement_Id(utilitySA).getEntity()).getStartDate();
				}
			}
		}
	}
}
