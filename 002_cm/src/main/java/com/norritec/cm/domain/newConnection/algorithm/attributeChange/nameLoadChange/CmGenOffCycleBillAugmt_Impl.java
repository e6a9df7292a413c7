/*
 * Runs as an enter-status algorithm on a to-do case. It works out an account, finds that account's
 * establishment and advance consumption deposit agreements, chooses frozen adjustments on the
 * establishment agreement, and bills them through a new off cycle bill generator. State passes
 * between methods in instance fields, so setCase must come before invoke. Inside invoke the order
 * matters: genOffCycleBill sets offCycleGeneratorId from the dispatcher's reply,
 * setOffCycleBillStatus moves that generator to COMPLETE, and setOffCycleId writes its id onto a
 * case characteristic. Which adjustments are picked depends on a feature configuration option, the
 * case log and which frozen adjustment types exist.
 */
package com.norritec.cm.domain.newConnection.algorithm.attributeChange.nameLoadChange;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.businessObject.BusinessObjectDispatcher;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.domain.common.featureConfiguration.FeatureConfiguration;
import com.norritec.base.domain.common.featureConfiguration.FeatureConfigurationOption;
import com.norritec.base.domain.common.featureConfiguration.FeatureConfiguration_Id;
import com.norritec.ccb.api.lookup.AdjustmentStatusLookup;
import com.norritec.ccb.domain.adjustment.adjustment.entity.Adjustment_Id;
import com.norritec.ccb.domain.admin.adjustmentType.entity.AdjustmentType;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.billing.offCycleBillGenerator.entity.OffCycleBillGeneratorAdjustment;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic_DTO;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseLog;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.cm.domain.newConnection.businessComp.CmCommonBusinessComp_Impl;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

/**
 * <b>Description:</b>
 * <p>
 * This Algorithm creates the off cycle bill for the frozen adjustments of the establishment SA of the case account.
 * </p>
 */
public class CmGenOffCycleBillAugmt_Impl extends CmGenOffCycleBillAugmt_Gen implements EnterStatusAlgorithmSpot
{
	/**
	 * Case under processing, set by setCase; invoke, getCaseLogData and setOffCycleId all read it,
	 * so it must be set before invoke.
	 */
	ToDoCase todoCase = null;
	Account_Id account_Id = null;

	/**
	 * Both agreements are looked up by agreement type for accountId; only the establishment one
	 * supplies adjustments, the other is only checked for presence.
	 */
	ServiceAgreement_Id establishmentSA_Id = null;
	ServiceAgreement_Id advanceConsDepositSA_Id = null;


	/**
	 * Adjustments to bill, built in invoke and read by genOffCycleBill, which writes one
	 * adjustmentList element per entry; adjustmentIdList3 is appended to it in the
	 * supervision-charge branch.
	 */
	List<Adjustment_Id> adjustmentIdList = null;
	List<Adjustment_Id> adjustmentIdList2 = null;
	List<Adjustment_Id> adjustmentIdList3 = null;

	CmCommonBusinessComp_Impl commomBusinessComp = null;

	BigDecimal wamestAmt = new BigDecimal(0);

	BigDecimal sscAmt = new BigDecimal(0);

	BigDecimal diff = new BigDecimal(0);

	private static final Logger logger = LoggerFactory
			.getLogger(CmGenOffCycleBillAugmt_Impl.class);

	/**
	 * Generator id taken from the add response in genOffCycleBill; the status update and the case
	 * characteristic both depend on it being set first.
	 */
	String offCycleGeneratorId = null;

	/**
	 * Account the bill is raised for, chosen in invoke by the new account flag and used in both
	 * dispatcher requests.
	 */
	Account_Id accountId = null;

	/**
	 * This and the next two getters return null, so the algorithm proposes no next status,
	 * transition condition or auto-transition.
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
		todoCase = paramToDoCase;
	}

	/**
	 * The original status is ignored.
	 */
	public void setCaseOriginalStatus(CaseStatus paramCaseStatus) {
	}

