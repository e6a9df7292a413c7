/*
 * Creates account alerts for one or more accounts while serving a page read, then returns the
 * ordinary read result. read copies the account id text, start and finish dates and alert type
 * code from the input header into instance fields. Only when the type code equals OUTAGE, ignoring
 * case, does it split the id text on commas and call setCreateNewAlertBO for each id whose account
 * entity exists. That method asks retrievePerson_Id for the account's main customer and, when one
 * is found, builds and inserts an alert keyed by type, account and start date, with the finish
 * date as its end date.
 */
package com.norritec.cm.domain.ccc.businessService;

import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageHeader;
import com.norritec.ccb.domain.admin.alertType.entity.AlertType_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountAlert_DTO;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountAlert_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountPerson;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountPersons;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

public class CmCCCAlertCreation extends CmCCCAlertCreation_Gen {

private static final Logger logger = LoggerFactory.getLogger(CmCCCAlertCreation.class);
String BUSINESS_OBJECT =  "CM_ACCT_ALERT";
String BUSINESS_OBJECT_LIST =  "accountAlert";
String BUSINESS_OBJECT_LIST_PER =  "accountPerson";

/**
 * These fields are overwritten at each read and then used by setCreateNewAlertBO. person_Id is
 * also reset by every retrievePerson_Id call, so after the loop it holds the value for the last
 * account processed.
 */
String acctId = null;
Date startDate = null;
Date endDate = null;
String alertType = null;
String person_Id = null;


        @Override
        protected DataElement read(PageHeader pg) throws ApplicationError {
            
            acctId = getInputHeader().get(STRUCTURE.HEADER.ACCT_ID);
            startDate = getInputHeader().get(STRUCTURE.HEADER.STARTDATE);
            endDate = getInputHeader().get(STRUCTURE.HEADER.FINISHDATE);
            alertType = getInputHeader().get(STRUCTURE.HEADER.ALERT_TYPE_CD);
            
            
            /**
             * If the Alert Type is OUTAGE, AccountAlert BO will be created with To date
             */
            if(alertType.equalsIgnoreCase("OUTAGE")){
                
                // split does not trim, so a space after a comma stays part of the next id.
                // Example: "1001,1002" gives the ids "1001" and "1002", but "1001, 1002" gives
                // "1001" and " 1002".
                String[] splitString = acctId.split(",");
                
                for(String split: splitString){
                    String splitacctId = split;
                    Account_Id account = new Account_Id(splitacctId);
                    
                    // An id with no matching account entity is skipped silently, and the remaining
                    // ids are still processed.
                    if(notNull(account.getEntity())){
                        setCreateNewAlertBO(account);
                    }
                    
                }
            }
                      
        // The alerts are created only as a side effect, and the page data comes unchanged from the
        // base class read.
        return super.read(pg);

        }


    /**
     * Builds an alert only for an account that has a main customer. An ApplicationError raised
     * while building or inserting the alert is logged at info level and not rethrown, so the loop
     * in read goes on with the next id.
     */
    private void setCreateNewAlertBO(Account_Id account) {
        
        person_Id = retrievePerson_Id(account.getIdValue());
        
        if(notNull(person_Id)){
            try{
                AlertType_Id alertType_Id = new AlertType_Id(alertType);
                // The key combines type code, account and start date, so two requests with the
                // same three values address the same alert key.
                AccountAlert_Id accountAlertId = new AccountAlert_Id(alertType_Id,account,startDate);
            
                AccountAlert_DTO accountAlert_DTO = new AccountAlert_DTO();
                accountAlert_DTO.setId(accountAlertId);
                accountAlert_DTO.setEndDate(endDate);
            
                // The end date must be set on the DTO before this call for it to be part of the
                // new entity.
                accountAlert_DTO.newEntity();
            }catch(ApplicationError e){
                logger.info("Error :::::: "+e);
            }
        }
    }


    /**
     * This function will return the Person Id of the main customer of the Account 
     *
     * @param account_Id
     *
     */
    private String retrievePerson_Id(String account_Id) {
        
        // This reset makes an account without a main customer return null instead of the id found
        // for the previous account.
        person_Id = null;
        
        if(notNull(account_Id) || !account_Id.equals("?") || StringUtilities.notEmptyOrBlank(account_Id)){
            
            Account_Id acc_Id = new Account_Id(account_Id);
        
            // When no entity exists for the id, the method returns null.
            if(notNull(acc_Id.getEntity())){
            
                AccountPersons accPersons = acc_Id.getEntity().getPersons();
            
                // No break follows a match, so if several persons are flagged as main customer,
                // the last one in iteration order is returned.
                for(AccountPerson accPer : accPersons){
                
                    if(accPer.getIsMainCustomer().isTrue()){
                    
                        person_Id = accPer.fetchIdPerson().getId().getIdValue();
                        
                    }
                }
            
            }
        
        }
        
        return person_Id;
    }
}
