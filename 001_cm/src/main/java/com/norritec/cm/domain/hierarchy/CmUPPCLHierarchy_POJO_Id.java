/*
 * Key of a cmUPPCLHierarchy record, made of four codes: zone, circle, division and sub-division.
 * Each protected setter passes its value to the inherited validateAndFormatStringComponent with a
 * padded column label and a length of 5, then upper-cases the result, so the getters return
 * upper-case codes or null.
 */
package com.norritec.cm.domain.hierarchy;

import com.norritec.base.api.datatypes.HibernatePOJOCompositeId;

public class CmUPPCLHierarchy_POJO_Id extends
		com.norritec.base.api.datatypes.HibernatePOJOCompositeId {

	private String _zoneCd;

	private String _circleCd;

	private String _divisionCd;

	private String _subDivCd;

	public String getZoneCd() {
		return this._zoneCd;
	}

	protected void setZoneCd(String newZoneCd) {
		this._zoneCd = validateAndFormatStringComponent(
				"ZN_CD                         ", newZoneCd, 5);
		// The null check lets a null result from validation stay null instead of failing on
		// toUpperCase; if validation hands back "ab1", the field ends up as "AB1".
		this._zoneCd = ((this._zoneCd == null) ? null : this._zoneCd
				.toUpperCase());
	}

	public String getCircleCd() {
		return this._circleCd;
	}

	protected void setCircleCd(String newCircleCd) {
		this._circleCd = validateAndFormatStringComponent(
				"CIRCLE_CD                     ", newCircleCd, 5);
		this._circleCd = ((this._circleCd == null) ? null : this._circleCd
				.toUpperCase());
	}

	public String getDivisionCd() {
		return this._divisionCd;
	}

	protected void setDivisionCd(String newDivisionCd) {
		this._divisionCd = validateAndFormatStringComponent(
				"DIVISION_CD                   ", newDivisionCd, 5);
		this._divisionCd = ((this._divisionCd == null) ? null : this._divisionCd
				.toUpperCase());
	}

	public String getSubDivCd() {
		return this._subDivCd;
	}

	protected void setSubDivCd(String newSubDivCd) {
		this._subDivCd = validateAndFormatStringComponent(
				"SUBDIVISION_CD                ", newSubDivCd, 5);
		this._subDivCd = ((this._subDivCd == null) ? null : this._subDivCd
				.toUpperCase());
	}

	public String getEntityName() {
		return "cmUPPCLHierarchy";
	}

	/**
	 * The key refers to no other entity, so the many-to-one list is an empty array rather than
	 * null.
	 */
	public String[] getManyToOneProperties() {
		String[] result = new String[0];
		return result;
	}

	/**
	 * Property names match the getter names and list the four key fields in declaration order.
	 */
	public String[] getSimpleProperties() {
		String[] result = new String[4];
		result[0] = "zoneCd";
		result[1] = "circleCd";
		result[2] = "divisionCd";
		result[3] = "subDivCd";

		return result;
	}

}
