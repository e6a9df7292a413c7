/*
 * Stand-in for the host framework: a property stored in one column, described by its
 * SinglePropertyStaticMetadata. valueType() is the Java type of its values.
 */
package com.norritec.base.api.changehandling;

import com.norritec.base.api.Property;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;

@SuppressWarnings("rawtypes")
public abstract class SimpleProperty implements Property {

	private final SinglePropertyStaticMetadata metadata;

	protected SimpleProperty(SinglePropertyStaticMetadata metadata) {
		this.metadata = metadata;
	}

	public SinglePropertyStaticMetadata getMetadata() {
		return metadata;
	}

	public String getPropertyName() {
		return metadata.getPropertyName();
	}

	public String getTableName() {
		return metadata.getTableName();
	}

	public String getColumnName() {
		return metadata.getColumnName();
	}

	/** The Java type of the property's values. */
	public abstract Class<?> valueType();

	public Condition isEqualTo(Object value) {
		return new Condition("=", this, value);
	}

	@Override
	public String toString() {
		return getTableName() + "." + getColumnName();
	}
}