	/**
	 * Every step below runs in sequence even after addError is called; the dispatcher calls at the
	 * end need accountId and adjustmentIdList to be filled.
	 */
	public void invoke() {


		logger.info("Start method Invoke:*************************************************");

		String newAccountId = null;
		String caseCharType = null;

		commomBusinessComp = new CmCommonBusinessComp_Impl();

		// Takes the foreign key value of the first characteristic whose type matches
		// getCharNewAcctId, comparing trimmed ids without case; with no match newAccountId stays
		// null.
		Set caseSet = todoCase.getCharacteristics().asSet();
		Iterator caseIterator2 = caseSet.iterator();

		while (caseIterator2.hasNext()) {
			CaseCharacteristic caseCharacteristic = (CaseCharacteristic) caseIterator2
					.next();

			caseCharType = caseCharacteristic.fetchIdCharacteristicType()
					.getId().getIdValue().trim();

			if (caseCharType.equalsIgnoreCase(getCharNewAcctId().getId()
					.getIdValue().trim())) {
				newAccountId = caseCharacteristic
						.getCharacteristicValueForeignKey1();
				break;
			}
		}

		// Flag Y: use the account from the new account characteristic
		if (getNewAccountCharFlag() != null
				&& getNewAccountCharFlag().trim().equalsIgnoreCase("Y")) {
			accountId = new Account_Id(newAccountId);
		}

		// Flag N: use the case account
		if (getNewAccountCharFlag() != null
				&& getNewAccountCharFlag().trim().equalsIgnoreCase("N")) {
			accountId = todoCase.getAccountId();
		}

		// When the flag is neither Y nor N, accountId is never assigned here and this check raises
		// the error.
		if (isNull(accountId)) {
			addError(MessageRepository.requiredValues(" Account Id"));
		}

		establishmentSA_Id = commomBusinessComp.getServiceAgreementId(
				getEstablishmentSAType(), accountId);

		advanceConsDepositSA_Id = commomBusinessComp.getServiceAgreementId(
				getACDSAType(), accountId);

		if (isNull(advanceConsDepositSA_Id)) {
			addError(MessageRepository.requiredValues(" Advance Consumption Deposit SA"));
		}

		// The feature option value picks the branch: N bills the processing fee type, Y goes by
		// the case log, and any other value or none leaves adjustmentIdList unset for the check
		// below.
		if (notNull(establishmentSA_Id)) {
			String cdbChkConfValue = getFeatureConfData();
			if (!isNull(cdbChkConfValue)
					&& cdbChkConfValue.equalsIgnoreCase("N")) {
				adjustmentIdList = getAdjustmentId(establishmentSA_Id,
						getProcessFeeAdjType());
			}

			if (!isNull(cdbChkConfValue)
					&& cdbChkConfValue.equalsIgnoreCase("Y")) {
				// True when some log entry of this case carries the configured status code; then
				// the supervision charge adjustment is billed, plus the difference adjustment if
				// one exists.
				if (getCaseLogData()) {
					adjustmentIdList = getAdjustmentId(establishmentSA_Id,
							getAdjTypeSuperVisionCharge());

					String adjWamId = null;
					// Plain SQL presence check with no status filter: any adjustment of the
					// difference type on the agreement counts, frozen or not, and only the first
					// row's id is read.
					PreparedStatement adjIdWam = createPreparedStatement("select ADJ_ID  from CI_ADJ "
							+ "WHERE ADJ_TYPE_CD=:adjTypeCd"
							+ " and SA_ID=:saId");
					adjIdWam.bindId("adjTypeCd", getDiffBetweenSCCandWAMAdjType().getId());
					adjIdWam.bindId("saId", establishmentSA_Id);
					if (adjIdWam.firstRow() != null) {

						adjWamId = adjIdWam.firstRow().getString("ADJ_ID");
					}

					logger.info("adjWamId>>>>>>>>>>>>" + adjWamId);

					if (notNull(adjWamId)) {
						adjustmentIdList3 = getAdjustmentId(establishmentSA_Id,
								getDiffBetweenSCCandWAMAdjType());
						// Appends to the list returned for the supervision charge, so the request
						// carries both entries.
						adjustmentIdList.addAll(adjustmentIdList3);
					}

				}

				else {

					// Without the case log status, the WAM estimate type is used when any frozen
					// adjustment of it exists, otherwise the service connection charge type.
					boolean adjFrozen = isFrozen(establishmentSA_Id,
							getAdjTypeWamEst());

					if (adjFrozen) {
						adjustmentIdList = getAdjustmentId(establishmentSA_Id,
								getAdjTypeWamEst());
					} else
						adjustmentIdList = getAdjustmentId(establishmentSA_Id,
								getServiceConnChargeAdjType());

				}

			}

		} else {
			addError(MessageRepository.requiredValues(" Establishment SA"));
		}



		if (isNull(adjustmentIdList)) {
			addError(MessageRepository.requiredValues(" Adjustment Id"));
		}

		// Create, then complete, then record: each step reads offCycleGeneratorId left by
		// genOffCycleBill.
		genOffCycleBill();

		setOffCycleBillStatus("COMPLETE");

		setOffCycleId();

		logger.info("End method Invoke:*************************************************");

	}

