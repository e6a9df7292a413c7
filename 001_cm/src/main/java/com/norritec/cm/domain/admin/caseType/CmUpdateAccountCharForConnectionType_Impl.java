/*
 * Copies a case's TYPCON characteristic onto the case's account when the case enters a status.
 * invoke reads the value and the characteristic type's flag through SQL, then hands them to
 * setCharValue. setCharValue creates a new account characteristic of the same type, effective on
 * the system date. invoke dereferences the case stored by setCase, so setCase must run first. The
 * other hook methods return null or do nothing.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountCharacteristic_DTO;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountCharacteristic_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.List;

public class CmUpdateAccountCharForConnectionType_Impl extends CmUpdateAccountCharForConnectionType_Gen implements EnterStatusAlgorithmSpot {
	
	private static final Logger logger = LoggerFactory.getLogger(CmUpdateAccountCharForConnectionType_Impl.class);
	/**
	 * TYPCON is both the case characteristic read and the account characteristic written. ADHOC
	 * (holding ADV), DFV and FKV are the type flags that select which value field setCharValue
	 * fills.
	 */
	private static final String TYPCON="TYPCON",ADHOC="ADV",DFV="DFV",FKV="FKV";
	/**
	 * Set by setCase and read by invoke; it stays null until setCase is called.
	 */
	ToDoCase toDoCase;
	PreparedStatement selectStatement;
	CharacteristicType_Id characteristicType_Id;
	AccountCharacteristic_Id accountCharId;

	public String getNextCaseStatus() {
		
		return null;
	}

	@Override
	public String getNextTransCondition() {
		
		return null;
	}

	@Override
	public Bool getShouldAutoTransition() {
		
		return null;
	}
	
	@Override
	public void setCase(final ToDoCase paramToDoCase) {
		
		this.toDoCase = paramToDoCase;
	}

	@Override
	public void setCaseOriginalStatus(final CaseStatus paramCaseStatus) {
		
	}

	@Override
	public void invoke() {
		

		String charValue,charTypeFlag;
		Account_Id acctId=null;
		charValue=charTypeFlag=null;
		
		// Only a case with an ID and a TYPCON characteristic is written; otherwise invoke does nothing.
		if(notNull(this.toDoCase.getId())) {
			logger.info("Case Id >>>>>>>>>> "+this.toDoCase.getId());
			StringBuilder selectSql = new StringBuilder();
			selectSql.append(" SELECT case_char.CHAR_VAL  CHAR_VAL , case_char.SEQ_NUM  SEQ_NUM , char_type.CHAR_TYPE_FLG CHAR_TYPE_FLG from ");
			selectSql.append("  CI_CHAR_TYPE char_type , CI_CASE_CHAR case_char WHERE ");
			// The type code is concatenated into the SQL from the constant, while the case id is
			// bound as the :caseId parameter. The join to CI_CHAR_TYPE supplies the flag that
			// tells how the value is stored.
			selectSql.append("   case_char.CHAR_TYPE_CD = '"+TYPCON+"'  AND char_type.CHAR_TYPE_CD = case_char.CHAR_TYPE_CD AND case_char.CASE_ID =:caseId ");
			selectStatement = createPreparedStatement(selectSql.toString());
			selectStatement.bindId("caseId", this.toDoCase.getId());
			
			List<SQLResultRow> rows=selectStatement.list();
			// With no matching row nothing is written. When several rows match, only the first row
			// returned is used.
			if(rows.size()>0) {
				SQLResultRow sqlResultRow = rows.get(0);
				charValue=sqlResultRow.getString("CHAR_VAL").trim();
				charTypeFlag=sqlResultRow.getString("CHAR_TYPE_FLG").trim();
				acctId =this.toDoCase.getAccountId();
				setCharValue(charTypeFlag, charValue,TYPCON,acctId);
			}
		}

		
	}
	
	/**
	 * Builds the characteristic id from the type code, the account and today's date, then sets
	 * exactly one value field by a case-insensitive flag match; for example, flag "dfv" with value
	 * "X" stores "X" as the predefined value. A flag matching none of the three still creates the
	 * entity, with no value set.
	 */
	void setCharValue(String charFlg, String charValue, String charTypeCD, Account_Id accountId) {
		AccountCharacteristic_DTO accountCharDTO=null;
		this.characteristicType_Id = new CharacteristicType_Id(charTypeCD);
		this.accountCharId = new AccountCharacteristic_Id(characteristicType_Id,accountId, getSystemDateTime().getDate());
        accountCharDTO= new AccountCharacteristic_DTO();
        accountCharDTO.setId(accountCharId);
        
        if(charFlg.equalsIgnoreCase(ADHOC)) {
        	accountCharDTO.setAdhocCharacteristicValue(charValue);
        }
        if(charFlg.equalsIgnoreCase(DFV)) {
        	accountCharDTO.setCharacteristicValue(charValue);
        }
        if(charFlg.equalsIgnoreCase(FKV)) {
        	accountCharDTO.setCharacteristicValueForeignKey1(charValue);
        }
       
        // newEntity adds the characteristic as a new record rather than updating an existing one.
        accountCharDTO.newEntity();
	}
}
