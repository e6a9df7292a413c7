/*
 * Looks up a service agreement of an account whose SA type code matches a requested code, and
 * returns that agreement's id. read takes the account id and SA type code from the input header
 * and queries every service agreement of that account. It puts the id of a matching agreement into
 * the SA_ID output field. The header and output constants come from CmCACRetrieveEst_SA_Id_Gen.
 */
package com.norritec.cm.domain.cac.businessService;

import com.norritec.base.api.Query;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageHeader;
import com.norritec.ccb.domain.admin.serviceAgreementType.entity.ServiceAgreementType;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.StringUtilities;

import java.util.Iterator;

/**
 * @BusinessService(
 *               softParameters={
 *           		@BusinessServiceSoftParameter(name="Account Id", type=String.class),
 *           		@BusinessServiceSoftParameter(name="SA Type Code", type=String.class)
 *             }
 *           )
 * 
 * @RestParameters({
 *   @RestParameter(name="Account Id", required=true, style=RestParameterStyles.TEMPLATE, type=String.class),
 *   @RestParameter(name="SA Type Code", required=true, style=RestParameterStyles.TEMPLATE, type=String.class)
 * })
 */
public class CmCACRetrieveEst_SA_Id extends CmCACRetrieveEst_SA_Id_Gen {
  /**
   * Holds the SA_ID output that read fills and returns.
   */
  DataElement dataElement = new DataElement();
  Account_Id account_Id;
   ServiceAgreement serviceAgreement;
   ServiceAgreementType serviceAgreementType;

   @Override
protected DataElement read(PageHeader pg) throws ApplicationError {
   
     String accountId = getInputHeader().get(STRUCTURE.HEADER.ACCT_ID);
   String saTypeCode = getInputHeader().get(STRUCTURE.HEADER.SA_TYPE_CD);
   
       
     // With a blank or missing account id no query runs, and the element is returned without
     // SA_ID.
     if (StringUtilities.notEmptyOrBlank(accountId)) {
            account_Id = new Account_Id(accountId.trim());
 
         Query query = createQuery("from ServiceAgreement sa where sa.account=:accountId");
     query.bindEntity("accountId", (SimpleKeyedBusinessEntity) account_Id.getEntity());
       // The last SA of the account with the requested SA type wins
       for(Iterator it = query.list().iterator(); it.hasNext(); ) {
         serviceAgreement = (ServiceAgreement) it.next();
 
        // The stored type code is trimmed and compared ignoring case, so a stored "ab " matches a
        // requested "AB". A null saTypeCode never matches, because equalsIgnoreCase(null) returns
        // false.
        if(notNull(serviceAgreement) && serviceAgreement.getServiceAgreementType().fetchIdSaType().toString().trim()
        	 .equalsIgnoreCase(saTypeCode)) {
        	 
    	 // The id is trimmed before it is stored, so callers get it without padding.
    	 dataElement.put(STRUCTURE.SA_ID , serviceAgreement.getId().getIdValue().trim());
    	  
        } 
       }
       
       }
    
     return dataElement;
   }
   
 
}