	/**
	 * Returns a one-entry list holding the frozen adjustment chosen for the agreement and type. A
	 * single frozen row is taken as is, with no link check. With several rows, only those sharing
	 * the newest creation date are checked. Example: rows A and B dated d2 and C dated d1, newest
	 * first; A is linked and B is not, so B is returned. If A and B are both linked, C is passed
	 * over because its date differs, and the result is null.
	 */
	private List<Adjustment_Id> getAdjustmentId(
			ServiceAgreement_Id serviceAgreement_Id,
			AdjustmentType adjustmentType) {
		logger.info("Start method getAdjustmentId:*************************************************");
		Adjustment_Id adjId = null;
		Query<OffCycleBillGeneratorAdjustment> OffBill = null;
		List<OffCycleBillGeneratorAdjustment> listOffBill = null;
		int counter = 0;
		Date adjDate = null;
		boolean innerLoopBreak = false;

		CmCommonBusinessComp_Impl commonCompObj = new CmCommonBusinessComp_Impl();

		// getSplitData turns the type id into the text spliced between the IN brackets below, so
		// its output must already be in query list form.
		String adjType = commonCompObj.getSplitData(adjustmentType.getId()
				.getIdValue());

		List adjIdList = new ArrayList();

		StringBuilder fetchAdj = new StringBuilder();
		fetchAdj
				.append(" from Adjustment adj where adj.serviceAgreement=:saId ");
		fetchAdj.append(" and adj.adjustmentStatus=:adjStatus ");
		fetchAdj.append(" and adj.adjustmentType in( " + adjType
				+ "  ) ");

		Query getAdjId = createQuery(fetchAdj.toString());
		getAdjId.bindEntity("saId", serviceAgreement_Id.getEntity());
		getAdjId.bindLookup("adjStatus",
				AdjustmentStatusLookup.constants.FROZEN);
		getAdjId.addResult("adjId", "adj.id");
		getAdjId.addResult("start_date", "adj.creDt");
		// A direction of -1 sorts newest first, which makes the first row the reference date for
		// the loop.
		getAdjId.orderBy("start_date", -1);

		if (getAdjId.listSize() > 0) {

			List<QueryResultRow> rows = getAdjId.list();
			// The loop stops at the first row of the newest date not yet linked to a generator.
			// Without such a row, adjId is cleared after the loop.
			for (QueryResultRow row : rows) {

				adjId = (Adjustment_Id) row
						.get("adjId");

				// The counter only marks the first row, whose creation date becomes the one every
				// later row is compared with.
				if (counter == 0) {
					adjDate = (Date) row.get("start_date");
				}

				// With one row there is nothing to choose between, so the link check is skipped
				// and that row is kept.
				if (rows.size() > 1) {
					if (adjDate.equals((Date) row.get("start_date"))) {
						OffBill = createQuery(" from OffCycleBillGeneratorAdjustment ofb where ofb.id.adjustment=:AdjId");
						OffBill.bindId("AdjId", adjId);
						listOffBill = OffBill.list();
						if (listOffBill.isEmpty()) {
							innerLoopBreak = true;
						}
						// Stop at an adjustment entry not yet linked to an off cycle bill generator
						for (OffCycleBillGeneratorAdjustment offBillAdj : listOffBill) {
							if (isNull(offBillAdj.getId()
									.getOffCycleBillGeneratorId())) {
								innerLoopBreak = true;
								break;
							}

						}
					}
				}
				++counter;

				if (innerLoopBreak) {

					break;
				}
			}
			if (rows.size() > 1 && !innerLoopBreak) {
				adjId = null;
			}
		}

		// With no frozen row, or none of the newest date left unlinked, adjId is null and an
		// error is raised.
		if (isNull(adjId)) {
			addError(MessageRepository.requiredValues("Adjustment Id"));
		}
		// The list always receives exactly one entry, adjId as it stands after the check above.
		adjIdList.add(adjId);
		logger.info("End method getAdjustmentId:*************************************************");
		return adjIdList;
	}

