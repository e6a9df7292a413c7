/*
 * Stand-in for the host framework: the key of a business object instance (its key fields by
 * name), as the host gives it to the business object's algorithms.
 */
package com.norritec.base.api.businessObject;

import java.util.LinkedHashMap;
import java.util.Map;

public class BusinessObjectInstanceKey {

	private final String businessObjectName;
	private final Map<String, String> values = new LinkedHashMap<String, String>();

	public BusinessObjectInstanceKey(String businessObjectName) {
		this.businessObjectName = businessObjectName;
	}

	public String getBusinessObjectName() {
		return businessObjectName;
	}

	public void put(String name, String value) {
		values.put(name, value);
	}

	public String getString(String name) {
		return values.get(name);
	}

	public Map<String, String> getValues() {
		return values;
	}

	@Override
	public String toString() {
		return businessObjectName + values;
	}
}
