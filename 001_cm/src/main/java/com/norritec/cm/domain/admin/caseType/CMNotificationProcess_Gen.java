/*
 * Reads five soft parameters by position: a To Do type at 0, user groups at 1 and 4, and
 * characteristic types at 2 and 3. Each getter reads the parameter string and reports it as
 * required when it is null. It then builds the matching id, loads the entity and checks that it
 * exists through validateSoftEntityExists, using the same name and index. validateParameterTypes
 * calls all five getters in position order, so a missing or unknown value is reported during
 * validation.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.domain.security.userGroup.UserGroup;
import com.norritec.base.domain.security.userGroup.UserGroup_Id;
import com.norritec.base.domain.todo.toDoType.ToDoType_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;
import com.norritec.ccb.domain.todo.toDoType.entity.ToDoType;

public abstract class CMNotificationProcess_Gen extends AbstractAlgorithmComponent implements CMNotificationProcess {
	
	   public final ToDoType getToDOType() {
			String idValue = getSoftParameter(0);

			if (idValue == null) {
			      reportRequiredParameter("ToDOType",0);
			    }

			ToDoType_Id id = new ToDoType_Id(idValue);
			ToDoType ToDOType = (ToDoType) id.getEntity();

			// The name and index passed here match the parameter read, so any error points to slot
			// 0.
			validateSoftEntityExists("ToDOType", 0, id, ToDOType);

			return ToDOType;
		}
	   
	   /**
	    * Parameter 1: loaded as a user group and checked for existence under the name
	    * UserGroupSDO.
	    */
	   public final UserGroup getUserGroupSDO() {
			String idValue = getSoftParameter(1);

			if (idValue == null) {
			      reportRequiredParameter("UserGroupSDO",1);
			    }

			UserGroup_Id id = new UserGroup_Id(idValue);
			UserGroup UserGroupSDO = (UserGroup) id.getEntity();

			validateSoftEntityExists("UserGroupSDO", 1, id, UserGroupSDO);

			return UserGroupSDO;
		}

		   /**
		    * Parameter 2: loaded as a characteristic type and checked for existence under the name
		    * CharTypeSDO.
		    */
		   public final com.norritec.base.domain.common.characteristicType.CharacteristicType getCharTypeSDO() {
				String idValue = getSoftParameter(2);

				if (idValue == null) {
				      reportRequiredParameter("CharTypeSDO",2);
				    }

				com.norritec.base.domain.common.characteristicType.CharacteristicType_Id id = new com.norritec.base.domain.common.characteristicType.CharacteristicType_Id(idValue);
				com.norritec.base.domain.common.characteristicType.CharacteristicType CharTypeSDO = (com.norritec.base.domain.common.characteristicType.CharacteristicType) id.getEntity();

				validateSoftEntityExists("CharTypeSDO", 2, id, CharTypeSDO);

				return CharTypeSDO;
			}
	   
	   /**
	    * Parameter 3: also a characteristic type, checked for existence under the name JECaseChar.
	    */
	   public final com.norritec.base.domain.common.characteristicType.CharacteristicType getJECaseChar() {
			String idValue = getSoftParameter(3);

			if (idValue == null) {
			      reportRequiredParameter("JECaseChar",3);
			    }

			com.norritec.base.domain.common.characteristicType.CharacteristicType_Id id = new com.norritec.base.domain.common.characteristicType.CharacteristicType_Id(idValue);
			com.norritec.base.domain.common.characteristicType.CharacteristicType JECaseChar = (com.norritec.base.domain.common.characteristicType.CharacteristicType) id.getEntity();

			validateSoftEntityExists("JECaseChar", 3, id, JECaseChar);

			return JECaseChar;
		}
	   
	   /**
	    * Parameter 4: a second user group, checked for existence under the name UserGroupJE.
	    */
	   public final UserGroup getUserGroupJE() {
			String idValue = getSoftParameter(4);

			if (idValue == null) {
			      reportRequiredParameter("UserGroupJE",4);
			    }

			UserGroup_Id id = new UserGroup_Id(idValue);
			UserGroup UserGroupJE = (UserGroup) id.getEntity();

			validateSoftEntityExists("UserGroupJE", 4, id, UserGroupJE);

			return UserGroupJE;
		}
	   
	   
	  /**
	   * Calls the getters for their checks only and drops the results; parameter 0 is checked
	   * first.
	   */
	  protected final void validateParameterTypes() {
		  
		  getToDOType();
		  getUserGroupSDO();
		  getCharTypeSDO();
		  getJECaseChar();
		  getUserGroupJE();
	  }
	   
}