	/**
	 * Builds a C1-OffCycleBillGenerator request in PENDING status for accountId. It has one
	 * adjustmentList entry per adjustment, and cutoff, accounting and bill dates all set to
	 * today's system date. Estimates are off and the billing option on. The request is added
	 * through the dispatcher, and the new generator id is read back from the reply.
	 */
	private void genOffCycleBill() {

		logger.info("Start method genOffCycleBill:*************************************************");

		Document offCycleBillDocReq = DocumentHelper.createDocument();
		Document offCycleBillDocRes = DocumentHelper.createDocument();

		Element reqRoot = offCycleBillDocReq
				.addElement("C1-OffCycleBillGenerator");

		reqRoot.addElement("bo").addText("C1-OffCycleBillGenerator");
		// Calls getIdValue on accountId, so it must be non-null by this point.
		reqRoot.addElement("accountId").addText(accountId.getIdValue());
		reqRoot.addElement("boStatus").addText("PENDING");
		reqRoot.addElement("statusDateTime").addText(
				getSystemDateTime().toString());

		Element adjInfo = reqRoot.addElement("adjustmentInfo");

		if (adjustmentIdList.size() > 0) {
			for (Adjustment_Id adjId : adjustmentIdList) {
				Element adjList = adjInfo.addElement("adjustmentList");
				adjList.addElement("adjustmentId").addText(adjId.getIdValue());
			}
		}

		Element generateInfo = reqRoot.addElement("generateInfo");
		generateInfo.addElement("cutoffDate").addText(
				getSystemDateTime().getDate().toString());
		generateInfo.addElement("accountingDate").addText(
				getSystemDateTime().getDate().toString());
		generateInfo.addElement("allowEstimate")
				.addText(Bool.FALSE.toString());
		generateInfo.addElement("billingOption").addText(Bool.TRUE.toString());
		generateInfo.addElement("billDate").addText(
				getSystemDateTime().getDate().toString());


		// The reply replaces the empty document created above; only its offCycleBillGeneratorId
		// element is read.
		offCycleBillDocRes = BusinessObjectDispatcher.add(offCycleBillDocReq);

		Element updaterequestRoot = offCycleBillDocRes.getRootElement();

		offCycleGeneratorId = updaterequestRoot
				.elementText("offCycleBillGeneratorId");

		logger.info("End method genOffCycleBill:*************************************************");

	}

	/**
	 * Sends an update that identifies the generator by offCycleGeneratorId, so genOffCycleBill
	 * must have run first; it carries the given status and the current system time.
	 */
	private void setOffCycleBillStatus(String boStatus) {

		logger.info("Start method setOffCycleBillStatus:*************************************************");

		Document offCycBillStatusReq = DocumentHelper.createDocument();
		Document offCycBillStatusRes = DocumentHelper.createDocument();

		Element reqRoot = offCycBillStatusReq
				.addElement("C1-OffCycleBillGenerator");

		reqRoot.addElement("offCycleBillGeneratorId").addText(
				offCycleGeneratorId);
		reqRoot.addElement("bo").addText("C1-OffCycleBillGenerator");
		reqRoot.addElement("accountId").addText(accountId.getIdValue());
		reqRoot.addElement("boStatus").addText(boStatus);
		reqRoot.addElement("statusDateTime").addText(
				getSystemDateTime().toString());

		offCycBillStatusRes = BusinessObjectDispatcher
				.update(offCycBillStatusReq);

		logger.info("End method setOffCycleBillStatus:*************************************************");

	}

	/**
	 * Reads every log entry of the case and returns true on the first whose status matches
	 * getCaseStatusCode after trimming, ignoring case; with no logs or no match it returns false.
	 */
	private boolean getCaseLogData() {
		logger.info("Start method getCaseLogData:*************************************************");
		String caseStatus = null;
		boolean caseStatusFlag = false;

		Query<CaseLog> query = createQuery(" from CaseLog log where log.id.toDoCase=:caseId");
		query.bindId("caseId", (StringId) todoCase.getId());
		List<CaseLog> caseList = query.list();

		if (caseList.size() > 0) {
			for (CaseLog caseLogEntity : caseList) {
				caseStatus = caseLogEntity.getId().getEntity()
						.getCaseStatus().fetchIdStatus().trim();
				if (caseStatus != null
						&& caseStatus.equalsIgnoreCase(getCaseStatusCode()
								.trim())) {
					caseStatusFlag = true;
					break;
				}
			}
		}
		logger.info("End method getCaseLogData:*************************************************");

		return caseStatusFlag;

	}

