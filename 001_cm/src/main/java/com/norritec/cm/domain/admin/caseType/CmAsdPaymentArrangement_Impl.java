/*
 * Enter-status case algorithm that turns a security amount recorded on a case into a
 * three-installment payment arrangement against the account's deposit service agreement. The
 * platform gives it the case through setCase and then calls invoke. invoke reads the required
 * amount from the case, subtracts the size of the deposit agreement's payoff balance, and passes
 * the remainder to createPaymentArrangement. That method builds a request XML document, runs it
 * through the business service dispatcher and loads the agreement whose id comes back. invoke then
 * sets that agreement to active and marks the case with a characteristic.
 */
package com.norritec.cm.domain.admin.caseType;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.businessService.BusinessServiceDispatcher;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.api.lookup.ServiceAgreementStatusLookup;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.serviceAgreementType.entity.ServiceAgreementType_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.person.entity.Person;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_DTO;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

public class CmAsdPaymentArrangement_Impl  extends CmAsdPaymentArrangement_Gen implements EnterStatusAlgorithmSpot {
	
	 /**
     * Logger logger which writes in the application log file.
     */
    public static Logger logger = LoggerFactory.getLogger(CmAsdPaymentArrangement_Impl.class);

    
    /**
     * Set by setCase and read by invoke, so invoke fails with a null pointer if setCase was not
     * called first.
     */
    ToDoCase toDoCase;
    Account account;
	CCBUtils ccbUtils = null;
	ServiceAgreement utilitySa = null;
	/**
	 * Passed to CCBUtils.getSAId to limit the agreement lookup to the five status flag codes
	 * listed.
	 */
	private String sqQueryCon = " and CSA.SA_STATUS_FLG in ('10' ,'20', '30', '40', '50') ";
	Person person = null;
	
	/**
	 * The enter-status getters report no next status, condition or auto-transition flag;
	 * everything this algorithm changes happens inside invoke.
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
		this.toDoCase = paramToDoCase;

	}

	/**
	 * The original status is ignored; nothing here depends on it.
	 */
	public void setCaseOriginalStatus(CaseStatus paramCaseStatus) {

	}

