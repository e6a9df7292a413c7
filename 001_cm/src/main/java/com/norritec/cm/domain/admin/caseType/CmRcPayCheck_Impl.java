package com.norritec.cm.domain.admin.caseType;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.businessService.BusinessServiceDispatcher;
import com.norritec.base.api.businessService.BusinessServiceInstance;
import com.norritec.base.api.datatypes.Money;
import com.norritec.ccb.domain.admin.caseType.algorithm.exitStatus.ExitStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

public class CmRcPayCheck_Impl extends CmRcPayCheck_Gen implements ExitStatusAlgorithmSpot {
	
	
	
	public static Logger	logger	= LoggerFactory.getLogger(CmRcPayCheck_Impl.class);
	ToDoCase				toDoCase = null;
	CCBUtils				ccbUtils = new CCBUtils();
	
	@Override
	public void setCase(ToDoCase paramToDoCase) {
		toDoCase = paramToDoCase;
	}
	
	@Override
	public void setNextCaseStatus(CaseStatus paramCaseStatus) {
	}
	
	@Override
	public void invoke() {
		logger.info("----------Start of the invoke function-----------");
		String acctId = toDoCase.getAccountId().getIdValue().trim();
		logger.info(new StringBuilder(" fetched account Id ==").append(acctId).toString());
		
		logger.info(" ------- invoking of BusinessService ------- ");
		BusinessServiceInstance bsInstance = null;
		String bsName = "CMGetCustomerInfoDCRC";
		bsInstance = BusinessServiceInstance.create(bsName.trim());
		
		// The trimmed account id fills the accountId field before dispatch; execute returns the
		// instance whose totalAmountdue is then read.
		bsInstance.getFieldAndMD("accountId").setXMLValue(acctId);
		bsInstance = BusinessServiceDispatcher.execute(bsInstance);
		
		Money reconAmt = bsInstance.getMoney("totalAmountdue");
		BigDecimal reConAmt = reconAmt.getAmount();
		logger.info(new StringBuilder("total reconnection amount is ").append(reConAmt).toString());
		BigDecimal comAmt = new BigDecimal(2);
		// compareTo giving -1 or 0 means at most 2: an amount of 2.00 passes with only a log line,
		// while 2.01 adds an error whose text includes 2.01.
		if ((reConAmt.compareTo(comAmt) == -1) || (reConAmt.compareTo(comAmt) == 0)) {
			logger.info("************************Amount is less than or equal to 2 *******************");
		} else {
			logger.info("****************************** Amount greater than 2! Unsuccessful!!***********");
			addError(MessageRepository.pending_amount(reConAmt.toString().trim()));
		}

	}
}
