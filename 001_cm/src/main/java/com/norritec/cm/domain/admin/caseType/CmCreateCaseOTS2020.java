package com.norritec.cm.domain.admin.caseType;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.Query;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.businessObject.BusinessObjectDispatcher;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountPerson;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountPersons;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.premise.entity.Premise_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

public class CmCreateCaseOTS2020 extends CmCreateCaseOTS2020_Gen {
	Logger logger = LoggerFactory.getLogger(CmCreateCaseOTS2020.class);
	/**
	 * Output element returned by read; as an instance field it keeps any values put by an earlier
	 * read on the same object.
	 */
	DataElement root = new DataElement();
	/**
	 * Principal and LPSC amounts that every calculation in read starts from; they stay ZERO when
	 * getPrinciplaAndLpscAmt finds no balance row, so the principal, LPSC, total and fee
	 * characteristics then come out as zero.
	 */
	BigDecimal principalBigDeciAmt = BigDecimal.ZERO;
	BigDecimal lpscBigDeciAmt = BigDecimal.ZERO;
	BigDecimal outstandingAmtBigDeciAmt = BigDecimal.ZERO;
	BigDecimal sanctionLoad = BigDecimal.ZERO;

	BigDecimal standardPrincipalAmt = new BigDecimal("2000");
	BigDecimal totalOutStandingAmt = null;

	String processFee = null;
	String cmDownPayment = null;
	String arrear = "";
	BigDecimal principalAmt = BigDecimal.ZERO;
	BigDecimal lpscAmt = BigDecimal.ZERO;
	/**
	 * String forms of balance columns written by getPrinciplaAndLpscAmt; read checks them for null
	 * before parsing, so null means no balance row was read.
	 */
	String principalAmt31Dec = null;
	String lpscAmt31Dec = null;
	String outStandingAmt = null;
	CCBUtils ccbUtils = null;

