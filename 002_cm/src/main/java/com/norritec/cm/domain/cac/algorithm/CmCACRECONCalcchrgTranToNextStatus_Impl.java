/*
 * Decides whether a case should move on automatically. The case must carry the first configured
 * characteristic type with the first value and the second type with the second value; when it
 * does, the case is pointed at the configured next status. invoke scans the case's characteristics
 * and, for each type match, reads the value through a filter on that type and compares it ignoring
 * case. It then scans again for the second type. The results stay in fields that the getters
 * return after invoke; if either test fails, they keep their prior values, which are null on a new
 * instance.
 */
package com.norritec.cm.domain.cac.algorithm;

import com.norritec.base.api.ListFilter;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus_Id;
import com.norritec.ccb.domain.admin.caseType.algorithm.autoTransition.AutoTransitionAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseType_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCaseCharacteristics;

import java.util.Iterator;
import java.util.Set;

public class CmCACRECONCalcchrgTranToNextStatus_Impl extends CmCACRECONCalcchrgTranToNextStatus_Gen
		implements AutoTransitionAlgorithmSpot {

	private ToDoCase toDoCase;
	private String nextStatus;
	private CaseStatus caseStatus;
	private CharacteristicType charTypeCd1;
	private CharacteristicType charTypeCd2;
	private Bool returnStatus;
	private CaseType_Id caseTypeId;
	/**
	 * These are set only when the matched characteristic type is a predefined-value type. A null
	 * value makes the comparison fail.
	 */
	String caseCharValue1 = null;
	String caseCharValue2 = null;
	CaseCharacteristic caseCharacteristic1;
	CaseCharacteristic caseCharacteristic2;

	@Override
	public CaseStatus getNextCaseStatus() {
		return caseStatus;
	}

	@Override
	public String getNextTransCondition() {
		return null;
	}

	@Override
	public Bool getShouldAutoTransition() {
		return returnStatus;
	}

	@Override
	public void setCase(ToDoCase arg0) {
		this.toDoCase = arg0;
	}

	@Override
	public void invoke() {
		// The case type of the current status is kept, so the next status is built under the same
		// case type.
		caseTypeId = toDoCase.getCaseStatus().fetchIdCaseType().getId();
		ToDoCaseCharacteristics toDoCaseCharacteristics = toDoCase.getCharacteristics();
		Set caseCharSet = toDoCaseCharacteristics.asSet();
		Iterator saIterator1 = caseCharSet.iterator();
		while (saIterator1.hasNext()) {
			CaseCharacteristic cc1 = (CaseCharacteristic) saIterator1.next();
			charTypeCd1 = cc1.getId().getCharacteristicType();
			if (charTypeCd1.equals(getCharTypeCode1())) {
				CharacteristicType_Id charTypeId1 = new CharacteristicType_Id(
						getCharTypeCode1().getId().getIdValue().toString().trim());
				// The value is read from the first row of that type found by the filter, not from
				// cc1. If the case holds several rows of the type, firstRow decides which value is
				// compared.
				ListFilter charValue1 = toDoCase.getCharacteristics()
						.createFilter("where this.id.characteristicType = :charType1");
				charValue1.bindEntity("charType1", (SimpleKeyedBusinessEntity) charTypeId1.getEntity());
				caseCharacteristic1 = ((CaseCharacteristic) charValue1.firstRow());
				if (charTypeId1.getEntity().getCharacteristicType().isPredefinedValue()) {
					caseCharValue1 = caseCharacteristic1.getCharacteristicValue().trim();
				}
				// The comparison ignores case, so a stored "yes" matches a parameter of "YES".
				if (caseCharValue1 != null && caseCharValue1.equalsIgnoreCase(getCharValue1())) {
					// The second scan starts again over the whole set, so the second type may
					// appear anywhere in it.
					Iterator saIterator2 = caseCharSet.iterator();
					while (saIterator2.hasNext()) {
						CaseCharacteristic cc2 = (CaseCharacteristic) saIterator2.next();
						charTypeCd2 = cc2.getId().getCharacteristicType();

						if (charTypeCd2.equals(getCharTypeCode2())) {
							CharacteristicType_Id charTypeId2 = new CharacteristicType_Id(
									getCharTypeCode2().getId().getIdValue().toString().trim());
							ListFilter charValue2 = toDoCase.getCharacteristics()
									.createFilter("where this.id.characteristicType = :charType2");
							charValue2.bindEntity("charType2", (SimpleKeyedBusinessEntity) charTypeId2.getEntity());
							caseCharacteristic2 = ((CaseCharacteristic) charValue2.firstRow());
							if (charTypeId2.getEntity().getCharacteristicType()
									.isPredefinedValue()) {
								caseCharValue2 = caseCharacteristic2.getCharacteristicValue().trim();
							}
							// Only when both tests pass is the status id built, from the saved
							// case type and the trimmed parameter 4. For example, case type X and
							// " DONE " give status DONE of type X, and returnStatus becomes TRUE.
							if (caseCharValue2 != null && caseCharValue2.equalsIgnoreCase(getCharValue2())) {
								nextStatus = getNextStatus().trim();
								CaseStatus_Id caseStatusId = new CaseStatus_Id(new CaseType_Id(caseTypeId.getIdValue()),
										nextStatus);
								caseStatus = caseStatusId.getEntity();
								returnStatus = Bool.TRUE;
							}
						}
					}
				}
			}
		}

	}

}
