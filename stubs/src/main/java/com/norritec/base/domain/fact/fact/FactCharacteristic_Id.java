/*
 * Stand-in for the host framework: key of a fact characteristic: FACT_ID, CHAR_TYPE_CD, SEQ_NUM.
 */
package com.norritec.base.domain.fact.fact;

import java.math.BigInteger;
import java.util.LinkedHashMap;
import java.util.Map;

import com.norritec.base.api.datatypes.EntityCompositeId;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;

public class FactCharacteristic_Id extends EntityCompositeId<FactCharacteristic> {

	private static final long serialVersionUID = 1L;

	public static final FactCharacteristic_Id NULL = new FactCharacteristic_Id(Fact_Id.NULL, CharacteristicType_Id.NULL, (BigInteger) null);

	private final Fact_Id factId;
	private final CharacteristicType_Id characteristicTypeId;
	private final BigInteger sequence;

	public FactCharacteristic_Id(Fact_Id factId, CharacteristicType_Id characteristicTypeId, BigInteger sequence) {
		this.factId = factId;
		this.characteristicTypeId = characteristicTypeId;
		this.sequence = sequence;
	}

	public FactCharacteristic_Id(Map<String, Object> valuePairs) {
		super(valuePairs);
		this.factId = new Fact_Id(valuePairs);
		this.characteristicTypeId = new CharacteristicType_Id(valuePairs);
		Object value = valuePairs.get("SEQ_NUM");
		this.sequence = value == null ? null : value instanceof BigInteger ? (BigInteger) value : new BigInteger(value.toString().trim());
	}

	public Map<String, Object> toMap() {
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		map.put("FACT_ID", factId == null ? null : factId.getIdValue());
		map.put("CHAR_TYPE_CD", characteristicTypeId == null ? null : characteristicTypeId.getIdValue());
		map.put("SEQ_NUM", sequence);
		return map;
	}

	public Fact_Id getFactId() {
		return factId;
	}

	public CharacteristicType_Id getCharacteristicTypeId() {
		return characteristicTypeId;
	}

	public BigInteger getSequence() {
		return sequence;
	}

	public String[] getManyToOneProperties() {
		return new String[] { "fact", "characteristicType" };
	}

	public String[] getSimpleProperties() {
		return new String[] { "sequence" };
	}

	public Class<FactCharacteristic> getEntityInterface() {
		return FactCharacteristic.class;
	}
}
