package com.norritec.cm.domain.admin.caseType;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.Query;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.businessObject.BusinessObjectDispatcher;
import com.norritec.base.api.businessService.BusinessServiceDispatcher;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.DateFormat;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.ccb.api.lookup.AdjustmentStatusLookup;
import com.norritec.ccb.domain.adjustment.adjustment.entity.Adjustment_Id;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.List;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

public class CmPaymentForSecurityDepositCorrectionNegative_Impl extends CmPaymentForSecurityDepositCorrectionNegative_Gen implements EnterStatusAlgorithmSpot {
	
	private static final Logger logger = LoggerFactory
			.getLogger(CmPaymentForSecurityDepositCorrectionNegative_Impl.class);
	/**
	 * Set only when the frozen-adjustment query in invoke returns rows; generateOffCycleBill reads
	 * it.
	 */
	Adjustment_Id adjId = null;
	ToDoCase todoCase;
	/**
	 * Written by generateOffCycleBill from the add response and read by completeOffCycleBill, so
	 * generation must come first.
	 */
	private String offCycleGeneratorId;

	/**
	 * All three transition getters return null, so this algorithm names no next status, transition
	 * condition or auto-transition flag.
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
	
		this.todoCase=toDoCase;
	}

	/**
	 * The original status is ignored.
	 */
	@Override
	public void setCaseOriginalStatus(CaseStatus caseOriginalStatus) {

		
	}

	@Override
	public void invoke() {
	logger.info("Entered in method invoke() in CmPaymentForSecurityDepositCorrectionNegative");
	// Stays "0" when the case has no AMTNEG characteristic; the agreement total is then reduced by
	// zero and the adjustment is requested with amount 0.
	String cashAmount="0";
	
	try {
		// The join to CI_CHAR_TYPE only keeps characteristics whose type exists; both value and
		// type code are read so the loop can pick the AMTNEG row.
		PreparedStatement selectStatement=createPreparedStatement(
				"select case.ADHOC_CHAR_VAL , case.CHAR_TYPE_CD from CI_CASE_CHAR case ,CI_CHAR_TYPE charType " +
						"where CASE.CHAR_TYPE_CD=CharType.CHAR_TYPE_CD and case.CASE_ID =:caseId " );
		selectStatement.bindId("caseId",(StringId) todoCase.getId());
		List<SQLResultRow> rows=selectStatement.list();
	     
		for(SQLResultRow seqrow : rows) {
			String adhocValue = seqrow.getString("ADHOC_CHAR_VAL").toString().trim();
			// The type code is compared case-insensitively after trimming; if several AMTNEG rows
			// exist, the last one returned wins.
			if(seqrow.getString("CHAR_TYPE_CD").trim().equalsIgnoreCase("AMTNEG")) {
				cashAmount=adhocValue;
			}
			
		}
		
		logger.info("Amount To Negate is " +cashAmount);
		
		//***************Create Generic adjustment with the amount to negate

				final Query<ServiceAgreement> saQuery = createQuery("from ServiceAgreement sa where sa.account=:account1 and  sa_type_cd like '%DEP%'");
				saQuery.bindEntity("account1", (SimpleKeyedBusinessEntity) todoCase.getAccountId().getEntity());
				// With several deposit agreements, firstRow takes one; with none, invoke ends
				// without creating anything and without an error.
				ServiceAgreement serviceAgreement =  saQuery.firstRow();
				if (serviceAgreement != null){

				Money m= serviceAgreement.getTotalAmountToBill();
				if(m!=null) {
				    BigDecimal totAmnt = m.getAmount();
					logger.info("Total Security Deposit Amount is "+totAmnt);
					if(totAmnt!=null) {
					// Example: a total of 1000.00 and cashAmount "250" give the text "750.00". A
					// non-numeric cashAmount makes the BigDecimal constructor throw, which ends up
					// in the RuntimeException below.
					String totAmntText = totAmnt.subtract(new BigDecimal(cashAmount)).toString();
					// Binds the new total as text and updates the row directly rather than through
					// the entity; this step is skipped when the total or its amount is null.
					PreparedStatement update = createPreparedStatement(
							"update ci_sa sa set TOT_TO_BILL_AMT = :TOT_TO_BILL_AMT where sa.sa_id = :id ");
							update.bindString("TOT_TO_BILL_AMT",totAmntText, "TOT_TO_BILL_AMT");
							update.bindString("id", serviceAgreement.getId().getIdValue(), "id");
							update.executeUpdate();
				}
				}
				// The adjustment is requested even when the total update was skipped, and it
				// passes cashAmount unchanged as the amount text.
				setAdjustment(serviceAgreement.getId().getIdValue(),"CMSECCOR",cashAmount);
				// No ordering is applied, so with several frozen adjustments on the agreement the
				// first row returned is taken.
				Query q = createQuery("from Adjustment adj where  adj.serviceAgreement=:saID and adj.adjustmentStatus=:status");
				q.bindEntity("saID", (SimpleKeyedBusinessEntity)serviceAgreement);
				q.bindLookup("status", AdjustmentStatusLookup.constants.FROZEN);
				q.addResult("adjId", "adj.id");
				if(q.listSize()>0){
				adjId = (Adjustment_Id)q.firstRow();
				}
				// Must follow the adjustment lookup, because the bill request embeds adjId, and
				// must precede completeOffCycleBill, which needs the generator id stored here.
				generateOffCycleBill(serviceAgreement);
				completeOffCycleBill();
				
	}
		
	}
	catch (Exception e) {
		// Every checked or unchecked failure in invoke leaves as an unchecked exception.
		throw new RuntimeException(e);
	}
}