	@Override
	protected DataElement read(PageHeader pageHeader) throws ApplicationError {
		logger.info("-----****start of the read function****----");
		// --variable for add characteristics--//
		String casetype = "CM_OTSWSS_20";
		ccbUtils = new CCBUtils();
		CharacteristicType_Id prinCharacteristicType_Id = new CharacteristicType_Id("CM_UTAMT");
		CharacteristicType_Id lpscCharacteristicType_Id = new CharacteristicType_Id("CM_LPAMT");
		CharacteristicType_Id totalAmtCharacteristicType_Id = new CharacteristicType_Id("CM_TOTAM");
		CharacteristicType_Id processFeeCharacteristicType_Id = new CharacteristicType_Id("CM_REGFE");
		CharacteristicType_Id downPaymentCharacteristicType_Id = new CharacteristicType_Id("CM_DOWNP");
		CharacteristicType_Id remainAmtCharacteristicType_Id = new CharacteristicType_Id("CM_REMAM");

		// The list order fixes the sequence number each characteristic receives in the loop below.
		List<CharacteristicType_Id> charTypeIdList = new ArrayList<CharacteristicType_Id>();
		charTypeIdList.add(prinCharacteristicType_Id);
		charTypeIdList.add(lpscCharacteristicType_Id);
		charTypeIdList.add(totalAmtCharacteristicType_Id);
		charTypeIdList.add(processFeeCharacteristicType_Id);
		charTypeIdList.add(downPaymentCharacteristicType_Id);
		charTypeIdList.add(remainAmtCharacteristicType_Id);

		// Raised by 10 before each characteristic is added, so the six entries get sequences 30,
		// 40, 50, 60, 70 and 80.
		Integer charSeq = new Integer("20");
		String PersonID = "";

		// CHAR_FLD3 carries the value sent as the status element of the case request.
		String acctId = getInputHeader().getString(STRUCTURE.HEADER.ACCT_ID).trim();
		String transMode = getInputHeader().getString(STRUCTURE.HEADER.CHAR_FLD3).trim();
		logger.info(new StringBuilder("account number      ").append(acctId).toString());
		Account_Id acTID = new Account_Id(acctId);
		// fetching premise id
		String premiseId = "";
		// Without a mailing premise, premiseId stays an empty string and an empty premiseId
		// element is sent.
		Premise_Id premise_Id = acTID.getEntity().getMailingPremiseId();
		if (notNull(premise_Id))
			premiseId = premise_Id.getIdValue();
		// fetching person id
		AccountPersons person = acTID.getEntity().getPersons();
		// Takes the first account person flagged as main customer; if none is flagged, personId is
		// sent empty.
		for (Iterator<AccountPerson> iterator = person.iterator(); iterator.hasNext();) {
			AccountPerson node = iterator.next();
			if (node.getIsMainCustomer() == Bool.TRUE) {
				PersonID = node.getId().getPerson().getId().getIdValue();
				logger.info(new StringBuilder("real person Id ").append(PersonID).toString());
				break;
			}
		}

		// Must run before the parsing below, since it is the step that fills principalAmt31Dec and
		// lpscAmt31Dec.
		getPrinciplaAndLpscAmt(acctId);

		if (notNull(principalAmt31Dec)) {
			principalBigDeciAmt = new BigDecimal(principalAmt31Dec);
			logger.info(new StringBuilder("***---PrincipalBigDeci Amount Fetched ---***").append(principalBigDeciAmt)
					.toString());
		}
		if (notNull(lpscAmt31Dec)) {
			lpscBigDeciAmt = new BigDecimal(lpscAmt31Dec);
			logger.info(new StringBuilder("***---lpscBigDeci Waiver Amount Fetched ---***").append(lpscBigDeciAmt)
					.toString());
		}
		// Example: principal 10000 and LPSC 1200 give 11200, sent as the CM_TOTAM characteristic.
		totalOutStandingAmt = lpscBigDeciAmt.add(principalBigDeciAmt);
		logger.info(new StringBuilder("***---TotalOutStanding Amount Fetched ---***").append(totalOutStandingAmt)
				.toString());

		// Above 2000 the fee is 30% of principal, rounded half-even to two decimals, with 2000 as
		// the floor: 10000 gives 3000.00, and 5000 gives 1500.00, which is raised to 2000. At or
		// below 2000 the fee equals the principal itself, so 1500 gives 1500.
		if (principalBigDeciAmt.compareTo(new BigDecimal("2000")) > 0) {
			arrear = principalBigDeciAmt.toString();
			logger.info(new StringBuilder("***---Arrear Amount Fetched ---***").append(arrear).toString());
			BigDecimal proccFee = new BigDecimal(arrear).multiply(new BigDecimal("0.3")).setScale(2,
					BigDecimal.ROUND_HALF_EVEN);
			if (proccFee.compareTo(new BigDecimal("2000")) < 0) {
				// the processing fee is never below 2000
				processFee = "2000";
			} else {
				processFee = proccFee.toString();
			}

		} else {
			processFee = principalBigDeciAmt.toString();
		}

		logger.info(new StringBuilder("***---processFee Fetched ---***").append(processFee).toString());

		// amount posted after the cut-off date

		BigDecimal cmPYAMTAf31 = new BigDecimal("0.00");
		// Sum of qualifying transactions created after the query's cut-off; the down payment built
		// next is the fee plus this sum, so a fee of 3000.00 plus 450 posted gives 3450.00.
		cmPYAMTAf31 = getOutstngAmntUsingDate(acctId);
		logger.info(new StringBuilder("***---Amnt Payable after 31st OCt 2019---***").append(cmPYAMTAf31.toString())
				.toString());
		/* down payment = processing fee + amount posted after the cut-off date */
		cmDownPayment = new BigDecimal(processFee).add(cmPYAMTAf31).toString();
		logger.info(new StringBuilder("***---DownPayement Amount---***").append(cmDownPayment).toString());

		BigDecimal regAmount = new BigDecimal(processFee);
		// Remaining principal after the fee: 10000 minus 3000.00 gives 7000.00, 5000 minus 2000
		// gives 3000.00, and any principal at or below 2000 gives 0.00 because the fee equals it.
		String remAmt = principalBigDeciAmt.subtract(regAmount).setScale(2).toString();
		logger.info(new StringBuilder("***---Remaining Amount Fetched ---***").append(remAmt).toString());
		logger.info(" ------- invoking of BusinessObject------- ");
		Document createCaseReq = DocumentHelper.createDocument();
		Document createCaseRes = DocumentHelper.createDocument();
		// The child elements accountId, caseTypeBO, personId, premiseId, status, user and the
		// repeated caseCharacteristic entries form the add request for the CM-CASEINIT business
		// object.
		Element reqRoot = createCaseReq.addElement("CM-CASEINIT");
		reqRoot.addElement("accountId").addText(acctId);
		reqRoot.addElement("caseTypeBO").addText(casetype);
		reqRoot.addElement("personId").addText(PersonID);
		reqRoot.addElement("premiseId").addText(premiseId);
		reqRoot.addElement("status").addText(transMode);
		reqRoot.addElement("user").addText(getActiveContextUser().getId().getIdValue().trim());

		// Each type is matched by its trimmed id to the value it carries: principal for CM_UTAMT,
		// LPSC for CM_LPAMT, their sum for CM_TOTAM, fee for CM_REGFE, down payment for CM_DOWNP
		// and remaining principal for CM_REMAM.
		for (CharacteristicType_Id charTypeIdItem : charTypeIdList) {
			charSeq = charSeq + 10;
			Element charList = reqRoot.addElement("caseCharacteristic");
			charList.addElement("characteristicType").addText(charTypeIdItem.getIdValue().trim());
			charList.addElement("sequence").addText(charSeq.toString());
			if (charTypeIdItem.getIdValue().trim().equals("CM_UTAMT"))
				charList.addElement("adhocCharacteristicValue").addText(principalBigDeciAmt.toString().trim());
			else if (charTypeIdItem.getIdValue().trim().equals("CM_LPAMT"))
				charList.addElement("adhocCharacteristicValue").addText(lpscBigDeciAmt.toString().trim());
			else if (charTypeIdItem.getIdValue().trim().equals("CM_TOTAM"))
				charList.addElement("adhocCharacteristicValue").addText(totalOutStandingAmt.toString().trim());
			else if (charTypeIdItem.getIdValue().trim().equals("CM_REGFE"))
				charList.addElement("adhocCharacteristicValue").addText(processFee.trim());
			else if (charTypeIdItem.getIdValue().trim().equals("CM_DOWNP"))
				charList.addElement("adhocCharacteristicValue").addText(cmDownPayment.toString().trim());
			else if (charTypeIdItem.getIdValue().trim().equals("CM_REMAM"))
				charList.addElement("adhocCharacteristicValue").addText(remAmt.trim());
		}
		logger.info(new StringBuilder("request scheme").append(createCaseReq.asXML().toString()).toString());

		createCaseRes = BusinessObjectDispatcher.add(createCaseReq);
		Element requestRoot = createCaseRes.getRootElement();
		String caseid = requestRoot.elementText("toDoCaseId");
		logger.info(new StringBuilder("case ID  ").append(caseid).toString());
		logger.info("++++++end of the program++++++");
		root.put(STRUCTURE.CASE_ID, caseid);
		// CHAR_FLD1 returns a fixed message saying that LPSC was waived.
		root.put(STRUCTURE.CHAR_FLD1, "LPSC has been waived off under ASAN KISHT YOJNA");
		return root;
	}

