/*
 * Stand-in for the host framework: key of a person (CI_PER.PER_ID).
 */
package com.norritec.ccb.domain.customerinfo.person.entity;

import java.util.Map;

import com.norritec.base.api.datatypes.StringId;

@SuppressWarnings("rawtypes")
public class Person_Id extends StringId<Person> {

	private static final long serialVersionUID = 1L;

	public static final int FIELD_SIZE = 10;

	public static final Person_Id NULL = new Person_Id("");

	public Person_Id(String value) {
		super(value);
	}

	public Person_Id(Map valuePairs) {
		super(valuePairs);
	}

	public String getFieldName() {
		return "PER_ID";
	}

	public int fieldSize() {
		return FIELD_SIZE;
	}

	public Class<Person> getEntityInterface() {
		return Person.class;
	}
}
