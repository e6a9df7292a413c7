/*
 * Spreads a one-time service agreement's current balance over the case's NINSTALL installments as
 * a payment arrangement. invoke stores the account id in a field, finds the one-time agreement and
 * its balance, and passes both to createPaymentArrangement. That method builds an XML request and
 * sends it through the business service dispatcher. Because createPaymentArrangement reads the
 * accId field, invoke must run before it.
 */
package com.norritec.cm.domain.admin.caseType.led;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.businessService.BusinessServiceDispatcher;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.serviceAgreementType.entity.ServiceAgreementType_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.businesscomponent.CMAccountDue_Impl;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

public class CmCreateInstallmentPartPay_Impl
extends
		CmCreateInstallmentPartPay_Gen implements EnterStatusAlgorithmSpot {
	
	public static Logger logger = LoggerFactory.getLogger(CmCreateInstallmentPartPay_Impl.class);
	
	ToDoCase todoCase;
	/**
	 * Set by invoke and read by createPaymentArrangement.
	 */
	Account_Id accId;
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
	public void setCase(ToDoCase todoCase) {
		this.todoCase = todoCase;
		
	}
	@Override
	public void setCaseOriginalStatus(CaseStatus caseOriginalStatus) {
		
	}
	
	private CCBUtils ccbUtils = new CCBUtils();
	
	@Override
	public void invoke() {
		accId = todoCase.getAccountId();
		ServiceAgreement oneTimeSA =  ccbUtils.getOneTimeSA(accId);
		BigDecimal oneTimeSaAmount = new BigDecimal("0");
		// Without a one-time agreement, no arrangement is created.
		if(!isNull(oneTimeSA)){
			CMAccountDue_Impl accDue = new CMAccountDue_Impl();
			// The balance is fetched per agreement id from a new account-due component on each
			// call.
			oneTimeSaAmount = accDue.getSACurrentBalance(oneTimeSA.getId());
			createPaymentArrangement(oneTimeSA, oneTimeSaAmount);
		}
	}

	@Override
	public void createPaymentArrangement(ServiceAgreement oneTimeSA, BigDecimal oneTimeSaAmount) {
		
		// The first two characters of the division code prefix the agreement type: a code starting
		// AB gives type id AB-PA. A code shorter than two characters makes subSequence throw.
		String div = accId.getEntity().getDivisionId().getIdValue().subSequence(0, 2).toString();
		CharacteristicType_Id noOfInstallments = new CharacteristicType_Id("NINSTALL");
		String noInst = ccbUtils.getCharactersticValue(noOfInstallments, todoCase);
		
		Document reqPasa = DocumentHelper.createDocument();
		// This empty document is replaced by the dispatcher's response.
		Document resPasa = DocumentHelper.createDocument();
		Element rootPA = reqPasa.addElement( "CM-CreatePaymentArrangement" );
		rootPA.addElement("accountId").addText(accId.getIdValue()); 
		rootPA.addElement("cisDivision").addText(accId.getEntity().getDivisionId().getIdValue());
		// The trimmed type code is read from a type id built from the account's division and the
		// derived code.
		rootPA.addElement("saType").addText(new ServiceAgreementType_Id(accId.getEntity().getDivisionId(),div+"-PA").getSaType().trim());
		rootPA.addElement("currency").addText(todoCase.getAccountId().getEntity().getCurrency().getId().getIdValue());
		// Worked case: a balance of 300.00 and NINSTALL 4 give 75.00 per installment. A NINSTALL
		// of 0 makes the divide throw.
		rootPA.addElement("recurringChargeAmount").addText(oneTimeSaAmount.divide(new BigDecimal(noInst.trim())).setScale(2).toString());
		rootPA.addElement("installment").addText(noInst.trim());
		rootPA.addElement("create").addText(Bool.TRUE.toString());
		
		// The collection lists the single one-time agreement. Its whole balance appears as both
		// the current amount and the arrears amount, and it is flagged for inclusion.
		Element childPA = rootPA.addElement("PASACollection");
		childPA.addElement("saId").addText(oneTimeSA.getId().getIdValue());
		childPA.addElement("currentAmount").addText(oneTimeSaAmount.toString());
		Element saDetail = childPA.addElement("saArrears");
		saDetail.addElement("saId").addText(oneTimeSA.getId().getIdValue()); 
		saDetail.addElement("arrearsAmount").addText(oneTimeSaAmount.toString()); 
		saDetail.addElement("checkedForPA").addText(Bool.TRUE.toString()); 
		logger.info(reqPasa.asXML());
		// The response is only logged; nothing in it is checked.
		resPasa = BusinessServiceDispatcher.execute(reqPasa);
		logger.info(resPasa.asXML());
	}
	
}
