/*
 * Runs as a case enter-status algorithm that charges a process fee and bills it at once. invoke
 * reads the account and the CMPROFEE ad hoc characteristic from the case given to setCase, so
 * setCase must run first. getProcessSaId then picks one of the account's service agreements into
 * ProcessSA. createAdjustment posts the fee on that agreement through a business service,
 * genOffCycBillFunc adds an off-cycle bill generator in PENDING status that lists that adjustment,
 * and comOffCycBillFunc updates the same generator to COMPLETE. The three status getters return
 * null and setCaseOriginalStatus ignores its argument.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.Query;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.businessObject.BusinessObjectDispatcher;
import com.norritec.base.api.businessService.BusinessServiceDispatcher;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.serviceAgreementType.entity.ServiceAgreementTypeCharacteristic;
import com.norritec.ccb.domain.admin.serviceAgreementType.entity.ServiceAgreementTypeCharacteristics;
import com.norritec.ccb.domain.admin.serviceAgreementType.entity.ServiceAgreementType_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Iterator;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

public class CmAdjumentsforCCFromWss_Impl extends
		CmAdjumentsforCCFromWss_Gen implements EnterStatusAlgorithmSpot {

	public static Logger logger = LoggerFactory
			.getLogger(CmAdjumentsforCCFromWss_Impl.class);

	/**
	 * Case handed in by setCase; invoke reads its account and its CMPROFEE characteristic from it,
	 * so it must be set before invoke runs.
	 */
	ToDoCase toDoCase = null;

	Account_Id accountId = null;

	/**
	 * Filled by getProcessSaId with the last qualifying agreement; invoke passes its trimmed id to
	 * createAdjustment as the agreement to adjust.
	 */
	ServiceAgreement ProcessSA;

	CCBUtils ccbutil = new CCBUtils();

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

	/**
	 * This method fetches Account and Process SA id,creates an adjustment with proper amount 
	 * and generates complete Off Cycle bill.
	 * 
	 */
	public void invoke() {
		logger.info("Start of the code>>>>>>>>>>>>>>>>>");
		// Kept in a field because getProcessSaId binds this account in its query and both
		// off-cycle bill steps send its id.
		accountId = toDoCase.getAccountId();

		logger.info("account id >>>>>>>>>>>>>>>>" + accountId);

		String processfee;

		// The fee comes back as a string and is sent unchanged as the adjustment amount, so the
		// amount is whatever text the characteristic holds.
		processfee = ccbutil.getAdhocCharactersticValue(
				new CharacteristicType_Id("CMPROFEE"), toDoCase);
		logger.info("process fee >>>>>>>>>>>>>>>>" + processfee);
		getProcessSaId();

		logger.info("process Sa >>>>>>>>>>>>>>>>" + ProcessSA);

		logger.info("creating adjustment >>>>>>>>>>>>>>>>>");

		// The adjustment id returned here links the fee to the off-cycle bill; it is trimmed
		// before being listed in the generator request.
		String adjstID = this.createAdjustment(ProcessSA.getId().getIdValue()
				.trim(), "PROCEF",
				processfee);

		logger.info(" adjustment Id >>>>>>>>>>>>>>>>>" + adjstID);

		logger.info("creating offycycle bill  >>>>>>>>>>>>>>>>");

		String offcycleBillId = this.genOffCycBillFunc(
				accountId, adjstID.trim());

		logger.info(" offcycle bill Id >>>>>>>>>>>>>>>>>" + offcycleBillId);

		// Completion must follow generation because the update is keyed by the generator id that
		// the add returned.
		this.comOffCycBillFunc(accountId, offcycleBillId
				.trim());
		logger.info("End of code>>>>>>>>>>>>>>>>");
	}

	// Creating Adjustments
	private String createAdjustment(String adjSA, String adjType,
			String adjFee) {
		// Stays null when the service call throws, since the exception is caught and only its
		// stack trace is printed.
		String adjustment_Id = null;
		String msg = null;
		try {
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
		}
		return adjustment_Id;
	}

	// end create adjustment

	private void getProcessSaId() {
		// Fetch ProcessSA
		Query saQuery = createQuery("from ServiceAgreement sa where sa.account=:account1");
		// Every agreement of the case's account is examined; the account entity, not its id, is
		// bound as the query parameter.
		saQuery.bindEntity("account1", (SimpleKeyedBusinessEntity) accountId.getEntity());
		Iterator saIterator = saQuery.list().iterator();
		while (saIterator.hasNext()) {
			ServiceAgreement serviceAgreement = (ServiceAgreement) saIterator.next();
			// The agreement type is loaded again through an id built from its division and SA type
			// code, so that its characteristics can be walked.
			ServiceAgreementTypeCharacteristics saTypeChars = (new ServiceAgreementType_Id(serviceAgreement.getServiceAgreementType().fetchIdDivision().getId(), serviceAgreement.getServiceAgreementType().fetchIdSaType().toString())).getEntity().getCharacteristics();
			Iterator<ServiceAgreementTypeCharacteristic> saTypeItr = saTypeChars.iterator();
			while (saTypeItr.hasNext()) {
				ServiceAgreementTypeCharacteristic saTypeChar = saTypeItr.next();
				// An agreement qualifies only when its type carries the PROCFEE characteristic
				// with value YES, its service type is M and its special role is blank; the string
				// tests trim and ignore case.
				if (saTypeChar.fetchIdCharacteristicType().getId().getIdValue().trim().equalsIgnoreCase("PROCFEE")
				&& serviceAgreement.getServiceAgreementType().getServiceType().getId().getIdValue().toString().trim().equalsIgnoreCase("M")
				&& serviceAgreement.getServiceAgreementType().getSpecialRole().isBlankLookupValue()
				&& saTypeChar.getCharacteristicValue().trim().equalsIgnoreCase("YES")) {
					// No break follows, so when several agreements qualify, the one iterated last
					// is kept.
					this.ProcessSA = serviceAgreement;
					logger.info("ProcessSA >>>>>>>>>>>>>> " + ProcessSA);
				}
			}
		}
	}

	private String genOffCycBillFunc(Account_Id acctId, String adjId) {

		logger
		.info("******** OffCycleBill Gen. Function fired ****************");
		String offCycBillGenId = "";
		Document offCycleBillDocReq = DocumentHelper.createDocument();
		Document offCycleBillDocRes = DocumentHelper.createDocument();
		Element reqRoot = offCycleBillDocReq
		.addElement("C1-OffCycleBillGenerator");
		reqRoot.addElement("bo").addText("C1-OffCycleBillGenerator");
		reqRoot.addElement("accountId").addText(acctId.getIdValue().trim());
		reqRoot.addElement("boStatus").addText("PENDING");
		// Status time, cutoff, accounting and bill dates all come from getSystemDateTime, so the
		// bill is dated the day the algorithm runs.
		reqRoot.addElement("statusDateTime").addText(
				this.getSystemDateTime().toString());
		Element saInfo = reqRoot.addElement("adjustmentInfo");
		Element saList = saInfo.addElement("adjustmentList");
		saList.addElement("adjustmentId").addText(adjId.trim());

		Element generateInfo = reqRoot.addElement("generateInfo");
		generateInfo.addElement("cutoffDate").addText(
				this.getSystemDateTime().getDate().toString());
		generateInfo.addElement("accountingDate").addText(
				this.getSystemDateTime().getDate().toString());
		// Estimates are disallowed and the billing option is set to true, both written as the Bool
		// values' string forms.
		generateInfo.addElement("allowEstimate").addText(Bool.FALSE.toString());
		generateInfo.addElement("billingOption").addText(Bool.TRUE.toString());
		generateInfo.addElement("billDate").addText(
				this.getSystemDateTime().getDate().toString());

		// The add returns the stored generator document; its offCycleBillGeneratorId text is read
		// below and returned to invoke.
		offCycleBillDocRes = BusinessObjectDispatcher.add(offCycleBillDocReq);

		// Fetching Variables for further Use

		Element updaterequestRoot = offCycleBillDocRes.getRootElement();
		offCycBillGenId = updaterequestRoot
		.elementText("offCycleBillGeneratorId");
		logger
		.info("******** OffCycleBill Gen. Function Ended ****************");
		return offCycBillGenId;
	}

	private void comOffCycBillFunc(Account_Id acctId, String offCycleGenId) {

		logger.info("***---Into completeOffCycleBill Method---***");

		Document completeOffCycBillreq = DocumentHelper.createDocument();
		Document completeOffCycBillres = DocumentHelper.createDocument();

		Element updateRequestRoot = completeOffCycBillreq
		.addElement("C1-OffCycleBillGenerator");
		updateRequestRoot.addElement("offCycleBillGeneratorId").addText(
				offCycleGenId);
		updateRequestRoot.addElement("bo").addText("C1-OffCycleBillGenerator");
		updateRequestRoot.addElement("accountId").addText(
				acctId.getIdValue().trim());
		// Same business object and account as the PENDING request, but keyed by the generator id,
		// so this update moves that record to COMPLETE with a fresh status time.
		updateRequestRoot.addElement("boStatus").addText("COMPLETE");
		updateRequestRoot.addElement("statusDateTime").addText(
				this.getSystemDateTime().toString());

		completeOffCycBillres = BusinessObjectDispatcher
		.update(completeOffCycBillreq);

		logger.info("***offCycle bill Completed***");
	}

}
