/*
 * Answers an outage-SMS query page with the mobile numbers of customers linked to a GIS asset.
 * read takes the asset id, asset type and discom id from the input header and hands the GIS
 * connection settings to CmGetGISConn. It then asks CmGetGISConn for the account ids tied to the
 * asset. For each account it finds the main-customer persons and adds each of their non-blank MOB
 * phones to the USERPHONEIDLIST output, after a first element that holds the account count.
 */
package com.norritec.cm.domain.ccc.interfaces;

import com.norritec.base.api.Query;
import com.norritec.base.api.datatypes.StringId;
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

import java.util.List;

public class CmCCCOutageSMS extends CmCCCOutageSMS_Gen {
	/**
	 * Response built by read; each call replaces it with a fresh DataElement.
	 */
	DataElement dataElement;
	public  String dtCodeStr = null;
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
		String mobile = null;
		String custPhoneNo = null;
		String totalNoOfAccts = null;
		PreparedStatement prepareStatement = null;
		
		gisIdOfAsset = getInputHeader().get(STRUCTURE.HEADER.GISID);
		assetType = getInputHeader().get(STRUCTURE.HEADER.ASSETTYPE);
		discomId = getInputHeader().get(STRUCTURE.HEADER.DISCOMID);
		
		// The lookup is skipped only when both the GIS id and the asset type are empty; either one
		// alone is enough to go on to the GIS query.
		if(StringUtilities.isEmptyOrNull(gisIdOfAsset) && StringUtilities.isEmptyOrNull(assetType))
		{
			// Nothing to look up: return an empty result
			return dataElement;
		}
		else
		{
			serverName = getInputHeader().get(STRUCTURE.HEADER.SERVERNAME);
			portNumber = getInputHeader().get(STRUCTURE.HEADER.PORTNUMBER);
			SID = getInputHeader().get(STRUCTURE.HEADER.SID);
			gisUsername = getInputHeader().get(STRUCTURE.HEADER.GISUSERNAME);
			gisPassword = getInputHeader().get(STRUCTURE.HEADER.GISPASSWORD);
			// Connection settings are passed to CmGetGISConn through a static call, and this
			// happens before the instance that runs getDTCode is created.
			CmGetGISConn.getGISconnInput(serverName, portNumber, SID, gisUsername, gisPassword);
		CmGetGISConn cmGetGISConn = new CmGetGISConn();
		try
		{
			// This count element is created before the size check, so it is always the list's
			// first element; NOOFACCTS is set on it only when accounts were found.
			DataElement noOfAccElement = listPhoneNumbers.newDataElement();
			mobile = "MOB";
			List<String> accIdies = cmGetGISConn.getDTCode(discomId.trim(), gisIdOfAsset, assetType);
			if(accIdies.size() > 0)
			{
				// Example: three account ids give NOOFACCTS "3", however many phone numbers are
				// later found for them.
				totalNoOfAccts = new Integer(accIdies.size()).toString();
				noOfAccElement.put(STRUCTURE.list_USERPHONEIDLIST.NOOFACCTS, totalNoOfAccts);
				for(String eachRow : accIdies)
				{
					String accountId = eachRow.toString().trim();
					Account_Id account = new Account_Id(accountId);
					Account acc = account.getEntity();
					if(notNull(acc))
					{
						
						for (AccountPerson accPer: acc.getPersons())
						{
							// Only main customers are contacted; other persons on the account are
							// skipped.
							if(accPer.getIsMainCustomer().isTrue())
							{
								Person_Id contactPer_Id = accPer.fetchIdPerson().getId(); //And p.phoneType = Mobile Number
								// Restricts the phone lookup to the bound person and to the phone
								// type held in mobile, "MOB".
								String phoneNumberWithTypeQuery = "from PersonPhone pp where pp.id.person=:person and pp.phoneType = '";
								String phoneTypeStr = "";
								phoneTypeStr += mobile.trim();	//Set Phone Type MOB for Search
					        	phoneNumberWithTypeQuery = phoneNumberWithTypeQuery + phoneTypeStr + "'";
								Query<PersonPhone> personPhoneQry = createQuery(phoneNumberWithTypeQuery);
								personPhoneQry.bindId("person", (StringId) contactPer_Id);
								
								if(personPhoneQry.list().size() >= 1)				
					        	{
									for(PersonPhone perPhone : personPhoneQry.list())
						        	{		
										// Blank numbers are dropped, but numbers are not
										// deduplicated, so a main customer on two of the accounts
										// is listed twice.
										if(!isBlankOrNull(perPhone.getPhone()))
							       		{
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
		}
		catch(Exception e)
		{
			e.printStackTrace();
			// Runtime exceptions are rethrown unchanged and checked ones are wrapped, so any
			// failure ends the call with an exception instead of a partial list.
			if (e instanceof RuntimeException) throw (RuntimeException) e;
			throw new RuntimeException(e);
		}
		
		finally {
			if (prepareStatement != null)
				prepareStatement.close();
		}
		}
		return dataElement;
	}
}
