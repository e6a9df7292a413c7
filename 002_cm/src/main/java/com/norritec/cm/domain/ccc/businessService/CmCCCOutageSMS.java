/*
 * Gathers the number of accounts linked to an asset and the mobile numbers of their main
 * customers. read takes the GIS id, asset type and discom id from the header. When either of the
 * first two is filled, it passes the connection settings from the header to CmGetGISConn and asks
 * a new CmGetGISConn for a list of account id strings. For each id it adds an entry to the account
 * list and, when the account exists, queries the MOB phones of every main customer into the phone
 * list, whose first entry holds the account count.
 */
package com.norritec.cm.domain.ccc.businessService;

import com.norritec.base.api.Query;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountPerson;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonPhone;
import com.norritec.ccb.domain.customerinfo.person.entity.Person_Id;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.List;

public class CmCCCOutageSMS extends CmCCCOutageSMS_Gen {
    
    private static final Logger logger = LoggerFactory.getLogger(CmCCCOutageSMS.class);
    
    /**
     * A new result element is built on each read.
     */
    DataElement dataElement ;
    
    public String dtCodeStr = null;
    /**
     * These are copied from the header on each read. The five connection settings are read only
     * when GISID or ASSETTYPE is filled.
     */
    String gisIdOfAsset = null;
    String assetType = null;
    String discomId = null;
    String dtCode1 = null;
    String dtCode2 = null;
    String dtCode3 = null;
    String dtCode4 = null;
    String dtCode5 = null;
    String serverName = null;
    String portNumber = null;
    String SID = null;
    String gisUsername = null;
    String gisPassword = null;
    
    
    @Override
    protected DataElement read(PageHeader pg) throws ApplicationError {

        dataElement = new DataElement();
        ItemList<DataElement> listPhoneNumbers = dataElement.newList(STRUCTURE.list_USERPHONEIDLIST.name);
        ItemList<DataElement> listAccountIdies = dataElement.newList(STRUCTURE.list_USERACCTIDLIST.name); 
        
        String custPhoneNo = null;
        String totalNoOfAccts = null;
        PreparedStatement prepareStatement =  null;
        
        gisIdOfAsset = getInputHeader().get(STRUCTURE.HEADER.GISID);
        assetType = getInputHeader().get(STRUCTURE.HEADER.ASSETTYPE);
        discomId = getInputHeader().get(STRUCTURE.HEADER.DISCOMID);
        
        // Either input is enough to start the lookup. When both are empty, the two lists are
        // returned without entries.
        if(!StringUtilities.isEmptyOrNull(gisIdOfAsset) || !StringUtilities.isEmptyOrNull(assetType)){
            
        
            serverName = getInputHeader().get(STRUCTURE.HEADER.SERVERNAME);
            portNumber = getInputHeader().get(STRUCTURE.HEADER.PORTNUMBER);
            SID = getInputHeader().get(STRUCTURE.HEADER.SID);
            gisUsername = getInputHeader().get(STRUCTURE.HEADER.GISUSERNAME);
            gisPassword = getInputHeader().get(STRUCTURE.HEADER.GISPASSWORD);
        
        
        // The connection settings go through a static method of CmGetGISConn, not through the
        // instance created on the next line, which is the one asked for ids below.
        CmGetGISConn.getGISconnInput(serverName, portNumber, SID, gisUsername, gisPassword);
        CmGetGISConn cmGetGISConn = new CmGetGISConn();
        
            try{
                
                // This first phone-list entry is created even when no ids come back. It receives
                // NOOFACCTS only for a non-empty result, and phone entries are appended after it.
                DataElement noOfAccElement = listPhoneNumbers.newDataElement();
                
                String mobile = "MOB";
                // discomId is trimmed here, so a missing DISCOMID header throws, and the catch
                // below rethrows it as a RuntimeException.
                List<String> accIdies =  cmGetGISConn.getDTCode(discomId.trim(),gisIdOfAsset,assetType);
                
                if(accIdies.size()>0){
                    // Example: three returned ids give NOOFACCTS the value "3".
                    totalNoOfAccts = (new Integer(accIdies.size())).toString();
                    noOfAccElement.put(STRUCTURE.list_USERPHONEIDLIST.NOOFACCTS, totalNoOfAccts);
                    
                    for(String eachRow: accIdies){
                        
                        String accountId = eachRow.toString().trim();
                        Account_Id account = new Account_Id(accountId);
                        
                        logger.info("Account Id :::::: "+account.getIdValue());
                        
                        // The entry is added before the entity check, so an id with no matching
                        // account still appears in the account list, only without phones.
                        DataElement accountIdie = listAccountIdies.newDataElement();
                        accountIdie.put(STRUCTURE.list_USERACCTIDLIST.ACCT_ID, account.getIdValue());
                        
                        Account acc = account.getEntity();
                        if(notNull(acc)){
                            
                            for(AccountPerson accPer : acc.getPersons()){
                                if(accPer.getIsMainCustomer().isTrue()){
                                    Person_Id contactPer_Id = accPer.fetchIdPerson().getId();
                                    
                                    // The phone type is written into the query text rather than
                                    // bound, and only the person is a bound parameter. Tracing it:
                                    // qry2 goes from "" to "MOB", so the query ends with
                                    // pp.phoneType = 'MOB'.
                                    String qry1 = "from PersonPhone pp where pp.id.person=:person and pp.phoneType = '", qry2 = "", qry3 = "'";
                                    qry2 = (new StringBuilder()).append(qry2).append(mobile.trim()).toString();
                                    String query = (new StringBuilder(String.valueOf(qry1))).append(qry2).append(qry3).toString();
                                    
                                    Query<PersonPhone> personPhoneQry = createQuery(query);
                                    personPhoneQry.bindId("person", contactPer_Id);
                                    
                                    // Blank or null phones are skipped, so a main customer whose
                                    // MOB entries are all blank adds nothing to the list.
                                    if(personPhoneQry.list().size()>=1){
                                        for(PersonPhone perPhone: personPhoneQry.list()){
                                            if(!(isBlankOrNull(perPhone.getPhone()))){
                                                custPhoneNo = perPhone.getPhone().toString();
                                                DataElement phoneElement = listPhoneNumbers.newDataElement();
                                                phoneElement.put(STRUCTURE.list_USERPHONEIDLIST.PHONE, custPhoneNo.trim());
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }catch(Exception e){
                // Any failure is printed and then rethrown, runtime exceptions as they are and
                // checked ones wrapped, so a partly built result is never returned.
                e.printStackTrace();
                if (e instanceof RuntimeException) throw (RuntimeException) e;
                throw new RuntimeException(e);
            }finally{
                if (prepareStatement!=null){
                    prepareStatement.close();
                }
            }
        }
        return  dataElement;
    }
}
