/*
 * Replaces or adds characteristic values on one user for an update request. change reads the user
 * id and a list of characteristic rows. For each row, fetchUserExists looks for the old value on
 * that user and type. If it is found, updateUserChar rewrites it in place; otherwise inseruserChar
 * creates a new characteristic under a free sequence number. Both helpers read the user id from
 * the instance field that change sets, so they rely on change running first. In all three steps
 * the value column (ADHOC_CHAR_VAL, CHAR_VAL or CHAR_VAL_FK1) is chosen the same way, from whether
 * the type is ad hoc, predefined or foreign key.
 */
package com.norritec.cm.domain.billing.businessService;

import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.domain.security.user.UserCharacteristic_DTO;
import com.norritec.base.domain.security.user.UserCharacteristic_Id;
import com.norritec.base.domain.security.user.User_Id;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.Iterator;
import java.util.List;

public class CmIDAMUpdateUserCharacterstic extends CmIDAMUpdateUserCharacterstic_Gen {

	private final static Logger logger = LoggerFactory.getLogger(CmIDAMUpdateUserCharacterstic.class);
	/**
	 * Result element returned to the framework after the change; only populateLists at the end of
	 * change fills it.
	 */
	DataElement root = new DataElement();
	CCBUtils ccbUtils = new CCBUtils();
	/**
	 * userId, chatype, newValue and oldValue are instance state, rewritten for every list row; the
	 * helpers read userId from here rather than from a parameter.
	 */
	String userId = "";
	String chatype = "";
	String newValue = "";
	String oldValue = "";
	/**
	 * Starting sequence for new user characteristics. Because it is an instance field, a later
	 * insert in the same instance searches from the last sequence used, not from 20.
	 */
	BigInteger sequenceNumber = new BigInteger("20");