	/**
	 * Calls C1-CreateAdjustmentWithAppr with the service agreement id, adjustment type and amount
	 * text. Failures are rethrown, so invoke stops.
	 */
	private void setAdjustment(String adjSA,String adjType,String adjFee ) {
		try {
			Document request = DocumentHelper.createDocument();
			Element root = request.addElement("C1-CreateAdjustmentWithAppr");
			root.addElement("saId").addText(adjSA);
			root.addElement("adjustmentType").addText(adjType);
			root.addElement("adjustmentAmount").addText(adjFee);
			
			// The response root is only logged; invoke locates the created adjustment with its own
			// query afterwards.
			Document result = BusinessServiceDispatcher.execute(request);
			root=result.getRootElement();
			logger.info("Root is " +root);
		}
		

		catch (Exception e) {
			throw new RuntimeException(e);
		}

	}

	/**
	 * Adds a C1-OffCycleBillGenerator business object in PENDING status for the case's account,
	 * listing the single adjustment adjId. Cutoff, accounting and bill dates are all today's
	 * system date, estimates are disallowed, and billingOption is set to true. It keeps the
	 * generator id from the response.
	 */
	private void generateOffCycleBill(final ServiceAgreement depositSA)
	{
	try {
	DateFormat strformat = new DateFormat("yyyy-mm-dd");
	final Document offCycleBillDocReq = DocumentHelper.createDocument();
	Document offCycleBillDocRes = DocumentHelper.createDocument();
	Element reqRoot = offCycleBillDocReq.addElement("C1-OffCycleBillGenerator");
	reqRoot.addElement("bo").addText("C1-OffCycleBillGenerator");
	reqRoot.addElement("accountId").addText(todoCase.getAccountId().getIdValue());
	reqRoot.addElement("boStatus").addText("PENDING");
	reqRoot.addElement("statusDateTime").addText(getSystemDateTime().toString());
	final Element saInfo = reqRoot.addElement("adjustmentInfo");
	final Element saList = saInfo.addElement("adjustmentList");
	// adjId must be non-null here; it comes from the frozen-adjustment query in invoke.
	saList.addElement("adjustmentId").addText(adjId.getIdValue());
	final Element generateInfo = reqRoot.addElement("generateInfo");
	generateInfo.addElement("cutoffDate").addText(getSystemDateTime().getDate().toString());
	generateInfo.addElement("accountingDate").addText(getSystemDateTime().getDate().toString());
	generateInfo.addElement("allowEstimate").addText(Bool.FALSE.toString());
	generateInfo.addElement("billingOption").addText(Bool.TRUE.toString());
	generateInfo.addElement("billDate").addText(getSystemDateTime().getDate().toString());
	// add returns the stored object, and the generated offCycleBillGeneratorId is read from its
	// root.
	offCycleBillDocRes = BusinessObjectDispatcher.add(offCycleBillDocReq);
	Element updaterequestRoot = offCycleBillDocRes.getRootElement();
	this.offCycleGeneratorId = updaterequestRoot.elementText("offCycleBillGeneratorId");
	logger.info("offCycle bill id " + offCycleGeneratorId);
	} catch (Exception e) {
	throw new RuntimeException(e);
		}
	}



	/**
	 * Updates the generator created by generateOffCycleBill to COMPLETE, using the stored id and
	 * the same account. Failures are only printed, so invoke still returns normally if this step
	 * fails.
	 */
	private void completeOffCycleBill() {
	try {
	Document completeOffCycBillreq = DocumentHelper.createDocument();
	Document completeOffCycBillres = DocumentHelper.createDocument();
	Element updateRequestRoot = completeOffCycBillreq.addElement("C1-OffCycleBillGenerator");
	updateRequestRoot.addElement("offCycleBillGeneratorId").addText(offCycleGeneratorId);
	updateRequestRoot.addElement("bo").addText("C1-OffCycleBillGenerator");
	updateRequestRoot.addElement("accountId").addText(todoCase.getAccountId().getIdValue());
	updateRequestRoot.addElement("boStatus").addText("COMPLETE");
	updateRequestRoot.addElement("statusDateTime").addText(getSystemDateTime().toString());
	completeOffCycBillres = BusinessObjectDispatcher.update(completeOffCycBillreq);
	
	} catch (Exception e) {
	e.printStackTrace();
		}
	}
}
