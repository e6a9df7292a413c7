/*
 * Rejects completion of a field activity when the account tied to its service point has a TYPCON
 * characteristic of PREPAID but the activity has no MTRTYP characteristic valued PREPAID.
 * setFieldActivity must be called before invoke. invoke finds the account with one SQL query,
 * scans the account characteristics and then the activity characteristics. A failure is reported
 * through addError; every other outcome returns without error.
 */
package com.norritec.cm.domain.fieldWork;

import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.ccb.domain.admin.fieldActivityType.algorithm.faCompletion.FieldActivityTypeFaCompletionAlgorithmSpot;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountCharacteristic;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountCharacteristic_DTO;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountCharacteristics;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivity;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivityCharacteristic;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivityCharacteristics;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Iterator;

public class CmMtrTypeMadatory_Impl extends CmMtrTypeMadatory_Gen implements
		FieldActivityTypeFaCompletionAlgorithmSpot {

	Logger logger = LoggerFactory.getLogger(CmMtrTypeMadatory_Impl.class);
	FieldActivity fieldActivity;
	/**
	 * faChars and account are instance fields that invoke overwrites instead of resetting. When
	 * the lookup finds no account, account keeps the previous call's value.
	 */
	FieldActivityCharacteristics faChars;
	Account account = null;
	private static final String TYPCON = "TYPCON";
	private static final String MTRTYP = "MTRTYP";
	private static final String PREPAID = "PREPAID";

	
	 @Override
	  public void setFieldActivity(FieldActivity fieldActivity) {
	    this.fieldActivity = fieldActivity;
	  }

	@Override
	public void invoke() {
		faChars = fieldActivity.getCharacteristics();
		String faCharType = "";
		//Get Service point
		String servicePointId = fieldActivity.getServicePoint().getId().getIdValue();

	    String accountId = null;
	    //Get Account ID
	    PreparedStatement preparedStatement = null;
	    String queryAccountId = " SELECT ACCT_ID from ci_sa , ci_sa_sp  where  ci_sa.SA_id = ci_sa_sp.SA_ID and ci_sa_sp.SP_ID = :spId";
	    preparedStatement = createPreparedStatement(queryAccountId);
	    preparedStatement.bindString("spId", servicePointId, "SP_ID");
	    // Only the first result row is read, so a service point linked to several service
	    // agreements yields a single ACCT_ID. No row leaves accountId null, and the method returns
	    // before any check.
	    SQLResultRow sqlResultRow = preparedStatement.firstRow();
	    if (notNull(sqlResultRow)) {
	      accountId = sqlResultRow.getString("ACCT_ID");
	    }
		if (accountId == null) {
			return;
		}
		Account_Id acct_id = new Account_Id(accountId);
		account = acct_id.getEntity();
		String typCon = null;
		AccountCharacteristic_DTO accountCharacteristic_DTO = null;
		AccountCharacteristics acctChars= null;
		
		//fetch contract type from account 
		acctChars = account.getCharacteristics();
		// The first characteristic whose type, trimmed and compared case-insensitively, is TYPCON
		// decides. Its value is trimmed too, so " prepaid " matches PREPAID below.
		for (AccountCharacteristic acctChar : acctChars) {
			logger.info(" acctChar  >>> "+acctChar);
			accountCharacteristic_DTO = acctChar.getDTO();
			if(acctChar.fetchIdCharacteristicType().getId().getIdValue().trim().equalsIgnoreCase(TYPCON)){
				typCon = accountCharacteristic_DTO.getCharacteristicValue().trim();
				break;
			}			
		}
		
		// An account without TYPCON, or with any other value, passes without the activity being
		// examined.
		if (notNull(typCon) && typCon.equalsIgnoreCase(PREPAID)) {
		
			boolean isPrepaidMtrType = false;
			//fetch meter type from FA 
			String mtrType = null;
			
			Iterator<FieldActivityCharacteristic> itr;
			itr = faChars.iterator();
			// One MTRTYP characteristic valued PREPAID is enough. With values POSTPAID then
			// Prepaid, the loop skips the first and stops on the second; with no MTRTYP
			// characteristic at all, the flag stays false.
			while (itr.hasNext()) {
				final FieldActivityCharacteristic faChar = itr.next();
				faCharType = faChar.fetchIdCharacteristicType().getId().getIdValue().trim();
				logger.info(" faCharType >>>>> "+faCharType);
				if(!faCharType.equalsIgnoreCase(MTRTYP)){
					continue;
				}
					
				mtrType = faChar.getCharacteristicValue().toString().trim();
				logger.info("mtrType >>> "+mtrType);
				
				if (mtrType.equalsIgnoreCase(PREPAID)) {
					isPrepaidMtrType = true;
					break;
				}							
			}
			
			// Reaching here with the flag false means a prepaid account's activity lacks a prepaid
			// meter type, so an error is added instead of returning normally.
			if (!isPrepaidMtrType) {
				addError(MessageRepository.checkMtrTypeForPrepaid());	
			}			
		}
	}

}
