/*
 * Stand-in for the host framework: key of a stock location characteristic (CI_STK_LOC_CHAR), keyed
 * by STK_LOC_CD, CHAR_TYPE_CD, SEQ_NUM.
 */
package com.norritec.ccb.domain.meterread.stockLocation.entity;

import java.math.BigInteger;
import java.util.LinkedHashMap;
import java.util.Map;

import com.norritec.base.api.datatypes.EntityCompositeId;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;

@SuppressWarnings({ "rawtypes", "unchecked" })
public class StockLocationCharacteristic_Id extends EntityCompositeId<StockLocationCharacteristic> {

	private static final long serialVersionUID = 1L;

	public static final StockLocationCharacteristic_Id NULL = new StockLocationCharacteristic_Id(StockLocation_Id.NULL, CharacteristicType_Id.NULL, (BigInteger) null);

	private final StockLocation_Id stockLocationId;
	private final CharacteristicType_Id characteristicTypeId;
	private final BigInteger sequence;

	public StockLocationCharacteristic_Id(StockLocation_Id stockLocationId, CharacteristicType_Id characteristicTypeId, BigInteger sequence) {
		this.stockLocationId = stockLocationId;
		this.characteristicTypeId = characteristicTypeId;
		this.sequence = sequence;
	}

	public StockLocationCharacteristic_Id(StockLocation stockLocation, CharacteristicType characteristicType, BigInteger sequence) {
		this(stockLocation == null ? null : stockLocation.getId(), characteristicType == null ? null : characteristicType.getId(), sequence);
	}

	public StockLocationCharacteristic_Id(Map<String, Object> valuePairs) {
		super(valuePairs);
		this.stockLocationId = new StockLocation_Id(valuePairs);
		this.characteristicTypeId = new CharacteristicType_Id(valuePairs);
		this.sequence = toBigInteger(valuePairs.get("SEQ_NUM"));
	}

	public Map<String, Object> toMap() {
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		map.put("STK_LOC_CD", stockLocationId == null ? null : stockLocationId.getIdValue());
		map.put("CHAR_TYPE_CD", characteristicTypeId == null ? null : characteristicTypeId.getIdValue());
		map.put("SEQ_NUM", sequence);
		return map;
	}

	public StockLocation_Id getStockLocationId() {
		return stockLocationId;
	}

	public StockLocation getStockLocation() {
		return stockLocationId == null ? null : stockLocationId.getEntity();
	}

	public CharacteristicType_Id getCharacteristicTypeId() {
		return characteristicTypeId;
	}

	public CharacteristicType getCharacteristicType() {
		return characteristicTypeId == null ? null : characteristicTypeId.getEntity();
	}

	public BigInteger getSequence() {
		return sequence;
	}

	public String[] getManyToOneProperties() {
		return new String[] { "stockLocation", "characteristicType" };
	}

	public String[] getSimpleProperties() {
		return new String[] { "sequence" };
	}

	public Class<StockLocationCharacteristic> getEntityInterface() {
		return StockLocationCharacteristic.class;
	}

	private static BigInteger toBigInteger(Object value) {
		return value == null ? null : value instanceof BigInteger ? (BigInteger) value : new BigInteger(value.toString().trim());
	}
}
