/*
 * An exit-status validation for load change cases. It checks that the AVL_LOAD characteristic lies
 * within a tolerance band around APLOAD, then checks AVL_LOAD against a limit for the account's
 * TCON category. Failures are recorded with addError rather than thrown, and each path adds at
 * most one error. setCase must be called before invoke, and the fields hold the state of a single
 * invocation.
 */
package com.norritec.cm.domain.newConnection.algorithm.attributeChange.loadChange;

import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.exitStatusValidation.ExitStatusValidationAlgorithmSpot;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.cm.domain.newConnection.businessComp.CmCommonBusinessComp_Impl;

import java.util.HashMap;

/**
 * This algorithm will check for min/max and total load.
 * Algorithm Type CMCHKLD Validation Scripts Parameter Definition Name : TOLERANCE
 * Valid Values : Percentage value for expanding/Contracting water load Tolerance : 10
 */
public class CMCHKLD_Impl extends CMCHKLD_Gen implements ExitStatusValidationAlgorithmSpot {

	String tol = null;

	float tolerance;

	ToDoCase toDoCase;

	String apLoad = null;

	String avlLoad = null;

	float loadChekVal;

	String category = null;

	Account_Id accountid = null;

	CmCommonBusinessComp_Impl commonBC = null;

	/**
	 * invoke fills this on every call; put replaces existing keys, so repeated calls keep the same
	 * fourteen entries.
	 */
	HashMap<String, String> hm = new HashMap<String, String>();

	String max_load = null;

	float val;

	@Override
	public void setCase(ToDoCase paramToDoCase) {
		this.toDoCase = paramToDoCase;

	}

	@Override
	public void setPreviousCaseStatus(CaseStatus paramCaseStatus) {

	}

	@Override
	public void invoke() {
		commonBC = new CmCommonBusinessComp_Impl();

		accountid = toDoCase.getAccountId();

		tol = getTolerance().trim();

		// A tolerance that is not numeric makes Float.valueOf throw NumberFormatException.
		tolerance = Float.valueOf(tol);
		
		// Load limit per connection category
		hm.put("AGRI", "0");
		hm.put("BLDS", "50");
		hm.put("DS", "0");
		hm.put("BULK", "20");
		hm.put("HT", "50");
		hm.put("IHDL", "0");
		hm.put("LIIR", "0");
		hm.put("LT", "50");
		hm.put("MITC", "0");
		hm.put("NDS", "0");
		hm.put("PWW", "0");
		hm.put("RAIL", "50");
		hm.put("STRT", "0");
		hm.put("AGRO", "20");

		CharacteristicType_Id avaiCharTypeId1 = new CharacteristicType_Id("APLOAD");

		apLoad = commonBC.getCaseCharVal(avaiCharTypeId1.getEntity(), toDoCase);

		CharacteristicType_Id avaiCharTypeId = new CharacteristicType_Id("AVL_LOAD");

		avlLoad = commonBC.getCaseCharVal(avaiCharTypeId.getEntity(), toDoCase);
		
		// Both characteristics are required; when either is null or blank, no load check runs.
		if (isNullOrBlank(avlLoad) || isNullOrBlank(apLoad)) {
			addError(MessageRepository.invalid("Char Type APLOAD or AVL_LOAD missing"));
		} else {

			val = Float.valueOf(avlLoad);

			// The band is tolerance percent of APLOAD: tolerance 10 and APLOAD 40 give 4, so
			// AVL_LOAD must lie in 36 to 44 inclusive.
			loadChekVal = ((tolerance * Float.valueOf(apLoad)) / 100);

			if ((val <= (Float.valueOf(apLoad) + loadChekVal)) && (val >= (Float.valueOf(apLoad) - loadChekVal))) {

				CharacteristicType_Id catid = new CharacteristicType_Id("TCON");

				// The map lookup matches the category exactly, while the checks below compare
				// ignoring case.
				category = commonBC.getAccountCharVal(catid.getEntity(), accountid);

				// A category missing from the map yields null here, and an error is added.
				max_load = hm.get(category);

				if (max_load == null) {
					addError(MessageRepository.invalid("Char Type TCON missing or not mapped"));
				} else if ((category.equalsIgnoreCase("AGRO"))) {
					if ((val > Float.valueOf(max_load)) || (val < 0)) {
						addError(MessageRepository.invalidTotalLoad());
					}
				} else if ((!category.equalsIgnoreCase("LT"))) {
					{
						// Categories other than AGRO and LT require AVL_LOAD at least the mapped
						// value, for example at least 50 for BLDS; categories mapped to 0 accept
						// any non-negative load.
						if (!(val >= Float.valueOf(max_load))) {
							addError(MessageRepository.invalidTotalLoad());
						}

					}
				} else if ((val > Float.valueOf(max_load)) || (val < 0)) {
					// LT allows AVL_LOAD from 0 to 50 inclusive.
					addError(MessageRepository.invalidTotalLoad());

				}

			} else {
				// Reached when AVL_LOAD falls outside the tolerance band around APLOAD.
				addError(MessageRepository.invalid("Load should be 10% max or min from current load"));
			}
		}

	}

}
