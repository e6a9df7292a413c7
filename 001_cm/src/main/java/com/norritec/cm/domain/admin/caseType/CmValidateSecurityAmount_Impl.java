package com.norritec.cm.domain.admin.caseType;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.Query;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatusValidation.EnterStatusValidationAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.List;

/**
 * Adds an error when the deposit SA of the case's account has a financial balance greater than 0.
 */
public class CmValidateSecurityAmount_Impl extends CmValidateSecurityAmount_Gen implements EnterStatusValidationAlgorithmSpot {
	private static final Logger logger = LoggerFactory.getLogger(CmValidateSecurityAmount_Impl.class);
	ToDoCase toDoCase = null;
	Account_Id acctountId= null;
	String depositeSa = null;
	BigDecimal sumOfDepositAmt=null;
	/*
	 * Sets the case being processed
	 */
	public void setCase(ToDoCase paramToDoCase) {
		toDoCase = paramToDoCase;
	}

	public void setOriginalCaseStatus(CaseStatus paramCaseStatus) {

	}


	/**
	 * No deposit agreement on the account means nothing is checked and no error is added.
	 */
	public void invoke() {
		acctountId=toDoCase.getAccountId();
		/*
		 * invoking getServiceAgreeMents method
		 */
		depositeSa=getServiceAgreeMents(acctountId);
		logger.info("Deposit SA is : "+depositeSa);
		if(notNull(depositeSa)){
			/*
			 * invoking getDepositAmt method
			 */
			sumOfDepositAmt = getDepositAmt(depositeSa); 
			logger.info("Deposit Amount is : "+sumOfDepositAmt);
			// Only a positive balance blocks the case; zero or a credit passes.
			if(notNull(sumOfDepositAmt)&&sumOfDepositAmt.compareTo(BigDecimal.ZERO)>0){
				addError(MessageRepository.paySecurityAmount()); 
			}else{
				logger.info("Eligible for Case >>>>>>>>>>");
			}
		}
		
	}

	/**
	 * Description: This method returns the id of the deposit SA (SA type ending in "-DEP") on the account.
	 * @param account
	 */
	private String getServiceAgreeMents( Account_Id account){
		logger.info("******Start getServiceAgreeMents Method **************");
		String securityDepositId=null;
		Query<ServiceAgreement>	saQuery = createQuery(" from ServiceAgreement sa where sa.account=:acct ");
		saQuery.bindEntity("acct",account.getEntity());
		List<ServiceAgreement> saList = saQuery.list();
		if(notNull(saList)){
			for(ServiceAgreement agreement : saList){
				// Any agreement whose type code ends in "-DEP" matches; when several match, the
				// last one in the list is used.
				if(agreement.getServiceAgreementType().getId().getSaType().toString().trim().endsWith("-DEP")){
					securityDepositId=agreement.getId().getIdValue();
				}
			}
		}
		logger.info("****** securityDepositId : "+securityDepositId);
		return securityDepositId;
	}
	
	/**
	 * Description: This method is used to Get and return the total deposit amount on Deposite service agreement.
	 * @param saId
	 */
	private BigDecimal getDepositAmt(String saId){
		   BigDecimal bigDecimal = null;
		   PreparedStatement  prepareStmt = null;
		   // nvl turns an agreement with no financial transactions into 0, so CUR_AMT is never
		   // null.
		   prepareStmt = createPreparedStatement("select nvl(sum(cur_amt),0) CUR_AMT from ci_ft where SA_id=:saId");
		   prepareStmt.bindId("saId", new ServiceAgreement_Id(saId));
		   SQLResultRow rows = prepareStmt.firstRow();
		   bigDecimal = rows.getBigDecimal("CUR_AMT"); 
		   return bigDecimal;
	}

}
