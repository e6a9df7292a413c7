/*
 * Decides whether the current user may approve a payment arrangement with the requested number of
 * installments. read validates NUM_INST, checks the user's groups against per-group limits, and
 * returns the text form of a Bool under AUTH_FOR_PA.
 */
package com.norritec.cm.domain.payment;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.domain.security.user.User;
import com.norritec.base.domain.security.user.UserGroups;
import com.norritec.base.domain.security.userGroup.UserGroup;
import com.norritec.base.domain.security.userGroup.UserGroupUser;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

public class CMGetPAAuth extends CMGetPAAuth_Gen {

	public static Logger logger= LoggerFactory.getLogger(CMGetPAAuth.class);
	String numInstallments;
	DataElement rootElement;
	@Override
	protected DataElement read(PageHeader arg0) throws ApplicationError {
	
		logger.info("Read Method Invoked >>>>>>>>>>>>>>>>");
		
		Bool isAuthorized = Bool.FALSE;
		rootElement=new DataElement();
		numInstallments = getInputHeader().get(STRUCTURE.HEADER.NUM_INST);
		logger.info("Num Of Installment >>>>>>>>>>>>>>>>"+ numInstallments);
		
		// A blank value, or one of zero or less, adds an error. Text that is not a whole number
		// makes the Integer constructor throw NumberFormatException.
		if(isBlankOrNull(numInstallments) || new Integer(numInstallments) <=0){
			addError(MessageRepository.installmentNumberGreaterThanZero());
			
		}
		
		User user = getActiveContextUser();
		UserGroups uGroups = user.getGroups();
		for (UserGroupUser ugu : uGroups) {
			UserGroup ugp = ugu.fetchIdUserGroup();
			
			
						
			// Because && binds tighter than ||, each group id is paired with its own limit: EE and
			// SDO allow up to 18, SE up to 3, and CE up to 4. For 4 installments an SE-only user
			// is refused while a CE member is allowed.
			if(ugp.getId().getIdValue().trim().equals("EE") && (new Integer(numInstallments)<=18) 
					|| ugp.getId().getIdValue().trim().equals("SE") && (new Integer(numInstallments)<=3) 
					|| ugp.getId().getIdValue().trim().equals("CE") && (new Integer(numInstallments)<=4) 
					|| ugp.getId().getIdValue().trim().equals("SDO") && (new Integer(numInstallments)<=18)) {
							isAuthorized = Bool.TRUE;
							logger.info("Is Authorized  >>>>>>>>>>>>>>>>"+ isAuthorized);
							break;
						}
			
		}

		rootElement.put(STRUCTURE.AUTH_FOR_PA,isAuthorized.toString());

		return rootElement;
	}

}
