package com.norritec.cm.domain.batch.hv;

import com.norritec.base.api.datatypes.HibernatePOJOCompositeId;

/**
 * Hibernate POJO for primary id. {@link CmHvMtr_POJO}.
 *
 */
public class CmHvMtr_POJO_Id extends HibernatePOJOCompositeId {

	/**
	 * Stores the badgeNumber for this id.
	 */
	private CmHvAcctBill_POJO _badgeNumber;

	/**
	 * Stores the badgeNumber id for this id.
	 */
	private CmHvAcctBill_POJO_Id _badgeNumberId;
	private String _unitOfMeasure;
	private String _timeOfUse;

	/**
	 * Returns the badgeNumber for this id.
	 */

	public CmHvAcctBill_POJO getBadgeNumber() {
		return _badgeNumber;
	}

	/**
	 * Sets the value for this id.
	 */

	protected void setBadgeNumber(CmHvAcctBill_POJO aValue) {
		// Setting the parent POJO also replaces the stored parent key. Null clears both.
		_badgeNumber = aValue;
		if (aValue == null) {
			_badgeNumberId = null;
		} else {
			_badgeNumberId = aValue.getId();
		}
	}

	/**
	 * Replaces only the key and leaves any parent POJO already held untouched, so the two can then
	 * differ.
	 */
	protected void setBadgeNumberId(CmHvAcctBill_POJO_Id anId) {
		_badgeNumberId = anId;
	}

	/**
	 * Returns the id part for this id.
	 */
	public CmHvAcctBill_POJO_Id getBadgeNumberId() {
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

	protected void setUnitOfMeasure(String value) {
		// Same 30-character check and upper-casing as CmHvMtr_Id, but through the overload without
		// the trailing flag.
		this._unitOfMeasure = validateAndFormatStringComponent("UOM_CD                        ", value, 30);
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

	protected void setTimeOfUse(String value) {
		// Time of use follows the same rule. A null stays null.
		this._timeOfUse = validateAndFormatStringComponent("TOU_CD                        ", value, 30);
		this._timeOfUse = (this._timeOfUse == null) ? null : this._timeOfUse.toUpperCase();
	}

	public String getEntityName() {
		return "cmHvMtr";
	}

	/**
	 * Returns the names of the many to one properties for this Id.
	 */

	public String[] getManyToOneProperties() {
		// Names must stay in step with CmHvMtr_Id and CmHvMtr.EntityProperties.
		return new String[]{"badgeNumberId"};
	}

	/**
	 * Returns the names of the simple property parts of this id.
	 */

	public String[] getSimpleProperties() {
		return new String[]{"unitOfMeasure","timeOfUse"};
	}
}
