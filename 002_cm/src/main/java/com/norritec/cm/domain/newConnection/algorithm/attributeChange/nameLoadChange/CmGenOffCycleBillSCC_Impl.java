/*
 * Builds an off-cycle bill for a to-do case's account. invoke picks the account from a flag:
 * either the new-account case characteristic or the case's own account. It then looks up that
 * account's establishment and advance consumption deposit service agreements and picks one frozen
 * adjustment from the establishment agreement. genOffCycleBill adds an off-cycle bill generator in
 * PENDING with that adjustment and keeps the returned generator id in a field.
 * setOffCycleBillStatus then moves the generator to COMPLETE, setOffCycleId copies the id onto the
 * case, and a SQL lookup uses it to find the bill. When the adjustment amount equals 0.00, that
 * bill gets a characteristic naming the case.
 */
package com.norritec.cm.domain.newConnection.algorithm.attributeChange.nameLoadChange;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.businessObject.BusinessObjectDispatcher;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.api.lookup.AdjustmentStatusLookup;
import com.norritec.ccb.domain.adjustment.adjustment.entity.Adjustment_Id;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.billing.bill.entity.BillCharacteristic_DTO;
import com.norritec.ccb.domain.billing.bill.entity.BillCharacteristic_Id;
import com.norritec.ccb.domain.billing.bill.entity.Bill_Id;
import com.norritec.ccb.domain.billing.offCycleBillGenerator.entity.OffCycleBillGeneratorAdjustment;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic_DTO;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.cm.domain.newConnection.algorithm.attributeChange.nameChange.CmGenOffCycleBillNameChange_Impl;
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