	/**
	 * Updates the user characteristics: an existing value is replaced, otherwise a new one is added.
	 */
	@Override
	protected void change(DataElement item) throws ApplicationError {

		// FLD_VAL carries the user id. It is not trimmed, so it is bound to the queries exactly as
		// sent.
		userId = item.getString(STRUCTURE.FLD_VAL);
		ItemList<DataElement> userCharList = item.getList(STRUCTURE.list_charTypeList.name);
		// An empty list skips straight to saving and populating the result.
		if(userCharList.size() > 0) {
			Iterator<DataElement> userCharListIterate = userCharList.iterator();
			while (userCharListIterate.hasNext()) {
				DataElement data = userCharListIterate.next();
				// CHAR_FLD1 is the characteristic type code, CHAR_FLD2 the new value and CHAR_FLD4
				// the value to replace.
				chatype = data.getString(STRUCTURE.list_charTypeList.CHAR_FLD1);
				newValue = data.getString(STRUCTURE.list_charTypeList.CHAR_FLD2);
				oldValue = data.getString(STRUCTURE.list_charTypeList.CHAR_FLD4);

				// The type code and old value are trimmed before lookup. A row whose old value the
				// user does not hold for that type is added as a new characteristic instead of
				// failing.
				if(fetchUserExists(new CharacteristicType_Id(chatype.trim()).getEntity(), oldValue.trim())) {
					updateUserChar(new CharacteristicType_Id(chatype.trim()).getEntity(), newValue.trim(), oldValue.trim());
				}
				else {
					// newValue is passed untrimmed here, but inseruserChar trims it before
					// storing.
					inseruserChar(new CharacteristicType_Id(chatype.trim()).getEntity(), newValue);
				}
				logger.info("<<<<<<<<<end of the code>>>>>>>>");
			}
		}
		// Once the rows are handled, the request item goes to saveLists with the service body
		// definition; root is then populated from the same definition and set as the change
		// result.
		saveLists(null, item, getAbstractDefinition().getBody());
		populateLists(root, null, getAbstractDefinition().getBody());
		setOverrideResultForChange(root);
	}

	  
	  /* To Check user exists */
	  private boolean fetchUserExists(CharacteristicType value, String oldCharValue) {
			StringBuilder checkUserquery = null;
			String valueFieldName = null;

			String chartypeString = value.getId().getIdValue().trim();

			// The three checks are separate ifs, so if a type reported more than one kind, the
			// last matching branch would win: foreign key over predefined over ad hoc.
			if (value.getCharacteristicType().isAdhocValue()) {
				checkUserquery = new StringBuilder(
						"SELECT USER_ID FROM SC_USER_CHAR WHERE CHAR_TYPE_CD = :charType and ADHOC_CHAR_VAL = :oldCharValue and USER_ID = :userId ");
				valueFieldName = "ADHOC_CHAR_VAL";
			}

			if (value.getCharacteristicType().isPredefinedValue()) {
				checkUserquery = new StringBuilder(
						"SELECT USER_ID FROM SC_USER_CHAR WHERE CHAR_TYPE_CD = :charType and CHAR_VAL = :oldCharValue and USER_ID = :userId ");
				valueFieldName = "CHAR_VAL";
			}

			if (value.getCharacteristicType().isForeignKeyValue()) {
				checkUserquery = new StringBuilder(
						"SELECT USER_ID FROM SC_USER_CHAR WHERE CHAR_TYPE_CD = :charType and CHAR_VAL_FK1 = :oldCharValue and USER_ID = :userId ");
				valueFieldName = "CHAR_VAL_FK1";
			}

			PreparedStatement preparedStatement = createPreparedStatement(checkUserquery.toString());
			preparedStatement.bindString("charType", chartypeString, "CHAR_TYPE_CD");
			// The old value is bound under the field name of whichever value column was chosen
			// above.
			preparedStatement.bindString("oldCharValue", oldCharValue, valueFieldName);
			preparedStatement.bindString("userId", userId, "USER_ID");

			List<SQLResultRow> sqlRowList = preparedStatement.list();
			logger.info(new StringBuilder("number of rows fetched").append(sqlRowList.size()).toString());
			// Any matching row counts as existing; several matches only raise the count logged
			// above.
			if (sqlRowList.size() > 0) {
				return true;
			} else
				return false;
		}
	  /* Replaces the old characteristic value of the user with the new one */
	  private void updateUserChar(CharacteristicType value, String newValue, String oldValue) {
			logger.info("update start >>>>");
			StringBuilder updateUserChar = null;
			String valueFieldName = null;

			String chartypeString = value.getId().getIdValue().trim();

			// Column selection mirrors fetchUserExists, so the update touches the same column the
			// lookup matched on.
			if (value.getCharacteristicType().isAdhocValue()) {
				updateUserChar = new StringBuilder(
						" UPDATE SC_USER_CHAR SET ADHOC_CHAR_VAL = :newValue WHERE CHAR_TYPE_CD= :charType AND ADHOC_CHAR_VAL = :oldValue and USER_ID = :userId ");
				valueFieldName = "ADHOC_CHAR_VAL";
			}
			if (value.getCharacteristicType().isPredefinedValue()) {
				updateUserChar = new StringBuilder(
						" UPDATE SC_USER_CHAR SET CHAR_VAL = :newValue WHERE CHAR_TYPE_CD= :charType AND CHAR_VAL = :oldValue and USER_ID = :userId ");
				valueFieldName = "CHAR_VAL";
			}
			if (value.getCharacteristicType().isForeignKeyValue()) {
				updateUserChar = new StringBuilder(
						" UPDATE SC_USER_CHAR SET CHAR_VAL_FK1 = :newValue WHERE CHAR_TYPE_CD= :charType AND CHAR_VAL_FK1 = :oldValue and USER_ID = :userId ");
				valueFieldName = "CHAR_VAL_FK1";
			}

			PreparedStatement preparedStatement = createPreparedStatement(updateUserChar.toString());
			preparedStatement.bindString("newValue", newValue, valueFieldName);
			preparedStatement.bindString("charType", chartypeString, "CHAR_TYPE_CD");
			preparedStatement.bindString("oldValue", oldValue, valueFieldName);
			preparedStatement.bindString("userId", userId, "USER_ID");
			// Only rows holding the old value for this user and type change; the returned count is
			// just logged.
			int row = preparedStatement.executeUpdate();

			logger.info(new StringBuilder("update Complete >>>>").append(preparedStatement).toString());
			logger.info(new StringBuilder("update Complete >>>>").append(row).toString());

		}
/* conditions to insert the user characterstic */
	  private void inseruserChar(CharacteristicType value, String newValue) {
			logger.info("add start >>>>");
			// Adding zero leaves sequenceNumber as it was; the loop below does the advancing.
			sequenceNumber = sequenceNumber.add(BigInteger.ZERO);
			User_Id usrId = null;
			UserCharacteristic_Id userCharId = null;
			usrId = new User_Id(userId);
			// The key is the user, the characteristic type and sequenceNumber. A sequence the
			// user already holds for that type is skipped, so an existing key is never reused.
			userCharId = new UserCharacteristic_Id(usrId, value.getId(), sequenceNumber);
			// Example: if the user already holds sequences 20 and 21 for this type, the lookups
			// find entities for both, and the loop stops at 22, which becomes the new key.
			while (userCharId.getEntity() != null) {
				sequenceNumber = sequenceNumber.add(BigInteger.ONE);
				userCharId = new UserCharacteristic_Id(usrId, value.getId(), sequenceNumber);
			}

			UserCharacteristic_DTO UserCharDto = new UserCharacteristic_DTO();
			// Only the value column matching the type's kind is set on the DTO.
			if (value.getCharacteristicType().isAdhocValue()) {
				UserCharDto.setAdhocCharacteristicValue(newValue.trim());
			}
			if (value.getCharacteristicType().isPredefinedValue()) {
				UserCharDto.setCharacteristicValue(newValue.trim());
			}
			if (value.getCharacteristicType().isForeignKeyValue()) {
				UserCharDto.setCharacteristicValueForeignKey1(newValue.trim());
			}
			UserCharDto.setId(userCharId);
			// newEntity runs after the id and value are set, so the characteristic is created with
			// this key and value.
			UserCharDto.newEntity();
			logger.info("add Complete >>>>");

		}

}
