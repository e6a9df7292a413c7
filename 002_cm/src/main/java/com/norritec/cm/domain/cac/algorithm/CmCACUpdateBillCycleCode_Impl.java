/*
 * Auto-transition algorithm that copies a bill cycle code from a case characteristic onto an
 * account. Three soft parameters drive it: the bill cycle characteristic type, a Y/N flag, and the
 * characteristic type holding a new account id. invoke reads the code, picks the target account
 * from the flag, and writes the bill cycle only when it differs. setCase must be called before
 * invoke.
 */
package com.norritec.cm.domain.cac.algorithm;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.ccb.domain.admin.billCycle.entity.BillCycle_Id;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.autoTransition.AutoTransitionAlgorithmSpot;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_DTO;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase_Id;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class CmCACUpdateBillCycleCode_Impl extends CmCACUpdateBillCycleCode_Gen implements
		AutoTransitionAlgorithmSpot {

	public static Logger logger = LoggerFactory.getLogger(CmCACUpdateBillCycleCode_Impl.class);

	ToDoCase toDoCase = null;
	/**
	 * The local account_Id in invoke shadows this field, so the field is never assigned.
	 */
	Account_Id account_Id;
	BillCycle_Id acctCurrBillCycleCdValue;
	ToDoCase_Id case_id;
	CharacteristicType charType;
	CharacteristicType newAccountcharType;
	String billCycleCdValue;
	String newAccntFlag;

	@Override
	public CaseStatus getNextCaseStatus() {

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
	public void setCase(ToDoCase newCase) {

		toDoCase = newCase;

	}

	/**
	 * Reads the bill cycle code from the case characteristic and assigns it to
	 * either the new account (taken from the case characteristics) or the
	 * case's own account, depending on the new account flag.
	 */
	@Override
	public void invoke() {

		case_id = toDoCase.getId();
		Account_Id account_Id = null;
		String newAccountId = null;
		String caseCharType = null;
		charType = getCharType();
		newAccountcharType = getNewAcctId();
		newAccntFlag = getNewAccntCharFlag();

		//Retrieve the bill cycle code from the case characteristic
		PreparedStatement prepareStatement = null;

		StringBuilder sason = null;
		String Query = null;
		// The bill cycle code is stored as foreign key value 1 of the case characteristic.
		sason = new StringBuilder("select CHAR_VAL_FK1 from ci_case_char where case_id = :caseId");
		sason.append(" and char_type_cd = :charTypeCd");
		Query = sason.toString();

		prepareStatement = createPreparedStatement(Query);
		prepareStatement.bindId("caseId", case_id);
		prepareStatement.bindString("charTypeCd", charType.getId().getIdValue().trim(), "CHAR_TYPE_CD");

		prepareStatement.execute();

		final List<SQLResultRow> rows = prepareStatement.list();
		// Without such a characteristic nothing is changed.
		if (rows.size() > 0) {
			for (final SQLResultRow row : rows) {

				// When several rows come back, the last one's code is used.
				billCycleCdValue = row.getString("CHAR_VAL_FK1");
			}

			// With flag Y, the target is the account in the case characteristic of the newAcctId
			// type; if several match, the last one wins.
			if (getNewAccntCharFlag() != null && getNewAccntCharFlag().trim().equalsIgnoreCase("Y")) {

				//Retrieve the new account id from the case characteristics
				Set caseSet = toDoCase.getCharacteristics().asSet();
				Iterator caseIterator2 = caseSet.iterator();

				while (caseIterator2.hasNext()) {
					CaseCharacteristic caseCharacteristic = (CaseCharacteristic) caseIterator2.next();
					caseCharType = caseCharacteristic.fetchIdCharacteristicType().getId().getIdValue().trim();
					if (caseCharType.equalsIgnoreCase(newAccountcharType.getId().getIdValue().trim())) {
						newAccountId = caseCharacteristic.getCharacteristicValueForeignKey1();
					}
				}
				account_Id = new Account_Id(newAccountId);
			}
			//Use the case's own account
			if (newAccntFlag != null && newAccntFlag.trim().equalsIgnoreCase("N")) {
				account_Id = toDoCase.getAccountId();
			}

			if (isNull(account_Id) || isNull(account_Id.getEntity())) {
				addError(MessageRepository.requiredValues("New Account ID"));
			}
			acctCurrBillCycleCdValue = account_Id.getEntity().getBillCycleId();
			// The account is written only when it has no bill cycle or a different one. For
			// example, an account on "A1" with a case code of "B2" is updated to B2, while one
			// already on B2 is left alone.
			if (isNull(acctCurrBillCycleCdValue) || !acctCurrBillCycleCdValue.getIdValue().equals(billCycleCdValue)) {
				Account_DTO accountId_DTO = account_Id.getEntity().getDTO();
				accountId_DTO.setBillCycleId(new BillCycle_Id(billCycleCdValue));
				// Setting the changed DTO back on the entity is what applies the new bill cycle.
				account_Id.getEntity().setDTO(accountId_DTO);
			}

		}

	}
}