	public void invoke() {
		 // Account will be fetched from case
		String saType ="";
		ccbUtils = new CCBUtils();
		logger.info("***---Start of Invoke Function ---***");
		account = toDoCase.getAccountId().getEntity();
		logger.info("***---account Fetched ---***" + account.getId().getIdValue());
		 
		// The account comes from the case, so the case must carry an account id.
		String utilitySaStr=ccbUtils.getSAId(account,sqQueryCon);
		logger.info("***---Utility Sa Id ---***" + utilitySaStr);
  
		utilitySa= new ServiceAgreement_Id(utilitySaStr).getEntity();
		
		String divStr = account.getDivisionId().getIdValue();
		logger.info("***---Division Id Fetched ---***" + divStr);
		
		if("DVVNL".equalsIgnoreCase(divStr)){
			saType="DV-PA";
		}
		else if("PVVNL".equalsIgnoreCase(divStr)){
			saType ="PV-PA";
		}
		else if("MVVNL".equalsIgnoreCase(divStr)){
			saType ="MV-PA";
		}
		else if("PUVNL".equalsIgnoreCase(divStr)){
			saType ="PU-PA";
		} 
		
		// The required amount is the REQ_SEC case characteristic; after trimming it must parse as
		// a number, or the BigDecimal constructor below throws NumberFormatException.
		String totAmount=ccbUtils.getCaseCharVal(new CharacteristicType_Id("REQ_SEC").getEntity(), toDoCase).trim();
		logger.info("***--- totAmount Fetched ---***" + totAmount);
		ServiceAgreement_Id depSa = ccbUtils.getDepositSA(account.getId().getIdValue());
		
		// The absolute value is taken, so a payoff balance of -600 or 600 both reduce the amount
		// by 600.
		BigDecimal amountDiff =depSa.getEntity().getPayoffBalance().getAmount().abs();
		logger.info("***--- amountDiff Fetched For PASA---***" + amountDiff);
		 
		//For PASA
		BigDecimal amount=new BigDecimal(totAmount).subtract(amountDiff);
		logger.info("***--- amount Fetched For PASA---***" + amount);
		// The installment count is fixed at three and passed on as a string, so each recurring
		// charge is a third of the amount.
		int noOfInstallment=3;
		logger.info("***---noOfInstallment Fetched ---***" + noOfInstallment);
		ServiceAgreement newSa = createPaymentArrangement(depSa.getEntity(),amount,Integer.toString(noOfInstallment),account.getId(),account.getDivisionId().getIdValue());
		ServiceAgreement_DTO saDto = newSa.getDTO();
		// The new agreement's status is changed on its DTO and written back through setDTO to make
		// it active.
		saDto.setStatus(ServiceAgreementStatusLookup.constants.ACTIVE);
		newSa.setDTO(saDto);
		// This is reached only after the dispatcher call has returned an agreement, so ASD_REV = Y
		// on the case follows a created arrangement.
		ccbUtils.addCaseChars(toDoCase,"ASD_REV", "Y",BigInteger.ONE,"ADV");
		
		// These deposit balances are read after the arrangement exists and are only written to the
		// log.
		BigDecimal currentBalance =depSa.getEntity().getCurrentBalance().getAmount();
		logger.info("***---currentBalance Balancing Amount ---***" +currentBalance);
		 
		BigDecimal payBalance =depSa.getEntity().getPayoffBalance().getAmount();
		logger.info("***---payBalance Balancing Amount ---***" +payBalance);
		
		BigDecimal totBalance =depSa.getEntity().getTotalAmountToBill().getAmount();
		logger.info("***---totBalance Balancing Amount ---***" +totBalance);
		
	}
	
  
	//This method calls CM-CreatePaymentArrangement BS which in turn will create a Payment Arrangement Service Agreement
	public ServiceAgreement createPaymentArrangement(ServiceAgreement serviceAgreement,BigDecimal installmentAmount,String noOfInst,Account_Id accountId,String cisDivison){
		 
		// The first two characters of the account's division code plus "-PA" form the agreement
		// type code, so a division starting with "AB" selects type AB-PA; a division code shorter
		// than two characters makes subSequence throw.
		String div=accountId.getEntity().getDivisionId().getIdValue().subSequence(0, 2).toString();
		
		Document  reqPasa = DocumentHelper.createDocument();
		Document  resPasa = DocumentHelper.createDocument();
		Element rootPA=reqPasa.addElement("CM-CreatePaymentArrangement");
		rootPA.addElement("accountId").addText(accountId.getIdValue());
		rootPA.addElement("cisDivision").addText(accountId.getEntity().getDivisionId().getIdValue());
	    // The agreement type is looked up under the account's own division, then trimmed before it
	    // is sent.
	    rootPA.addElement("saType").addText(new ServiceAgreementType_Id(accountId.getEntity().getDivisionId(),div+"-PA").getSaType().trim());
		rootPA.addElement("currency").addText(accountId.getEntity().getCurrency().getId().getIdValue());
		// Per-installment charge: with 2400 and "3" installments the division gives 800, and
		// setScale(2) sends it as 800.00.
		rootPA.addElement("recurringChargeAmount").addText(installmentAmount.divide(new BigDecimal(noOfInst.trim())).setScale(2).toString());
		rootPA.addElement("installment").addText(noOfInst.trim());
		rootPA.addElement("create").addText(Bool.TRUE.toString());
		Element childPA=rootPA.addElement("PASACollection");
		childPA.addElement("saId").addText(serviceAgreement.getId().getIdValue());
	    // currentAmount and arrearsAmount carry the full arrangement amount, not the
	    // per-installment charge.
	    childPA.addElement("currentAmount").addText(installmentAmount.toString());
	    Element saDetail=childPA.addElement("saArrears");
	    saDetail.addElement("saId").addText(serviceAgreement.getId().getIdValue());
	    saDetail.addElement("arrearsAmount").addText(installmentAmount.toString());
	    // Marks the deposit agreement's arrears as included in the arrangement.
	    saDetail.addElement("checkedForPA").addText(Bool.TRUE.toString());
		logger.info("Request XML from Pasa >>>>>>>>>>>"+reqPasa.asXML());
		resPasa = BusinessServiceDispatcher.execute(reqPasa);
		logger.info("Response XML from Pasa >>>>>>>>>>> "+resPasa.asXML());
		logger.info("***---New Sa Id ---***" +resPasa.getRootElement().valueOf("paSaId").trim());
	    // The new agreement id is read from the paSaId element under the response root and trimmed
	    // before the entity is loaded.
	    return new ServiceAgreement_Id(resPasa.getRootElement().valueOf("paSaId").trim()).getEntity();
	}	
}
