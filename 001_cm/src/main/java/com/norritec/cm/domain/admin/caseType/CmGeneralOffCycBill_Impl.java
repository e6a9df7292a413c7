/*
 * On entering a case status, collects every frozen, unbilled adjustment posted on the case account
 * since its latest bill. It adds one off-cycle bill generator holding all of them and hands the
 * returned generator id, with the case, to CCBUtils.completeOffCycleBill. setCase must run before
 * invoke, which reads the account from the stored case. getAdjID supplies the list,
 * generateOffCycleBillAdjId builds and dispatches the request, and the status getters return null.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.businessObject.BusinessObjectDispatcher;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.ccb.domain.adjustment.adjustment.entity.Adjustment_Id;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.List;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

/**
 * @BusinessComponent
 * 
 *                    After completing case
 * 
 * 
 **/
public class CmGeneralOffCycBill_Impl extends CmGeneralOffCycBill_Gen
		implements EnterStatusAlgorithmSpot {

	private final static Logger logger = LoggerFactory
			.getLogger(CmGeneralOffCycBill_Impl.class);
	ToDoCase todoCase;
	/**
	 * Created anew on each invoke and used for the completion step.
	 */
	CCBUtils ccbUtils = null;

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
	public void setCase(ToDoCase paramToDoCase) {
		todoCase = paramToDoCase;
	}

	@Override
	public void setCaseOriginalStatus(CaseStatus paramCaseStatus) {
	}

	@Override
	public void invoke() {
		logger.info("***--Startof Invoke Function ---***");
		ccbUtils = new CCBUtils();
		// The adjustment list is not checked for emptiness: with no rows, the request still goes
		// out with an empty adjustmentInfo element.
		String offCycleGeneratorId = generateOffCycleBillAdjId(
				todoCase.getAccountId(), getAdjID(todoCase.getAccountId()));
		ccbUtils.completeOffCycleBill(todoCase, offCycleGeneratorId);
	}

	private List<Adjustment_Id> getAdjID(Account_Id acctId) {
		List<Adjustment_Id> adjustment_Id = new ArrayList<Adjustment_Id>();
		// Joins bill, SA, financial transaction and adjustment. It keeps frozen FTs of type AD
		// whose bill id trims to null, on an SA of the account, created after the newest bill's
		// creation time; the adjustment is the FT's sibling. An account with no bill yields no
		// rows, since both the bl join and the max subquery need one.
		PreparedStatement preparedStatement = createPreparedStatement("select distinct ADJ.ADJ_ID from ci_bill bl,  ci_sa sa, ci_ft ft, ci_adj adj where "
				+

				"bl.ACCT_ID=sa.acct_id and "
				+ "sa.acct_id=:acctId and "
				+ " FT.FT_TYPE_FLG='AD' and FT.FREEZE_SW='Y' and trim(FT.bill_id) IS NULL and "
				+ "FT.SA_ID = SA.SA_ID  and ADJ.ADJ_ID = FT.SIBLING_ID and FT.CRE_DTTM> (select max(BILL.CRE_DTTM)"
				+ " from ci_bill bill"
				+ "        where BILL.ACCT_ID=:acctId)"
				+

				" ");
		// acctId is bound once and used both in the join and in the subquery.
		preparedStatement.bindId("acctId", (StringId) acctId);
		List<SQLResultRow> adjList = preparedStatement.list();
		// Each id appears once because of distinct, even though the bl join repeats every FT once
		// per account bill: 3 bills and 2 qualifying FTs give 6 joined rows but 2 ids. Values are
		// trimmed before wrapping.
		for (SQLResultRow row : adjList) {
			adjustment_Id.add(new Adjustment_Id(row.get("ADJ_ID").toString().trim()));
			logger.info("adjustment_Id>>>> "
					+ row.get("ADJ_ID").toString().trim());
		}
		logger.info("adjustment_Ids size " + adjustment_Id.size());
		return adjustment_Id;
	}

	private String generateOffCycleBillAdjId(Account_Id accountId,
			List<Adjustment_Id> adjIds) {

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
		// Adds one adjustmentList element per adjustment, each with a single adjustmentId, all
		// under one adjustmentInfo; two ids give two adjustmentList siblings.
		for (Adjustment_Id adjId : adjIds) {
			logger.info("adjustmentId " + adjId.getIdValue());
			Element saList = saInfo.addElement("adjustmentList");
			saList.addElement("adjustmentId").addText(adjId.getIdValue());
		}

		// Dates all come from the system date. Estimates are disallowed and billingOption is true,
		// as in the single-adjustment variant.
		Element generateInfo = reqRoot.addElement("generateInfo");
		generateInfo.addElement("cutoffDate").addText(
				getSystemDateTime().getDate().toString());
		generateInfo.addElement("accountingDate").addText(
				getSystemDateTime().getDate().toString());
		generateInfo.addElement("allowEstimate").addText(
				Bool.FALSE.toString());
		generateInfo.addElement("billingOption").addText(
				Bool.TRUE.toString());
		generateInfo.addElement("billDate").addText(
				getSystemDateTime().getDate().toString());
		logger.info(offCycleBillDocReq.asXML().toString());
		// Generate off cycle bill
		offCycleBillDocRes = BusinessObjectDispatcher.add(offCycleBillDocReq);
		Element updaterequestRoot = offCycleBillDocRes.getRootElement();
		// Read from the add response. It is null if the element is absent, and that value reaches
		// completeOffCycleBill unchanged.
		String offCycleGeneratorId = updaterequestRoot
				.elementText("offCycleBillGeneratorId");
		return offCycleGeneratorId;
	}

}
