package com.norritec.cm.domain.billing.businessService;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountCharacteristic;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountCharacteristic_DTO;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountCharacteristic_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Iterator;
import java.util.Set;

/**
 * Sets the CM_ADPAY characteristic to Y on one account and reports S or F in CHAR_FLD1.
 */
public class CmPostAccountCharOnAdvPayment extends CmPostAccountCharOnAdvPayment_Gen {

	Logger logger = LoggerFactory.getLogger(CmPostAccountCharOnAdvPayment.class);
	PreparedStatement preparedStatement = null;	
	DataElement root = new DataElement();
	CCBUtils ccbutil = new CCBUtils();
	/**
	 * S here means no CM_ADPAY row has been found yet. The loop sets it to F after updating, which
	 * only skips the add branch; it is never the reported status.
	 */
	String flg="S";
	
	/**
	 * Takes an account ID as input and checks whether the CM_ADPAY
	 * characteristic type is attached to the account.
	 * If it is attached, its effective date is set to the system date and
	 * its value to Y; otherwise CM_ADPAY is attached with value Y.
	 * CHAR_FLD1 is set to S on success and F on failure.
	 */
	@Override	
	protected DataElement read(final PageHeader header) throws ApplicationError {
		logger.info("Inside data element method***********");

		// Trimmed once, so the same value builds the Account_Id and the SQL bind.
		String acctId = getInputHeader()
				.getString(STRUCTURE.HEADER.ACCT_ID).trim();
		logger.info("account number******* " + acctId);
		Account acct = new Account_Id(acctId).getEntity();
		logger.info("account ******* " + acct);
		Set<AccountCharacteristic> acctChar = acct.getCharacteristics().asSet();

		Iterator<AccountCharacteristic> acctchars = acctChar.iterator();
		// Errors from the account lookup above are thrown before this try, so they propagate
		// instead of producing F.
		try {
		while (acctchars.hasNext()) {

			AccountCharacteristic acctCharacterstics = acctchars.next();
			// Trimmed and compared ignoring case, so padded or lower-case type codes still match.
			String acctCharTypeCd = acctCharacterstics.getId()
					.getCharacteristicType().getId().getIdValue().trim();

					
			logger.info("############# account Type is: " + acctCharTypeCd
					+ " ################");
			
			
		
				if ("CM_ADPAY".equalsIgnoreCase(acctCharTypeCd)) {
					logger.info( "char type matched*******");
					
					// Matches only the CM_ADPAY row effective as of today, which gets today's
					// date and value Y; rows with other effective dates are left as they are.
					StringBuilder updateFaLogInsert = new StringBuilder(" UPDATE  CI_ACCT_CHAR "
							+ "SET EFFDT =:effDate , CHAR_VAL = 'Y' WHERE ACCT_ID = :acctId AND "
									+ "CHAR_TYPE_CD='CM_ADPAY' AND EFFDT = (SELECT MAX(EFFDT) FROM CI_ACCT_CHAR "
									+ "WHERE ACCT_ID = :acctId AND CHAR_TYPE_CD='CM_ADPAY' AND EFFDT <= :effDate) ");
					PreparedStatement updateFaLogStmt = createPreparedStatement(updateFaLogInsert
                            .toString());
					updateFaLogStmt.bindDate("effDate",getSystemDateTime().getDate());
					updateFaLogStmt.bindString("acctId", acctId.trim(), "ACCT_ID");
					updateFaLogStmt.executeUpdate();
					root.put(STRUCTURE.CHAR_FLD1, "S");
					logger.info("When char type updated**********");
					flg="F";
					// One UPDATE covers the effective row, so later matches need no further work.
					break;
			}		
		}
		
		// Reached with S only when no CM_ADPAY characteristic was found.
		if("S".equalsIgnoreCase(flg)){
			logger.info("When char type not present**********");
			ccbutil.addAccountChar(acct, new CharacteristicType_Id("CM_ADPAY").getEntity(),
					getSystemDateTime().getDate(), "Y");
			
			root.put(STRUCTURE.CHAR_FLD1, "S");
			logger.info("When char type added**********");

		}
		
		} catch (Exception e) {
			logger.info("exception****"+e);
			root.put(STRUCTURE.CHAR_FLD1, "F");}
		return root;


	}
	
	/**
	 * Sets the value on the characteristic effective now and rekeys it as effective today. Expects
	 * such a characteristic to exist; there is no branch for its absence.
	 */
	public void updateAccontCharVal(Account account, CharacteristicType charType, String charVal) {
        AccountCharacteristic  accountChar = account.getEffectiveCharacteristic(charType);  
        AccountCharacteristic_DTO accountCharDto = accountChar.getDTO();
        accountCharDto.setCharacteristicValue(charVal);
        // The new id takes the same type and account with the system date, which moves the row's
        // effective date to today.
        accountCharDto.setId((EntityId)new AccountCharacteristic_Id(charType.getId(), account.getId(), getSystemDateTime().getDate()));
        accountChar.setDTO((DataTransferObject)accountCharDto);
        }
	
}