	/**
	 * Loads the feature configuration named by getFeatureConfCDBCHK and returns the value of the
	 * first option whose type is CHEK in set iteration order; returns null when there is none.
	 */
	private String getFeatureConfData() {

		logger.info("Start method getFeatureConfData:*************************************************");

		FeatureConfigurationOption featureConfigurationOption = null;
		FeatureConfiguration featureConfiguration = null;
		String cdbApproved = null;

		FeatureConfiguration_Id featureConf_Id = new FeatureConfiguration_Id(
				getFeatureConfCDBCHK().trim());

		featureConfiguration = featureConf_Id.getEntity();

		Set setOptions = featureConfiguration.getOptions().asSet();
		Iterator iteratorOptions = setOptions.iterator();

		while (iteratorOptions.hasNext()) {
			featureConfigurationOption = (FeatureConfigurationOption) iteratorOptions
					.next();
			if (featureConfigurationOption.fetchIdOptionType().toString()
					.trim().equalsIgnoreCase("CHEK")) {
				cdbApproved = featureConfigurationOption.getValue();
				break;
			}
		}
		logger.info("End method getFeatureConfData:*************************************************");

		return cdbApproved;
	}

	/**
	 * Stores offCycleGeneratorId on the case: an existing characteristic of the off cycle bill
	 * type has its ad hoc value replaced, otherwise a new one is created with sequence 1.
	 */
	private void setOffCycleId() {

		logger.info("Start method setOffCycleId:*************************************************");
		String OffcycleBillCharAction = "I";

		CaseCharacteristic caseCharId = null;



		// Create new Id
		CaseCharacteristic_Id caseChar_id = new CaseCharacteristic_Id(
				getOffCycleBillChar().getId(), todoCase.getId(), new BigInteger(
						"1"));

		for (CaseCharacteristic caseChar : todoCase.getCharacteristics()
				.asSet()) {

			if (caseChar.fetchIdCharacteristicType().equals(
					getOffCycleBillChar())) {
				OffcycleBillCharAction = "U";
				caseCharId = caseChar;
				break;
			}
		}


		if (OffcycleBillCharAction.equalsIgnoreCase("U")) {
			CaseCharacteristic_DTO caseCharDto = caseCharId.getDTO();
			caseCharDto.setAdhocCharacteristicValue(offCycleGeneratorId);
			caseCharId.setDTO(caseCharDto);

		} else {
			CaseCharacteristic_DTO caseChar_DTO = new CaseCharacteristic_DTO();
			caseChar_DTO.setId(caseChar_id);
			caseChar_DTO.setAdhocCharacteristicValue(offCycleGeneratorId);
			caseChar_DTO.newEntity();
		}

		logger.info("End method setOffCycleId:*************************************************");

	}

	/**
	 * Runs the same frozen-adjustment query as getAdjustmentId and returns true when it yields at
	 * least one row; the ordering and result columns do not change the answer.
	 */
	private boolean isFrozen(ServiceAgreement_Id serviceAgreement_Id,
			AdjustmentType adjustmentType) {
		boolean isAdjFrozen = false;

		CmCommonBusinessComp_Impl commonCompObj = new CmCommonBusinessComp_Impl();

		String adjType = commonCompObj.getSplitData(adjustmentType.getId()
				.getIdValue());

		StringBuilder fetchAdj = new StringBuilder();
		fetchAdj
				.append(" from Adjustment adj where adj.serviceAgreement=:saId ");
		fetchAdj.append(" and adj.adjustmentStatus=:adjStatus ");
		fetchAdj.append(" and adj.adjustmentType in( " + adjType
				+ "  ) ");

		Query getAdjId = createQuery(fetchAdj.toString());
		getAdjId.bindEntity("saId", serviceAgreement_Id.getEntity());
		getAdjId.bindLookup("adjStatus",
				AdjustmentStatusLookup.constants.FROZEN);
		getAdjId.addResult("adjId", "adj.id");
		getAdjId.addResult("start_date", "adj.creDt");
		getAdjId.orderBy("start_date", -1);

		if (notNull(getAdjId) && getAdjId.listSize() > 0) {
			isAdjFrozen = true;
		}

		return isAdjFrozen;
	}
}
