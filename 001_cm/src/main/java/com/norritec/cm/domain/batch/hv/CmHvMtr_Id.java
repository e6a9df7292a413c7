package com.norritec.cm.domain.batch.hv;

import com.norritec.base.api.datatypes.EntityCompositeId;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Generated class for the ID or primary key portion of {@link CmHvMtr}.
 *
 */
public class CmHvMtr_Id extends EntityCompositeId<CmHvMtr> {

	/** The NULL instance for this class. */
	public static final CmHvMtr_Id NULL = new CmHvMtr_Id (CmHvAcctBill_Id.NULL,"","");
	/**
	 * Holds the key field names in constructor order; filled in the static block below.
	 */
	private static Collection<String> constructorFields = new ArrayList<String> ();

	static {
		// Order must match the constructor parameters: badge number, unit of measure, time of use.
		constructorFields.add("BADGE_NBR");
		constructorFields.add("UOM_CD");
		constructorFields.add("TOU_CD");
	}

	/**
	 * Caches the badgeNumber entity for this id; not serialized.
	 */
	private transient CmHvAcctBill _badgeNumber;

	/**
	 * Stores the badgeNumber id for this id.
	 */
	private CmHvAcctBill_Id _badgeNumberId;
	/**
	 * Both strings are stored upper-cased and never longer than 30 characters.
	 */
	private String _unitOfMeasure;
	private String _timeOfUse;

	/**
	 * Builds the id from its parts.
	 */

	public CmHvMtr_Id(CmHvAcctBill badgeNumber,String unitOfMeasure,String timeOfUse) {
		super();
		// Caches the given entity and takes the parent key from it. A null entity leaves both
		// null.
		setBadgeNumber(badgeNumber);
		setUnitOfMeasure(unitOfMeasure);
		setTimeOfUse(timeOfUse);
	}
	public CmHvMtr_Id(CmHvAcctBill_Id badgeNumberId,String unitOfMeasure,String timeOfUse) {
		super();
		// Only the parent's key is kept here. The entity is loaded on the first getBadgeNumber
		// call.
		setBadgeNumberId(badgeNumberId);
		setUnitOfMeasure(unitOfMeasure);
		setTimeOfUse(timeOfUse);
	}
	/**
	 * Map constructor.
	 */
	public CmHvMtr_Id(Map<String, Object> valuePairs) {
		super (valuePairs);
		Map<String, Object> subMap = new HashMap<String, Object>();
		// CmHvAcctBill_Id gets a map holding only BADGE_NBR, taken from the full column map.
		subMap.put("BADGE_NBR", valuePairs.get("BADGE_NBR"));
		setBadgeNumberId(new CmHvAcctBill_Id(subMap));
		// The casts throw ClassCastException if the map holds a non-String under UOM_CD or TOU_CD.
		setUnitOfMeasure((String) valuePairs.get("UOM_CD"));
		setTimeOfUse((String) valuePairs.get("TOU_CD"));
	}

	/**
	 * Simple constructor. Just calls the super implementation.
	 */

	private CmHvMtr_Id() {
		super();
	}

	/**
	 * Returns the key fields of this id as a map.
	 */

	@SuppressWarnings("unchecked")
	public Map<String, Object> toMap() {
		// LinkedHashMap keeps the column order BADGE_NBR, UOM_CD, TOU_CD.
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		Map<String, Object> subMap;
		if (_badgeNumberId != null) {
			subMap = _badgeNumberId.toMap();
		} else {
			// With no parent key, BADGE_NBR is still put, using the value from the NULL parent
			// key's map.
			subMap = CmHvAcctBill_Id.NULL.toMap();
		}
		map.put("BADGE_NBR", subMap.get("BADGE_NBR"));
		map.put("UOM_CD", _unitOfMeasure);
		map.put("TOU_CD", _timeOfUse);
		return map;
	}

	/**
	 * Returns the badgeNumber for this id.
	 */

	public CmHvAcctBill getBadgeNumber() {
		// Loaded once and cached. The cache is transient, so after deserialization it is reloaded
		// from the stored key.
		if (_badgeNumber == null) {
	      _badgeNumber = (CmHvAcctBill) _badgeNumberId.getEntity();
		}
		return _badgeNumber;
	}

	/**
	 * Sets the value for this id.
	 */

	private void setBadgeNumber(CmHvAcctBill aValue) {
		_badgeNumber = aValue;
		if (aValue == null) {
			_badgeNumberId = null;
		} else {
			_badgeNumberId = aValue.getId();
		}
	}

	private void setBadgeNumberId(CmHvAcctBill_Id anId) {
		_badgeNumberId = anId;
	}

	/**
	 * Returns the id part for this id.
	 */
	public CmHvAcctBill_Id getBadgeNumberId() {
		return _badgeNumberId;
	}

	/**
	 * Returns the unitOfMeasure for this id.
	 */

	public String getUnitOfMeasure() {
		return _unitOfMeasure;
	}

	/**
	 * Sets the value for this id.
	 */

	private void setUnitOfMeasure(String value) {
		// Validated against a 30-character limit, then upper-cased, so "kwh" and "KWH" give the
		// same key. A null stays null.
		this._unitOfMeasure = validateAndFormatStringComponent("UOM_CD                        ",  value, 30, true);
		this._unitOfMeasure = (this._unitOfMeasure == null) ? null : this._unitOfMeasure.toUpperCase();
	}

	/**
	 * Returns the timeOfUse for this id.
	 */

	public String getTimeOfUse() {
		return _timeOfUse;
	}

	/**
	 * Sets the value for this id.
	 */

	private void setTimeOfUse(String value) {
		// Same rule as unitOfMeasure: 30-character limit, upper-cased, null kept.
		this._timeOfUse = validateAndFormatStringComponent("TOU_CD                        ",  value, 30, true);
		this._timeOfUse = (this._timeOfUse == null) ? null : this._timeOfUse.toUpperCase();
	}

	public String getEntityName() {
		return "cmHvMtr";
	}

	/**
	 * Returns the names of the many to one properties for this Id.
	 */

	public String[] getManyToOneProperties() {
		// Must match the reference property name badgeNumberId in CmHvMtr.EntityProperties.
		return new String[]{"badgeNumberId"};
	}

	/**
	 * Returns the names of the simple property parts of this id.
	 */

	public String[] getSimpleProperties() {
		// Must match the property names in CmHvMtr.EntityProperties.
		return new String[]{"unitOfMeasure","timeOfUse"};
	}

	@Override
	protected Collection<String> getConstructorFields() {
		return CmHvMtr_Id.constructorFields;
	}

	@Override
	public List<String> getAllowedNullProperties() {
		// Returns a new empty list on each call, so no key part is listed as nullable.
		List<String> props = new ArrayList<String>();
		return props;
	}

	public Class<CmHvMtr> getEntityInterface() {
		return CmHvMtr.class;
	}
}
