/*
 * Holds the two-part key of a gisPreScNoBookNo record, SCNO and BOOKNO, and converts it to and
 * from a map keyed by those column names. Both public constructors feed each part through a
 * private setter that validates it with a limit of 15 and then upper-cases whatever the validator
 * returns.
 */
package com.norritec.cm.domain.gis.nc.batch;

public class GisPreScNoBookNo_Id extends
		com.norritec.base.api.datatypes.EntityCompositeId<GisPreScNoBookNo> {

	public final static com.norritec.cm.domain.gis.nc.batch.GisPreScNoBookNo_Id NULL = new com.norritec.cm.domain.gis.nc.batch.GisPreScNoBookNo_Id(
			"", "");

	/**
	 * Column keys in key order; they must match the keys read by the map constructor and written
	 * by toMap.
	 */
	private final static java.util.Collection<String> constructorFields = new java.util.ArrayList<String>();
	static {
		constructorFields.add("SCNO");
		constructorFields.add("BOOKNO");
	}

	public GisPreScNoBookNo_Id(String serviceConnNo, String bookno) {

		setServiceConnNo(serviceConnNo);
		setBookno(bookno);

	}

	/**
	 * Reads each part by column key; an absent key passes null to the setter, and a value that is
	 * not a String throws ClassCastException at the cast.
	 */
	public GisPreScNoBookNo_Id(
			java.util.Map<java.lang.String, java.lang.Object> valuePairs) {
		super(valuePairs);
		setServiceConnNo((java.lang.String) valuePairs.get("SCNO"));
		setBookno((java.lang.String) valuePairs.get("BOOKNO"));
	}

	private GisPreScNoBookNo_Id() {
	}

	/**
	 * Builds a new HashMap on every call, so callers may change it without affecting this id.
	 */
	public java.util.Map<java.lang.String, java.lang.Object> toMap() {
		java.util.Map<java.lang.String, java.lang.Object> map = new java.util.HashMap<java.lang.String, java.lang.Object>();
		map.put("SCNO", _serviceConnNo);
		map.put("BOOKNO", _bookno);
		return map;
	}

	// Simple Property ServiceConnNo
	private java.lang.String _serviceConnNo;

	/**
	 * Constructor field: <br>
	 * CM_GIS_PRE_SCNO_BOOK &gt; SCNO <br>
	 * Maximum length 15 characters
	 */
	public java.lang.String getServiceConnNo() {
		return _serviceConnNo;
	}

	/**
	 * Constructor field: <br>
	 * CM_GIS_PRE_SCNO_BOOK &gt; SCNO <br>
	 * Maximum length 15 characters
	 */
	private void setServiceConnNo(java.lang.String value) {
		// Passes the padded column name, the value, the limit 15 and true to the base validator;
		// the upper-casing below then runs on its result, e.g. a returned sc0012 becomes SC0012,
		// and null stays null.
		_serviceConnNo = validateAndFormatStringComponent(
				"SCNO                          ", value, 15, true);

		_serviceConnNo = _serviceConnNo == null ? null : _serviceConnNo
				.toUpperCase();

	}

	// Simple Property Bookno
	private java.lang.String _bookno;

	/**
	 * Constructor field: <br>
	 * CM_GIS_PRE_SCNO_BOOK &gt; BOOKNO <br>
	 * Maximum length 15 characters
	 */
	public java.lang.String getBookno() {
		return _bookno;
	}

	/**
	 * Constructor field: <br>
	 * CM_GIS_PRE_SCNO_BOOK &gt; BOOKNO <br>
	 * Maximum length 15 characters
	 */
	private void setBookno(java.lang.String value) {
		_bookno = validateAndFormatStringComponent(
				"BOOKNO                        ", value, 15, true);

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

	protected java.util.Collection<String> getConstructorFields() {
		return constructorFields;
	}

	/**
	 * Returns a new empty list each time: no key part is listed as allowed to be null.
	 */
	public java.util.List<String> getAllowedNullProperties() {
		java.util.List<String> props = new java.util.ArrayList<String>();

		return props;
	}

	public java.lang.Class<GisPreScNoBookNo> getEntityInterface() {
		return GisPreScNoBookNo.class;
	}

}
