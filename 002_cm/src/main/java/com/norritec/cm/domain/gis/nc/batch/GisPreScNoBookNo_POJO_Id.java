/*
 * Two-part key for the bean form, whose SCNO and BOOKNO parts each pass through
 * validateAndFormatStringComponent with a limit of 15 before being upper-cased.
 */
package com.norritec.cm.domain.gis.nc.batch;

import com.norritec.base.api.datatypes.HibernatePOJOCompositeId;

public class GisPreScNoBookNo_POJO_Id extends HibernatePOJOCompositeId {

	// Simple Property ServiceConnNo
	private java.lang.String _serviceConnNo;

	public java.lang.String getServiceConnNo() {
		return _serviceConnNo;
	}

	/**
	 * Protected, so only the package and subclasses can set parts; unlike GisPreScNoBookNo_Id, it
	 * calls the validator without the boolean flag.
	 */
	protected void setServiceConnNo(java.lang.String value) {
		_serviceConnNo = validateAndFormatStringComponent(
				"SCNO                          ", value, 15);

		_serviceConnNo = _serviceConnNo == null ? null : _serviceConnNo
				.toUpperCase();
	}

	// Simple Property Bookno
	private java.lang.String _bookno;

	public java.lang.String getBookno() {
		return _bookno;
	}

	protected void setBookno(java.lang.String value) {
		_bookno = validateAndFormatStringComponent(
				"BOOKNO                        ", value, 15);

		_bookno = _bookno == null ? null : _bookno.toUpperCase();
	}

	public java.lang.String getEntityName() {
		return "gisPreScNoBookNo";
	}

	public java.lang.String[] getManyToOneProperties() {
		return new java.lang.String[] {};
	}

	public java.lang.String[] getSimpleProperties() {
		return new java.lang.String[] { "serviceConnNo", "bookno" };
	}

}
