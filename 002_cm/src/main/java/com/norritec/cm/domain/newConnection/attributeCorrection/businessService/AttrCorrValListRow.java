package com.norritec.cm.domain.newConnection.attributeCorrection.businessService;

/**
 * One attrCorrValList element of the attribute correction XML that CmPostAttrCorrDataToCaseService
 * writes with XStream; the field names are the element names that CmRetAttCorrDataUsingCase reads
 * back.
 */
public class AttrCorrValListRow {
	private String attributeType = null;
	private String attributeName = null;
	private String subAttrDescr = null;
	private String oldVal = null;
	private String newVal = null;
	private String effDateOld = null;
	private String effDateNew = null;

	public void setAttributeType(String attributeType) {
		this.attributeType = attributeType;
	}

	public void setAttributeName(String attributeName) {
		this.attributeName = attributeName;
	}

	public void setSubAttrDescr(String subAttrDescr) {
		this.subAttrDescr = subAttrDescr;
	}

	public void setOldVal(String oldVal) {
		this.oldVal = oldVal;
	}

	public void setNewVal(String newVal) {
		this.newVal = newVal;
	}

	public void setEffDateOld(String effDateOld) {
		this.effDateOld = effDateOld;
	}

	public void setEffDateNew(String effDateNew) {
		this.effDateNew = effDateNew;
	}
}
