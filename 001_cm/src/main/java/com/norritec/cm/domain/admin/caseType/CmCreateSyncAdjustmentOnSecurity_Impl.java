/*
 * Enter-status algorithm that, when a case's proposed load is below its old load, posts a security
 * sync adjustment on the account's cash-deposit service agreement, moves the same amount to the
 * utility service agreement and bills it through an off-cycle bill. invoke drives every step: it
 * reads the two load characteristics from the case, finds the deposit agreement, creates the two
 * adjustments, collects the account's frozen unbilled adjustments with SQL, then adds a PENDING
 * off-cycle bill generator listing them and updates it to COMPLETE. setCase must run before
 * invoke, since each step takes the account from that case.
 */
package com.norritec.cm.domain.admin.caseType;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.Query;
import com.norritec.base.api.businessObject.BusinessObjectDispatcher;
import com.norritec.base.api.businessService.BusinessServiceDispatcher;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.domain.adjustment.adjustment.entity.Adjustment;
import com.norritec.ccb.domain.adjustment.adjustment.entity.Adjustment_Id;
import com.norritec.ccb.domain.adjustment.data.CreateFrozenAdjustmentData;
import com.norritec.ccb.domain.admin.adjustmentType.entity.AdjustmentType_Id;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.List;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

public class CmCreateSyncAdjustmentOnSecurity_Impl
		extends CmCreateSyncAdjustmentOnSecurity_Gen implements
		EnterStatusAlgorithmSpot {

	Logger logger = LoggerFactory
			.getLogger(CmCreateSyncAdjustmentOnSecurity_Impl.class);
	/**
	 * Reads case characteristics and looks up the account's utility service agreement for invoke.
	 */
	CCBUtils ccbUtils = new CCBUtils();
	/**
	 * Holds the case passed to setCase; invoke dereferences it, so it must be set before invoke
	 * runs.
	 */
	ToDoCase toDoCase;

	/**
	 * Deposit agreement and its id, set only by invoke in the lower-load branch and kept on the
	 * instance between the helper calls.
	 */
	ServiceAgreement depositeSAID = null;
	String depSa = "";

	/**
	 * The three getters answer null; invoke is the only method here that does any work.
	 */
	@Override
	public String getNextCaseStatus() {
		return null;
	}

	@Override
	public String getNextTransCondition() {
		return null;
	}

	@Override
	public Bool getShouldAutoTransition() {
		return null;
	}

	@Override
	public void setCase(ToDoCase todocase) {
		toDoCase = todocase;

	}

	@Override
	public void setCaseOriginalStatus(CaseStatus caseStatus) {

	}

	@Override
	public void invoke() {
		logger.info("<<<<<<<<Start of the code>>>>>>");
		// The TOTLOAD value must parse as a decimal number, or the BigDecimal constructor rejects
		// it before anything is posted.
		CharacteristicType_Id charType = new CharacteristicType_Id("TOTLOAD");
		String charValueProposed = ccbUtils.getCaseCharVal(
				charType.getEntity(), toDoCase);
		logger.info(">>>>>charValue proposed>>>>" + charValueProposed);
		BigDecimal proposedLoad = new BigDecimal(charValueProposed);

		CharacteristicType_Id charType1 = new CharacteristicType_Id("OLDLOAD");
		String charValueCurrent = ccbUtils.getCaseCharVal(
				charType1.getEntity(), toDoCase);
		logger.info(">>>>>charValue proposed>>>>" + charValueCurrent);
		BigDecimal currentLoad = new BigDecimal(charValueCurrent);

		 // Fetched before the comparison, so it is looked up even when the load did not drop; it
		 // is the target of the transfer adjustment.
		 ServiceAgreement utilitySa=ccbUtils.getUtilitySA(toDoCase.getAccountId());
		// If the proposed load is less than the existing load

		if((proposedLoad.compareTo(currentLoad) == -1)){
			// compareTo gives -1 only when proposed is strictly lower, e.g. 5 against 8; 8 against
			// 8 gives 0 and falls to the else branch.
			logger.info("<<proposed load is less old existing old>>>");
			// Get the deposit SA and its amounts
			depSa = getDepositeSa(toDoCase.getAccountId());
			// getDepositeSa calls addError and returns an empty id when the account has no
			// matching deposit agreement.
			depositeSAID = new ServiceAgreement_Id(depSa).getEntity();

			// Both amounts are rounded to two places half-up, e.g. a payoff of 150.005 becomes
			// 150.01.
			BigDecimal depositPayOffBalance = depositeSAID.getPayoffBalance().getAmount().setScale(2,BigDecimal.ROUND_HALF_UP);
			logger.info("pay off amount of deposite sa>>>>>>>>>"+depositPayOffBalance);

			BigDecimal proposedSecurityAmt = depositeSAID.getTotalAmountToBill().getAmount().setScale(2,BigDecimal.ROUND_HALF_UP);
			logger.info("Proposed SEcurity amount>>>>>>>>>"+proposedSecurityAmt);

			// The payoff and the amount to bill are added: 150.01 and 200.00 give 350.01, which
			// becomes the amount of both adjustments.
			BigDecimal difference = depositPayOffBalance.add(proposedSecurityAmt).setScale(2,BigDecimal.ROUND_HALF_UP);
			logger.info("payoffBalance-Proposed SEcurity amount>>>>>>>>>"+difference);

			// The sync adjustment goes through the C1-CreateAdjustmentWithAppr service on the
			// deposit agreement.
			createAdjustment(depSa,"SYNC_SEC",difference.toString());

			// Both adjustments must exist before getswapedAdjId runs, because its query selects
			// frozen unbilled adjustment transactions created after the latest bill; the generator
			// id created from them is then needed to complete that same generator.
			createTransferAdjustment(depositeSAID,"XFER",difference.toString(),utilitySa);

			// Generate off cycle bill
			String offCycleId=generateOffCycleBillL(toDoCase.getAccountId(),getswapedAdjId());

			// Complete off cycle bill
			completeOffCycleBill(toDoCase.getAccountId().getIdValue(),offCycleId);

			logger.info("<<<<<<<<<<End Of the Invoke Method>>>>>>>");

			logger.info(">>>code end>>>>>>");

		}else{
			// No adjustment or bill is created when the proposed load is equal or higher.
			logger.info("<<<<<<<<< proposed load is greator old existing old >>>>>>>>");
		}


	}

	/**
	 * Returns the id of the first agreement, in query order, whose type has service type M
	 * (trimmed, any case) and a cash-deposit special role; otherwise an empty string after
	 * addError.
	 */
	private String getDepositeSa(Account_Id acctID) {
		String depositSA = "";

		// Filters on the account alone, so agreements of any status are examined.
		Query<ServiceAgreement> saQuery = createQuery("from ServiceAgreement sa where sa.account=:account");
		saQuery.bindEntity("account", acctID.getEntity());


		for (ServiceAgreement serviceAgreement : saQuery.list()) {
			if (serviceAgreement.getServiceAgreementType().getServiceType()
					.getId().getIdValue().toString().trim().equalsIgnoreCase("M")) {
				if (serviceAgreement.getServiceAgreementType().getSpecialRole()
						.isCashDeposit()) {
					depositSA = serviceAgreement.getId().getIdValue();
					// Stops at the first match, so a second deposit agreement is never chosen.
					break;
				}
			}

		}
		logger.info(" deposte Sa is " + depositSA);

		// The empty initial value is what signals that no agreement matched.
		if (StringUtilities.isEmptyOrNull(depositSA)) {
			addError(MessageRepository.depSaNotActice());
		}
		return depositSA;
	}

	/**
	 * Sends the agreement id, type code and amount as XML text to the service and returns the
	 * adjustmentId from its response.
	 */
	private String createAdjustment(String adjSA, String adjType,String adjFee){
		logger.info("<<<<<<<<<<<create Adjustment on deposite sa Start>>>>>>>>>>");

		String adjustment_Id = null;

		Document request = DocumentHelper.createDocument();
		Element root = request.addElement("C1-CreateAdjustmentWithAppr");
		root.addElement("saId").addText(adjSA);
		root.addElement("adjustmentType").addText(adjType);
		root.addElement("adjustmentAmount").addText(adjFee);
		logger.info("adjustment xml:::" + root.asXML());
		Document result = BusinessServiceDispatcher.execute(request);
		root = result.getRootElement();

		// dom4j valueOf evaluates this as XPath and yields an empty string, not null, when the
		// response has no adjustmentId.
		adjustment_Id =root.valueOf("adjustmentId");
		logger.info("Generated adjusment Id >>>>>>>>>>>" + adjustment_Id);
		return adjustment_Id;


	}

	/**
	 * Creates a frozen adjustment of the given type on adjSA that transfers the amount to tradjSA,
	 * dated with the system date.
	 */
	private Adjustment createTransferAdjustment(ServiceAgreement adjSA, String adjType,String adjFee,ServiceAgreement tradjSA){
		logger.info("<<<<<<<<<<<Create Transfer Adjustment>>>>>>>>>>>>");
		CreateFrozenAdjustmentData frozenAdj = CreateFrozenAdjustmentData.Factory
				.newInstance();
		frozenAdj.setServiceAgreement(adjSA);
		frozenAdj
				.setAdjustmentType(new AdjustmentType_Id(adjType)
						.getEntity());
		// The amount is parsed from the decimal string built by invoke, e.g. "350.01".
		frozenAdj.setAdjustmentAmount(new Money(adjFee));
		frozenAdj.setAdjustmentDate(getSystemDateTime().getDate());
		// Zero amounts are flagged as not allowed for this adjustment.
		frozenAdj.setAllowZeroAmount(Bool.FALSE);
		frozenAdj.setTransferServiceAgreement(tradjSA);
		adjSA.createFrozenAdjustment(frozenAdj);
		// The adjustment is read from the data object after createFrozenAdjustment has run on the
		// agreement.
		return frozenAdj.getAdjustment();
	}





	// Fetch the frozen, unbilled adjustments created on the account since its latest bill, or
	// all of them when the account has never been billed
	private List<Adjustment_Id> getswapedAdjId() {
		logger.info("<<<<<<<<<Fetching all swaped adjustment>>>>>>>>");
		List<Adjustment_Id> adjustment_Id = new ArrayList<Adjustment_Id>();
		// Picks up the SYNC_SEC adjustment on the deposit SA and the XFER adjustment moving the amount to the utility SA

		PreparedStatement preparedStatement = createPreparedStatement("select distinct ADJ.ADJ_ID from ci_bill bl,  ci_sa sa, ci_ft ft, ci_adj adj where bl.ACCT_ID(+)=sa.acct_id and sa.acct_id=:acctId and  FT.FT_TYPE_FLG='AD' and FT.FREEZE_SW='Y' and trim(FT.bill_id) IS NULL and FT.SA_ID = SA.SA_ID  and ADJ.ADJ_ID = FT.SIBLING_ID and (FT.CRE_DTTM> (select max(BILL.CRE_DTTM) from ci_bill bill \t\twhere BILL.ACCT_ID=:acctId) or not exists (select 1 from ci_bill bill2 where bill2.ACCT_ID=:acctId)) ");
		// The one acctId binding fills all three placeholders in the statement.
		preparedStatement.bindId("acctId",(StringId) toDoCase.getAccountId());
		List<SQLResultRow> adjList = preparedStatement.list();
		for (SQLResultRow row : adjList) {
			adjustment_Id.add(new Adjustment_Id(row.get("ADJ_ID").toString().trim()));
			logger.info("adjustment_Id>>>> "+row.get("ADJ_ID").toString().trim());
		}
		logger.info("adjustment_Ids size "+adjustment_Id.size());
		return adjustment_Id;
	}


	// Generate off cycle bill
	private String generateOffCycleBillL(Account_Id accountId,List<Adjustment_Id> adjIds) {

		// Builds an add request for the C1-OffCycleBillGenerator business object in PENDING
		// status, stamped with the system date-time.
		logger.info("<<<<<<<<<start of the generateOffCycleBillL>>>>>>>>>>>");

		Document offCycleBillDocReq = DocumentHelper.createDocument();
		Document offCycleBillDocRes = DocumentHelper.createDocument();
		Element reqRoot = offCycleBillDocReq
				.addElement("C1-OffCycleBillGenerator");
		reqRoot.addElement("bo").addText("C1-OffCycleBillGenerator");
		reqRoot.addElement("accountId").addText(accountId.getIdValue());
		reqRoot.addElement("boStatus").addText("PENDING");
		reqRoot.addElement("statusDateTime").addText(
				getSystemDateTime().toString());

		// One adjustmentList entry per id; an empty list leaves adjustmentInfo with no children.
		Element saInfo = reqRoot.addElement("adjustmentInfo");
		for(Adjustment_Id adjId : adjIds){
			logger.info("adjustmentId "+adjId.getIdValue());

			Element saList = saInfo.addElement("adjustmentList");
			saList.addElement("adjustmentId").addText(adjId.getIdValue());
		}

		Element generateInfo = reqRoot.addElement("generateInfo");

		// Cutoff, accounting and bill dates all take the current system date.
		generateInfo.addElement("cutoffDate").addText(
				getSystemDateTime().getDate().toString());
		generateInfo.addElement("accountingDate").addText(getSystemDateTime().getDate().toString());
		generateInfo.addElement("allowEstimate").addText(Bool.FALSE.toString());
		generateInfo.addElement("billingOption").addText(Bool.TRUE.toString());
		generateInfo.addElement("billDate").addText(getSystemDateTime().getDate().toString());

		logger.info(offCycleBillDocReq.asXML().toString());

		offCycleBillDocRes = BusinessObjectDispatcher
				.add(offCycleBillDocReq);
		Element updaterequestRoot = offCycleBillDocRes.getRootElement();

		// dom4j elementText yields null when the added object's response lacks
		// offCycleBillGeneratorId, and that null is passed on to completeOffCycleBill.
		String offCycleGeneratorId = updaterequestRoot
				.elementText("offCycleBillGeneratorId");

		logger.info("start of the generateOffCycleBillL"
				+ offCycleGeneratorId);

		return offCycleGeneratorId;

	}

	// Complete off cycle bill
	private void completeOffCycleBill(String acctId, String offCycleGeneratorId) {

		// Updates the generator added by generateOffCycleBillL to COMPLETE; its status time uses
		// the process date-time, not the system date-time used when it was added.
		logger.info("complete offcycle bill start");
		Document completeOffCycBillreq = DocumentHelper.createDocument();
		Document completeOffCycBillres = DocumentHelper.createDocument();
		Element updateRequestRoot = completeOffCycBillreq
				.addElement("C1-OffCycleBillGenerator");
		updateRequestRoot
				.addElement("offCycleBillGeneratorId")
				.setText(offCycleGeneratorId);
		updateRequestRoot.addElement("bo").setText("C1-OffCycleBillGenerator");
		updateRequestRoot.addElement("accountId").setText(acctId);
		updateRequestRoot.addElement("boStatus").setText("COMPLETE");
		logger.info("off cycle bill completed date time>>>>>"+getProcessDateTime().toString());
		updateRequestRoot.addElement("statusDateTime").setText(
				getProcessDateTime().toString());
		completeOffCycBillres = BusinessObjectDispatcher
				.update(completeOffCycBillreq);
		logger.info("complete offcycle bill end");
	}

}
