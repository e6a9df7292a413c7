/*
 * A query page service that reports in SBM_EXT_ACCT whether an account is flagged for SBM extract.
 * The account comes from the ACCT_ID header or, when that is blank, from the account of the SA_ID
 * service agreement. The result is TRUE when that account has an SBMEXTRT characteristic with
 * value Y, and FALSE otherwise.
 */
package com.norritec.cm.domain.customerinfo.account;

import com.norritec.base.api.Query;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountCharacteristic;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

public class CmgetAcctExtractStatus extends CmgetAcctExtractStatus_Gen {

		public static Logger logger = LoggerFactory.getLogger(CmgetAcctExtractStatus.class);
		String saId=null;
		DataElement rootElement;
		String acctId=null;


		protected DataElement read(PageHeader header) throws ApplicationError {			
			Bool isValidAcct=Bool.FALSE;
			rootElement=new DataElement();
			saId=getInputHeader().get(STRUCTURE.HEADER.SA_ID);
			acctId=getInputHeader().get(STRUCTURE.HEADER.ACCT_ID);
			
			// Runs the query only when at least one header id is non-blank and names an existing
			// record; otherwise the result stays FALSE.
			if((!isBlankOrNull(saId)&& notNull(new ServiceAgreement_Id(saId).getEntity())) || (!isBlankOrNull(acctId)&& notNull(new Account_Id(acctId).getEntity()))) {
			Query q=createQuery(" from AccountCharacteristic acctChar " +
		            " where acctChar.id.account=:acctId " +
		            " and acctChar.id.characteristicType=:charType "+
		            " and acctChar.characteristicValue=:value ");
			// ACCT_ID takes precedence; the service agreement's account is used only when ACCT_ID
			// is blank.
			if(!isBlankOrNull(acctId))
				q.bindEntity("acctId",(SimpleKeyedBusinessEntity)new Account_Id(acctId).getEntity());
			else
				q.bindEntity("acctId",(SimpleKeyedBusinessEntity)new ServiceAgreement_Id(saId).getEntity().getAccount());
			q.bindEntity("charType",(SimpleKeyedBusinessEntity)new CharacteristicType_Id("SBMEXTRT").getEntity());
			// Only the value Y counts, and the query does not filter on effective date, so any
			// SBMEXTRT row with Y matches.
			q.bindStringProperty("value",AccountCharacteristic.properties.characteristicValue,"Y");
			// A single matching characteristic row is enough for TRUE.
			if(q.listSize()>0) {
				isValidAcct=Bool.TRUE;
			}
			}
			rootElement.put(STRUCTURE.SBM_EXT_ACCT, isValidAcct.toString());         
			return  rootElement;
		}

		
}
