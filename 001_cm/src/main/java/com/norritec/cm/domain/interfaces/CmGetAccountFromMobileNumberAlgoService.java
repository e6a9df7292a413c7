/*
 * Looks up the accounts tied to a mobile phone number and returns, for each one kept, the account
 * id, the main customer's name, an assembled address and the account's division. read checks the
 * MOB_NUM header, then getAccountFromPhoneNumber joins mobile phone rows to account-person rows
 * with SQL. It keeps an account only when the person's lowest-sequence mobile equals the input and
 * checkaccountActive finds a non-abolished service point with a meter still installed. getPerName
 * and getAddress then fill each output row. The instance fields ccbUtils, address and personName
 * are shared by these calls, and ccbUtils must be created in read before checkaccountActive runs.
 */
package com.norritec.cm.domain.interfaces;

import com.norritec.base.api.Query;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountPerson;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.PersonAddressOverride;
import com.norritec.ccb.domain.customerinfo.account.entity.PersonAddressOverride_Id;
import com.norritec.ccb.domain.customerinfo.person.entity.Person;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonName_Id;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonPhone;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonPhones;
import com.norritec.ccb.domain.customerinfo.person.entity.Person_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementServicePoint;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementServicePoints;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CmGetAccountFromMobileNumberAlgoService extends CmGetAccountFromMobileNumberAlgoService_Gen {
	
	Logger logger = LoggerFactory.getLogger(CmGetAccountFromMobileNumberAlgoService.class);
	/**
	 * Stays null until read assigns it, and checkaccountActive dereferences it, so the private
	 * helpers work only when reached through read.
	 */
	CCBUtils ccbUtils = null;
	
	/**
	 * Working buffer for getAddress, which resets it to the empty string before building each
	 * account's address.
	 */
	String address = "";
	/**
	 * Set by getPerName only when it finds a main customer; otherwise that method returns whatever
	 * this field already holds.
	 */
	String personName = "";
	/**
	 * Separator appended after every address part except the country, which is always added last
	 * with nothing after it.
	 */
	String forSpace = ", ";
	/**
	 * SQL condition passed to CCBUtils.getSAId so that only service agreements whose status flag
	 * is one of the five listed codes are considered.
	 */
	private String sqQueryCon = "and CSA.SA_STATUS_FLG in ('20','30','40','50','60') ";
	
	// Read method to fetch account list using mobile number
	@Override
	protected DataElement read(PageHeader arg0) throws ApplicationError {
		
		// The root carries STATUS_FLG and DESCR, plus the accountList rows when accounts are
		// found.
		DataElement root = new DataElement();
		// Created on every read so that checkaccountActive, reached later through
		// getAccountFromPhoneNumber, has a non-null helper.
		ccbUtils = new CCBUtils();
		ItemList<DataElement> accountIdList = root.newList(STRUCTURE.list_accountList.name);

		List<String> accountList = new ArrayList<String>();
		String errorMsg = null;
		// Getting mobile number which need to be search
		String mobileNumber = getInputHeader().get(CmGetAccountFromMobileNumberAlgoService_Gen.STRUCTURE.HEADER.MOB_NUM).trim();
		logger.info(new StringBuilder("input mobilr number received").append(mobileNumber).toString());
		
		logger.info(new StringBuilder("input mobilr number received").append(mobileNumber).toString());	
		

		// Allows only digits and hyphens, and also matches the empty string, so an empty input
		// passes here and is rejected by the next branch instead.
		Pattern pattern = Pattern.compile("^[0-9-]*$");
		
		Matcher  matcher = pattern.matcher(mobileNumber);
		// Any other character, such as a letter or a plus sign, fails here with status F.
		if (!matcher.matches()){
			errorMsg = "Invalid Number";
			logger.info(errorMsg);
			root.put(STRUCTURE.STATUS_FLG , "F");
			root.put(STRUCTURE.DESCR ,errorMsg );
		}else if(!mobileNumber.contains("-") && !mobileNumber.isEmpty() && mobileNumber.charAt(0)!='0' && mobileNumber.length() == 10){
			
			// Getting account list and check weather account is active or not		
			accountList = getAccountFromPhoneNumber(mobileNumber);
			
			// getAccountFromPhoneNumber already removes duplicates, so each account id yields
			// exactly one list row.
			if(accountList.size()>0){
				for(String accountId : accountList){
					
					logger.info(new StringBuilder("account id retreived").append(accountId).toString());
					
					// The DISCOM value is the id value of the account's division.
					String discom = new Account_Id(accountId).getEntity().getDivisionId().getIdValue();
					// The name and the address are both taken from the account's main customer
					// person.
					String perName = getPerName(accountId);
					String peraddress = getAddress(accountId);
					
					DataElement lineElement = accountIdList.newDataElement();
					lineElement.put(CmGetAccountFromMobileNumberAlgoService_Gen.STRUCTURE.list_accountList.ACCT_ID, accountId);
					lineElement.put(CmGetAccountFromMobileNumberAlgoService_Gen.STRUCTURE.list_accountList.ADDRESS, peraddress);
					lineElement.put(CmGetAccountFromMobileNumberAlgoService_Gen.STRUCTURE.list_accountList.ENTITY_NAME, perName);
					lineElement.put(CmGetAccountFromMobileNumberAlgoService_Gen.STRUCTURE.list_accountList.DISCOM, discom);
				}
				

				// Success returns at once with the filled list and no DESCR.
				root.put(CmGetAccountFromMobileNumberAlgoService_Gen.STRUCTURE.STATUS_FLG , "S");
				return root;
			}else{
				// When nothing matches the status is still S and not F; the message goes in DESCR
				// and the list stays empty.
				root.put(CmGetAccountFromMobileNumberAlgoService_Gen.STRUCTURE.DESCR, "NO ACCOUNT FOUND");
				root.put(CmGetAccountFromMobileNumberAlgoService_Gen.STRUCTURE.STATUS_FLG , "S");
				System.out.println();
				
			}
			
			
		}else{
			// Covers the empty input and the regex-valid numbers that fail the length, hyphen or
			// leading-zero rules.
			errorMsg = "Invalid Number ";
			logger.info(errorMsg);
			root.put(CmGetAccountFromMobileNumberAlgoService_Gen.STRUCTURE.STATUS_FLG , "F");
			root.put(CmGetAccountFromMobileNumberAlgoService_Gen.STRUCTURE.DESCR, errorMsg);
		}
	
		return root;
	}

	// Method created to fetch account for particular mobile number
	private List<String> getAccountFromPhoneNumber(final String phoneNumber){
		
		String acctId = "";
		String perId = "";
		List<String> accountList = new ArrayList<String>();
		PreparedStatement getAccountStatement = null;
		// Yields one row per account-person pair whose person has a MOB phone equal to the number,
		// so the same account can appear on several rows.
		getAccountStatement = createPreparedStatement("SELECT ap.ACCT_ID,ap.PER_ID "
				+ "from ci_per_phone pp , ci_acct_per ap where pp.phone_type_cd= 'MOB' and pp.phone ='"+phoneNumber+"' and pp.per_id=ap.per_id ");
		
		// An empty result returns the empty list without any entity lookups.
		if(getAccountStatement.list().size()<=0){
			return accountList;
		}else{
			for(SQLResultRow accountingRow : getAccountStatement.list()){
				acctId = accountingRow.getString("ACCT_ID");
				perId = accountingRow.getString("PER_ID");
				
				// if the number is active then pick it else exclude it 
				
				String latestPhonenumber = getUserPhoneNumber(new Person_Id(perId).getEntity());
				
				// The activity check runs for every row, including rows whose account was already
				// added.
				boolean acctCheck = checkaccountActive(new Account_Id(acctId));
				
				// Keeps the account only if the person's primary mobile, after trimming, equals
				// the search number and the account is active and not yet listed. For example, a
				// person with MOB seq 1 "9123456789" and seq 2 "9876543210" is found by the SQL
				// for 9876543210 but is excluded because the primary mobile is the seq 1 number.
				if(StringUtilities.notEmptyOrBlank(latestPhonenumber) && latestPhonenumber.trim().equals(phoneNumber) 
						&& !accountList.contains(acctId) && acctCheck){
					accountList.add(acctId);
				}
				
			}
			
		}
		
		return accountList;
	}

	// Method to fetch the phone number with type as 'MOB' and the lowest sequence
	private String getUserPhoneNumber(final Person person){
			// Returns the empty string when the person has no phone of type MOB.
			String mobileNum = "";
					PersonPhones perPhones =  person.getId().getEntity().getPhones();
					int seq = 0;
					int countMob = 0;
					int seqOldMob = 1;
					
						for(PersonPhone pPh : perPhones){
								 
						   // The phone row's sequence number decides which mobile counts as the
						   // primary one.
						   seq = pPh.fetchIdSequence().intValue();
						   
						   //gettings the phone type
						   String phoneTypeCode = pPh.getPhoneType().getId().getIdValue().trim();
						   
						   
							   //Check if the type is mobile
							   if ("MOB".equalsIgnoreCase(phoneTypeCode)) {
								   
								   countMob += 1;
								   
								   // The first mobile found seeds the choice regardless of its
								   // sequence.
								   if (countMob == 1) {
									   
									   seqOldMob = seq;
									   mobileNum = pPh.getPhone();
								   }
									   
								   // Later mobiles replace the choice only with a strictly lower
								   // sequence, so for sequences 3, 1, 2 the seq 1 number wins, and
								   // on a tie the earlier one is kept.
								   if(seqOldMob > seq){
									   seqOldMob = seq;
									   mobileNum = pPh.getPhone();
								   }
									   
						   }
					}
				
				
			
			return mobileNum;
	
		}
	// Method to check account is active or not
	private boolean checkaccountActive(final Account_Id account_Id){
		
		boolean acctActive = false;
		
		// Only the single service agreement id returned under the status condition is examined; a
		// blank id means the account is inactive.
		String saId = ccbUtils.getSAId(account_Id.getEntity(), sqQueryCon);
		
		if(StringUtilities.notEmptyOrBlank(saId)){
		     
		     ServiceAgreement_Id serviceAgreement_Id = new ServiceAgreement_Id(saId);
		     
			 ServiceAgreementServicePoints saSPs =  serviceAgreement_Id.getEntity().getServicePoints();
			 if(saSPs.size() > 0){
						for(ServiceAgreementServicePoint saSP : saSPs){
							
							
							ServicePoint servicePoint = saSP.getServicePoint();
							
							// Abolished service points are skipped, and an account whose points
							// are all abolished stays inactive.
							if(!servicePoint.getServicePointStatus().isAbolished()){
								
								// Finds meter history at this service point with no removal date,
								// meaning a meter is still installed there.
								Query mtrQuery = createQuery(
										"from ServicePointMeterHistory hist, MeterConfiguration config , Meter mtr "
												+ "where hist.meterConfiguration = config.id and  "
												+ "hist.servicePoint=:servicePoint_Id and hist.removalDateTime is  null "
												+ "and config.meter.id=mtr.id ");
								mtrQuery.bindId("servicePoint_Id", servicePoint.getId());
								mtrQuery.addResult("configuration_Id", "config.id");
								mtrQuery.addResult("meter", "mtr");
								
								// One installed meter at any qualifying service point is enough;
								// later points can set the flag again but never clear it.
								if (notNull(mtrQuery.firstRow())) {
									
									acctActive = true;
									
								} 	
								
							}
						}
			 }
			 
		 }
		
		return acctActive;
	}
	
	// Method to get Person name as account is available
	private String getPerName(final String accountId){
		Account acct = new Account_Id(accountId).getEntity();
		 
		  for(AccountPerson acctPer : acct.getPersons().asSet() ){
			  // Takes the first person flagged as main customer in the set's iteration order and
			  // then stops looking.
			  if(acctPer.getIsMainCustomer().isTrue()){
				  
				  // Reads the person's name row with sequence 1.
				  PersonName_Id personName_Id = new PersonName_Id(acctPer.fetchIdPerson(),BigInteger.ONE); 
				  personName = personName_Id.getEntity().getEntityName();
				   break;
			  } 
		  
		  }
			return personName;
		}
	
	// Method to get address of person as person is available
	private String getAddress(final String accountId){
		  
		  Account acctid = new Account_Id(accountId).getEntity();
		  // Cleared so that text from the previous account in the same read is not carried over.
		  address = "";
		  
		  for(AccountPerson acctPer : acctid.getPersons().asSet() ){
			  // Every person flagged as main customer goes through the same three-step lookup.
			  if(acctPer.getIsMainCustomer().isTrue()){
				  
				  	// Parts are added in the order address1 to address4, city, postal, state, then
				  	// country. For example, "12 Main St", city "Springfield" and country "US" give
				  	// "12 Main St, Springfield, US"; with a blank country the result ends in ", ".
				  	if(StringUtilities.notEmptyOrBlank(acctPer.fetchIdPerson().getAddress1())){
				  		address = acctPer.fetchIdPerson().getAddress1().concat(forSpace);
				  	}
				  		
				  	if(StringUtilities.notEmptyOrBlank(acctPer.fetchIdPerson().getAddress2())){
				  		address = address.concat(acctPer.fetchIdPerson().getAddress2())
				  				.concat(forSpace);
				  	}
				  			
				  	if(StringUtilities.notEmptyOrBlank(acctPer.fetchIdPerson().getAddress3())){
				  		address = address.concat(acctPer.fetchIdPerson().getAddress3())
				  				.concat(forSpace);
				  	}
				  		
				  	if(StringUtilities.notEmptyOrBlank(acctPer.fetchIdPerson().getAddress4())){
				  		address = address.concat(acctPer.fetchIdPerson().getAddress4())
				  				.concat(forSpace);
				  	}
				  		
				  	if(StringUtilities.notEmptyOrBlank(acctPer.fetchIdPerson().getCity())){
				  		address = address.concat(acctPer.fetchIdPerson().getCity())
				  				.concat(forSpace);
				  	}
				  			
				  	if(StringUtilities.notEmptyOrBlank(acctPer.fetchIdPerson().getPostal())){
				  		address = address.concat(acctPer.fetchIdPerson().getPostal())
				  				.concat(forSpace);
				  	}
				  		
				  	if(StringUtilities.notEmptyOrBlank(acctPer.fetchIdPerson().getState())){
				  		address = address.concat(acctPer.fetchIdPerson().getState())
				  				.concat(forSpace);
				  	}
				  			
				  	if(notNull(acctPer.fetchIdPerson().getCountryId())
				  			&& StringUtilities.notEmptyOrBlank(acctPer.fetchIdPerson().getCountryId().getIdValue())){
				  		address = address.concat(acctPer.fetchIdPerson().getCountryId().getIdValue());
				  	}
				  	
				  	// Falls back to the account's mailing premise only when every person address
				  	// part was blank.
				  	if(StringUtilities.isBlankOrNull(address) && notNull(acctPer.fetchIdAccount().fetchMailingPremise())){
				  		
				  		if(StringUtilities.notEmptyOrBlank(acctPer.fetchIdAccount().fetchMailingPremise()
				  				.getAddress1())){
				  			address = acctPer.fetchIdAccount().fetchMailingPremise()
				  					.getAddress1().concat(forSpace);
				  		}
				  		 
				  		if(StringUtilities.notEmptyOrBlank(acctPer.fetchIdAccount().fetchMailingPremise()
				  				.getAddress2())){
				  			address = address.concat(acctPer.fetchIdAccount().fetchMailingPremise()
				  						.getAddress2()).concat(forSpace);
				  		}
				  			
				  		if(StringUtilities.notEmptyOrBlank(acctPer.fetchIdAccount().fetchMailingPremise()
				  				.getAddress3())){
				  			address = address.concat(acctPer.fetchIdAccount().fetchMailingPremise()
				  						.getAddress3()).concat(forSpace);
				  		}
				  			
				  		if(StringUtilities.notEmptyOrBlank(acctPer.fetchIdAccount().fetchMailingPremise()
				  				.getAddress4())){
				  			address = address.concat(acctPer.fetchIdAccount().fetchMailingPremise()
				  						.getAddress4()).concat(forSpace);
				  		}
				  			
				  		if(StringUtilities.notEmptyOrBlank(acctPer.fetchIdAccount().fetchMailingPremise()
				  				.getCity())){
				  			address = address.concat(acctPer.fetchIdAccount().fetchMailingPremise()
				  						.getCity()).concat(forSpace);
				  		}
				  			
				  		if(StringUtilities.notEmptyOrBlank(acctPer.fetchIdAccount().fetchMailingPremise()
				  				.getPostal())){
				  			address = address.concat(acctPer.fetchIdAccount().fetchMailingPremise()
				  						.getPostal()).concat(forSpace);
				  		}
				  			
				  		if(StringUtilities.notEmptyOrBlank(acctPer.fetchIdAccount().fetchMailingPremise()
				  				.getState())){
				  			address = address.concat(acctPer.fetchIdAccount().fetchMailingPremise()
				  						.getState()).concat(forSpace);
				  		}
				  			
				  		if(notNull(acctPer.fetchIdAccount().fetchMailingPremise()
				  				.getCountryId()) && StringUtilities.notEmptyOrBlank(acctPer.fetchIdAccount().fetchMailingPremise()
				  						.getCountryId().getIdValue())){
				  			address = address.concat(acctPer.fetchIdAccount().fetchMailingPremise()
				  						.getCountryId().getIdValue());
				  		}
				  	}
				  					  
						
				  	// As a last resort uses the account-person address override; if that is also
				  	// blank, the empty string is returned.
				  	if(StringUtilities.isBlankOrNull(address)){
				  		
				  		PersonAddressOverride perOver = new PersonAddressOverride_Id(acctPer).getEntity();
				  		
				  		if(StringUtilities.notEmptyOrBlank(perOver.getAddress1())){
				  			address = perOver.getAddress1().concat(forSpace);
				  		}
				  			
				  		if(StringUtilities.notEmptyOrBlank(perOver.getAddress2())){
				  			address = address.concat(perOver.getAddress2())
				  					.concat(forSpace);
				  		}
				  			
				  		if(StringUtilities.notEmptyOrBlank(perOver.getAddress3())){
				  			address = address.concat(perOver.getAddress3())
				  					.concat(forSpace);
				  		}
				  			
				  		if(StringUtilities.notEmptyOrBlank(perOver.getAddress4())){
				  			address = address.concat(perOver.getAddress4())
				  					.concat(forSpace);
				  		}
				  			
				  		if(StringUtilities.notEmptyOrBlank(perOver.getCity())){
				  			address = address.concat(perOver.getCity())
				  					.concat(forSpace);
				  		}
				  				
				  		if(StringUtilities.notEmptyOrBlank(perOver.getPostal())){
				  			address = address.concat(perOver.getPostal())
				  					.concat(forSpace);
				  		}
				  			
				  		if(StringUtilities.notEmptyOrBlank(perOver.getState())){
				  			address = address.concat(perOver.getState())
				  					.concat(forSpace);
				  		}
						  			
				  		if(notNull(perOver.getCountryId()) && StringUtilities.notEmptyOrBlank(perOver.getCountryId().getIdValue())){
				  			address = address.concat(perOver.getCountryId().getIdValue());
				  		}
				  	}
			  }
		  }
		  
		  logger.info(new StringBuilder("person sddress is:").append(address).toString());
		  
		  return address;
	  }
}