	/**
	 * Sums cur_amt over financial transactions of the account's service agreements whose status
	 * flag is one of the five listed. A transaction counts if it is type BS or AD with a bill id,
	 * or type BX or AX, and was created after a fixed cut-off date. The aggregate query yields one
	 * row, so the loop assigns once.
	 */
	public BigDecimal getOutstngAmntUsingDate(String accountId) {
		PreparedStatement preparedStatement = null;
		BigDecimal totalAmnt = null;
		preparedStatement = createPreparedStatement(
				"select nvl(sum(cur_amt),0) cur_amt from ci_ft ft where sa_id in  (select sa.sa_id from cisadm.ci_sa sa, ci_sa_type sat where sa.acct_id=:acctId and sat.sa_type_cd = sa.sa_type_cd and (sa.sa_status_flg ='10' or sa.sa_status_flg ='20' or sa.SA_STATUS_FLG='30' or sa.SA_STATUS_FLG='40'or sa.SA_STATUS_FLG='50') )  and ( (ft.ft_type_flg in ('BS', 'AD') and trim(ft.bill_id) is not null) OR ft.ft_type_flg in ('BX', 'AX')) and to_date(ft.CRE_DTTM) > to_date('29-FEB-2020','DD-MON-YYYY')");
		preparedStatement.bindString("acctId", accountId, "acct_id");
		List<SQLResultRow> sqlRowList = preparedStatement.list();
		for (SQLResultRow row : sqlRowList) {
			totalAmnt = row.getBigDecimal("CUR_AMT");
		}
		logger.info(
				new StringBuilder("***---getOutstngAmnt for Account ").append(accountId).append(" is ---***").append(totalAmnt).toString());

		return totalAmnt;
	}

