/*
 * Stand-in for the host framework: a page field (body) holding a lookup value. The type argument
 * names the lookup; the stand-in learns the lookup's class from the declaration of the STRUCTURE
 * field (PageDefinition), so a code given as text is read back as that lookup's value.
 */
package com.norritec.base.support.service.constants;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

@SuppressWarnings("unchecked")
public class LookupField<T> extends FieldConstant<T> {

	private Class<?> lookupClass;

	public LookupField(String name) {
		super(name, (Class<T>) Object.class);
	}

	public Class<?> getLookupClass() {
		return lookupClass;
	}

	public void setLookupClass(Class<?> lookupClass) {
		this.lookupClass = lookupClass;
	}

	/** A lookup value as it is; a code (a blank one too) as the value of the field's lookup (when known), else as the code. */
	@Override
	public T convert(Object value) {
		if (value == null || value instanceof Lookup || lookupClass == null) {
			return (T) value;
		}
		return (T) LookupHelper.getLookupInstance(lookupClass, FieldValues.text(value));
	}
}
