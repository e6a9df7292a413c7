/*
 * Validates a case before it enters a status and adds errors for two conditions. The first is that
 * the service agreement named in the case's CM_OLDSA characteristic has no complete bill
 * containing a closing bill segment. The second is that the account's outstanding amount is 1 or
 * more. Both checks always run, so one call can add two errors. setCase must be called before
 * invoke, which reads the account and the characteristic from the stored case.
 */
package com.norritec.cm.domain.payment;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.Query;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.api.lookup.BillStatusLookup;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatusValidation.EnterStatusValidationAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegment;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

public class CmCasePaymentCheck_Impl extends CmCasePaymentCheck_Gen implements
		EnterStatusValidationAlgorithmSpot {

	private final static Logger logger = LoggerFactory
			.getLogger(CmCasePaymentCheck_Impl.class);
	ToDoCase tdCase = null;
	CCBUtils ccbUtils = null;
	
	BigDecimal accountCurrentBalance = null;
	String faCompleteDate = null;


	public void setCase(ToDoCase paramToDoCase) {
		tdCase = paramToDoCase;

	}

	public void setOriginalCaseStatus(CaseStatus paramCaseStatus) {

	}

	public void invoke() {

		logger.info("***---Start of Invoke Function ---***");
		ccbUtils = new CCBUtils();

		// The characteristic value is trimmed before it is used as the old service agreement id.
		String oldSaId = ccbUtils.getCaseCharVal(new CharacteristicType_Id("CM_OLDSA").getEntity(), tdCase).trim();
		logger.info(new StringBuilder().append("***--- Old Sa Id Fetched ---***").append(oldSaId).toString());

		// Matches complete bills that hold at least one closing segment of the old agreement; only
		// the count from listSize is used, and fewer than one adds the closing-bill error.
		Query<BillSegment> bsQuery = createQuery(" from Bill bill  where bill.id in (select bs.billId from BillSegment bs "+
						" where bs.serviceAgreement=:saId  and bs.isClosingBillSegment=:closingBS ) and bill.billStatus=:billStatus");
		bsQuery.bindLookup("billStatus", BillStatusLookup.constants.COMPLETE);
		bsQuery.bindBoolean("closingBS", Bool.TRUE);
		bsQuery.bindEntity("saId", (SimpleKeyedBusinessEntity) new ServiceAgreement_Id(oldSaId).getEntity());

		if(bsQuery.listSize() < 1) {

			logger.info("***--- No Closing Bill Found---***");
			addError(MessageRepository.createClosingBill());
		}


		accountCurrentBalance= ccbUtils.getOutstngAmnt(tdCase.getAccountId().getIdValue());
		logger.info(new StringBuilder().append("***--- Account Current Balance Fetched ---***").append(accountCurrentBalance).toString());

		// intValue drops the fraction, so 0.99 becomes 0 and passes while 1.00 becomes 1 and adds
		// the error; zero and negative balances also pass.
		if(accountCurrentBalance.intValue() < 1)
			logger.info("***--- Account Current Balance Less Than 1 proceeding---***");
		else	{
			logger.info("***--- Account Current Balance Greatar Than or equals 1---***");
			addError(MessageRepository.totalAmountZero());
		}
	}

}