	/**
	 * Walks the account's service agreements in query order and returns the id of the first one
	 * whose trimmed SA type code ends with "-LPSC".
	 */
	public String getLPSCSA(Account_Id acct) {
		ServiceAgreement lpscSa = null;
		ServiceAgreement serviceAgreement = null;
		Query saQuery = createQuery("from ServiceAgreement sa where sa.account=:accountID");
		saQuery.bindEntity("accountID", (SimpleKeyedBusinessEntity) acct.getEntity());
		for (Iterator saIterator = saQuery.list().iterator(); saIterator.hasNext();) {
			serviceAgreement = (ServiceAgreement) saIterator.next();
			if (serviceAgreement.getServiceAgreementType().getId().getSaType().toString().trim().endsWith("-LPSC")) {
				lpscSa = serviceAgreement;
				break;
			}
		}
		return lpscSa.getId().getIdValue();
	}

	/**
	 * Copies the account's CM_ACCT_BALANCE row into the instance fields; if several rows match,
	 * the last one read wins, and if none match the fields keep their earlier values.
	 */
	private void getPrinciplaAndLpscAmt(String acctId) {
		StringBuilder query = new StringBuilder(
				"SELECT LPSC_AMOUNT_31DEC , LPSC_AMOUNT , UTL_AMOUNT_31DEC , UTL_AMOUNT , TOTAL_OUTSTANDING , BR_DATE FROM CM_ACCT_BALANCE WHERE ACCT_ID=:acctId");
		PreparedStatement preparedStatement = null;
		preparedStatement = createPreparedStatement(query.toString());
		preparedStatement.bindString("acctId", acctId, "ACCT_ID");
		List<SQLResultRow> lpscList = preparedStatement.list();
		for (SQLResultRow row : lpscList) {
			principalAmt31Dec = row.getBigDecimal("UTL_AMOUNT_31DEC").toString();
			lpscAmt31Dec = row.getBigDecimal("LPSC_AMOUNT_31DEC").toString();
			principalAmt = row.getBigDecimal("UTL_AMOUNT");
			lpscAmt = row.getBigDecimal("LPSC_AMOUNT");
			outStandingAmt = row.getBigDecimal("TOTAL_OUTSTANDING").toString();
		}
	}

	/**
	 * Works like getOutstngAmntUsingDate but is limited to the single service agreement saId, has
	 * no date filter and also counts PS and PX transactions; it returns the sum as a string.
	 */
	public String getOutstngAmnt1(String accountId, String saId) {
		PreparedStatement preparedStatement = null;
		BigDecimal totalAmnt = null;
		preparedStatement = createPreparedStatement("SELECT  NVL(SUM(cur_amt),0) cur_amt " + "FROM  ci_ft ft "
				+ "WHERE  sa_id IN  ( SELECT sa.sa_id " + "FROM cisadm.ci_sa sa, ci_sa_type sat "
				+ "WHERE sa.acct_id = :acctId " + "AND sat.sa_type_cd = sa.sa_type_cd "
				+ "AND ( sa.sa_status_flg  ='10' "
				+ "OR sa.sa_status_flg ='20' " + "OR sa.SA_STATUS_FLG ='30' "
				+ "OR sa.SA_STATUS_FLG ='40' " + "OR sa.SA_STATUS_FLG ='50' " + ") " + "and SA.SA_ID=:saId " + ") "
				+ "AND  ( " + "( ft.ft_type_flg IN ('BS', 'AD') AND trim(ft.bill_id) IS NOT NULL ) "
				+ " OR ft.ft_type_flg IN ('BX', 'AX', 'PS', 'PX') " + ")");
		preparedStatement.bindString("acctId", accountId, "acct_id");
		preparedStatement.bindString("saId", saId, "saId");
		List<SQLResultRow> sqlRowList = preparedStatement.list();
		for (SQLResultRow row : sqlRowList) {
			totalAmnt = row.getBigDecimal("CUR_AMT");
		}
		return totalAmnt.toString();
	}
}
