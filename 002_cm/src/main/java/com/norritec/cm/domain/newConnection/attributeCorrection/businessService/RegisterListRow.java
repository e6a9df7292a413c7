package com.norritec.cm.domain.newConnection.attributeCorrection.businessService;

/**
 * One registerList element of the attribute correction XML that CmPostAttrCorrDataToCaseService
 * writes with XStream; the field names are the element names that CmRetAttCorrDataUsingCase reads
 * back.
 */
public class RegisterListRow {
	private String regId = null;
	private String attributeType = null;
	private String attributeName = null;
	private String subAttrDescr = null;
	private String oldVal = null;
	private String newVal = null;

	public void setRegId(String regId) {
		this.regId = regId;
	}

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
}
