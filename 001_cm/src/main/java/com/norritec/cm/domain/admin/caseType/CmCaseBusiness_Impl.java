/*
 * Validates a case entering a status by copying the "CM_EXC_R" characteristic from a service point
 * of the case's account onto the case. invoke uses CCBUtils to find the account's utility
 * agreement, walks that agreement's service points and reads the characteristic from the last one
 * reached. A non-empty value is added to the case as a "CM_EXC_R" characteristic; an empty or null
 * value adds the charNotFoundInSP error instead.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatusValidation.EnterStatusValidationAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementServicePoint;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementServicePoints;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.Iterator;

public class CmCaseBusiness_Impl extends CmCaseBusiness_Gen
        implements
          EnterStatusValidationAlgorithmSpot {

    ToDoCase         todocase        = null;
    /**
     * Written by each pass of the loop in invoke, so after the loop it holds the last service
     * point. With no service points it keeps its earlier value, which is null on a fresh instance.
     */
    ServicePoint     serpoint;
    public static Logger logger      = LoggerFactory.getLogger(CmCaseBusiness_Impl.class);

  
	

	@Override
	public void setCase(ToDoCase paramToDoCase) {
		todocase = paramToDoCase;

	}

	/**
	 * The original status is ignored.
	 */
	@Override
	public void setOriginalCaseStatus(CaseStatus paramCaseStatus) {
		
	}

	@Override
	public void invoke() {
		logger.info("********Inside Invoke*******");
		Account_Id acctId = todocase.getAccountId();
		 CCBUtils ccbutils = new CCBUtils();
		 ServiceAgreement service = ccbutils.getUtilitySA(acctId);
		 ServiceAgreementServicePoints servicepoint = service.getServicePoints();
		 Iterator<ServiceAgreementServicePoint> spitr = servicepoint.iterator();
		 while (spitr.hasNext()) {
			 ServiceAgreementServicePoint serPoint = spitr.next();
			  serpoint=serPoint.getServicePoint();
			 logger.info("*******connection status******"
							+ serpoint);
		 }
		 CharacteristicType_Id chrtype = new CharacteristicType_Id("CM_EXC_R");
		 logger.info("*******chartype****"
							+ chrtype);
		 // The value is read twice, once to test it and once to store it;
		 // StringUtilities.isEmptyOrNull treats both null and empty as missing.
		 if(!StringUtilities.isEmptyOrNull(ccbutils.getServicePointCharacteristicValue(serpoint, chrtype.getEntity()))){
			 logger.info("**char value present***");
			String servicepointChr = ccbutils.getServicePointCharacteristicValue(serpoint, chrtype.getEntity());
			ccbutils.addCaseChars(todocase, "CM_EXC_R", servicepointChr,BigInteger.ONE,"ADV");
		 }else{
			 logger.info("******error msg*****");
			 addError(MessageRepository.charNotFoundInSP());	 
		 }
	}
}
