/*
 * Wraps the application number as the typed key of cmNewConWss, telling the base StringId its
 * column name, entity name, 20-character size, varchar storage and the StringIdType Hibernate
 * type.
 */
package com.norritec.cm.domain.newConnection.maintObj;

import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.support.hibernatetypes.StringIdType;

import java.util.Map;

@SuppressWarnings({ "unused", "rawtypes" })
public class CmNewConWss_Id extends StringId<CmNewConWss> {

	@SuppressWarnings("javadoc")
	public static final int FIELD_SIZE = 20;

	/** Allows null comparisons */
	public static final CmNewConWss_Id NULL = new CmNewConWss_Id("");

	/** Constructs the ID using the String that represents the application number. 
	 * 
	 * @param applicationNumber the application number */
	public CmNewConWss_Id(String applicationNumber) {
		super(applicationNumber);
	}

	public CmNewConWss_Id(Map valuePairs) {
		super(valuePairs);
	}

	@Override
	public String getFieldName() {
		return "APPLICATION_NUMBER";
	}

	@Override
	public String getEntityName() {
		return "cmNewConWss";
	}

	@Override
	public int fieldSize() {
		// FIELD_SIZE of 20 matches CmNewConWss_POJO_Id, so both ID classes report the same column
		// size.
		return FIELD_SIZE;
	}

	@Override
	@SuppressWarnings({ "javadoc" })
	protected Class getUserTypeClass() {
		return StringIdType.class;
	}

	@Override
	@SuppressWarnings({ "javadoc" })
	protected boolean isVarChar() {
		return true;
	}

	@Override
	public Class<CmNewConWss> getEntityInterface() {
		return CmNewConWss.class;
	}
	
	

}
