/*
 * Post-bill-completion algorithm that sets the account's CM_ADPAY characteristic to Y or N,
 * depending on whether the newest DV-EXC, MV-EXC, PV-EXC or PU-EXC service agreement holds a
 * credit above 1. setBill must be called before invoke. invoke finds that service agreement and
 * negates its balance. It updates the characteristic only when checkCharPresent finds it already
 * on the account; it never adds one.
 */
package com.norritec.cm.domain.billing;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.domain.admin.customerClass.algorithm.postBillCompletion.CustomerClassPostBillCompletionAlgorithmSpot;
import com.norritec.ccb.domain.billing.bill.entity.Bill;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountCharacteristic;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Iterator;
import java.util.Set;

public class CmUpdCharOnPostBillCompForAdvPay_Impl extends 
		CmUpdCharOnPostBillCompForAdvPay_Gen implements CustomerClassPostBillCompletionAlgorithmSpot{
private static final Logger logger = LoggerFactory.getLogger(CmUpdCharOnPostBillCompForAdvPay_Impl.class);
	
	/**
	 * Kept as a field across calls; each invoke replaces it with a new statement.
	 */
	PreparedStatement  preparedStatement = null;
	CCBUtils 		   ccbutil		 = new CCBUtils();
	Bill				  bill;
	
	@Override
	public void setBill(Bill paramBill) {
		this.bill = paramBill;
	}

	@Override
	public void invoke() {
		logger.info("****Inside Invoke****");
		
		Account account = this.bill.getAccount();
		logger.info("**Fetched account is : "+account);
		
		Account_Id acctID	= account.getId();
		
		// Only the newest of these service agreements by start date is checked; an account with
		// none keeps its characteristic unchanged.
		preparedStatement 	= createPreparedStatement("select sa_id from ci_sa where "
                + "sa_type_cd in ('DV-EXC' ,'MV-EXC' ,'PV-EXC','PU-EXC') and "
                + "acct_id =:acctIds  order by start_dt desc ");
		preparedStatement.bindId("acctIds",acctID);
		logger.info ("*************" + preparedStatement.toString());
		
		SQLResultRow row =  preparedStatement.firstRow();
		if(notNull(row)){

		String saId =  row.getString("SA_ID");
		logger.info ("******SAID***" + saId);
		
		// Fetching current total amount of SA
		 ServiceAgreement sa = new ServiceAgreement_Id(saId).getEntity();
		
		 BigDecimal currentAmt = sa.getCurrentBalance().getAmount();
		 logger.info ("******currentAmt***" +currentAmt);
		 // Negating turns a credit into a positive number: a balance of -150 gives 150.00, and a
		 // balance of 20 gives -20.00.
		 currentAmt = currentAmt.multiply(new BigDecimal("-1")).setScale(2);
		 logger.info ("******currentAmt after multy***" +currentAmt);
		// Strictly above 1: 150.00 leads to Y, while exactly 1.00 or any debit leads to N.
		if((currentAmt).compareTo(BigDecimal.ONE)==1){
			
			logger.info ("if current amt is greater than one****");
			
			// check if already created
			if("M".equalsIgnoreCase(checkCharPresent(account)))
			{
				logger.info ("char type val update start***");
				ccbutil.updateAccontCharVal(account, new CharacteristicType_Id("CM_ADPAY").getEntity(), "Y");
				logger.info ("char type val updated***");
			}
		}else{
			// checking specific char type and updating accordingly
			if("M".equalsIgnoreCase(checkCharPresent(account)))
			{
				logger.info ("char type val update start if current amt less than or equal to one***");
				ccbutil.updateAccontCharVal(account, new CharacteristicType_Id("CM_ADPAY").getEntity(), "N");
				logger.info ("char type val updated if current amtif current amt less than  or equal to one***");
			}
		}
		}
	}
	
	/**
	 * Checks whether the account has a CM_ADPAY characteristic.
	 * @param acct account to check
	 * @return "M" if the characteristic is present, "U" otherwise
	 */
	@Override
	public String checkCharPresent(Account acct){
		// Scans every characteristic regardless of effective date, trims each type code and
		// compares without regard to case, stopping at the first match.
		String flag = "U";
		Set<AccountCharacteristic> acctChar = acct.getCharacteristics().asSet();
		Iterator<AccountCharacteristic> acctchars = acctChar.iterator();
		while(acctchars.hasNext()){
			AccountCharacteristic acctCharacterstics = acctchars.next();
			String acctCharTypeCd = acctCharacterstics.getId().getCharacteristicType().getId().getIdValue().trim();
			logger.info("############# account Type is: "+acctCharTypeCd+" ################");
			if("CM_ADPAY".equalsIgnoreCase(acctCharTypeCd))
			{
				logger.info("char type matched****");
				flag="M";
				break;
			}
		}
		return flag;
	}
	

}
