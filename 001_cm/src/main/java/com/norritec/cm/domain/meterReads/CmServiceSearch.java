/*
 * Fills a search page with people whose identifier number equals the service number entered in the
 * header. read trims that number and queries the matching person identifiers. For each one it
 * loads the person and builds a SERVICE_LST row from the person's primary name, a name type, the
 * first linked account and that account's main-customer relationship type. Three private helpers
 * supply the account id, the relationship type and the name type, and each returns null when it
 * finds nothing.
 */
package com.norritec.cm.domain.meterReads;

import com.norritec.base.api.Query;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.PageHeader;
import com.norritec.ccb.api.lookup.NameTypeLookup;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountPerson;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.person.entity.Person;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonId;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonId_Id;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonName;
import com.norritec.ccb.domain.customerinfo.person.entity.Person_Id;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Iterator;
import java.util.List;

public class CmServiceSearch extends CmServiceSearch_Gen {

	/**
	 * Working values are instance fields that read reassigns on every call and every loop pass
	 * before a row is built from them.
	 */
	DataElement dataElement;

	Account_Id Acct_ID;
	String Snum ="";
	Person_Id personid;
	String person_id = "";
	Account accountid;
	PersonId_Id perid;
	String knum = "";
	Person per;
	String personName = "";
	String acctid = "";
	NameTypeLookup PersonNameType = null;
	Account_Id acct_id ;
	Account acct;
	String acctrelntp = "";
	private String acct_ID; 
	private Query perIdQuery;
	List<PersonId> PersnIDList;
	

	private static final Logger logger = LoggerFactory.getLogger(CmServiceSearch.class);

	@Override
	protected DataElement read(PageHeader pageHeader)  throws ApplicationError{	
		// Creates a fresh element on each call; the list added below is the whole result, and it
		// stays empty when nothing matches.
		dataElement = new DataElement();		
		acct_ID = getInputHeader().get(STRUCTURE.HEADER.ACCT_ID);
		logger.info("the value of the account id is **********"+acct_ID);
		Snum = getInputHeader().get(STRUCTURE.HEADER.CM_SERVICE_NBR_LBL);
		logger.info("the value of the service number*************"+Snum);
			
		ItemList<DataElement> serdetails = dataElement.newList(STRUCTURE.list_SERVICE_LST.name);
		
		// A null or blank service number skips the search, so the returned element holds only an
		// empty SERVICE_LST.
		if (Snum != null && !Snum.trim().equals("")) {
						
			// Find every person identifier matching the entered service number
			perIdQuery = createQuery("from PersonId pid where pid.personIdNumber=:Snum");
			// The bound value is trimmed, so an entry of ' 123 ' matches identifiers stored as
			// '123'.
			perIdQuery.bindStringProperty("Snum", PersonId.properties.personIdNumber, Snum.trim());
			PersnIDList = (List<PersonId>) perIdQuery.list();
			
			if(PersnIDList !=null)
			{
				logger.info("number of Person Ids found is   *********"+PersnIDList.size());
			
			for (PersonId pi : PersnIDList)
			{
				person_id = pi.getId().getPerson().getId().getIdValue();
				logger.info("the person id is**********"+person_id);
				personid = new Person_Id(person_id);
				per = personid.getEntity();
				personName = per.getPersonPrimaryName();
				logger.info("the person Name is    *******"+personName);
				acctid = getAccountId(per);
				logger.info("the account number is    *******"+acctid);
				// getAccountId gives null when the person has no account or its query throws, and
				// then no account is looked up.
				acct_id  = (acctid == null) ? null : new Account_Id(acctid);
				acct = (acct_id == null) ? null : acct_id.getEntity();
				PersonNameType = getPersonNameType(per);
				logger.info("name type is *******"+PersonNameType);
				acctrelntp = (acct == null) ? null : getAcctRelnType(acct);
				logger.info("the account relation type"+acctrelntp);

			// Adds one row per matching identifier, so a person with two identifiers carrying that
			// number appears twice; a null account id or relationship type is put into the row as
			// null.
			DataElement serviceelements = serdetails.newDataElement();
			serviceelements.put(STRUCTURE.list_SERVICE_LST.ACCT_ID, acctid);
			serviceelements.put(STRUCTURE.list_SERVICE_LST.ACCTRELTYPE_WK, acctrelntp);
			serviceelements.put(STRUCTURE.list_SERVICE_LST.ENTITY_NAME, personName);
			serviceelements.put(STRUCTURE.list_SERVICE_LST.NAME_TYPE_FLG, PersonNameType);
			}
			}
	}
		return dataElement; 
}

	/**
	 * Returns the trimmed account id of the first AccountPerson row for the person, or null if
	 * there is none; any exception while querying is logged without its details and also gives
	 * null.
	 */
	private String getAccountId(Person per) {
		Query<AccountPerson> accQry;
		String accId = null;
		try {
				accQry = createQuery("from AccountPerson accPer where accPer.id.person.id=:per");
			        accQry.bindId("per", per.getId());
			
				if (accQry.list().size() > 0)
				accId = accQry.firstRow().getId().getAccountId().getIdValue().trim();
			} catch (Exception ex) {
				logger.info("In getAccountId() of File CmServiceSearch ");
			}
			return accId;
	}
	
	/**
	 * Returns the relationship type id of the first person on the account marked as main customer,
	 * or null if none is; when there are several, the set's iteration order decides which one.
	 */
	private String getAcctRelnType(Account acct) {
		String reltn = null;
		Iterator i = acct.getPersons().asSet().iterator();
		while(i.hasNext())
		{
			
			AccountPerson accountPerson = (AccountPerson)i.next();
			if(accountPerson.getIsMainCustomer().equals(Bool.TRUE))
			{
				reltn = accountPerson.getAccountRelationshipType().getId().getIdValue();
				 break;
			}}
		return reltn;
		}

	// Returns the name type of the last name in the person's name set
	private NameTypeLookup getPersonNameType(Person person) {
		NameTypeLookup name = null;
		
		// Reloads the person through its own id before reading its names; with no names the loop
		// never runs and null is returned.
		Iterator i = person.getId().getEntity().getNames().asSet().iterator();
		while(i.hasNext()) {
			
			PersonName ph = (PersonName)i.next();
			name = ph.getNameType();
			
			
		}
		return name;
	
	}
		}
