/*
 * Reads a comma-separated list of account ids, a case type, a characteristic type and a
 * characteristic value from the input header. For each account it finds that account's open cases
 * of that case type and adds the given characteristic value to each case. The header values are
 * kept in instance fields, and moveToNextStatus reads the case type, characteristic type and value
 * from those fields, so read must set them before it loops. The page result itself comes from the
 * inherited read.
 */
package com.norritec.cm.domain.cac.businessService;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic_DTO;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase_Id;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.StringUtilities;

import java.math.BigInteger;
import java.util.List;

public class CmCACCreateNewCharacterictics extends CmCACCreateNewCharacterictics_Gen {
	DataElement dataElement;
	String finalAccountId = null;
	String currentUser = null;
	String accountId = null;
	String CASE_TYPE_CD = null;
	String charTypeCd = null;
	String charValue = null;
	ToDoCase toDoCase;
	ToDoCase_Id toDoCase_Id;
	String caseId;
	
	@Override
	protected DataElement read(final PageHeader header) throws ApplicationError {
		// These fields must be filled before the loop, because moveToNextStatus takes the trimmed
		// case type, charTypeCd and charValue from them.
		finalAccountId = getInputHeader().get(STRUCTURE.HEADER.FINAL_ACCOUNT_IDS);
		currentUser = getInputHeader().get(STRUCTURE.HEADER.LOG_USER);
		CASE_TYPE_CD = getInputHeader().get(STRUCTURE.HEADER.CASE_TYPE_CD);
		charTypeCd = getInputHeader().get(STRUCTURE.HEADER.CHAR_TYPE_CD);
		charValue = getInputHeader().get(STRUCTURE.HEADER.CHAR_VAL);

		System.out.println("characteristicsfinalAccountIdfinalAccountIdfinalAccountId------->" + finalAccountId);
		System.out.println("characteristicscurrentUsercurrentUsercurrentUser------->" + currentUser);
		System.out.println("characteristicsCASE_TYPE_CDCASE_TYPE_CDCASE_TYPE_CD------->" + CASE_TYPE_CD);
		System.out.println("characteristicscharTypeCd------->" + charTypeCd);
		System.out.println("characteristicscharValue------->" + charValue);

		if (!StringUtilities.isEmptyOrNull(finalAccountId)) {
			// For "A1,A2" there are two calls, one with "A1" and one with "A2"; the pieces are
			// passed on exactly as split, without trimming.
			String splitString[] = finalAccountId.split(",");
			for (String split : splitString) {
				// The accountId field is overwritten for each piece and again inside
				// moveToNextStatus with the account entity's id value.
				accountId = split.toString();
				moveToNextStatus(accountId, CASE_TYPE_CD);

			}
		}

		// The loop only causes side effects; the returned page comes from the superclass.
		return super.read(header);
	}

	private void moveToNextStatus(String account_Id, String case_type_cd) {
		PreparedStatement prepareStatement = null;

		if (notNull(account_Id) || !account_Id.equals("?") || StringUtilities.notEmptyOrBlank(account_Id)) {
			Account_Id acc_Id = new Account_Id(account_Id);
			// Only an account id that resolves to an existing account entity goes on to the case
			// query.
			if (notNull(acc_Id.getEntity())) {
				accountId = acc_Id.getEntity().getId().getIdValue().toString();

				String caseTypeId = CASE_TYPE_CD.trim();

				// The named binds :accountId and :caseTypeCd are filled below, and only cases
				// whose CASE_COND_FLG is 'OPEN' match.
				StringBuilder openCases = new StringBuilder().append(" SELECT C.CASE_ID ")
						.append("FROM CI_CASE C WHERE ACCT_ID = :accountId  ")
						.append("  AND CASE_COND_FLG = 'OPEN' AND CASE_TYPE_CD = :caseTypeCd ");

				try {
					prepareStatement = createPreparedStatement(openCases.toString());
					prepareStatement.bindString("accountId", accountId, "ACCT_ID");
					prepareStatement.bindString("caseTypeCd", caseTypeId, "CASE_TYPE_CD");
					prepareStatement.execute();

					// Each row gives one CASE_ID, and with zero rows no characteristic is created
					// for this account.
					List<SQLResultRow> rowcases = prepareStatement.list();

					if ( rowcases.size() > 0 ) {
						for (SQLResultRow row : rowcases) {
							caseId = row.getString("CASE_ID");


							toDoCase_Id = new ToDoCase_Id(caseId);
							toDoCase = toDoCase_Id.getEntity();
							System.out.println("@@@@@@@@@@@@@@@@@@@@@-case_id-@@@@@@@@@@@@@@@@@@@@@@@@@@@@@>" + toDoCase.getId());
							
							
							if(notNull(toDoCase_Id)) {
							
							CharacteristicType_Id characteristicType_Id = new CharacteristicType_Id(charTypeCd);
							// The characteristic key combines the characteristic type, the case id
							// and a sequence of zero.
							CaseCharacteristic_Id caseCharId = new CaseCharacteristic_Id(characteristicType_Id, toDoCase.getId(), BigInteger.ZERO);
							CaseCharacteristic_DTO caseCharacteristic_DTO = new CaseCharacteristic_DTO();
							caseCharacteristic_DTO.setId((EntityId) caseCharId);
							caseCharacteristic_DTO.setCharacteristicValue(charValue);
							// Creates the case characteristic entity from the DTO's id and value.
							caseCharacteristic_DTO.newEntity();

							
							}
							
						}
					}

				} catch (Exception e) {
					// Any exception in the query or in creating a characteristic is printed and
					// ends the work for this account; read still moves on to the next account.
					e.printStackTrace();
				} finally {
					// The statement is closed whether or not the query and creation succeeded.
					if (prepareStatement != null)
						prepareStatement.close();
				}
			}
		}

	}
}
