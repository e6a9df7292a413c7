/*
 * Charges disconnection and reconnection fees when a case enters a status, then bills them at
 * once. invoke takes the account from the case given by setCase. It finds one of the account's
 * service agreements of four listed types and its utility agreement, then totals the utility
 * agreement's contracted load in kW. A RCON_DIS_CH feature option is picked from the defaulter
 * list entry, the purpose-of-supply characteristic and that load. A zero option value raises only
 * a warning. Otherwise invoke creates a DISCFEE and a RECONCHG adjustment of that amount, adds an
 * off-cycle bill generator for both in PENDING status, then updates it to COMPLETE.
 */
package com.norritec.cm.domain.admin.caseType;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.Query;
import com.norritec.base.api.businessObject.BusinessObjectDispatcher;
import com.norritec.base.api.businessService.BusinessServiceDispatcher;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.domain.adjustment.adjustment.entity.Adjustment_Id;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.cm.domain.businesscomponent.CMFeatureConfigurationValue_Impl;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

public class CmProcessFeeDisconnectionMblApp_Impl extends CmProcessFeeDisconnectionMblApp_Gen implements
		EnterStatusAlgorithmSpot {

	/*
	 * static fields
	 */
	public static Logger logger = LoggerFactory
			.getLogger(CmProcessFeeDisconnectionMblApp_Impl.class);

	/*
	 * instance fields
	 */
	ToDoCase toDoCase;
	CCBUtils ccbUtils = new CCBUtils();
	/**
	 * Purpose-of-supply value read from the utility agreement; it decides which pair of options
	 * applies.
	 */
	String suppyType = "";
	/**
	 * Contracted load of the utility agreement in kW, set by getSanctionLoad during invoke.
	 */
	BigDecimal sanctionload = null;
	/**
	 * Option code F1, F2 or F3 chosen in invoke and used as the RCON_DIS_CH lookup key.
	 */
	String featureConfigOptionType;
	CMFeatureConfigurationValue_Impl fetureConfigObject = new CMFeatureConfigurationValue_Impl();
	String featureConfigValue;
	/**
	 * Adjustment type codes for the two fees; both adjustments get the same amount.
	 */
	String disconadj = "DISCFEE";
	String reconadj = "RECONCHG";

	/**
	 * Instance field filled by invoke; entries from any earlier invoke on the same object remain
	 * in it.
	 */
	List<Adjustment_Id> adjIdList = new ArrayList<Adjustment_Id>();

	/**
	 * These three methods return null, so this algorithm supplies no next status, no transition
	 * condition and no auto-transition flag.
	 */
	public String getNextCaseStatus() {
		return null;
	}

	public String getNextTransCondition() {
		return null;
	}

	public Bool getShouldAutoTransition() {
		return null;
	}

	public void setCase(ToDoCase paramToDoCase) {
		toDoCase = paramToDoCase;

	}

	public void setCaseOriginalStatus(CaseStatus paramCaseStatus) {

	}

	public void invoke() {
		logger.info("Inside invoke method-----------------");
		String acctId = toDoCase.getAccountId().getIdValue();
		logger.info("***fetched account id******" + acctId);

		logger.info("**---getting said for adjument creation---**");

		// Picks the first agreement of the account with one of the four listed types and one of
		// the listed status codes; both adjustments are created on its id.
		Query<ServiceAgreement> saQuery = createQuery(
				" from ServiceAgreement sa where sa.serviceAgreementType.id.saType in ('DV-AFEE','PU-AFEE','PV-AFEE','MV-AFEE') "
						+ "and sa.status in ('20', '30', '40', '50','60') and sa.account.id=:acct ");
		saQuery.bindId("acct", new Account_Id(acctId));

		ServiceAgreement qweryrow = saQuery.firstRow();
		if (isNull(qweryrow)) {
			addError(MessageRepository.SaNotFound());
		}
		ServiceAgreement_Id said = qweryrow.getId();
		String saID = said.getIdValue().trim();
		logger.info("service agreement id" + saID);

		logger.info("getting utility sa");
		// The utility agreement, not the one found above, supplies the contracted load and the
		// purpose-of-supply characteristic.
		ServiceAgreement utilityId = ccbUtils
				.getUtilitySA(new Account_Id(acctId));
		String ulitySa = utilityId.getId().getIdValue();
		logger.info("utility sa " + ulitySa);

		logger.info("getting sanctioned load of correspnding account");
		sanctionload = getSanctionLoad(ulitySa);
		logger.info("sanctioned load " + sanctionload);

		// The option is chosen only when the account has a defaulter list row; the meter type is
		// read and logged but does not affect the choice.
		PreparedStatement preparedstatement = createPreparedStatement("select MTR_TYPE_CD from CM_DEFAULTER_LIST where acct_id=:acctId ");
		preparedstatement.bindId("acctId", new Account_Id(acctId));
		SQLResultRow row = preparedstatement.firstRow();
		if (notNull(row)) {
			String mtrType;
			mtrType = row.getString("MTR_TYPE_CD");
			logger.info("****mtrType********" + mtrType);

			logger.info("****Inside  non smart mtrType********");
			logger.info("get purpose type of Id");

			CharacteristicType_Id characteristicTypeForSA = new CharacteristicType_Id(
					"PUROFSUP");
			// The purpose lookup runs only when the PUROFSUP characteristic type exists; otherwise
			// suppyType keeps its earlier value.
			if (notNull(characteristicTypeForSA.getEntity())) {
				suppyType = ccbUtils
						.getServiceAgreementCharacteristicValue(utilityId,
								characteristicTypeForSA
										.getEntity()).trim();
				logger.info("supply type" + suppyType);
			}
			if (notNull(suppyType)) { // HV1,HV2,HV3,HV4,LMV6,
				// Example: supply LMV6 with 72 kW gives F2 and with 90 kW gives F1, while any
				// other supply with 72 kW gives F3. Exactly 75 kW falls in the lower band.
				if (suppyType.equalsIgnoreCase("LMV6")
						|| suppyType.equalsIgnoreCase("HV1")
						|| suppyType.equalsIgnoreCase("HV2")
						|| suppyType.equalsIgnoreCase("HV3")
						|| suppyType.equalsIgnoreCase("HV4")) {
					if (sanctionload.compareTo(new BigDecimal("75")) <= 0) {
						featureConfigOptionType = "F2";
					} else {
						featureConfigOptionType = "F1";
					}

				} else { // other than HV1,HV2,HV3,HV4,LMV6
					if (sanctionload.compareTo(new BigDecimal("75")) <= 0) {
						featureConfigOptionType = "F3";
					} else {
						featureConfigOptionType = "F1";
					}
				}
			}
		}
		logger.info("featureConfigOptionType="+featureConfigOptionType);
		// The option value is the fee amount, passed as text to both adjustments; it must parse as
		// an integer for the zero test below.
		this.featureConfigValue = this.fetureConfigObject.getOptionValue(
				"RCON_DIS_CH", featureConfigOptionType);
		logger.info("featureConfigValue="+featureConfigValue);
		
		// A zero fee raises only a warning and skips both adjustments and billing.
		if(Integer.parseInt(this.featureConfigValue)==0){
			addWarning(MessageRepository.zeroAdjustment());
		}else{
		
		logger.info("creating adjustment for disconnection(DISCFEE)");
		String disconadjid = createAdjustment(saID, disconadj,
				featureConfigValue);
		logger.info("adjustment for disconnection" + disconadjid);
		Adjustment_Id ajddis = new Adjustment_Id(disconadjid);

		logger.info("creating adjustment for reconnection(RECONCHG)");
		String reconadjid = createAdjustment(saID, reconadj, featureConfigValue);
		logger.info("adjustment for reconnection" + reconadjid);
		Adjustment_Id ajdrec = new Adjustment_Id(reconadjid);

		// Reconnection is listed before disconnection, which sets the order of adjustments in the
		// bill request.
		adjIdList.add(ajdrec);
		adjIdList.add(ajddis);
		// Any exception from generating or completing the bill is logged and not rethrown, so a
		// billing failure does not stop the status entry.
		try {

			logger.info("creating offcycle bill and complete bill for recreconnection and disconnection");
			String offcycleID = generateOffCycleBill(new Account_Id(acctId),
					adjIdList);
			logger.info("offcycleBillID**********" + offcycleID);
			completeOffCycleBill(offcycleID, acctId);
			logger.info("offcyclebill Completed");

		} catch (Exception e) {

			logger.info(e);
		}

	}
	}

	/**
	 * Sums the contract quantity rows of the given agreement after converting each to kW. Rows
	 * that convert to zero or less, including unknown units, add nothing. Example: rows SANCKVA 50
	 * and SANCKW 30 give 45 + 30 = 75.00.
	 */
	private BigDecimal getSanctionLoad(String serviceAgreeId) {
		BigDecimal load = BigDecimal.ZERO;

		PreparedStatement preparedStatement = null;
		String sanctionLoadQuery = " SELECT CONT_QTY_TYPE_CD , CONT_QTY  "
				+ " FROM  CI_SA_CONT_QTY WHERE SA_ID =:saId  ";

		preparedStatement = createPreparedStatement(sanctionLoadQuery
				.toString());
		preparedStatement.bindString("saId", serviceAgreeId, "SA_ID");
		List<SQLResultRow> contQtyList = preparedStatement.list();
		Iterator<SQLResultRow> iterator = contQtyList.iterator();
		SQLResultRow sqlResult = null;
		BigDecimal contQty = null;
		String constQtyType = null;
		while (iterator.hasNext()) {
			sqlResult = iterator.next();
			contQty = sqlResult.getBigDecimal("CONT_QTY");
			constQtyType = sqlResult.getString("CONT_QTY_TYPE_CD").trim();
			if (notNull(constQtyType)) {
				contQty = convertBHPandKVAToKW(constQtyType, contQty);
				if (notNull(contQty)
						&& contQty.compareTo(BigDecimal.ZERO) > 0) {
					// The running total is rounded half-up to two places after each addition, so
					// 50 BHP converted to 37.285 becomes 37.29.
					load = load.add(contQty).setScale(2, 4);// 4: ROUND_HALF_UP
				}

			}

		}
		logger.info("Sanction Load is >>>>>  " + load);
		return load;
	}

	
	/**
	 * Converts kVA at 0.9 and BHP at 0.7457 to kW, so 100 kVA gives 90 kW; kW passes through
	 * unchanged and any other unit returns zero.
	 */
	private BigDecimal convertBHPandKVAToKW(String uom, BigDecimal amount) {
		BigDecimal amontPerKW = BigDecimal.ZERO;
		if (uom.equalsIgnoreCase("SANCKVA")) {
			amontPerKW = amount.multiply(new BigDecimal("0.9"));
		} else if (uom.equalsIgnoreCase("SANCBHP")) {
			amontPerKW = amount.multiply(new BigDecimal("0.7457"));
		} else if (uom.equalsIgnoreCase("SANCKW")) {
			amontPerKW = amount;
		}
		return amontPerKW;

	}

	/**
	 * Returns the new adjustment id; an error of the service call is printed and thrown on, so the
	 * status entry stops with it.
	 */
	private String createAdjustment(String adjSA, String adjType, String adjFee) {
		String adjustment_Id = null;
		String msg = null;
		try {
			// Builds the C1-CreateAdjustmentWithAppr service request with agreement, type and
			// amount, and reads adjustmentId from the reply.
			Document request = DocumentHelper.createDocument();
			Element root = request.addElement("C1-CreateAdjustmentWithAppr");
			root.addElement("saId").addText(adjSA);
			root.addElement("adjustmentType").addText(adjType);
			root.addElement("adjustmentAmount").addText(adjFee);

			Document result = BusinessServiceDispatcher.execute(request);
			root = result.getRootElement();

			adjustment_Id = root.valueOf("adjustmentId");
		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		}
		return adjustment_Id;
	}

	/**
	 * Generated off Cycle bill for adjustmentId.
	 * 
	 * @param accountId
	 * @param adjIdList
	 */
	private String generateOffCycleBill(Account_Id accountId,
			List<Adjustment_Id> adjIdList) {
		logger.info("***---Start of generateOffCycleBill Function ---***");
		// Adds an off-cycle bill generator business object in PENDING status that lists each
		// adjustment, and returns the generated id.
		Document offCycleBillDocReq = DocumentHelper.createDocument();
		Document offCycleBillDocRes = DocumentHelper.createDocument();
		Element reqRoot = offCycleBillDocReq
				.addElement("C1-OffCycleBillGenerator");
		reqRoot.addElement("bo").addText("C1-OffCycleBillGenerator");
		reqRoot.addElement("accountId").addText(accountId.getIdValue());
		reqRoot.addElement("boStatus").addText("PENDING");
		reqRoot.addElement("statusDateTime").addText(
				getSystemDateTime().toString());

		Element saInfo = reqRoot.addElement("adjustmentInfo");
		for (Adjustment_Id adjId : adjIdList) {
			Element saList = saInfo.addElement("adjustmentList");
			saList.addElement("adjustmentId").addText(adjId.getIdValue());
		}

		Element generateInfo = reqRoot.addElement("generateInfo");
		// Cutoff, accounting and bill dates are all the current system date, and estimates are not
		// allowed.
		generateInfo.addElement("cutoffDate").addText(
				getSystemDateTime().getDate().toString());
		generateInfo.addElement("accountingDate").addText(
				getSystemDateTime().getDate().toString());
		generateInfo.addElement("allowEstimate").addText(Bool.FALSE.toString());
		generateInfo.addElement("billingOption").addText(Bool.TRUE.toString());
		generateInfo.addElement("billDate").addText(
				getSystemDateTime().getDate().toString());
		// The add response carries offCycleBillGeneratorId, which completeOffCycleBill needs to
		// update the same object.
		offCycleBillDocRes = BusinessObjectDispatcher.add(offCycleBillDocReq);
		Element updaterequestRoot = offCycleBillDocRes.getRootElement();
		String offCycleGeneratorId = updaterequestRoot
				.elementText("offCycleBillGeneratorId");
		logger.info("***---OffCycle Bill generated  ---***"
				+ offCycleGeneratorId.trim());
		return offCycleGeneratorId;

	}// End of generateOffCycleBill

	/**
	 * To complete off Cycle Bill
	 * 
	 * @param offCycleGeneratorId
	 * @param acctId
	 */
	private void completeOffCycleBill(String offCycleGeneratorId, String acctId) {
		logger.info("***---Start of completeOffCycleBill Function ---***");
		Document completeOffCycBillreq = DocumentHelper.createDocument();
		Document completeOffCycBillres = DocumentHelper.createDocument();
		Element updateRequestRoot = completeOffCycBillreq
				.addElement("C1-OffCycleBillGenerator");

		// Updates the same generator id to COMPLETE status, repeating account and bo, after its
		// PENDING add; the update response is not used.
		updateRequestRoot.addElement("offCycleBillGeneratorId").addText(
				offCycleGeneratorId);
		updateRequestRoot.addElement("bo").addText("C1-OffCycleBillGenerator");
		updateRequestRoot.addElement("accountId").addText(acctId);
		updateRequestRoot.addElement("boStatus").addText("COMPLETE");
		updateRequestRoot.addElement("statusDateTime").addText(
				getSystemDateTime().toString());
		completeOffCycBillres = BusinessObjectDispatcher
				.update(completeOffCycBillreq);

		logger.info("***---End of completeOffCycleBill Function ---***");
	}// End of completeOffCycleBill

}// End of Algorithm
