/*
 * Validates a bill revision request for an account before it is saved. read looks up the account
 * from the ACCT_ID header and finds the account's utility service agreement. From that agreement
 * it takes the purpose of supply and the sanctioned load in kW. Only for users in the JE group, it
 * rejects anything other than LMV1 supply of at most 10 kW. It then rejects the request if the
 * account already has a pending, sent or approved bill revision created in the current month, and
 * returns the account id. checkForExistingBR reads the account field that read sets, so it must
 * run after read has filled it.
 */
package com.norritec.cm.domain.billRevision;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.domain.security.user.User;
import com.norritec.base.domain.security.user.UserGroups;
import com.norritec.base.domain.security.userGroup.UserGroupUser;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.cm.api.lookup.BrStatusLookup;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Iterator;
import java.util.List;

public class CmValidateOnSave extends CmValidateOnSave_Gen {

	public static Logger logger = LoggerFactory.getLogger(CMValidateBillRevision.class);
	String accId;
	Account account;
	CCBUtils ccbUtils = new CCBUtils();
	BigDecimal sanctionLoad;
	String purposeOfSupplyValue;
	DataElement rootElement;

	@Override
	protected DataElement read(PageHeader header) throws ApplicationError {

		// A fresh element is built on every call, so output from an earlier read never carries
		// over.
		rootElement=new DataElement();
		
		logger.info("In BS for AcctId "+getInputHeader().get(STRUCTURE.HEADER.ACCT_ID));
		accId = getInputHeader().get(STRUCTURE.HEADER.ACCT_ID);
		account = new Account_Id(accId).getEntity();
		if(isNull(account))
			addError(MessageRepository.invalidAccount());
		
		logger.info("***load validation starts*****");
		
			// Threshold in kW for LMV1 supply: a load of exactly 10 passes, 10.01 does not.
			BigDecimal defaultload=new BigDecimal("10");
			
			logger.info("****getting utility sa****");
			// The same utility service agreement supplies both the purpose of supply and the
			// sanctioned load used below.
			ServiceAgreement utilityId=ccbUtils.getUtilitySA(new Account_Id(accId));
			String ulitySa=utilityId.getId().getIdValue().trim();
			logger.info("utility sa "+ulitySa);
			logger.info("***Fetching purpose type of acount***");
			CharacteristicType_Id characteristicTypeForSa = new CharacteristicType_Id("PUROFSUP");
			// If the PUROFSUP characteristic type does not exist, purposeOfSupplyValue is not set
			// here, so on a new instance it stays null and the LMV1 test below fails for JE users.
			if(notNull(characteristicTypeForSa.getEntity())){
				
				purposeOfSupplyValue=ccbUtils.getServiceAgreementCharacteristicValue(utilityId, characteristicTypeForSa.getEntity()).trim();
				logger.info("supply type"+purposeOfSupplyValue);
			}
				
				logger.info("****fetching sanctioned load of correspnding account****");
				sanctionLoad=getSanctionLoad(ulitySa);
				logger.info("***sanctioned load is "+sanctionLoad);
			// Only users in the JE group get the supply-type and load checks; other users go
			// straight to the duplicate check.
			if(validateUserForOldBr())
			{
				logger.info("******valid User******");
				
				// if the SOS is LMV-1
				if("LMV1".equalsIgnoreCase(purposeOfSupplyValue))
				{
					// compareTo returning 0 or -1 means the load is at most 10: a load of 9.5 or
					// 10 passes, while 12.4 adds the JE validation error.
					logger.info("***Purpose Of Supply Value is LMV1***");
				 // check the load.if load LE 10 kw skip revision
					if(sanctionLoad.compareTo(defaultload)==0||sanctionLoad.compareTo(defaultload)==-1)
					{
						logger.info("***sanctioned load is upto 10KW***");
					}
					else
					{
						logger.info("***sanctioned load is greater than 10KW***");
						addError(MessageRepository.billRevValidationforJE());
					}
				
				}
				else
				{
					// Any supply type other than LMV1, including a missing one, is rejected for JE
					// users whatever the load.
					logger.info("***Purpose Of Supply Value is not LMV1***");
			        addError(MessageRepository.billRevValidationforJE());
				}
			}
			logger.info("******VALID USER*******");
			
			//check for pre-existing bill revision for that account
			checkForExistingBR();

		
		rootElement.put(STRUCTURE.ACCT_ID, (StringId) account.getId());
		return rootElement;
	}
	
	
	/**
	 * Finds the account's newest bill revision in PENDING, SENT or APPROVED status; ordering by
	 * creation time descending makes firstRow the latest. It adds brExists when that revision was
	 * created in the same calendar year and month as the system date, so one created earlier this
	 * month blocks a new one, while one from last month does not. The returned status is true on
	 * every path.
	 */
	public Boolean checkForExistingBR()
	{
		
		Boolean status=true;
		Query<QueryResultRow> billRevQuery = createQuery(" from BillRevision billRev  where billRev.account=:accountId  and billRev.brStatus in ( :status1, :status2, :status3 ) "); 
		billRevQuery.bindEntity("accountId", account);
		billRevQuery.bindLookup("status1", BrStatusLookup.constants.PENDING);
		billRevQuery.bindLookup("status2", BrStatusLookup.constants.SENT);
		billRevQuery.bindLookup("status3", BrStatusLookup.constants.APPROVED);
		billRevQuery.addResult("billRevCreationDateTime", "billRev.creDateTime");
		billRevQuery.addResult("BillRevisionId", "billRev.id"); 
		billRevQuery.orderBy("billRevCreationDateTime", -1);
			
		if(notNull(billRevQuery.firstRow()))
		{ 
			QueryResultRow resultRow =billRevQuery.firstRow();			
			BillRevision_Id billRevision_Id = (BillRevision_Id) resultRow.get("BillRevisionId"); 		
			BillRevision billRevision = billRevision_Id.getEntity();
			
			// Both year and month must match, so the same month of an earlier year does not count.
			if( billRevision.getCreDateTime().getYear() == getSystemDateTime().getYear() && billRevision.getCreDateTime().getMonth() == getSystemDateTime().getMonth() )
			{				
				addError(MessageRepository.brExists());
			}
		}
		
		return status;
	}
	
	
	// validate user
	private Boolean validateUserForOldBr() {

		// Becomes true if any of the current user's groups has the id JE, compared
		// case-insensitively after trimming; the loop still visits the remaining groups.
		boolean status=false;
		User user=getActiveContextUser();	     
		logger.info("Current User Is  "+user);
		UserGroups ugs=user.getGroups();
		for (UserGroupUser ugu: ugs) {
			String ug=ugu.fetchIdUserGroup().getId().getIdValue().trim();
			logger.info("User Group Cd is "+ug);
			if(ug.equalsIgnoreCase("JE"))
			{
				status=true;
			}
			
		}
		return status;
	}
	
//sum of the contracted quantities of the service agreement, in kW
	