public class CmGenOffCycleBillSCC_Impl extends CmGenOffCycleBillSCC_Gen
implements EnterStatusAlgorithmSpot {

	ToDoCase todoCase = null;
	Account_Id account_Id = null;
	ServiceAgreement_Id establishmentSA_Id=null;
	ServiceAgreement_Id advanceConsDepositSA_Id=null;
	List<Adjustment_Id> adjustmentIdList = null;
	CmCommonBusinessComp_Impl commomBusinessComp = null;
	/**
	 * Starts at zero; genOffCycleBill overwrites it with adjustment amounts, and invoke compares
	 * it with 0.00 at the end.
	 */
	BigDecimal sccadjustAmount = new BigDecimal("0");
	Bill_Id billId = null;
	private static final Logger logger = LoggerFactory.getLogger(CmGenOffCycleBillNameChange_Impl.class);
	/**
	 * Set from the add response in genOffCycleBill and read afterward by the status update, the
	 * case characteristic and the bill lookup, so genOffCycleBill must run before all three.
	 */
	String offCycleGeneratorId = null;
	/**
	 * Chosen in invoke from the new-account flag; genOffCycleBill and setOffCycleBillStatus both
	 * put its id into their requests.
	 */
	Account_Id accountId = null;

	/**
	 * These three spot getters return null and setCaseOriginalStatus ignores its argument; all the
	 * work happens in invoke.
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
	public void setCase(ToDoCase toDoCase) {
		todoCase = toDoCase;

	}

	@Override
	public void setCaseOriginalStatus(CaseStatus caseStatus) {
	}

	@Override
	public void invoke() {
		String newAccountId = null;
		String caseCharType = null;
		commomBusinessComp = new CmCommonBusinessComp_Impl();
		adjustmentIdList = new ArrayList<Adjustment_Id>();

		// Takes the foreign key value of the first case characteristic whose type matches the
		// configured new-account type; if none matches, newAccountId stays null.
		Set caseSet = todoCase.getCharacteristics().asSet();
		Iterator caseIterator2 = caseSet.iterator();
		while (caseIterator2.hasNext()) {
			CaseCharacteristic caseCharacteristic = (CaseCharacteristic) caseIterator2.next();
			caseCharType = caseCharacteristic.fetchIdCharacteristicType().getId().getIdValue().trim();
			if (caseCharType.equalsIgnoreCase(getCharNewAcctId().getId().getIdValue().trim())) {
				newAccountId = caseCharacteristic.getCharacteristicValueForeignKey1();
				break;
			}
		}
		// Flag Y uses the id read from the case characteristic and flag N the case's own account;
		// any other value, null included, leaves accountId as it was, so the null check below
		// catches an account that was never set.
		if (getNewAccountCharFlag() != null && getNewAccountCharFlag().trim().equalsIgnoreCase("Y")) {
			accountId = new Account_Id(newAccountId);
		}
		if (getNewAccountCharFlag() != null && getNewAccountCharFlag().trim().equalsIgnoreCase("N")) {
			accountId = todoCase.getAccountId();
		}
		if (isNull(accountId)) {
			addError(MessageRepository.requiredValues(" Account Id"));
		}
		
		
		// Both agreements are looked up by type on the chosen account; only the establishment
		// agreement feeds later steps, while the deposit agreement is only checked for presence.
		establishmentSA_Id = commomBusinessComp.getServiceAgreementId(getEstablishmentSAType(), accountId);
		advanceConsDepositSA_Id = commomBusinessComp.getServiceAgreementId(getACDSAType(), accountId);

		if (isNull(advanceConsDepositSA_Id)) {
			addError(MessageRepository.requiredValues(" Advance Consumption Deposit SA"));
		}
		if (notNull(establishmentSA_Id)) {
			adjustmentIdList = getAdjustmentId(establishmentSA_Id);
		} else {
			addError(MessageRepository.requiredValues(" Establishment SA"));
		}
		
		// Order matters: the generator must exist before its status can be set to COMPLETE and
		// before its id can be written to the case and used to find the bill.
		genOffCycleBill();

		setOffCycleBillStatus("COMPLETE");

		setOffCycleId();
		// Finds the bill produced by this generator; if no row comes back, billId keeps its
		// earlier value.
		if(!isBlankOrNull(offCycleGeneratorId)) {
			PreparedStatement ps5=null;
			ps5 = createPreparedStatement(" select bill_id from ci_bill where offcyc_bgen_id=:offCycBgenId");
			ps5.bindString("offCycBgenId", offCycleGeneratorId, "OFFCYC_BGEN_ID");
			SQLResultRow firstRow5 = ps5.firstRow();
			if (notNull(firstRow5)) {
				String bill = firstRow5.getString("BILL_ID");
				billId = new Bill_Id(bill);
			}
		}
		

		String caseTypeIdValue = todoCase.getCaseStatus().fetchIdCaseType().getId().getIdValue().trim();
		String caseId = todoCase.getId().getIdValue().trim();
		// The value is case type, a colon, then case id; for example case type NCLOAD with case id
		// 1234 gives NCLOAD:1234.
		String charVal =caseTypeIdValue.concat(":").concat(caseId);
		
		// Adds the PECHAR characteristic with sequence 1 to the found bill only when the
		// adjustment amount equals 0.00 under BigDecimal equals and exactly one adjustment was
		// sent.
		if(sccadjustAmount.equals(new BigDecimal("0.00")) && (adjustmentIdList.size()==1)) {
			CharacteristicType characteristicType =  new CharacteristicType_Id("PECHAR").getEntity();
			BillCharacteristic_Id bllCharId = new BillCharacteristic_Id(characteristicType.getId(), billId, BigInteger.ONE);
			BillCharacteristic_DTO bllCharDto = new BillCharacteristic_DTO();
			bllCharDto.setId(bllCharId);
			bllCharDto.setAdhocCharacteristicValue(charVal);
			bllCharDto.newEntity();
		}
	}

	/**
	 * Returns a list holding exactly one element: the newest frozen adjustment of the configured
	 * types not yet billed (a lone one is taken unchecked). Without one, an error is raised.
	 */
	private List getAdjustmentId(ServiceAgreement_Id serviceAgreement_Id) {
		Adjustment_Id adjId = null;
		Query<OffCycleBillGeneratorAdjustment> OffBill = null;
		List<OffCycleBillGeneratorAdjustment> listOffBill = null;
		
		int counter = 0;
		Date adjDate = null;
	
		boolean innerLoopBreak = false;
		CmCommonBusinessComp_Impl commonCompObj = new CmCommonBusinessComp_Impl();
		// The adjustment types come from the process-fee parameter through getSplitData and are
		// written as text straight into the in( ) clause, so that text must already be a valid
		// list for the query.
		String adjType = commonCompObj.getSplitData(getProcessFeeAdjType().getId().getIdValue());
		List adjIdList = new ArrayList();
		StringBuilder fetchAdj = new StringBuilder();
		fetchAdj.append(" from Adjustment adj where adj.serviceAgreement=:saId ");
		fetchAdj.append(" and adj.adjustmentStatus=:adjStatus ");
		fetchAdj.append(new StringBuilder(" and adj.adjustmentType in( ").append(adjType).append("  ) ").toString());
		Query getAdjId = createQuery(fetchAdj.toString());
		getAdjId.bindEntity("saId", serviceAgreement_Id.getEntity());
		getAdjId.bindLookup("adjStatus", AdjustmentStatusLookup.constants.FROZEN);
		getAdjId.addResult("adjId", "adj.id");
		getAdjId.addResult("start_date", "adj.creDt");
		// newest adjustments first
		getAdjId.orderBy("start_date", -1);
		// Trace with rows dated D2, D2, D1, newest first: the first D2 row sets adjDate; if it
		// already sits on a generator, the next D2 row is checked and, if unbilled, chosen by the
		// break. The D1 row never matches adjDate, so when both D2 rows are billed the loop ends
		// without a break.
		if (getAdjId.listSize() > 0) {
			List<QueryResultRow> rows = getAdjId.list();
			for (QueryResultRow row : rows) {
				adjId = (Adjustment_Id) row.get("adjId");
				if (counter == 0) {
					adjDate = (Date) row.get("start_date");
				}
				
				// With a single row this check is skipped, so a lone adjustment is kept without
				// looking at existing generators.
				if (rows.size() > 1) {
					if (adjDate.equals((Date) row.get("start_date"))) {
						/* below logic will check in off cycle bill Generator 
						 * whether this adjustment is already billed or not.
						 * If several adjustments share the latest date, it picks
						 * the first one which is not billed yet. 
						 * */
						OffBill = this
								.createQuery(" from OffCycleBillGeneratorAdjustment ofb where ofb.id.adjustment=:AdjId");
						OffBill.bindId("AdjId", adjId);
						listOffBill = OffBill.list();
						// Checking list size that this bill is present for same adjustement or not if not then adj
						// is fetched for processing
						if (OffBill.list().size() < 1) {
							innerLoopBreak = true;
							break;
						}
					}
				}
				counter++;
			}
			// adjId still holds the last row read, so it must be cleared when several rows were
			// seen and none qualified.
			if (rows.size() > 1 && !innerLoopBreak) {
				adjId = null;
			}
		}
		// No rows, or no qualifying row, leaves adjId null, and it is still added to the list
		// after the error call.
		if (isNull(adjId)) {
			addError(MessageRepository.requiredValues("Adjustment Id"));
		} 
		adjIdList.add(adjId);
		
		return adjIdList;
	}

	/**
	 * Creates the off-cycle bill generator through the business object dispatcher and records its
	 * id; accountId and adjustmentIdList must already be set by invoke.
	 */
	private void genOffCycleBill() {
		try {
			Document offCycleBillDocReq = DocumentHelper.createDocument();
			Document offCycleBillDocRes = DocumentHelper.createDocument();
			Element reqRoot = offCycleBillDocReq.addElement("C1-OffCycleBillGenerator");
			reqRoot.addElement("bo").addText("C1-OffCycleBillGenerator");
			reqRoot.addElement("accountId").addText(accountId.getIdValue());
			reqRoot.addElement("boStatus").addText("PENDING");
			reqRoot.addElement("statusDateTime").addText(getSystemDateTime().toString());
			Element adjInfo = reqRoot.addElement("adjustmentInfo");
			if (adjustmentIdList.size() > 0) {
				for (Adjustment_Id adjId : adjustmentIdList) {
					Element adjList = adjInfo.addElement("adjustmentList");
					adjList.addElement("adjustmentId").addText(adjId.getIdValue());
					
					if (adjId.getEntity().getAdjustmentType().getId().getIdValue().trim().equalsIgnoreCase("AC-SCC")) {
		              
					}
					// Each pass overwrites sccadjustAmount, so with several adjustments only the
					// last amount survives for the check in invoke.
					sccadjustAmount = adjId.getEntity().getCurrentAmount().getAmount();		
				}
			}
			Element generateInfo = reqRoot.addElement("generateInfo");
			// Cutoff, accounting and bill dates all take today's date from the system date-time,
			// and estimates are not allowed.
			generateInfo.addElement("cutoffDate").addText(getSystemDateTime().getDate().toString());
			generateInfo.addElement("accountingDate").addText(getSystemDateTime().getDate().toString());
			generateInfo.addElement("allowEstimate").addText(Bool.FALSE.toString());
			generateInfo.addElement("billingOption").addText(Bool.TRUE.toString());
			generateInfo.addElement("billDate").addText(getSystemDateTime().getDate().toString());

			// The offCycleBillGeneratorId element of the response document supplies the id that
			// the later steps depend on.
			offCycleBillDocRes = BusinessObjectDispatcher.add(offCycleBillDocReq);
			Element updaterequestRoot = offCycleBillDocRes.getRootElement();
			offCycleGeneratorId = updaterequestRoot.elementText("offCycleBillGeneratorId");
		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		}
	}

	/**
	 * Sends an update for the generator created earlier, with the same account and the given
	 * status; it depends on offCycleGeneratorId already being set.
	 */
	private void setOffCycleBillStatus(String boStatus) {
		Document offCycBillStatusReq = DocumentHelper.createDocument();
		Document offCycBillStatusRes = DocumentHelper.createDocument();

		Element reqRoot = offCycBillStatusReq.addElement("C1-OffCycleBillGenerator");
		reqRoot.addElement("offCycleBillGeneratorId").addText(offCycleGeneratorId);
		reqRoot.addElement("bo").addText("C1-OffCycleBillGenerator");
		reqRoot.addElement("accountId").addText(accountId.getIdValue());
		reqRoot.addElement("boStatus").addText(boStatus);
		reqRoot.addElement("statusDateTime").addText(getSystemDateTime().toString());
		offCycBillStatusRes = BusinessObjectDispatcher.update(offCycBillStatusReq);

	}

	/**
	 * Stores the generator id on the case under the configured off-cycle bill characteristic type:
	 * an existing characteristic of that type has its ad hoc value replaced, otherwise a new one
	 * is created with sequence 1.
	 */
	private void setOffCycleId() {
		String OffcycleBillCharAction = "I";
		CaseCharacteristic caseCharId = null;
		CaseCharacteristic_Id caseChar_id = new CaseCharacteristic_Id(
				getOffCycleBillChar().getId(), todoCase.getId(),
				new BigInteger("1"));

		Set<CaseCharacteristic> caseSet = todoCase.getCharacteristics().asSet();
		for (CaseCharacteristic caseChar : caseSet) {
			// The first characteristic of that type decides the update path; its DTO is changed
			// and written back with setDTO.
			if (caseChar.fetchIdCharacteristicType().equals(getOffCycleBillChar())) {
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
		
	}
}
