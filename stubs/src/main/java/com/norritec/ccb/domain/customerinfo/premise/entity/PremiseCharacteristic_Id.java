/*
 * Stand-in for the host framework: key of a premise characteristic: PREM_ID, CHAR_TYPE_CD, EFFDT.
 */
package com.norritec.ccb.domain.customerinfo.premise.entity;

import java.util.LinkedHashMap;
import java.util.Map;

import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.EntityCompositeId;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;

public class PremiseCharacteristic_Id extends EntityCompositeId<PremiseCharacteristic> {

	private static final long serialVersionUID = 1L;

	public static final PremiseCharacteristic_Id NULL = new PremiseCharacteristic_Id(Premise_Id.NULL, CharacteristicType_Id.NULL, (Date) null);

	private final Premise_Id premiseId;
	private final CharacteristicType_Id characteristicTypeId;
	private final Date effectiveDate;

	public PremiseCharacteristic_Id(Premise_Id premiseId, CharacteristicType_Id characteristicTypeId, Date effectiveDate) {
		this.premiseId = premiseId;
		this.characteristicTypeId = characteristicTypeId;
		this.effectiveDate = effectiveDate;
	}

	public PremiseCharacteristic_Id(Premise premise, CharacteristicType_Id characteristicTypeId, Date effectiveDate) {
		this(premise == null ? null : premise.getId(), characteristicTypeId, effectiveDate);
	}

	public PremiseCharacteristic_Id(Premise_Id premiseId, CharacteristicType characteristicType, Date effectiveDate) {
		this(premiseId, characteristicType == null ? null : characteristicType.getId(), effectiveDate);
	}

	public PremiseCharacteristic_Id(Premise premise, CharacteristicType characteristicType, Date effectiveDate) {
		this(premise == null ? null : premise.getId(), characteristicType == null ? null : characteristicType.getId(), effectiveDate);
	}

	public PremiseCharacteristic_Id(Map<String, Object> valuePairs) {
		super(valuePairs);
		this.premiseId = new Premise_Id(valuePairs);
		this.characteristicTypeId = new CharacteristicType_Id(valuePairs);
		this.effectiveDate = (Date) valuePairs.get("EFFDT");
	}

	public Map<String, Object> toMap() {
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		map.put("PREM_ID", premiseId == null ? null : premiseId.getIdValue());
		map.put("CHAR_TYPE_CD", characteristicTypeId == null ? null : characteristicTypeId.getIdValue());
		map.put("EFFDT", effectiveDate);
		return map;
	}

	public Premise_Id getPremiseId() {
		return premiseId;
	}

	public Premise getPremise() {
		return premiseId == null ? null : premiseId.getEntity();
	}

	public CharacteristicType_Id getCharacteristicTypeId() {
		return characteristicTypeId;
	}

	public CharacteristicType getCharacteristicType() {
		return characteristicTypeId == null ? null : characteristicTypeId.getEntity();
	}

	public Date getEffectiveDate() {
		return effectiveDate;
	}

	public String[] getManyToOneProperties() {
		return new String[] { "premise", "characteristicType" };
	}

	public String[] getSimpleProperties() {
		return new String[] { "effectiveDate" };
	}

	public Class<PremiseCharacteristic> getEntityInterface() {
		return PremiseCharacteristic.class;
	}
}
