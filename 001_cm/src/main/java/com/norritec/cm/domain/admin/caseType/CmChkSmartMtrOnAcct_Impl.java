/*
 * Validates a case entering a status by asking a business service whether the case's account has a
 * prepaid smart meter, and raises the notASmartMeter error when it does not. setCase must run
 * before invoke, because invoke reads the account from the stored case. invoke passes the trimmed
 * account id to isSmartMtr. isSmartMtr runs the CmCheckSmartMtr service and stores the reply flag
 * in a field that invoke tests straight away.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.businessService.BusinessServiceDispatcher;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatusValidation.EnterStatusValidationAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

/**
 * Enter status validation that raises an error when the case account is not
 * on a prepaid smart meter, as reported by the CmCheckSmartMtr business service.
 */
public class CmChkSmartMtrOnAcct_Impl extends CmChkSmartMtrOnAcct_Gen implements EnterStatusValidationAlgorithmSpot {

	private static final Logger logger = LoggerFactory
			.getLogger(CmChkSmartMtrOnAcct_Impl.class);

	/**
	 * Set by isSmartMtr from the reply's isPrepaidandSMT value. Only F, in either case, makes
	 * invoke add the error.
	 */
	String isPrePaidSmartMtr = null;
	ToDoCase toDoCase = null;

	@Override
	public void setCase(ToDoCase paramToDoCase) {

		toDoCase = paramToDoCase;
	}

	@Override
	public void setOriginalCaseStatus(CaseStatus originalStatus) {

	}

	@Override
	public void invoke() {

		String acctId = toDoCase.fetchAccount().getId().getIdValue().trim();

		isSmartMtr(acctId);

		// Any flag value other than F or f lets the status entry go ahead.
		if (isPrePaidSmartMtr.equalsIgnoreCase("F")) {

			addError(MessageRepository.notASmartMeter());

		}

	}

	private void isSmartMtr(String accountIdParam) {

		Document request = DocumentHelper.createDocument();
		// The request has root CmCheckSmartMtr with one acctId child that holds the account id.
		Element root = request.addElement("CmCheckSmartMtr");
		root.addElement("acctId").addText(accountIdParam);

		logger.info("Invoking Business service to check meter is smart meter ");

		Document result = BusinessServiceDispatcher.execute(request);

		logger.info("Business Service Invoked  >>>>>>  ");

		// The reply's flag and saId are read as child values by name; saId is only logged.
		root = result.getRootElement();
		isPrePaidSmartMtr = root.valueOf("isPrepaidandSMT");
		logger.info("isPrePaidSmartMtr>>>>>>>>>>>> " + isPrePaidSmartMtr);
		String utilitySaId = root.valueOf("saId");
		logger.info("utilitySaId>>>>>>>>>>>> " + utilitySaId);

	}
}