	private BigDecimal getSanctionLoad(String serviceAgreeId) {
		
		// Sums every contracted quantity of the agreement after converting it to kW, and rounds
		// the running total to two decimals, half-up (mode 4), after each addition. Rows that
		// convert to zero or less are skipped. Example: 5 SANCKVA and 4 SANCBHP give 4.50, then
		// 4.50 + 2.9828 = 7.48.
		BigDecimal load=BigDecimal.ZERO;
		PreparedStatement preparedStatement = null;
		
		String sanctionLoadQuery=" SELECT CONT_QTY_TYPE_CD , CONT_QTY  FROM  CI_SA_CONT_QTY WHERE SA_ID =:saId  ";
				
		preparedStatement = createPreparedStatement(sanctionLoadQuery.toString());
		preparedStatement.bindString("saId", serviceAgreeId, "SA_ID");
		   
		List<SQLResultRow> contQtyList = preparedStatement.list(); 
		Iterator<SQLResultRow> iterator = contQtyList.iterator();
		
		SQLResultRow sqlResult=null;

		BigDecimal contQty=null;
		String constQtyType=null;
		
		while (iterator.hasNext()) {
			sqlResult = iterator.next();
			contQty=sqlResult.getBigDecimal("CONT_QTY");
			constQtyType=sqlResult.getString("CONT_QTY_TYPE_CD").trim();
			if(notNull(constQtyType)){
				contQty=convertBHPandKVAToKW(constQtyType,contQty);
				if(notNull(contQty) && contQty.compareTo(BigDecimal.ZERO) > 0)
					load=((load.add(contQty)).setScale(2,4));
			}

		}
		logger.info("Sanction Load is >>>>>  "+load);
	    return load;
	}
	
	/**
	 * Converts kVA with a factor of 0.9 and BHP with 0.7457 kW each. SANCKW passes through
	 * unchanged, and any other type code yields zero, which the caller then ignores.
	 */
	private BigDecimal convertBHPandKVAToKW(String uom,BigDecimal amount)
	{
		BigDecimal amontPerKW = BigDecimal.ZERO;
		if(uom.equalsIgnoreCase("SANCKVA")) {
			amontPerKW = amount.multiply(new BigDecimal("0.9"));
		}else if(uom.equalsIgnoreCase("SANCBHP")) {
			amontPerKW = amount.multiply(new BigDecimal("0.7457"));
		} else if(uom.equalsIgnoreCase("SANCKW")) {
			amontPerKW = amount;
		}
		
		return amontPerKW;
	}

}
