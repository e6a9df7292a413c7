/*
 * Posts up to two adjustments to a to-do case's account when the case enters a status. invoke
 * reads the account and the LPSCAMNT characteristic into fields. It then calls getSAType, which
 * finds the target service agreements and hands each one to setAdjustment. setAdjustment builds a
 * C1-CreateAdjustmentWithAppr request and dispatches it. The adjustments are LPSCWVOF on an
 * LPSC-typed service agreement and FFOTSREG for -1000 on the first agreement of service type E.
 */
package com.norritec.cm.domain.admin.caseType;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.Query;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.businessService.BusinessServiceDispatcher;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Iterator;
import java.util.List;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

public class CmOTSLpscWaiveOff_Impl extends CmOTSLpscWaiveOff_Gen implements EnterStatusAlgorithmSpot {
	public static Logger logger = LoggerFactory.getLogger(CmOTSLpscWaiveOff_Impl.class);
	/**
	 * Set by setCase; invoke dereferences it, so setCase must be called before invoke.
	 */
	ToDoCase todoCase = null;
	Account_Id acct_id;
	/**
	 * Computed by invoke and read by getSAType; invoke does not assign it when the case has no
	 * LPSCAMNT characteristic, and a null value skips the LPSCWVOF adjustment.
	 */
	BigDecimal lpscAmount;
	private PreparedStatement selectStatement;
	
	/**
	 * These three getters return null, so this algorithm never names a next status, a transition
	 * condition or an auto-transition flag.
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
		this.todoCase = toDoCase;
	}

	@Override
	public void setCaseOriginalStatus(CaseStatus caseOriginalStatus) {
	}

	@SuppressWarnings("unchecked")
	@Override
	public void invoke() {
		acct_id = todoCase.getAccountId();
		// Half of the LPSC amount from the case characteristic is waived
		for(CaseCharacteristic caseChar : todoCase.getCharacteristics()) {
			if(caseChar.fetchIdCharacteristicType().getId().getIdValue().trim().equals("LPSCAMNT")) {
				// ICU divide with scale 2 and half-up rounding: an adhoc value of 125.35 gives
				// 62.675, which rounds to 62.68. A value that does not parse as a decimal makes
				// the constructor throw.
				lpscAmount = new BigDecimal(caseChar.getAdhocCharacteristicValue()).divide(new BigDecimal("2"), 2, BigDecimal.ROUND_HALF_UP);
				break;
			}
		}
		getSAType();
	}
	
	private void getSAType() {
		String saID="";
        // Matches any service agreement of the account whose type code contains LPSC.
        selectStatement = createPreparedStatement("select sa_id from ci_sa sa where sa.ACCT_ID =:acctId and sa.sa_type_cd like '%LPSC%'");
        selectStatement.bindId("acctId", (StringId)acct_id);
		List<SQLResultRow> rows = selectStatement.list();
		if (rows.size() > 0)
		{
			// Each row overwrites saID, so the last row returned wins. With no rows, saID stays
			// empty and is still passed to setAdjustment below.
			for(SQLResultRow seqrow1:rows){
				saID=seqrow1.getString("SA_ID").toString().trim();
			}
		}
		if (lpscAmount != null) {
			// The value is already at scale 2, so setScale needs no rounding; negate turns 62.68
			// into -62.68 before it is sent as text.
			lpscAmount = lpscAmount.setScale(2).negate();
			logger.debug("Inside adjustment LPSCWVOF at SA"+saID);
			setAdjustment(saID,"LPSCWVOF",lpscAmount.toString());
		}
		
		
		ServiceAgreement serviceAgreement = null;
		ServiceAgreement utilitySA = null;
		// A second lookup over all of the account's service agreements. It stops at the first one
		// whose trimmed service type id equals E, ignoring case.
		Query<ServiceAgreement> saQuery = createQuery("from ServiceAgreement sa where sa.account=:accountID");
		saQuery.bindEntity("accountID",  (SimpleKeyedBusinessEntity) acct_id.getEntity());
		Iterator<ServiceAgreement> saIterator = saQuery.list().iterator();
		while (saIterator.hasNext()) {
			serviceAgreement = saIterator.next();
			if (serviceAgreement.getServiceAgreementType().getServiceType().getId().getIdValue().toString().trim().equalsIgnoreCase("E")) {
				utilitySA = serviceAgreement;
				break;
			}
		}
		logger.debug("Inside adjustment FFOTSREG at SA"+utilitySA);
		// Without such an agreement no FFOTSREG adjustment is made.
		if (utilitySA != null) {
			setAdjustment(utilitySA.getId().getIdValue().toString().trim(),"FFOTSREG","-1000");
		}
	}
	
	/**
	 * Each call builds a new request holding the service agreement id, adjustment type code and
	 * amount as text, and runs it through BusinessServiceDispatcher.
	 */
	private void setAdjustment(String adjSA,String adjType, String adjFee) {
		try {
			Document request = DocumentHelper.createDocument();
			Element root = request.addElement("C1-CreateAdjustmentWithAppr");
			root.addElement("saId").addText(adjSA);
			root.addElement("adjustmentType").addText(adjType);
			root.addElement("adjustmentAmount").addText(adjFee);
			
			final Document result =  BusinessServiceDispatcher.execute(request);;
			root = result.getRootElement();
		}catch(Exception e) {
			logger.debug(e);
		}
	}
}
